/*
 * Refreshes widget data from the server in three independent parts: station widgets, monitor
 * widgets and the nearby-station widget. Each part reads its ids from WidgetCacheManager, builds a
 * request and enqueues it with a callback that stores the reply and redraws those widgets. Because
 * of this, execute returns before any reply arrives.
 */
package `in`.fendeza.job

import android.content.Context
import com.google.gson.JsonObject
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.app.WidgetCacheManager
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.getCurrentLocation

object WidgetUpdateTask {

    fun execute(context: Context) {
        val stationWidgetIds = WidgetCacheManager.getInstance().stationWidgets

        if ((stationWidgetIds != null) && stationWidgetIds.isNotEmpty()) {
            updateStationData(context)
        }

        val monitorWidgetIds = WidgetCacheManager.getInstance().monitorWidgets
        if ((monitorWidgetIds != null) && monitorWidgetIds.isNotEmpty()) {
            updateMonitorData(context)
        }

        // The nearby part runs when any cached widget type equals this value.
        if (WidgetCacheManager.getInstance().typeMap.containsValue("widget_nearby_flow_type")) {
            updateNearbyStationData(context)
        }
    }

    private fun updateMonitorData(context: Context) {
        val monitorWidgetIds = WidgetCacheManager.getInstance().monitorWidgets
        if (monitorWidgetIds.isEmpty()) return

        val monitorInfoJobBody = JsonObject()
        // Ids are sent as one comma-joined string; for example, ids a and b give "a,b".
        monitorInfoJobBody.addProperty("monitors",
                monitorWidgetIds.joinToString(","))

        FendezaAuthApi.getInstance().service.getMonitorData(monitorInfoJobBody)
                .enqueue(MonitorDataCallback(context, monitorWidgetIds))
    }

    private fun updateStationData(context: Context) {
        val stationWidgetIds = WidgetCacheManager.getInstance().stationWidgets
        // The same id set is handed to the callback, so exactly these widgets are redrawn.
        if (stationWidgetIds.isEmpty()) return

        val service = FendezaAuthApi.getInstance().service
        val body = JsonObject()

        body.addProperty("stations",
                stationWidgetIds.joinToString(","))
        body.addProperty("aqiType", Utils.getPreferredAqiType())

        service.getStationData(body).enqueue(StationDataCallback(context, stationWidgetIds))
    }

    private fun updateNearbyStationData(context: Context) {
        // Without a current location no nearby request is sent; otherwise the pair's two values
        // are passed first, followed by the preferred AQI type.
        getCurrentLocation()?.let {
            FendezaAuthApi.getInstance().service.getClosestStationData(
                    it.first, it.second, Utils.getPreferredAqiType())
                    .enqueue(NearbyStationCallback(context))
        }
    }
}

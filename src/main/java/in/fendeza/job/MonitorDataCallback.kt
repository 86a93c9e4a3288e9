/*
 * Handles the monitor-data reply for monitor widgets. Each returned monitor is stored through
 * DeviceManager2, and its recent readings get display names from the saved parameter ranges. The
 * listed widgets are then redrawn. A failed call changes nothing.
 */
package `in`.fendeza.job

import android.content.Context
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MonitorDataCallback(
    private val context: Context,
    private val monitorWidgets: Set<String>
) : Callback<MonitorStationsModel> {

    override fun onResponse(call: Call<MonitorStationsModel>,
                            response: Response<MonitorStationsModel>) {
        // A cancelled call returns before touching stored data or widgets.
        if (call.isCanceled) return

        val monitorInfoEntity = response.body() ?: return
        val parameterDetails = PreferencesManager.getParameterDetails()
        monitorInfoEntity.monitors.forEach { monitorEntity ->
            DeviceManager2.getInstance().updateMonitorEntity(monitorEntity)
            // Maps each range type to its name; with a duplicate type the last entry wins, and
            // with no saved details the renamed readings get null names.
            val parameters = parameterDetails?.rangeList?.map { it.type to it.name }?.toMap()
            // Readings are renamed only when recent data has a creation time and the monitor has a
            // non-empty device uid.
            monitorEntity.recentData?.let { recentData ->
                if (recentData.created_dt != null &&
                                monitorEntity.info.deviceUid.isNotEmpty()) {
                    monitorEntity.recentData?.readings?.forEach { reading ->
                        reading.name = parameters?.get(reading.type)
                    }
                }
            }
        }
        Utils.updateMonitorWidget(context, monitorWidgets.toList())
    }

    override fun onFailure(call: Call<MonitorStationsModel>, t: Throwable) {
        // Do nothing, let the same data show up.
    }
}

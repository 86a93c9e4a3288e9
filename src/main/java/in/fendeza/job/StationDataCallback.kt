/*
 * Applies a station-data reply to the stored stations and then redraws the listed station widgets;
 * a failed call leaves everything as it was.
 */
package `in`.fendeza.job

import android.content.Context
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class StationDataCallback(
    private val context: Context,
    private val stationWidgets: Set<String>
) : Callback<MonitorStationsModel> {

    override fun onResponse(call: Call<MonitorStationsModel>, response: Response<MonitorStationsModel>) {

        val stationInfoEntity = response.body()

        // With a null body the widgets are not redrawn either.
        if (stationInfoEntity == null) {
            Timber.d("Null response received from server - station data - for ids")
            return
        }
        // Stations are stored only when the body's own status field is 200; any other status still
        // falls through to the widget redraw below, so the widgets are redrawn without new station
        // data.
        if (stationInfoEntity.status == 200) {
            stationInfoEntity.stations.forEach { stationEntity ->
                DeviceManager2.getInstance().updateStationEntity(stationEntity)
            }
        }

        Utils.updateStationWidget(context, stationWidgets.toList())
    }

    override fun onFailure(call: Call<MonitorStationsModel>, t: Throwable) {
        // Do nothing, let the same data show up.
    }
}

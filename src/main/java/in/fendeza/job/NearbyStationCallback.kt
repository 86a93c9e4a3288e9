/*
 * Stores the nearest-station reply in preferences and redraws the nearby widget; a null body or a
 * failed call leaves the saved station and widget as they were.
 */
package `in`.fendeza.job

import android.content.Context
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearbyStationCallback(private val context: Context) : Callback<StationEntity> {

    override fun onResponse(call: Call<StationEntity>, response: Response<StationEntity>) {
        // Retrofit gives a null body for unsuccessful HTTP replies, so those skip both steps.
        response.body()?.let { stationEntity ->
            PreferencesManager.saveNearbyStationEntity(stationEntity)
            Utils.updateNearbyWidget(context)

        }
    }

    override fun onFailure(call: Call<StationEntity>, t: Throwable) {
        // If any error came, keep the older ones.
    }
}

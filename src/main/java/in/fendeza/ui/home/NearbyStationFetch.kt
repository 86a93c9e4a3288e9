/*
 * Fetches the station closest to a coordinate pair with a blocking Retrofit call and keeps the
 * body in nearbyStationData, whose previous value decides what to reload. Separate try blocks
 * guard the request, the reload decisions and the display step. Each failure removes the card only
 * when no station is held. View work is posted to the caller's scope on Dispatchers.Main.
 */
package `in`.fendeza.ui.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

// Loads the closest station for the given location, refreshes forecast and historic data when the city
// changes, then binds the nearby card on the main thread.
internal suspend fun HomeFragment.fetchNearbyStationData(latDouble: Double, lonDouble: Double, scope: CoroutineScope) {
    // True only when no station was held before; after the first bind the scroll view jumps to the
    // top.
    var isNewlySet = false
    var response: Response<StationEntity>? = null
    try {
        response = FendezaAuthApi.getInstance().service
            .getClosestStationData(latDouble, lonDouble, Utils.getPreferredAqiType())
            .execute()
    } catch (_: Exception) {
    }

    try {
        // A null response means the call threw, and an earlier station stays on screen.
        if (response == null || !response.isSuccessful) {
            if (nearbyStationData == null) removeNearbyCard()
            return
        }
        if (!isAdded) return
        isNewlySet = nearbyStationData == null

        var updateHistoric = true
        if (nearbyStationData != null) {
            // Historic data is refetched unless the comparison group is showing and the city is
            // unchanged. For example, the same city with the group visible gives false.
            if (binding.nearbyAirQualityCard.nearbyStationCardContent.historicComparisonGroup.visibility != View.GONE) {
                updateHistoric = response.body()?.info?.city != nearbyStationData?.info?.city
            }
        }

        var fetchForecast = true
        // Forecast is skipped only for an unchanged city whose forecast is already shown.
        if (nearbyStationData != null && response.body()?.info?.city == nearbyStationData?.info?.city && forecastViewModel.show.get() == true) {
            fetchForecast = false
        }

        // Assigned before the null check, so an empty body also clears the earlier station.
        nearbyStationData = response.body()
        if (fetchForecast) lifecycleScope.launch { fetchForecastData() }

        if (nearbyStationData == null) {
            Timber.d("Null body for nearby station data -%s, %s", latDouble, lonDouble)
            scope.launch(Dispatchers.Main) { removeNearbyCard() }
            return
        }

        if (updateHistoric && nearbyStationData != null) {
            // The parameter falls back to "AQI" when the spinner or its selection is null.
            fetchAqiHistoricData(
                nearbyStationData?.info?.deviceUid,
                lastSelectedRange,
                binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.spinnerHistoricParam?.selectedItem?.toString() ?: "AQI"
            )
        }
    } catch (_: Exception) {
        if (nearbyStationData == null) removeNearbyCard()
        return
    }

    try {
        if (!Utils.checkIfNearbyStationShouldShow(nearbyStationData)) {
            scope.launch(Dispatchers.Main) { removeNearbyCard() }
            nearbyStationData = null
            return
        }
        // Recorded before the visibility check, so it is saved even when the fragment is hidden.
        PreferencesManager.putBoolean("nearby_station_set", true)
        if (!isVisible) return
        scope.launch(Dispatchers.Main) {
            bindNearbyView()
            nearbyStationViewModel.updateNearbyStation(nearbyStationData)
            recentDataStationViewModel.updateNearbyStationData(nearbyStationData!!.recentData, Utils.getPreferredAqiType())
            bindReadingsData()
            if (isNewlySet) binding.homeScrollView.fullScroll(View.FOCUS_UP)
            if (nearbyStationData != null) {
                PreferencesManager.saveNearbyStationEntity(nearbyStationData!!)
                if (context != null) Utils.updateNearbyWidget(requireContext().applicationContext)
            }
        }
    } catch (_: Exception) {
        if (nearbyStationData == null) removeNearbyCard()
    }
}

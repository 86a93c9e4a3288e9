package `in`.fendeza.ui.home

/**
 * Passes the fragment's nearby station data to the view model.
 */
fun HomeFragment.pushNearbyStationData() {
    // Reads nearbyStationData at call time, so later changes need another call.
    nearbyStationViewModel.updateNearbyStation(nearbyStationData)
}

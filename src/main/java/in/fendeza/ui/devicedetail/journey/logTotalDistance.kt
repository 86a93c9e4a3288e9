/*
 * Converts journey locations to LatLng positions in list order, passes them to
 * calculateTotalDistance and prints the result to standard output.
 */
package `in`.fendeza.ui.devicedetail.journey

import com.google.android.gms.maps.model.LatLng

import `in`.fendeza.api.model.GPSJourneyLocation

private suspend fun MapGpsJourneyFragment.logTotalDistance(data: List<GPSJourneyLocation>) {
    val positions = data.map { LatLng(it.latitude, it.longitude) }
    val distance = calculateTotalDistance(positions)

    print("distance $distance")
}

/*
 * Requests nearby data for one journey location by passing its latitude and longitude to
 * fetchNearbyData.
 */
package `in`.fendeza.ui.devicedetail.journey

import `in`.fendeza.api.model.GPSJourneyLocation

private suspend fun MapGpsJourneyFragment.fetchNearbyFor(location: GPSJourneyLocation) {
    fetchNearbyData(location.latitude, location.longitude)
}

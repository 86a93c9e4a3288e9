/*
 * Asks the fragment for nearby data at one journey point's latitude and longitude.
 */
package `in`.fendeza.ui.devicedetail.journey

import `in`.fendeza.api.model.GPSJourneyLocation

internal fun plotNearbyData(
    fragment: MapGpsJourneyFragment,
    location: GPSJourneyLocation
) {
    fragment.fetchNearbyData(location.latitude, location.longitude)
}

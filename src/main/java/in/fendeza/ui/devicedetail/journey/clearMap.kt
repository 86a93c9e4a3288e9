/*
 * Removes all markers and other drawings from the map while mMap is set.
 */
package `in`.fendeza.ui.devicedetail.journey

private suspend fun MapGpsJourneyFragment.clearMap() {
    mMap?.clear()
}

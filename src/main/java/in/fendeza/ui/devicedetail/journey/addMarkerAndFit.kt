/*
 * Adds one marker to the map, then fits the camera to the built bounds with 100 px padding; both
 * steps are skipped while mMap is null.
 */
package `in`.fendeza.ui.devicedetail.journey

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

private suspend fun MapGpsJourneyFragment.addMarkerAndFit(
    options: MarkerOptions,
    bounds: LatLngBounds.Builder
) {
    mMap?.addMarker(options)
    // LatLngBounds.Builder.build() throws IllegalStateException if no point was included.
    mMap?.moveCamera(
        CameraUpdateFactory.newLatLngBounds(
            bounds.build(),
            100
        )
    )
}

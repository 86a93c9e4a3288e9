/*
 * Extends the bounds builder with a marker's position, so a later bounds.build() camera fit covers
 * that marker.
 */
package `in`.fendeza.ui.devicedetail.journey

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

private suspend fun includeInBounds(bounds: LatLngBounds.Builder, options: MarkerOptions) {
    bounds.include(options.position)
}

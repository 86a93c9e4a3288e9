/*
 * Plots the unselected icons of every building in locationIconData, adding each position to the
 * shared bounds builder and each placed marker to the shared list.
 */
package `in`.fendeza.ui.manage

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

internal suspend fun MonitorManagerActivity.plotUnselectedMarkers(
    bound: LatLngBounds.Builder,
    markers: ArrayList<Marker>,
    googleMap: GoogleMap,
) {
    viewModel.locationIconData.forEach { (buildingKey, iconModel) ->
        iconModel.unselected.forEach { markerOptions ->
            if (markerOptions != null) {
                // The position is included before placement, so a marker that fails still widens
                // the camera bounds.
                bound.include(markerOptions.position)
                // A marker that fails to be placed is skipped
                runCatching {
                    // runCatching also swallows the NullPointerException from a null
                    // setMarkerOnMap result, which leaves that marker out of the list and out of
                    // the count that picks the camera mode.
                    markers += setMarkerOnMap(markerOptions, googleMap, buildingKey)!!
                }
            }
        }
    }
}

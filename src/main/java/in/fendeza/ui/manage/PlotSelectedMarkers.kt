/*
 * Adds map markers for one building's selected icons, extending the shared bounds builder and
 * marker list that the camera step reads afterwards.
 */
package `in`.fendeza.ui.manage

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

internal suspend fun MonitorManagerActivity.plotSelectedMarkers(
    key: BuildingsAdapter.BuildingKey,
    bound: LatLngBounds.Builder,
    markers: ArrayList<Marker>,
    googleMap: GoogleMap,
) {
    viewModel.locationIconData[key]?.selected?.forEach { markerOptions ->
        if (markerOptions != null) {
            bound.include(markerOptions.position)
            // A null result from setMarkerOnMap throws here, and a key missing from
            // locationIconData plots nothing.
            markers += setMarkerOnMap(markerOptions, googleMap, key)!!
        }
    }
}

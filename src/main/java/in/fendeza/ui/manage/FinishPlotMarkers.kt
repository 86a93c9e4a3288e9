/*
 * Ends a marker-plotting pass by clearing the loading state, framing the plotted markers on the
 * map and then calling scheduleRefreshData as the last step.
 */
package `in`.fendeza.ui.manage

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

internal suspend fun MonitorManagerActivity.finishPlotMarkers(
    markers: ArrayList<Marker>,
    bound: LatLngBounds.Builder,
    key: BuildingsAdapter.BuildingKey,
) {
    renderDataLoading(false, "1436")
    log("plotMarkers End")
    // With three or more markers the camera animates to fit the bounds with 60 px padding; with
    // two or fewer it jumps to the building at zoom 16, so key.latLng must then be non-null.
    if (markers.size > 2) {
        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bound.build(), 60))
    } else {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(key.latLng!!, 16f))
    }
    scheduleRefreshData()
}

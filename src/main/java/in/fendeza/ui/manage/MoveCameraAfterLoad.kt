/*
 * Frames the camera the same way as finishPlotMarkers, but takes a nullable key and schedules no
 * refresh afterwards.
 */
package `in`.fendeza.ui.manage

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

internal suspend fun MonitorManagerActivity.moveCameraAfterLoad(
    markers: ArrayList<Marker>,
    bound: LatLngBounds.Builder,
    key: BuildingsAdapter.BuildingKey?,
) {
    renderDataLoading(false, "1408")
    log("plotMarkers End")
    if (markers.size > 2) {
        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bound.build(), 60))
    } else {
        // This branch runs with two or fewer markers, so a null key or a null latLng throws
        // NullPointerException here.
        map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                key?.latLng!!,
                16f
            )
        )
    }
}

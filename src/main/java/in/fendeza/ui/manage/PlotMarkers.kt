/*
 * Plots map markers on an IO coroutine under the given error handler: every marker when showAll is
 * set, otherwise only the selected building's. Plotting fills a shared marker list and bounds
 * builder, which a completion handler then receives.
 */
package `in`.fendeza.ui.manage

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun MonitorManagerActivity.plotMarkers(
    showLoadingTasks: CoroutineScope,
    showAll: Boolean,
    errorHandler: CoroutineExceptionHandler,
    selectedBuildingKey: BuildingsAdapter.BuildingKey?,
    map: GoogleMap,
) {
    renderDataLoading(true, "1391")
    val markers = arrayListOf<Marker>()
    // The list and builder are shared with the completion handler, which reads them only after
    // plotting ends.
    var latLngBounds = LatLngBounds.Builder()
    if (showAll) {
        val loadMarkers = showLoadingTasks.launch(Dispatchers.IO + errorHandler) {
            plotUnselectedMarkers(latLngBounds, markers, map)
        }
        loadMarkers.invokeOnCompletion(
            CameraAfterLoadHandler(showLoadingTasks, this, markers, latLngBounds, selectedBuildingKey)
        )
    } else {
        // With no selected location nothing is plotted, so the loading state is cleared at once.
        if (selectedBuildingKey?.latLng != null) {
            val loadSelectedMarkers = showLoadingTasks.launch(Dispatchers.IO + errorHandler) {
                plotSelectedMarkers(selectedBuildingKey, latLngBounds, markers, map)
            }
            loadSelectedMarkers.invokeOnCompletion(
                RefreshAfterLoadHandler(showLoadingTasks, this, markers, latLngBounds, selectedBuildingKey)
            )
        } else
            renderDataLoading(false, "1421")
    }
}

package `in`.fendeza.ui.manage

private suspend fun MonitorManagerActivity.setUpMapMarkers() {
    plotMarkers(null, true)
}

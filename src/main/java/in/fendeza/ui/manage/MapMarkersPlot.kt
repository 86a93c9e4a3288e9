/*
 * Plots map markers by calling plotMarkers with null and true.
 */
package `in`.fendeza.ui.manage

internal suspend fun MonitorManagerActivity.setUpMapMarkers() {
    plotMarkers(null, true)
}

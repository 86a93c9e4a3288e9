/*
 * Builds a building's two marker icons, calling getMarkerIcon with true then false, and wraps them
 * in LocationIconData.
 */
package `in`.fendeza.ui.manage

fun buildLocationIconData(
    activity: MonitorManagerActivity,
    key: BuildingsAdapter.BuildingKey
): MonitorManagerActivity.LocationIconData {
    val markerNormal = activity.getMarkerIcon(key, true)
    val markerLowMonitors = activity.getMarkerIcon(key, false)
    return MonitorManagerActivity.LocationIconData(
        markerNormal,
        markerLowMonitors
    )
}

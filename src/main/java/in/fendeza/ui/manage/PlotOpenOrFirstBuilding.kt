/*
 * Plots the open building's markers if locationList holds it, else those of the first key.
 */
package `in`.fendeza.ui.manage

suspend fun plotOpenOrFirstBuilding(activity: MonitorManagerActivity) {
    if (activity.openBuildingLoc != null &&
        activity.viewModel.locationList
            .containsKey(activity.openBuildingLoc)
    ) {
        activity.plotMarkers(activity.openBuildingLoc)
    } else {
        // first() throws if locationList is empty.
        activity.plotMarkers(activity.viewModel.locationList.keys.first())
    }
}

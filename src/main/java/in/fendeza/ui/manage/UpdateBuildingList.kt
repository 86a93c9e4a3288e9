/*
 * Replaces the adapter's list and redraws every row via notifyDataSetChanged.
 */
package `in`.fendeza.ui.manage

fun MonitorManagerActivity.updateBuildingList(
    buildinglist: List<BuildingsAdapter.BuildingInfo>,
) {
    buildingsAdapter.buildingList = buildinglist
    buildingsAdapter.notifyDataSetChanged()
}

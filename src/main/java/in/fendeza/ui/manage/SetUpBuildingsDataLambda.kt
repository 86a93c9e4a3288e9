package `in`.fendeza.ui.manage

import kotlinx.coroutines.delay

/**
 * Restores building selection after location refresh.
 */
internal class SetUpBuildingsDataLambda(
    private val activity: MonitorManagerActivity,
    private val buildinglist: List<BuildingsAdapter.BuildingInfo?>
) {
    suspend operator fun invoke() {
        // A pending openBuildingLoc takes priority over any earlier selection.
        if(activity.openBuildingLoc !=null) {
            val item = buildinglist.filter {
                it?.latLng == activity.openBuildingLoc?.latLng &&
                        it?.idHash == activity.openBuildingLoc?.idHash
            }
            // Falls back to the first location at position 0 if the key is gone or no list item
            // matches.
            if (activity.viewModel.locationList.containsKey(activity.openBuildingLoc) && item.isNotEmpty()) {
                val position =
                    activity.buildingsAdapter.buildingList?.indexOf(item.first()) ?: 0
                activity.populateDataSelection(activity.openBuildingLoc, position)
            } else {
                // firstOrNull gives null when the location list is empty.
                activity.populateDataSelection(activity.viewModel.locationList.keys.firstOrNull(), 0)
            }
            // Clear the pending building after a short delay
            delay(1500)
            // Cleared only after the delay, so it stays set for 1.5 seconds.
            activity.openBuildingLoc = null
            return
        }
        
        // Check if a building was previously selected
        val currentSelection = activity.currentBuildingSelection
        
        // -1 means no earlier selection.
        if (currentSelection != -1) {
            // If there's a selection, restore it
            val buildingInfo = buildinglist.getOrNull(currentSelection)
            if (buildingInfo != null) {
                // Restore the previously selected building
                activity.populateDataSelection(BuildingsAdapter.BuildingKey(buildingInfo.latLng, buildingInfo.idHash), currentSelection)
                return
            } else {
                // Selected building no longer exists, select first one
                activity.populateDataSelection(activity.viewModel.locationList.keys.firstOrNull(), 0)
                return
            }
        }
        
        // No previous selection, select first building
        activity.populateDataSelection(activity.viewModel.locationList.keys.firstOrNull(), 0)
    }
}

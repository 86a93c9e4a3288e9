/*
 * Refreshes the building list and floors unless the type is NEAREST or ENERGY (a null location
 * still refreshes), then waits 200 ms before loading monitors and building name.
 */
package `in`.fendeza.ui.manage

import `in`.fendeza.ui.manage.MonitorManagerActivity.LocationType
import kotlinx.coroutines.delay

internal suspend fun MonitorManagerActivity.updateDetailsLocation(
    location: BuildingsAdapter.BuildingInfo?,
    buildingKey: BuildingsAdapter.BuildingKey,
) {
    if (
        location?.type != LocationType.NEAREST &&
        location?.type != LocationType.ENERGY
    ) {
        updateBuildingListAndFloors(location)
    }
    delay(200)
    setupMonitorsListAndBuildingName(buildingKey)
}

/*
 * Suspends until the monitor job finishes, then swaps the floor monitor data, flagging whether the
 * location type is NEAREST.
 */
package `in`.fendeza.ui.manage

import `in`.fendeza.ui.manage.MonitorManagerActivity.LocationType
import kotlinx.coroutines.Deferred

internal suspend fun MonitorManagerActivity.swapFloorMonitors(
    monitorsJob: Deferred<List<Any>>,
    location: BuildingsAdapter.BuildingInfo?,
) {
    swapFloorMonitorData(monitorsJob.await(), location?.type == LocationType.NEAREST)
}

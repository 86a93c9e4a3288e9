/*
 * Callable that copies the label held in the shared ref into the floor monitor count view and logs
 * completion.
 */
package `in`.fendeza.ui.manage

import kotlin.jvm.internal.Ref

class MonitorCountUpdater(
    private val activity: MonitorManagerActivity,
    private val monitorCountText: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        activity.binding.tvNoOfFloorMonitors.text = monitorCountText.element
        activity.log("setupMonitorsListAndBuildingName Done")
    }
}

/*
 * Callable that makes the activity's monitor progress view visible.
 */
package `in`.fendeza.ui.manage

import android.view.View

class ShowMonitorProgress(private val activity: MonitorManagerActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.monitorProgress.visibility = View.VISIBLE
    }
}

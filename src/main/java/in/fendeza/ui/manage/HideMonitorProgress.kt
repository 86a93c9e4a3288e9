/*
 * Callable that hides the activity's monitor progress view with GONE, so it takes no layout space.
 */
package `in`.fendeza.ui.manage

import android.view.View

class HideMonitorProgress(private val activity: MonitorManagerActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.monitorProgress.visibility = View.GONE
    }
}

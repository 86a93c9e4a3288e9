package `in`.fendeza.ui.manage

/**
 * Suspending wrapper that hides the activity's progress indicator.
 */
private suspend fun hideProgressTask(activity: MonitorManagerActivity) {
    activity.hideProgress()
}

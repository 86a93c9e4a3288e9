package `in`.fendeza.ui.manage

/**
 * Callable action that shows the activity's progress indicator when invoked.
 */
internal class ShowProgressAction(private val activity: MonitorManagerActivity) : () -> Unit {
    override fun invoke() {
        activity.showProgress()
    }
}

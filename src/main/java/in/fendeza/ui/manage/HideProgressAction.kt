package `in`.fendeza.ui.manage

/** hideProgress as a callback for compareProjectBuildingResponse. */
internal fun MonitorManagerActivity.hideProgressAction(): () -> Unit = {
    hideProgress()
}

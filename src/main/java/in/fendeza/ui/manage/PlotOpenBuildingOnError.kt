/*
 * Error callback that ignores its cause, null or not, and launches plotOpenOrFirstBuilding on the
 * IO dispatcher in the given scope.
 */
package `in`.fendeza.ui.manage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlotOpenBuildingOnError(
    private val scope: CoroutineScope,
    private val activity: MonitorManagerActivity
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        scope.launch(Dispatchers.IO) {
            plotOpenOrFirstBuilding(activity)
        }
    }
}

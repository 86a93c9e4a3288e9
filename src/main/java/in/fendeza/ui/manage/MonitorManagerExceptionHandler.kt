/*
 * Coroutine exception handler bound to the activity. On an uncaught coroutine failure it schedules
 * handleMonitorError on the main dispatcher in the activity's lifecycle scope, then logs the
 * exception.
 */
package `in`.fendeza.ui.manage

import androidx.lifecycle.lifecycleScope

import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class MonitorManagerExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val activity: MonitorManagerActivity
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
        // UI work is posted to Main because the failure may arrive on any thread.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.handleMonitorError()
        }
        Timber.d("ManageMonitor::Coroutine Error: $exception")
    }
}

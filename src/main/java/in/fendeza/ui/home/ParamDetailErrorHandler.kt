/*
 * Registers under the CoroutineExceptionHandler key, so uncaught exceptions in coroutines started
 * with this element are passed to handleException.
 */
package `in`.fendeza.ui.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class ParamDetailErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // It only logs at debug level, with its own prefix, and never rethrows.
        Timber.d("ParamDetail Coroutine Error: $exception")
    }
}

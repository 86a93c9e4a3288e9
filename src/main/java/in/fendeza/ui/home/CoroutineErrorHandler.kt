/*
 * Supplies a coroutine context element under the CoroutineExceptionHandler key, so uncaught
 * exceptions from coroutines started with it reach handleException.
 */
package `in`.fendeza.ui.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // It only logs at debug level and never rethrows.
        Timber.d("Coroutine Error: " + exception)
    }
}

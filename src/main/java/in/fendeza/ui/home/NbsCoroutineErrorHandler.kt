/*
 * Context element keyed as CoroutineExceptionHandler; uncaught exceptions from coroutines that
 * carry it are logged, not rethrown.
 */
package `in`.fendeza.ui.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class NbsCoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Debug-level logging only, with a prefix that separates these errors from other
        // handlers'.
        Timber.d("NBS Coroutine Error: $exception")
    }
}

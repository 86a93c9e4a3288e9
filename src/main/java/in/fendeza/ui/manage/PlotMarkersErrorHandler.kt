/*
 * A coroutine exception handler, registered under the passed key, that only logs uncaught
 * coroutine errors at debug level through Timber and never rethrows them.
 */
package `in`.fendeza.ui.manage

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class PlotMarkersErrorHandler constructor(errorHandler: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(errorHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d("Coroutine Error: $exception")
    }
}

/*
 * Acts as a coroutine context element under the CoroutineExceptionHandler key, so uncaught
 * coroutine exceptions reach handleException and are logged instead of rethrown.
 */
package `in`.fendeza.ui.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class ForecastProductBlogErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The fixed prefix tells these log lines apart from the other handlers' logs.
        Timber.d("ForecastProductBlog Coroutine Error: $exception")
    }
}

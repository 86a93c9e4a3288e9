/*
 * Returns a new Handler on each call, bound to the calling thread's Looper.
 */
package `in`.fendeza.ui.manage

import android.os.Handler

internal object RefreshHandlerLambda : Function0<Handler> {
    override fun invoke(): Handler = Handler()
}

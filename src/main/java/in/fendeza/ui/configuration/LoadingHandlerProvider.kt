/*
 * Creates a Handler on the calling thread's Looper; it throws if that thread has none.
 */
package `in`.fendeza.ui.configuration

import android.os.Handler
import android.os.Looper

internal object LoadingHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.myLooper()!!)
    }
}

package `in`.fendeza.ui.configuration

import android.os.Handler
import kotlin.jvm.internal.Lambda

/**
 * Supplies a new Handler, bound to the calling thread's Looper, on each call.
 */
internal object HandlerProvider : Lambda<Handler>(0), Function0<Handler> {
    override fun invoke(): Handler = Handler()
}

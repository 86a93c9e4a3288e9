package `in`.fendeza.ui.configuration

import android.os.Handler

/** Provides the [Handler] used by the advance setting dialog. */
private object DialogHandlerProvider : () -> Handler {
    /**
     * Each call returns a new Handler bound to the calling thread's Looper.
     */
    override fun invoke(): Handler = Handler()
}

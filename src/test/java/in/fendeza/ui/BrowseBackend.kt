package `in`.fendeza.ui

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The backend stand-in with both API clients pointed at it ([BackendRun]), and waits on the main looper. */
object BrowseBackend {

    fun start(): BackendServer = BackendRun().server

    /** The phone's network reaches the internet, and the platform says so with its connectivity broadcast. */
    fun online() {
        announceNetwork(ApplicationProvider.getApplicationContext<Context>())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper while the app's threads work, until get gives a value. */
    fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no $what")
    }
}

package `in`.fendeza.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.api.APIConstants
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.time.Duration
import stubs.backend.BackendServer

/**
 * The backend stand-in on a loopback port, with the app's API clients pointed at it. On a phone
 * Retrofit answers on the main thread; on the JVM it would answer on OkHttp's, so the clients'
 * builders are given the main looper, as Retrofit's Android platform does.
 */
class BackendRun {
    val server: BackendServer = BackendServer(0).start()

    init {
        APIConstants.API_BASE_URL = server.baseUrl()
        // InternetConnectivity's probe (a setting) finds the stand-in reachable
        System.setProperty("fendeza.probe.host", "127.0.0.1")
        System.setProperty("fendeza.probe.port", server.port().toString())
        val main = Handler(Looper.getMainLooper())
        FendezaAuthApi.getInstance()
        FendezaApi.getInstance()
        for (api in listOf(FendezaAuthApi::class.java, FendezaApi::class.java)) {
            val builder = api.getDeclaredField("retrofitBuilder").apply { isAccessible = true }.get(null) as Retrofit.Builder
            builder.callbackExecutor { main.post(it) }
        }
        FendezaAuthApi.getInstance().setBaseUrl(server.baseUrl())
        FendezaApi.getInstance().setBaseUrl(server.baseUrl())
        // The sign-in stand-in lives as long as the JVM, where Firebase lives with the app: screens an
        // earlier test left resumed (a sign-in screen writes the AQI format) stop hearing this test's sign-ins.
        (FirebaseAuth::class.java.getDeclaredField("listeners").apply { isAccessible = true }
            .get(FirebaseAuth.getInstance()) as MutableList<*>).clear()
    }

    fun stop() = server.stop()
}

/** Runs the main looper while the app's calls go out and their replies come back, until [condition] holds. */
fun waitUntil(what: String, timeoutMillis: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out waiting for $what", condition())
}

/** The texts of the shown views under root. */
fun texts(root: View): List<String> = when {
    root.visibility != View.VISIBLE -> emptyList()
    root is TextView -> listOf(root.text.toString())
    root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

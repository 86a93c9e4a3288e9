package `in`.fendeza.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import `in`.fendeza.api.APIConstants
import `in`.fendeza.api.FendezaAuthApi
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The backend stand-in on a loopback port with the app's API pointed at it. On a phone Retrofit
 * answers on the main thread; on the JVM it would answer on OkHttp's, so its builder is given the
 * main looper, as the Android platform does.
 */
fun startConfigBackend(): BackendServer {
    val backend = BackendServer(0).start()
    APIConstants.API_BASE_URL = backend.baseUrl()
    val builder = FendezaAuthApi::class.java.getDeclaredField("retrofitBuilder").apply { isAccessible = true }
    FendezaAuthApi.getInstance()
    val main = Handler(Looper.getMainLooper())
    (builder.get(null) as Retrofit.Builder).callbackExecutor { main.post(it) }
    FendezaAuthApi.getInstance().setBaseUrl(backend.baseUrl())
    return backend
}

/** Runs the main looper while the HTTP calls answer, until condition holds. */
fun idleUntil(what: String, timeoutMillis: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(20)
    }
    assertTrue("timed out waiting for $what", condition())
}

/** The phone's network has internet, and the system says so (screens load on that broadcast). */
fun announceNetwork(context: Context) {
    val cm = context.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
}

package `in`.fendeza.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import `in`.fendeza.api.APIConstants
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import stubs.backend.BackendServer

/**
 * The backend stand-in on a loopback port with both of the app's API clients pointed at it. On a
 * phone Retrofit answers on the main thread; on the JVM it would answer on OkHttp's, so the
 * clients' builders are given the main looper, as Retrofit's Android platform does.
 */
object BrowseBackend {

    fun start(): BackendServer {
        val backend = BackendServer(0).start()
        APIConstants.API_BASE_URL = backend.baseUrl()
        val main = Handler(Looper.getMainLooper())
        FendezaAuthApi.getInstance()
        FendezaApi.getInstance()
        for (api in listOf(FendezaAuthApi::class.java, FendezaApi::class.java)) {
            val builder = api.getDeclaredField("retrofitBuilder").apply { isAccessible = true }.get(null) as Retrofit.Builder
            builder.callbackExecutor { main.post(it) }
        }
        FendezaAuthApi.getInstance().setBaseUrl(backend.baseUrl())
        FendezaApi.getInstance().setBaseUrl(backend.baseUrl())
        return backend
    }

    /** The phone's network reaches the internet, and the platform says so with its connectivity broadcast. */
    fun online() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        @Suppress("DEPRECATION")
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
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

package `in`.fendeza.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import `in`.fendeza.utils.InternetConnectivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** The backend stand-in with the app's API clients pointed at it ([BackendRun]). */
fun startConfigBackend(): BackendServer = BackendRun().server

/** Runs the main looper while the HTTP calls answer, until condition holds. */
fun idleUntil(what: String, timeoutMillis: Long = 10000, condition: () -> Boolean) = waitUntil(what, timeoutMillis, condition)

/** The phone's network has internet, and the system says so (screens load on that broadcast). */
fun announceNetwork(context: Context) {
    val cm = context.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    // A screen an earlier test left alive keeps the app-wide LiveData's receiver on that test's
    // app, so the result of the check is also posted directly.
    LiveData::class.java.getDeclaredMethod("postValue", Any::class.java).apply { isAccessible = true }
        .invoke(InternetConnectivity, true)
}

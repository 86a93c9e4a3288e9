package `in`.fendeza.ui.devicedetail

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import `in`.fendeza.api.APIConstants
import `in`.fendeza.api.FendezaAuthApi
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import retrofit2.Retrofit
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The backend stand-in on a loopback port with the app's API pointed at it. On a phone Retrofit
 * answers on the main thread; on the JVM it would answer on OkHttp's, so its builder is given the
 * main looper, as the Android platform does.
 */
fun startBackend(): BackendServer {
    val backend = BackendServer(0).start()
    APIConstants.API_BASE_URL = backend.baseUrl()
    val builder = FendezaAuthApi::class.java.getDeclaredField("retrofitBuilder").apply { isAccessible = true }
    FendezaAuthApi.getInstance()
    val main = Handler(Looper.getMainLooper())
    (builder.get(null) as Retrofit.Builder).callbackExecutor { main.post(it) }
    FendezaAuthApi.getInstance().setBaseUrl(backend.baseUrl())
    return backend
}

/** A call of the backend as the signed-in user uid (the sign-in stand-in's token), for test set-up. */
fun post(backend: BackendServer, path: String, json: String, uid: String = "u1"): String {
    val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.setRequestProperty("Authorization", "idtoken:$uid")
    c.outputStream.use { it.write(json.toByteArray()) }
    return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
}

/** Runs the main looper while the HTTP calls answer, until condition holds. */
fun waitUntil(what: String, timeoutMillis: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(20)
    }
    assertTrue("timed out waiting for $what", condition())
}

/** The texts of the shown views under root. */
fun texts(root: View): List<String> = when {
    root.visibility != View.VISIBLE -> emptyList()
    root is TextView -> listOf(root.text.toString())
    root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

package `in`.fendeza.ui.devicedetail

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import `in`.fendeza.ui.BackendRun
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** The backend stand-in with the app's API clients pointed at it ([BackendRun]). */
fun startBackend(): BackendServer = BackendRun().server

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
fun waitUntil(what: String, timeoutMillis: Long = 10000, condition: () -> Boolean) =
    `in`.fendeza.ui.waitUntil(what, timeoutMillis, condition)

/** The detail screen of the monitor [id] named Bedroom, as the app opens it from a monitor card. */
fun openMonitorDetail(id: String): DeviceDetailActivity {
    val intent = Intent(ApplicationProvider.getApplicationContext(), DeviceDetailActivity::class.java)
        .putExtra(DeviceDetailActivity.TYPE, DeviceDetailActivity.DEVICE)
        .putExtra(DeviceDetailActivity.DEVICE_ID, id)
        .putExtra(DeviceDetailActivity.DEVICE_NAME, "Bedroom")
    return Robolectric.buildActivity(DeviceDetailActivity::class.java, intent).setup().get()
}

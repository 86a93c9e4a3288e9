package `in`.fendeza.ui.devicedetail

import `in`.fendeza.ui.BackendRun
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

package `in`.fendeza.ui.health

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.announceNetwork
import `in`.fendeza.ui.waitUntil
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * What the health tests share: the backend stand-in on a free loopback port with both API clients
 * pointed at it ([BackendRun]), a user signed in through the sign-in stand-in, and a wait that lets the app's
 * main looper and HTTP threads run.
 */
class HealthRun {
    val backend: BackendServer = BackendRun().server

    init {
        FirebaseAuth.getInstance().signOut()
        announceNetwork(ApplicationProvider.getApplicationContext())
    }

    /** A new account, signed in; its ID token is what the app sends. */
    fun signIn(): String {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("u${UUID.randomUUID().toString().take(8)}@example.org", "secret123")
        return idToken()
    }

    fun idToken(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result!!.token!!

    /** One call to the backend as the signed-in user (for setting up and reading back state). */
    fun call(path: String, body: JsonObject = JsonObject()): JsonObject {
        body.addProperty("idToken", idToken())
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject().apply { add("items", it) } }
    }

    fun addPatient(name: String, dateOfBirth: String = "15-06-1990", heightCm: Int = 170, gender: Int = 1): String =
        call("tracksymptoms/app-auth/patient/create", JsonObject().apply {
            addProperty("name", name)
            addProperty("dateOfBirth", dateOfBirth)
            addProperty("gender", gender)
            addProperty("height", heightCm)
            addProperty("weight", 65)
        })["patientId"].asString

    /** Runs the main looper (and lets HTTP threads answer) until [done] holds. */
    fun waitFor(what: String, seconds: Long = 15, done: () -> Boolean) = waitUntil(what, seconds * 1000, done)

    fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }
}

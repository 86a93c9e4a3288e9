package `in`.fendeza.ui.health

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import `in`.fendeza.api.APIConstants
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID

/**
 * What the health tests share: the backend stand-in on a free loopback port with both API clients
 * pointed at it, a user signed in through the sign-in stand-in, and a wait that lets the app's
 * main looper and HTTP threads run.
 */
class HealthRun {
    val backend: BackendServer = BackendServer(0).start()

    init {
        APIConstants.API_BASE_URL = backend.baseUrl()
        // On a phone Retrofit answers on the main thread; on this JVM (not Dalvik) it would answer
        // on OkHttp's threads, so its builders get the main-thread executor Android gives them.
        val main = ContextCompat.getMainExecutor(ApplicationProvider.getApplicationContext())
        for (api in listOf(FendezaApi.getInstance(), FendezaAuthApi.getInstance())) {
            val field = api.javaClass.getDeclaredField("retrofitBuilder").apply { isAccessible = true }
            (field.get(null) as Retrofit.Builder).callbackExecutor(main)
        }
        FendezaApi.getInstance().setBaseUrl(backend.baseUrl())
        FendezaAuthApi.getInstance().setBaseUrl(backend.baseUrl())
        FirebaseAuth.getInstance().signOut()
        // the phone is online (the screens check for an internet-capable network first)
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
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
    fun waitFor(what: String, seconds: Long = 15, done: () -> Boolean) {
        val until = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(30)
        }
        assertTrue("timed out waiting for $what", done())
    }

    fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }
}

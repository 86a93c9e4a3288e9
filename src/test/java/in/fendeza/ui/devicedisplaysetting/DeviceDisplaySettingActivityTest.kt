/*
 * Checks that the display sleep time, once switched on and saved, is kept by the backend. setUp
 * starts the config backend, seeds a reading for the monitor and creates a user. The test opens
 * the screen, announces the network so it loads, checks the shown start time, switches sleep hours
 * on and saves. It then polls the backend's display-off endpoint until isEnabled is true. The
 * controller is kept so tearDown can destroy the screen before signing out and stopping the
 * backend.
 */
package `in`.fendeza.ui.devicedisplaysetting

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.ui.announceNetwork
import `in`.fendeza.ui.idleUntil
import `in`.fendeza.ui.startConfigBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** Display sleep time: switched on and saved, the backend keeps it for the monitor. */
@RunWith(AndroidJUnit4::class)
class DeviceDisplaySettingActivityTest {
    private lateinit var backend: BackendServer
    /**
     * Set only once the screen is built; tearDown checks this before using it.
     */
    private lateinit var controller: ActivityController<DeviceDisplaySettingActivity>

    @Before
    fun setUp() {
        backend = startConfigBackend()
        // A current reading, so the backend knows the monitor.
        backend.addReading("AB12CD34EF", System.currentTimeMillis(), mapOf("pm_25" to 31.0))
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("display@user.example", "secret12")
    }

    @After
    fun tearDown() {
        // Screens observe app-wide LiveData (connectivity); a screen left alive would keep it bound to this test's app.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    /**
     * Posts the device uid and returns the response body with its spaces removed, so "isEnabled":
     * true and "isEnabled":true both match the check below.
     */
    private fun stored(): String {
        val c = URL(backend.baseUrl() + "readapis/app-auth/get-device-display-off/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"device_uid\":\"AB12CD34EF\"}".toByteArray()) }
        // inputStream throws if the backend answers with an error status.
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }.replace(" ", "")
    }

    @Test
    fun sleepTimeSwitchedOnIsSaved() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeviceDisplaySettingActivity::class.java)
            .putExtra("device_uid", "AB12CD34EF")
        val activity = Robolectric.buildActivity(DeviceDisplaySettingActivity::class.java, intent).setup().also { controller = it }.get()
        // The screen loads when connectivity is announced, as the system does on a phone.
        announceNetwork(activity)
        idleUntil("settings loaded") { activity.displayData != null }
        // Uppercasing makes the check the same whether the clock shows am/pm in lower or upper
        // case.
        assertEquals("09:00 PM", activity.findViewById<TextView>(R.id.tvStartTime).text.toString().uppercase())

        // Switches the sleep time on before saving.
        activity.findViewById<View>(R.id.tv_sleep_hours).performClick()
        activity.findViewById<View>(R.id.btn_save).performClick()
        // Polls the backend itself, so the test passes only once the save has reached it.
        idleUntil("sleep time saved") { stored().contains("\"isEnabled\":true") }
    }
}

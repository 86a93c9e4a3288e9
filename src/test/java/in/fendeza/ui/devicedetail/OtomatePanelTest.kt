/*
 * Checks the Otomate panel on the monitor detail screen: once the purifier switch is confirmed,
 * the backend stores controller_state 1. setUp seeds a recent reading and registers a uniquely
 * named monitor with DeviceManager2. The test waits for the readings, moves the clock past one
 * minute's refresh so the panel fills, and then confirms the switch. controller() reads the
 * backend's controller-data endpoint directly, so the assertions check stored state and not what
 * the screen shows.
 */
package `in`.fendeza.ui.devicedetail

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import `in`.fendeza.ui.announceNetwork
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class OtomatePanelTest {
    private lateinit var backend: BackendRun
    /**
     * The nanoTime suffix keeps this monitor apart from entries that other tests left in the
     * shared DeviceManager2.
     */
    private val monitor = "OT" + System.nanoTime()

    @Before
    fun setUp() {
        backend = BackendRun()
        backend.server.addReading(monitor, System.currentTimeMillis() - 60_000, mapOf("pm_25" to 31.0))
        DeviceManager2.getInstance().addDevice(monitor, "Bedroom", "A4:CF:12:00:00:02")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Fetches and parses the controller JSON for this monitor; readText throws if the request
     * fails.
     */
    private fun controller(): JsonObject = JsonParser.parseString(
        URL(backend.server.baseUrl() + "readapis/app-auth/controller-data/?device_uid=$monitor").readText()).asJsonObject

    /** The purifier switch, once confirmed, turns the controller on at the backend. */
    @Test
    fun purifierSwitchTurnsTheControllerOn() {
        val activity = openMonitorDetail(monitor)
        // The detail screen loads its data once connectivity is announced.
        announceNetwork(activity)
        val readings = activity.findViewById<RecyclerView>(R.id.parameters_container)
        // The readings list must have rows before the clock is moved on, otherwise the refresh
        // comes too early.
        waitUntil("the readings") { (readings.adapter?.itemCount ?: 0) > 0 }
        // The panel fills only when the readings came before the controller's data; otherwise at
        // the next minute's refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val enableTime = activity.findViewById<TextView>(R.id.otomate_enable_time)
        waitUntil("the Otomate panel") { enableTime.text.isNotEmpty() }
        // Precondition: the controller is off before the switch is touched.
        assertEquals(0, controller()["controller_state"].asInt)

        val switch = activity.findViewById<SwitchCompat>(R.id.otomate_switch)
        switch.isPressed = true // a finger on the switch
        switch.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls the backend until the stored state turns to 1.
        waitUntil("the controller on") { controller()["controller_state"].asInt == 1 }
    }
}

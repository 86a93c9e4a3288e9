package `in`.fendeza.ui.devicedetail

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.ui.devicedetail.journey.GpsJourneyListActivity
import `in`.fendeza.ui.devicedetail.journey.JourneyActivity
import `in`.fendeza.ui.devicedetail.journey.StartJourneyFirstActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import `in`.fendeza.ui.texts

@RunWith(AndroidJUnit4::class)
class DeviceDetailActivityTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
        backend.addReading(MONITOR, System.currentTimeMillis() - 60_000, mapOf("pm_25" to 31.0, "temperature" to 24.0))
        // one of the user's monitors, as after adding it
        DeviceManager2.getInstance().addDevice(MONITOR, "Bedroom", "A4:CF:12:00:00:01")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun monitorReadingsShowOnTheDetailScreen() {
        val activity = openMonitorDetail(MONITOR)
        // the phone's network comes up, as the system tells the app
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is DeviceDetailFragment)
        val grid = fragment!!.requireView().findViewById<RecyclerView>(R.id.parameters_container)
        waitUntil("readings grid") { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        val shown = texts(grid)
        assertTrue(shown.toString(), shown.any { it.startsWith("31") })
    }

    /** A monitor that is not GPS-only: "Start journey" opens the phone-location journey screen. */
    @Test
    fun startJourneyOpensTheJourneyScreen() {
        val activity = openMonitorDetail(MONITOR)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val view = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        val grid = view.findViewById<RecyclerView>(R.id.parameters_container)
        waitUntil("the monitor's data") { (grid.adapter?.itemCount ?: 0) > 0 }

        view.findViewById<View>(R.id.tv_start).performClick()
        assertEquals(JourneyActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** A GPS-only monitor: "Journey list" opens its journeys and "Start journey" the first step of a new one. */
    @Test
    fun gpsOnlyMonitorsJourneyLinksOpenTheirScreens() {
        val van = "GPS" + System.nanoTime()
        post(backend, "stand-in/readings", """{"device_uid": "$van", "kind": "gps", "values": {"pm_25": 20, "lat": 28.61, "lon": 77.21}}""")
        DeviceManager2.getInstance().addDevice(van, "Van", "A4:CF:12:00:00:02")
        val activity = openMonitorDetail(van)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val view = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        val list = view.findViewById<TextView>(R.id.tv_journey_list)
        waitUntil("the journey list link") { list.isShown }

        list.performClick()
        assertEquals(GpsJourneyListActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        view.findViewById<View>(R.id.tv_start).performClick()
        assertEquals(StartJourneyFirstActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    companion object {
        const val MONITOR = "AB12CD34EF"
    }
}

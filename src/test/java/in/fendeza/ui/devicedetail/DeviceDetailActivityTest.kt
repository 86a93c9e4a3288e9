package `in`.fendeza.ui.devicedetail

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.ui.devicedetail.journey.GpsJourneyListActivity
import `in`.fendeza.ui.devicedetail.journey.JourneyActivity
import `in`.fendeza.ui.devicedetail.journey.StartJourneyFirstActivity
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.settings.InformationActivity
import `in`.fendeza.ui.settings.InformationRangeSnippet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import `in`.fendeza.ui.announceNetwork
import `in`.fendeza.ui.texts

@RunWith(AndroidJUnit4::class)
class DeviceDetailActivityTest {
    /**
     * Started in setUp and stopped in tearDown.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
        // The reading is timestamped 60_000 ms (one minute) ago. Its PM2.5 of 31.0 is what the
        // first test looks for as a value starting with "31".
        backend.addReading(MONITOR, System.currentTimeMillis() - 60_000, mapOf("pm_25" to 31.0, "temperature" to 24.0))
        // one of the user's monitors, as after adding it
        DeviceManager2.getInstance().addDevice(MONITOR, "Bedroom", "A4:CF:12:00:00:01")
    }

    @After
    fun tearDown() = backend.stop()

    /** The detail screen's readings grid, once it shows the monitor's readings. */
    private fun readingsGrid(activity: DeviceDetailActivity): RecyclerView {
        // the phone's network comes up, as the system tells the app: the screen refreshes, fetching the parameter details
        announceNetwork(activity)
        // The assertion runs before the !! so a wrong or missing fragment fails with an assertion
        // rather than a null pointer.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is DeviceDetailFragment)
        val grid = fragment!!.requireView().findViewById<RecyclerView>(R.id.parameters_container)
        // The adapter can still be null at first; ?: 0 treats that as an empty grid and keeps
        // waiting.
        waitUntil("readings grid") { (grid.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView creates child views only when laid out. Measuring with 0 (unspecified)
        // specs and laying out at 1080x1920 gives it children, so texts and getChildAt can reach
        // the cells.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        return grid
    }

    @Test
    fun monitorReadingsShowOnTheDetailScreen() {
        // Matching the start of the text accepts 31 followed by any decimals or unit the cell
        // adds.
        val shown = texts(readingsGrid(openMonitorDetail(MONITOR)))
        assertTrue(shown.toString(), shown.any { it.startsWith("31") })
    }

    /** A monitor that is not GPS-only: "Start journey" opens the phone-location journey screen. */
    @Test
    fun startJourneyOpensTheJourneyScreen() {
        // readingsGrid is called for its waits: the network is up and the readings are in before
        // the start link is clicked.
        val activity = openMonitorDetail(MONITOR)
        readingsGrid(activity)
        val view = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        view.findViewById<View>(R.id.tv_start).performClick()
        assertEquals(JourneyActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** A GPS-only monitor: "Journey list" opens its journeys and "Start journey" the first step of a new one. */
    @Test
    fun gpsOnlyMonitorsJourneyLinksOpenTheirScreens() {
        // A nanoTime suffix gives this device an id of its own, apart from MONITOR's stored
        // reading.
        val van = "GPS" + System.nanoTime()
        // A reading of kind gps with lat and lon is what this test relies on to make the monitor
        // GPS-only, so the journey list link appears.
        post(backend, "stand-in/readings", """{"device_uid": "$van", "kind": "gps", "values": {"pm_25": 20, "lat": 28.61, "lon": 77.21}}""")
        DeviceManager2.getInstance().addDevice(van, "Van", "A4:CF:12:00:00:02")
        val activity = openMonitorDetail(van)
        // Sends the connectivity broadcast directly instead of using announceNetwork, then waits
        // for the journey list link to be shown.
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val view = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        val list = view.findViewById<TextView>(R.id.tv_journey_list)
        waitUntil("the journey list link") { list.isShown }

        list.performClick()
        // Each nextStartedActivity takes one intent off the queue, so the two assertions see the
        // list click and the start click separately.
        assertEquals(GpsJourneyListActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        view.findViewById<View>(R.id.tv_start).performClick()
        assertEquals(StartJourneyFirstActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun tappingTheAqiOpensTheScaleWithThePm25AndPm10OfEachBand() {
        val activity = openMonitorDetail(MONITOR)
        val grid = readingsGrid(activity)
        // The AQI cell is tapped only after the refresh has stored the parameter details, which
        // the scale screen's bands are read from.
        waitUntil("parameter details") { PreferencesManager.getParameterDetails() != null }
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_label).text.toString() == "AQI" }.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(InformationActivity::class.java.name, intent.component!!.className)
        // The scale screen is built from the exact intent the tap queued.
        val scale = Robolectric.buildActivity(InformationActivity::class.java, intent).setup().get()
        // one row per band, in a list in a scroll view
        val rows = (scale.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // The path is content, then its first child (the scroll view), then that child's first
        // child (the list of rows). There must be at least one row, and the first must be an
        // InformationRangeSnippet.
        assertTrue(rows.childCount > 0 && rows.getChildAt(0) is InformationRangeSnippet)
        // Each row must fill both its PM2.5 and its PM10 column; the message names the band index
        // that failed.
        for (i in 0 until rows.childCount) for (column in listOf(R.id.tv_pm25, R.id.tv_pm10))
            assertTrue("band $i", rows.getChildAt(i).findViewById<TextView>(column).text.isNotEmpty())
    }

    companion object {
        /**
         * The monitor id that setUp stores a reading for and registers.
         */
        const val MONITOR = "AB12CD34EF"
    }
}

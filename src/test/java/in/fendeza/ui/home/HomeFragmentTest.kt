package `in`.fendeza.ui.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.UserDeviceBody
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.texts
import `in`.fendeza.ui.waitUntil
import `in`.fendeza.utils.Utils
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.UUID
import java.util.TimeZone

/** The home tab: the nearby station card with its readings, its forecast and its AQI history over 7 or 30 days. */
@RunWith(AndroidJUnit4::class)
class HomeFragmentTest {
    private lateinit var backend: BackendRun
    private lateinit var fragment: HomeFragment
    private lateinit var home: View
    private val zone = TimeZone.getDefault()
    private val jodaZone = DateTimeZone.getDefault()

    @Before
    fun start() {
        // a phone in India, where the seed's stations are: its days begin at other moments than the backend's UTC days
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Kolkata"))
        backend = BackendRun()
        // a fresh reading of Anand Vihar, the station nearest the place the phone was located at
        backend.server.addReading("STN-DEL-01", System.currentTimeMillis(), mapOf("pm_25" to 180.0, "pm_10" to 260.0))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        // a fix that came before the home tab was attached would wait for the next minute's refresh
        waitUntil("the home tab, listening for the phone's location") {
            dashboard.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } &&
                shadowOf(manager).locationUpdateListeners.isNotEmpty()
        }
        // the phone is located there: the dashboard's location fix is what makes the home tab fetch its nearby station
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.64; longitude = 77.30; time = System.currentTimeMillis()
        })
        fragment = dashboard.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        home = fragment.requireView()
    }

    @After
    fun stop() {
        backend.stop()
        TimeZone.setDefault(zone)
        DateTimeZone.setDefault(jodaZone)
    }

    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()
    private fun history() = home.findViewById<RecyclerView>(R.id.rvAqiHistory).adapter as? YearlyAqiAdapter

    /**
     * The history once no load has shown its progress or replaced it for a while (the start sets
     * off more than one, such as the spinner's first selection; a tap during a load is dropped).
     */
    private fun settledHistory(): YearlyAqiAdapter? {
        val progress = home.findViewById<View>(R.id.progressBarAqiHistory)
        var last = history()
        var quiet = 0
        waitUntil("the history settled") {
            history().let { quiet = if (it === last && progress.visibility != View.VISIBLE) quiet + 1 else 0; last = it }
            quiet >= 10
        }
        return last
    }

    /** A signed-in user whose monitor is in a project (Riverside Campus in the seed) finds the project's card on the home tab. */
    @Test
    fun aProjectHoldingTheUsersMonitorShowsAsItsCard() {
        val user = FirebaseAuth.getInstance().createUserWithEmailAndPassword("home-${UUID.randomUUID()}@example.com", "secret123").result.user!!
        backend.server.addReading("PRJ-RIV-N1", System.currentTimeMillis(), mapOf("pm_25" to 35.0))
        FendezaAuthApi.getInstance().service.addDevice(UserDeviceBody("idtoken:" + user.uid, "PRJ-RIV-N1")).execute()
        DeviceManager2.getInstance().addDevice("PRJ-RIV-N1", "North 1", "A4:CF:12:00:00:03")
        try {
            // the app opened again, signed in
            val app = ApplicationProvider.getApplicationContext<Application>()
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
            val pager = { dashboard.supportFragmentManager.fragments.first { it is HomeFragment }.requireView().findViewById<View>(R.id.monitor_pager) }
            waitUntil("the project's card") { texts(pager()).contains("Riverside Campus") }
        } finally {
            DeviceManager2.getInstance().purgeCache()
            FirebaseAuth.getInstance().signOut()
        }
    }

    /** Of a project's two monitors of the user, the one silent for two days counts as offline on the project's card. */
    @Test
    fun aProjectMonitorSilentForDaysCountsAsOfflineOnTheCard() {
        val user = FirebaseAuth.getInstance().createUserWithEmailAndPassword("home-${UUID.randomUUID()}@example.com", "secret123").result.user!!
        backend.server.addReading("PRJ-RIV-N1", System.currentTimeMillis(), mapOf("pm_25" to 35.0))
        backend.server.addReading("PRJ-RIV-N2", System.currentTimeMillis() - 2 * 24 * 3600_000L, mapOf("pm_25" to 40.0))
        for ((id, mac) in listOf("PRJ-RIV-N1" to "A4:CF:12:00:00:03", "PRJ-RIV-N2" to "A4:CF:12:00:00:04")) {
            FendezaAuthApi.getInstance().service.addDevice(UserDeviceBody("idtoken:" + user.uid, id)).execute()
            DeviceManager2.getInstance().addDevice(id, id, mac)
        }
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
            val pager = { dashboard.supportFragmentManager.fragments.first { it is HomeFragment }.requireView().findViewById<View>(R.id.monitor_pager) }
            waitUntil("the project's card") { texts(pager()).contains("Riverside Campus") }
            waitUntil("one offline monitor on it") { pager().findViewById<TextView>(R.id.tvOffline).let { it.isShown && it.text.toString() == "1" } }
        } finally {
            DeviceManager2.getInstance().purgeCache()
            FirebaseAuth.getInstance().signOut()
        }
    }

    @Test
    fun theNearbyStationCardShowsTheStationTheBackendFindsWithItsAqi() {
        waitUntil("the nearby station") { text(R.id.tv_monitor_name) == "Anand Vihar" }
        val station = FendezaAuthApi.getInstance().service.getClosestStationData(28.64, 77.30, Utils.getPreferredAqiType()).execute().body()!!
        assertEquals(station.recentData.getValueOf("aqi"), text(R.id.tv_aqi_value))
    }

    @Test
    fun theForecastShowsEachDayTheBackendForecasts() {
        val days = FendezaAuthApi.getInstance().service.getNewAirForecast("28.64", "77.30", Utils.getPreferredAqiType(), "").execute().body()!!.forecastList!!
        val forecast = home.findViewById<View>(R.id.nearby_air_quality_card).findViewById<RecyclerView>(R.id.forecast_recycler)
        // the user pulls the tab down now and then (a refresh that soon after the start is held back)
        var pulled = 0L
        waitUntil("the forecast fetched", 20000) {
            if (System.currentTimeMillis() - pulled > 1000) {
                fragment.onRefresh()
                pulled = System.currentTimeMillis()
            }
            PreferencesManager.getForecastData() != null
        }
        waitUntil("the forecast shown") { (forecast.adapter?.itemCount ?: 0) > 0 }
        assertEquals(days.size, forecast.adapter!!.itemCount)
    }

    @Test
    fun theHistoryShowsTheLastSevenDaysThenTheMonthChosenAndIgnoresARepeatedChoice() {
        waitUntil("the 7-day history") { history()?.days == 7 }
        settledHistory()
        val rows = home.findViewById<RecyclerView>(R.id.rvAqiHistory)
        val firstRow = { rows.findViewHolderForAdapterPosition(0) as? YearlyAqiAdapter.ViewHolder }
        waitUntil("this year's row with its days") { firstRow()?.binding?.rvAqiDayHistory?.adapter is WeeklyAqiAdapter }
        assertEquals(7, firstRow()!!.binding.rvAqiDayHistory.adapter!!.itemCount)
        assertEquals(history()!!.yearAqiList!![0].label, firstRow()!!.binding.tvYear.text.toString())
        home.findViewById<View>(R.id.linLastMonth).performClick()
        waitUntil("the 30-day history") { history()?.days == 30 }
        val month = settledHistory()
        home.findViewById<View>(R.id.linLastMonth).performClick()
        Thread.sleep(200)
        waitUntil("nothing reloaded") { true }
        assertSame(month, history())
    }

    /** PM2.5 picked for the history: its days show the station's PM2.5 readings, not N.A., each readable with its date on a small phone. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun thePm25HistoryShowsTheStationsReadings() {
        waitUntil("the 7-day history") { history()?.days == 7 }
        settledHistory()
        home.findViewById<Spinner>(R.id.spinner_historic_param).setSelection(1)
        waitUntil("the PM2.5 history") { history()?.apiPollutant == "pm25" }
        settledHistory()
        val rows = home.findViewById<RecyclerView>(R.id.rvAqiHistory)
        val days = { (rows.findViewHolderForAdapterPosition(0) as? YearlyAqiAdapter.ViewHolder)?.binding?.rvAqiDayHistory }
        waitUntil("this year's days") { days()?.adapter is WeeklyAqiAdapter && days()!!.childCount == 7 }
        val shown = (0 until 7).map { days()!!.getChildAt(it).findViewById<TextView>(R.id.tv_aqi_value).text.toString() }
        assertTrue("PM2.5 history: $shown", shown.any { it != "N.A." })
        (0 until 7).map { days()!!.getChildAt(it) }.forEach {
            val value = it.findViewById<TextView>(R.id.tv_aqi_value)
            val end = IntArray(2).also { at -> value.getLocationInWindow(at) }[0] + value.width
            assertTrue("day ${value.text}: ${value.width}x${value.height} px ending at $end, ${value.lineCount} lines",
                value.isShown && value.width > 0 && value.height > 0 && end <= home.rootView.width &&
                    value.lineCount <= 2 && it.findViewById<TextView>(R.id.tv_day).lineCount <= 2)
        }
    }
}

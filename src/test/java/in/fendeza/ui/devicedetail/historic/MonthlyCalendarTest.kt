/*
 * Checks that the monitor detail screen's monthly calendar colours last month's days by their
 * daily data. setUp seeds a recent reading plus two readings at noon last month, a low pm_25 on
 * the 10th and a high one on the 20th, and registers the monitor. The test waits for the current
 * month to load, pages back one month, and compares the backgrounds in Caldroid's date map.
 */
package `in`.fendeza.ui.devicedetail.historic

import android.graphics.drawable.ColorDrawable
import `in`.fendeza.ui.announceNetwork
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.roomorama.caldroid.CaldroidFragment
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.devicedetail.openMonitorDetail
import `in`.fendeza.ui.waitUntil
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MonthlyCalendarTest {
    private lateinit var backend: BackendRun
    private val monitor = "MC" + System.nanoTime()
    /**
     * The first day of the previous month in the default zone; the days used below are taken from
     * it.
     */
    private val lastMonth = LocalDate().minusMonths(1).withDayOfMonth(1)

    @Before
    fun setUp() {
        backend = BackendRun()
        backend.server.addReading(monitor, System.currentTimeMillis() - 60_000, mapOf("pm_25" to 31.0))
        // Noon keeps each reading well inside its date, whatever the zone offset; 10.0 and 300.0
        // are far apart so the two days get different colours.
        backend.server.addReading(monitor, lastMonth.withDayOfMonth(10).toDateTimeAtStartOfDay().plusHours(12).millis, mapOf("pm_25" to 10.0))
        backend.server.addReading(monitor, lastMonth.withDayOfMonth(20).toDateTimeAtStartOfDay().plusHours(12).millis, mapOf("pm_25" to 300.0))
        DeviceManager2.getInstance().addDevice(monitor, "Bedroom", "A4:CF:12:00:00:04")
    }

    @After
    fun tearDown() = backend.stop()

    /** Last month's calendar: each day with readings coloured by its daily AQI, days without none. */
    @Test
    fun calendarDaysAreColouredByTheirDailyAqi() {
        val activity = openMonitorDetail(monitor)
        announceNetwork(activity)
        val detail = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // These lambdas look each fragment up again on every call and give null until it exists,
        // so they can be used inside the polling waits.
        val monthly = { detail.childFragmentManager.fragments.filterIsInstance<MonthlyHistoricDataFragment>().firstOrNull() }
        val calendar = { monthly()?.childFragmentManager?.findFragmentById(R.id.calendar_view) as? CaldroidFragment }
        // The view model is looked up with the monthly fragment as owner, so the test sees the
        // loading state and data of that fragment.
        val data = { monthly()?.let { androidx.lifecycle.ViewModelProvider(it)[MonthlyDataViewModel::class.java] } }
        // Paging back before the first load finishes could mix the two months' results, so the
        // wait needs data present and loading finished.
        waitUntil("this month's data") { calendar() != null && data()?.monthlyData?.value != null && data()?.isLoading?.get() == false }

        calendar()!!.prevMonth()
        // The map reference is held once and read on every poll below.
        val days = calendar()!!.backgroundForDateTimeMap
        waitUntil("last month's colours") { days[lastMonth.withDayOfMonth(20)] != null }
        // The cast fails if a day's background isn't a plain colour.
        val clean = days[lastMonth.withDayOfMonth(10)] as ColorDrawable
        val poor = days[lastMonth.withDayOfMonth(20)] as ColorDrawable
        assertNotEquals(clean.color, poor.color)
        // The 15th has no reading, so it gets no background entry.
        assertNull(days[lastMonth.withDayOfMonth(15)])
    }
}

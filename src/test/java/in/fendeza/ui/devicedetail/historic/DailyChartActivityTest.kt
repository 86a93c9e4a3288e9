/*
 * Checks DailyChartActivity's hourly bar chart against readings seeded on the backend that
 * startBackend returns. Each test builds the activity with an intent that carries the device, the
 * parameter list, the selected type and the chosen day's start in millis. It then polls the
 * chart's first data set until the expected hour has a value. Readings sit at half past an hour,
 * so each one falls clearly inside a single hourly bar.
 */
package `in`.fendeza.ui.devicedetail.historic

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.github.mikephil.charting.charts.BarChart
import `in`.fendeza.R
import `in`.fendeza.api.model.DeviceParameters
import `in`.fendeza.ui.devicedetail.startBackend
import `in`.fendeza.ui.devicedetail.waitUntil
import org.joda.time.DateTime
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class DailyChartActivityTest {
    private lateinit var backend: BackendServer
    /**
     * Yesterday at local midnight, so the whole chosen day lies in the past.
     */
    private val day = DateTime.now().withTimeAtStartOfDay().minusDays(1)

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /** The calendar's tap on a day: that day's hourly bars from the readings the backend holds. */
    @Test
    fun aDayOfReadingsShowsAsHourlyBars() {
        // 03:30 and 15:30 yesterday are meant to land in bars 3 and 15, with 80 at 15:30 being the
        // higher of the two.
        backend.addReading(MONITOR, day.plusHours(3).plusMinutes(30).millis, mapOf("pm_25" to 40.0))
        backend.addReading(MONITOR, day.plusHours(15).plusMinutes(30).millis, mapOf("pm_25" to 80.0))
        val intent = Intent(ApplicationProvider.getApplicationContext(), DailyChartActivity::class.java)
            .putExtra(DailyChartActivity.DEVICE_ID, MONITOR)
            .putExtra(DailyChartActivity.DEVICE_NAME, "Bedroom")
            .putExtra(DailyChartActivity.EXTRA_SELECTED_TYPE, "pm_25")
            .putExtra(DailyChartActivity.EXTRA_PARAMETER_LIST, DeviceParameters(MONITOR, listOf("pm_25")))
            .putExtra(DailyChartActivity.SELECTED_DATE, day.millis)
        val activity = Robolectric.buildActivity(DailyChartActivity::class.java, intent).setup().get()
        val chart = activity.findViewById<BarChart>(R.id.chart)
        // The null-safe chain yields 0 until the data set and its entry exist, so the wait keeps
        // polling instead of throwing.
        waitUntil("the day's bars") { (chart.data?.getDataSetByIndex(0)?.getEntryForIndex(15)?.y ?: 0f) > 0f }

        val bars = chart.data.getDataSetByIndex(0)
        // One bar for each hour of the day.
        assertEquals(24, bars.entryCount)
        assertTrue(bars.getEntryForIndex(3).y > 0f)
        assertTrue(bars.getEntryForIndex(15).y > bars.getEntryForIndex(3).y)
        // Hour 10 has no reading, so its bar stays at zero.
        assertEquals(0f, bars.getEntryForIndex(10).y)
    }

    /** The left arrow tapped twice, the second time before the first day has come in: the chart shows the second. */
    @Test
    fun aSecondArrowTapWhileADayLoadsShowsTheDayFinallyChosen() {
        // days of their own: the app keeps each day it fetched for the run
        val shown = day.minusDays(10)
        backend.addReading(MONITOR, shown.plusHours(15).plusMinutes(30).millis, mapOf("pm_25" to 80.0))
        // The only other reading is two days before the shown day at 03:30, so the day in between
        // has no data at all.
        backend.addReading(MONITOR, shown.minusDays(2).plusHours(3).plusMinutes(30).millis, mapOf("pm_25" to 40.0))
        val intent = Intent(ApplicationProvider.getApplicationContext(), DailyChartActivity::class.java)
            .putExtra(DailyChartActivity.DEVICE_ID, MONITOR)
            .putExtra(DailyChartActivity.EXTRA_SELECTED_TYPE, "pm_25")
            .putExtra(DailyChartActivity.EXTRA_PARAMETER_LIST, DeviceParameters(MONITOR, listOf("pm_25")))
            .putExtra(DailyChartActivity.SELECTED_DATE, shown.millis)
        val activity = Robolectric.buildActivity(DailyChartActivity::class.java, intent).setup().get()
        val chart = activity.findViewById<BarChart>(R.id.chart)
        // Gives 0 for an hour while the chart has no data yet, matching the wait above.
        fun bar(hour: Int) = chart.data?.getDataSetByIndex(0)?.getEntryForIndex(hour)?.y ?: 0f
        // The first day must be on screen before the arrows are tapped.
        waitUntil("the day's bars") { bar(15) > 0f }

        val left = activity.findViewById<View>(R.id.iv_left_arrow)
        // Two taps in a row go back two days, and the second tap comes before the first day's data
        // has returned.
        left.performClick()
        left.performClick()
        waitUntil("the bars of two days before") { bar(3) > 0f }
        // Bar 15 is empty, so neither the starting day nor the day in between was left on the
        // chart.
        assertEquals(0f, bar(15))
    }

    companion object {
        const val MONITOR = "AB12CD34EF"
    }
}

package `in`.fendeza.ui.devicedetail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.backend.BackendServer

/**
 * The phone-sized qualifiers fix the window height that the on-screen checks measure against.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen
class EnergyDetailActivityTest {
    /**
     * Started in setUp and stopped in tearDown.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
        // both readings and the screen's call within one UTC day, the day whose use the meter reports
        val day = 86_400_000L
        // If fewer than 10 s remain before the next UTC midnight, this sleeps into the new day.
        // For example, with now % day = 86_395_000 there are 5_000 ms left, so it sleeps 5 s and
        // the readings and the screen's call share one day.
        if (day - System.currentTimeMillis() % day < 10_000) Thread.sleep(day - System.currentTimeMillis() % day)
        val now = System.currentTimeMillis()
        // midnight is the start of the current UTC day. maxOf keeps both times inside the day: run
        // 20 s after midnight, now - 60_000 would fall in yesterday, so the readings become
        // midnight and midnight + 1, still in order.
        val midnight = now - now % day
        post(backend, "stand-in/readings", """{"items": [
            {"device_uid": "$METER", "kind": "energy", "time": ${maxOf(now - 60_000, midnight)}, "values": {"energy": 1.5}},
            {"device_uid": "$METER", "kind": "energy", "time": ${maxOf(now - 30_000, midnight + 1)}, "values": {"energy": 2.0}}]}""")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun meterShowsTodaysUseAndItsReading() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), EnergyDetailActivity::class.java)
            .putExtra(EnergyDetailActivity.ENERGY_ID, METER)
            .putExtra(EnergyDetailActivity.ENERGY_NAME, "Kitchen meter")
        val activity = Robolectric.buildActivity(EnergyDetailActivity::class.java, intent).setup().get()
        val used = activity.findViewById<TextView>(R.id.tv_energy_used)
        waitUntil("today's use") { used.text.isNotEmpty() }

        // 1.5 + 2.0 = 3.5 for the day's use, while the reading shows the later value, 2.0.
        assertEquals("3.5 kWh", used.text.toString())
        assertEquals("2.0", activity.findViewById<TextView>(R.id.tv_meter_reading).text.toString())
        assertEquals(METER, activity.findViewById<TextView>(R.id.tv_monitor_id).text.toString())
        // today's use and when the meter last reported lie whole within the screen
        val at = IntArray(2)
        // getLocationInWindow writes the view's top into at[1]. The view counts as on screen if it
        // is shown, has height, and its top and bottom both lie within the root view's height.
        fun onScreen(view: View) = view.isShown && view.height > 0 &&
            view.getLocationInWindow(at).let { at[1] >= 0 && at[1] + view.height <= view.rootView.height }
        // Waited for rather than asserted, because the layout may not yet have given the views
        // their height and position.
        waitUntil("today's use on the screen") { onScreen(used) && onScreen(activity.findViewById(R.id.lbl_updated)) }
    }

    /**
     * Posts one reading, one second old, for the given meter.
     */
    private fun read(meter: String, energy: Double) = post(backend, "stand-in/readings",
        """{"device_uid": "$meter", "kind": "energy", "time": ${System.currentTimeMillis() - 1000}, "values": {"energy": $energy}}""")

    private fun meterIntent(meter: String) = Intent(ApplicationProvider.getApplicationContext(), EnergyDetailActivity::class.java)
        .putExtra(EnergyDetailActivity.ENERGY_ID, meter)

    /** The screen asks for the meter again a minute after each answer. */
    @Test
    fun meterRefreshesEveryMinute() {
        // A fresh id keeps setUp's METER readings out of this meter's total.
        val meter = "EM" + System.nanoTime()
        read(meter, 1.0)
        val intent = meterIntent(meter)
        val activity = Robolectric.buildActivity(EnergyDetailActivity::class.java, intent).setup().get()
        val used = activity.findViewById<TextView>(R.id.tv_energy_used)
        waitUntil("today's use") { used.text.toString() == "1.0 kWh" }
        read(meter, 2.0)

        // Advances the main looper's clock 60 s so the refresh posted after the first answer runs.
        // With the second reading posted, the refreshed use should be 1.0 + 2.0 = 3.0 kWh.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        waitUntil("the refreshed use") { used.text.toString() == "3.0 kWh" }
    }

    /** An answer that comes after the screen is gone asks for the meter no more. */
    @Test
    fun noRefreshAfterTheScreenIsGone() {
        val meter = "EM" + System.nanoTime()
        read(meter, 1.0)
        val intent = meterIntent(meter)
        // Only created, never started, then destroyed before its first answer. The wait shows that
        // late answer still arrives and sets 1.0 kWh.
        val controller = Robolectric.buildActivity(EnergyDetailActivity::class.java, intent).create()
        val used = controller.get().findViewById<TextView>(R.id.tv_energy_used)
        controller.destroy()
        waitUntil("the late answer") { used.text.toString() == "1.0 kWh" }
        read(meter, 2.0)

        // Advancing 60 s, sleeping 2 s for any HTTP call, then idling again gives a refresh every
        // chance to land. The use must still read 1.0 kWh, not 3.0.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        Thread.sleep(2000)
        ShadowLooper.idleMainLooper()
        assertEquals("1.0 kWh", used.text.toString())
    }

    /** "Last Updated" tells how long ago the meter's latest reading came. */
    @Test
    fun meterShowsWhenItLastReported() {
        val meter = "EM" + System.nanoTime()
        // The reading is 125 minutes old (2 h 5 min); the assertion expects it shown as "2 hours
        // ago".
        post(backend, "stand-in/readings",
            """{"device_uid": "$meter", "kind": "energy", "time": ${System.currentTimeMillis() - 125 * 60_000}, "values": {"energy": 1.0}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), EnergyDetailActivity::class.java)
            .putExtra(EnergyDetailActivity.ENERGY_ID, meter)
        val activity = Robolectric.buildActivity(EnergyDetailActivity::class.java, intent).setup().get()
        waitUntil("the meter") { activity.findViewById<TextView>(R.id.tv_meter_reading).text.isNotEmpty() }

        assertEquals("Last Updated: Updated 2 hours ago", activity.findViewById<TextView>(R.id.lbl_updated).text.toString())
    }

    companion object {
        /**
         * The meter id that setUp posts its two readings for.
         */
        const val METER = "EM01"
    }
}

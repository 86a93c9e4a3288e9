package `in`.fendeza.ui.limits

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.ui.idleUntil
import `in`.fendeza.ui.startConfigBackend
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.net.URL

/** Alert limits: the monitor's limits load from the backend, and a switched-on limit is saved there. */
@RunWith(AndroidJUnit4::class)
class MonitorAlertsActivityTest {
    private lateinit var backend: BackendServer
    private lateinit var controller: ActivityController<MonitorAlertsActivity>

    @Before
    fun setUp() {
        backend = startConfigBackend()
        backend.addReading("AB12CD34EF", System.currentTimeMillis(), mapOf("pm_25" to 31.0))
    }

    @After
    fun tearDown() {
        // Screens observe app-wide LiveData (connectivity); a screen left alive would keep it bound to this test's app.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        backend.stop()
    }

    private fun open(): MonitorAlertsActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MonitorAlertsActivity::class.java)
            .putExtra("extra_device_id_key", "AB12CD34EF")
        val activity = Robolectric.buildActivity(MonitorAlertsActivity::class.java, intent).setup().also { controller = it }.get()
        val list = activity.findViewById<RecyclerView>(R.id.limits_recycler)
        idleUntil("limits shown") { list.childCount > 0 }
        return activity
    }

    private fun limits(kind: String = "get_limits") = URL(backend.baseUrl() + "readapis/app-auth/$kind/?device_uid=AB12CD34EF").readText()

    @Test
    fun switchedOnLimitIsSavedForTheMonitor() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.limits_recycler)
        list.getChildAt(0).findViewById<SwitchCompat>(R.id.switch_limit).isChecked = true
        activity.findViewById<View>(R.id.confirm_button).performClick()
        idleUntil("saved and closed") { activity.isFinishing }

        val saved = limits()
        assertTrue(saved, saved.replace(" ", "").contains("\"enabled\":true"))
    }

    /** The high limit starts at the bar's upper end; its knob, at the right end of the row's bar, drags it lower, in whole steps of its granularity. */
    @Test
    fun highLimitDraggedDownIsSaved() {
        val activity = open()
        val bar = activity.findViewById<RecyclerView>(R.id.limits_recycler).getChildAt(0).findViewById<LimitsView>(R.id.limit_bar)
        val time = SystemClock.uptimeMillis()
        val y = bar.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to bar.width - 1f, MotionEvent.ACTION_MOVE to bar.width / 3f, MotionEvent.ACTION_UP to bar.width / 3f)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        activity.findViewById<View>(R.id.confirm_button).performClick()
        idleUntil("saved and closed") { activity.isFinishing }

        fun highs(json: String) = JsonParser.parseString(json).asJsonObject.getAsJsonArray("limits")
            .associate { it.asJsonObject["type"].asString to it.asJsonObject["high"].asFloat }
        val defaults = highs(limits("get_default_limits"))
        val saved = highs(limits())
        assertTrue("$saved", saved.any { (type, high) -> high < defaults.getValue(type) })
        // PM2.5's granularity is 1: the knob's value is saved as a whole number
        assertTrue("$saved", saved.values.all { it % 1 == 0f })
    }
}

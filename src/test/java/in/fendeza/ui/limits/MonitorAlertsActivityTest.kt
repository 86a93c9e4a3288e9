package `in`.fendeza.ui.limits

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.ui.idleUntil
import `in`.fendeza.ui.startConfigBackend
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

    @Test
    fun switchedOnLimitIsSavedForTheMonitor() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MonitorAlertsActivity::class.java)
            .putExtra("extra_device_id_key", "AB12CD34EF")
        val activity = Robolectric.buildActivity(MonitorAlertsActivity::class.java, intent).setup().also { controller = it }.get()
        val list = activity.findViewById<RecyclerView>(R.id.limits_recycler)
        idleUntil("limits shown") { list.childCount > 0 }

        list.getChildAt(0).findViewById<SwitchCompat>(R.id.switch_limit).isChecked = true
        activity.findViewById<View>(R.id.confirm_button).performClick()
        idleUntil("saved and closed") { activity.isFinishing }

        val saved = URL(backend.baseUrl() + "readapis/app-auth/get_limits/?device_uid=AB12CD34EF").readText()
        assertTrue(saved, saved.replace(" ", "").contains("\"enabled\":true"))
    }
}

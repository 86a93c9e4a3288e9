/*
 * Checks that renaming a monitor on its info screen reaches the backend. Each test starts a
 * configured backend and seeds one reading for the monitor uid. It then opens the activity with
 * that uid and an old name, types a new name once the details have loaded, and taps save when the
 * button appears. The test checks the result through the backend's device-details endpoint rather
 * than the screen, because the save goes over HTTP after the click returns.
 */
package `in`.fendeza.ui.deviceinfo

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.ui.announceNetwork
import `in`.fendeza.ui.idleUntil
import `in`.fendeza.ui.startConfigBackend
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.URL

/** Monitor info: the monitor's details load from the backend; a new name, saved, is kept there. */
@RunWith(AndroidJUnit4::class)
class MonitorInfoActivityTest {
    private lateinit var backend: BackendServer
    /**
     * Assigned only inside the test, once the activity is built; tearDown checks isInitialized, so
     * a test that fails earlier still stops the backend.
     */
    private lateinit var controller: ActivityController<MonitorInfoActivity>

    @Before
    fun setUp() {
        backend = startConfigBackend()
        backend.addReading("AB12CD34EF", System.currentTimeMillis(), mapOf("pm_25" to 31.0))
        // The screen reads the manifest's meta-data (the Maps key); Robolectric's package info has none.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData = Bundle()
    }

    @After
    fun tearDown() {
        // Screens observe app-wide LiveData (connectivity); a screen left alive would keep it bound to this test's app.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        backend.stop()
    }

    /**
     * Reads the stored device record with a GET and removes every space, so a reply such as
     * "device_name": "Bedroom" still matches the compact form asserted below.
     */
    private fun stored() = URL(backend.baseUrl() + "core/app-auth/getDeviceDetails/?deviceUid=AB12CD34EF").readText().replace(" ", "")

    @Test
    fun renamedMonitorIsSaved() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MonitorInfoActivity::class.java)
            .putExtra("extra_monitor_data", MonitorInfo("AB12CD34EF", "Old name"))
        // setup() runs create, start and resume; also() stores the controller before anything else
        // can throw, so tearDown can destroy it.
        val activity = Robolectric.buildActivity(MonitorInfoActivity::class.java, intent).setup().also { controller = it }.get()
        announceNetwork(activity)
        val name = activity.findViewById<EditText>(R.id.tvDeviceName)
        idleUntil("details loaded") { name.text.isNotEmpty() }

        name.setText("Bedroom")
        val save = activity.findViewById<View>(R.id.btn_save)
        // Clicking before the button becomes visible would not be a fair test, so the edit above
        // must first make the screen offer saving.
        idleUntil("save offered") { save.visibility == View.VISIBLE }
        save.performClick()
        idleUntil("name saved") { stored().contains("\"device_name\":\"Bedroom\"") }
    }
}

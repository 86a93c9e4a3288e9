/*
 * Enters a monitor id on AddDeviceByIDActivity against the local backend and checks two results.
 * The screen must open MonitorInfoActivity for that monitor, and DeviceManager2 must now hold it.
 * setUp starts the backend, gives Robolectric an ANDROID_ID and stores one recent pm_25 reading
 * for the id. tearDown destroys the screen, if one was built, before stopping the server.
 */
package `in`.fendeza.ui

import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.ui.deviceinfo.MonitorInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class AddDeviceByIDActivityTest {
    private lateinit var backend: BackendServer
    private lateinit var controller: ActivityController<AddDeviceByIDActivity>

    @Before
    fun setUp() {
        backend = startConfigBackend()
        // A phone has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        // The id is stored in capitals while the test types it in lower case, and the assertions
        // expect the capital form back.
        backend.addReading("AB12CD34EF", System.currentTimeMillis(), mapOf("pm_25" to 31.0))
    }

    @After
    fun tearDown() {
        // Screens observe app-wide LiveData (connectivity); a screen left alive would keep it bound to this test's app.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        backend.stop()
    }

    @Test
    fun monitorAddedByItsIdOpensItsInfo() {
        // The controller is kept so tearDown can move the screen through pause, stop and destroy.
        val activity = Robolectric.buildActivity(AddDeviceByIDActivity::class.java).setup().also { controller = it }.get()
        activity.findViewById<EditText>(R.id.et_monitor_id).setText("ab12cd34ef")
        activity.findViewById<Button>(R.id.btn_done).performClick()

        var next: android.content.Intent? = null
        // The next screen starts only after the backend answers. The main looper runs until
        // Robolectric records a started activity, and the wait fails after the default ten
        // seconds.
        idleUntil("MonitorInfoActivity started") { next = shadowOf(activity).nextStartedActivity; next != null }
        val started = next!!
        assertEquals(MonitorInfoActivity::class.java.name, started.component!!.className)
        // The monitor travels as a Serializable MonitorInfo extra whose id is in capitals although
        // it was typed in lower case.
        assertEquals("AB12CD34EF", (started.getSerializableExtra("extra_monitor_data") as MonitorInfo).deviceUid)
        assertTrue(started.getBooleanExtra(MonitorInfoActivity.ADD_DEVICE_BY_ID_FLOW, false))
        assertTrue(DeviceManager2.getInstance().deviceHashMap.containsKey("AB12CD34EF"))
    }
}

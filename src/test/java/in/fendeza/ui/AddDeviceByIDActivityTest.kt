package `in`.fendeza.ui

import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.api.APIConstants
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.ui.deviceinfo.MonitorInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class AddDeviceByIDActivityTest {
    private val backend = BackendServer(0)

    @Before
    fun setUp() {
        backend.start()
        // A phone has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        APIConstants.API_BASE_URL = backend.baseUrl()
        FendezaAuthApi.getInstance().setBaseUrl(backend.baseUrl())
        backend.addReading("AB12CD34EF", System.currentTimeMillis(), mapOf("pm_25" to 31.0))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun monitorAddedByItsIdOpensItsInfo() {
        val activity = Robolectric.buildActivity(AddDeviceByIDActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_monitor_id).setText("ab12cd34ef")
        activity.findViewById<Button>(R.id.btn_done).performClick()

        val end = System.currentTimeMillis() + 10000
        var next = shadowOf(activity).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            next = shadowOf(activity).nextStartedActivity
        }
        assertNotNull("MonitorInfoActivity not started", next)
        assertEquals(MonitorInfoActivity::class.java.name, next!!.component!!.className)
        assertEquals("AB12CD34EF", (next.getSerializableExtra("extra_monitor_data") as MonitorInfo).deviceUid)
        assertTrue(next.getBooleanExtra(MonitorInfoActivity.ADD_DEVICE_BY_ID_FLOW, false))
        assertTrue(DeviceManager2.getInstance().deviceHashMap.containsKey("AB12CD34EF"))
    }
}

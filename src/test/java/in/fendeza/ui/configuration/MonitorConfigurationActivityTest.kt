package `in`.fendeza.ui.configuration

import android.widget.Button
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.monitor.MonitorServer

@RunWith(AndroidJUnit4::class)
class MonitorConfigurationActivityTest {
    private val monitor = MonitorServer()
    private lateinit var run: MonitorRun

    @Before
    fun setUp() {
        monitor.start()
        for (i in 0 until 5) monitor.wifiList[i] = MonitorServer.Wifi("NODEF", "NODEF")
        run = MonitorRun(monitor)
    }

    @After
    fun tearDown() {
        if (this::run.isInitialized) runCatching { run.stop() }
        monitor.stop()
    }

    @Test
    fun wizardNamesTheMonitorWritesItsWifiAndSavesIt() {
        run.launch()
        run.connectAndIdentify()
        assertEquals(monitor.deviceId, run.viewModel.deviceId.value)

        run.nameMonitor("Kitchen")
        assertEquals("Kitchen", monitor.name)

        run.view<EditText>(R.id.et_wifiname).setText("Office")
        run.view<EditText>(R.id.et_wifipass).setText("pa55word")
        run.view<Button>(R.id.btn_add_wifi).performClick()
        run.idle()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_confirm).performClick()
        run.idle(600)
        run.waitUntil("Wi-Fi saved") { run.viewModel.isSavingWifiList.value == false }
        assertEquals("Office", monitor.wifiList[0].ssid)
        assertEquals("pa55word", monitor.wifiList[0].password)

        run.next()
        run.waitUntil("all done") { monitor.allDone }
        assertEquals("Kitchen", DeviceManager2.getInstance().deviceHashMap[monitor.deviceId]!!.name)
        assertTrue(DeviceManager2.getInstance().recentlyConfiguredMonitors.containsKey(monitor.deviceId))
    }

    @Test
    fun firmwareUpTo7_1_19_0AsksAndSetsTheSampleInterval() {
        monitor.version = "AV7.1.19.0"
        run.launch()
        run.connectAndIdentify()
        run.waitUntil("interval read") { run.viewModel.sensorInterval.value != null }
        run.nameMonitor("Hall")
        assertTrue(monitor.received.toString(), monitor.received.any { it.startsWith("set_INTERVAL::") })
    }
}

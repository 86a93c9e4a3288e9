package `in`.fendeza.ui.configuration

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import `in`.fendeza.R
import `in`.fendeza.configuration.TelnetHelper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.monitor.MonitorServer
import java.time.Duration

/** Drives MonitorConfigurationActivity against a started monitor stand-in. */
class MonitorRun(val monitor: MonitorServer) {
    lateinit var controller: ActivityController<MonitorConfigurationActivity>
    val activity: MonitorConfigurationActivity get() = controller.get()
    val viewModel: ConfigurationViewModel get() = activity.viewModel

    fun launch(addType: String = "TYPE_MONITOR"): MonitorRun {
        TelnetHelper.deviceHost = "127.0.0.1"
        TelnetHelper.devicePort = monitor.port()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        controller = Robolectric.buildActivity(
            MonitorConfigurationActivity::class.java,
            Intent(app, MonitorConfigurationActivity::class.java).putExtra("ADD_TYPE", addType)
        ).setup()
        idle()
        return this
    }

    fun idle(millis: Long = 0) {
        if (millis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the socket threads and the stand-in work while the main looper runs what they post. */
    fun waitUntil(what: String, timeoutMillis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        idle()
        assertTrue("timed out waiting for $what; device got ${monitor.received}", condition())
    }

    fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.content)!!

    /** The Next of the current step (what its layout's Next button calls). */
    fun next() {
        (screen() as ConfigurationNavigator).next()
        idle()
    }

    fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)

    /** Instructions, connect and identify: ends on the name step with the device's MAC known. */
    fun connectAndIdentify() {
        // The instruction steps share one fragment; its Next on the last one moves to CONNECT.
        while (screen() is ConfigurationSetupFragment) next()
        waitUntil("identification") { !viewModel.macId.value.isNullOrEmpty() || monitor.received.contains("get_MACID;") }
        waitUntil("name step") { viewModel.uiState.value == ConfigurationViewModel.UIState.SETUP_NAME && screen() is ConfigurationNameFragment }
    }

    /** Names the monitor and moves on to its Wi-Fi list. */
    fun nameMonitor(name: String) {
        view<EditText>(R.id.tv_deviceName).setText(name)
        next()
        waitUntil("Wi-Fi list step") { screen() is ConfigurationWifiListFragment }
        waitUntil("Wi-Fi list read") { monitor.received.contains("get_IS_VISIBILITY_SELECTION") && viewModel.localWifiList.value != null }
    }

    fun stop() {
        TelnetHelper.disconnect()
        controller.pause().stop().destroy()
        idle()
    }
}

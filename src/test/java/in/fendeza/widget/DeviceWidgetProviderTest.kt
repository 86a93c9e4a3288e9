/*
 * Tests the home-screen widget provider under Robolectric against a loopback backend stub, which
 * each test starts fresh and fills with readings. Each test places widgets through the shadow
 * AppWidgetManager and binds them in WidgetCacheManager to a monitor or to the nearby flow. It
 * then sends the broadcast the provider answers and reads the views the shadow reports. Where the
 * picture depends on a backend fetch, the test polls with waitFor; otherwise one idle of the main
 * looper is enough. The configuration test instead drives WidgetConfigurationActivity and hands it
 * the monitor picker's result.
 */
package `in`.fendeza.widget

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.api.APIConstants
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.WidgetCacheManager
import `in`.fendeza.ui.manage.MonitorManagerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Widgets: one drawn for a monitor the backend holds, the configuration that binds it, and the redraw rules. */
@RunWith(AndroidJUnit4::class)
class DeviceWidgetProviderTest {
    /**
     * Port 0 lets the system choose a free port; baseUrl reads the real one after start, so setUp
     * must start the server before asking for it.
     */
    private val backend = BackendServer(0)
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val manager: AppWidgetManager get() = AppWidgetManager.getInstance(app)
    private val widgets = mutableListOf<Int>()

    @Before
    fun setUp() {
        backend.start()
        // All three clients point at the same stub, so plain and signed-in calls alike reach the
        // readings the tests add.
        APIConstants.API_BASE_URL = backend.baseUrl()
        FendezaAuthApi.getInstance().setBaseUrl(backend.baseUrl())
        FendezaApi.getInstance().setBaseUrl(backend.baseUrl())
    }

    @After
    fun tearDown() {
        // The cache is reached through getInstance, so bindings made here could otherwise remain
        // for the next test; the ids come from placeWidget.
        WidgetCacheManager.getInstance().removeWidgets(widgets.toIntArray())
        backend.stop()
    }

    /** A widget on the home screen with the size the host reports (dp). */
    private fun placeWidget(height: Int = 110): Int {
        // The widget starts on widget_fail_layout, so a view that still lacks R.id.image shows
        // that the provider never redrew it.
        val id = shadowOf(manager).createWidget(DeviceWidgetProvider::class.java, R.layout.widget_fail_layout)
        // Width 250 with the given height is what the host reports; the medium test uses heights
        // 250 and 180 to get its two sizes.
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, height)
        })
        widgets.add(id)
        return id
    }

    /**
     * Polls for up to 10 s, idling the main looper on each pass and sleeping 20 ms between passes,
     * so a condition met by later work still passes; the closing assert reports what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    /**
     * Returns null when the current layout has no R.id.image, which the tests rely on to tell an
     * undrawn widget from a drawn one.
     */
    private fun image(id: Int) = shadowOf(manager).getViewFor(id).findViewById<ImageView>(R.id.image)

    @Test
    fun monitorWidgetIsDrawnFromTheReadingTheBackendHolds() {
        backend.addReading("WIDGETMON01", System.currentTimeMillis(), mapOf("pm_25" to 41.0, "pm_10" to 60.0, "temperature" to 24.0, "humidity" to 55.0))
        val id = placeWidget()
        WidgetCacheManager.getInstance().addMonitorWidget(id, "WIDGETMON01", "LARGE")

        // What the host sends on its update period (and the refresh icon sends).
        app.sendBroadcast(Intent(app, DeviceWidgetProvider::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE))

        // The refresh needs the backend reading first, so this polls rather than idling once.
        waitFor("the widget's picture") { image(id)?.drawable != null }
        val monitor = DeviceManager2.getInstance().getMonitorEntity("WIDGETMON01")
        // The 41.0 sent to the stub comes back as the float 41, which shows the drawn monitor's
        // data came from the backend.
        assertEquals(41f, monitor.recentData.readings.first { it.type == "pm_25" }.value)
    }

    @Test
    fun aMonitorUpdateRedrawsOnlyTheWidgetsOfThatMonitor() {
        val now = System.currentTimeMillis()
        backend.addReading("WIDGETMON02", now, mapOf("pm_25" to 12.0))
        backend.addReading("WIDGETMON03", now, mapOf("pm_25" to 90.0))
        val first = placeWidget()
        val second = placeWidget()
        WidgetCacheManager.getInstance().addMonitorWidget(first, "WIDGETMON02", "LARGE")
        WidgetCacheManager.getInstance().addMonitorWidget(second, "WIDGETMON03", "LARGE")
        val body = com.google.gson.JsonObject().apply { addProperty("monitors", "WIDGETMON02,WIDGETMON03") }
        // Fetching both monitors first and storing them in DeviceManager2 means the redraw below
        // has no network wait, so one idle is enough.
        FendezaAuthApi.getInstance().service.getMonitorData(body).execute().body()!!.monitors.forEach {
            DeviceManager2.getInstance().updateMonitorEntity(it)
        }

        // setPackage keeps the implicit broadcast within this app; the list names only
        // WIDGETMON03, so only the widget bound to it should change.
        app.sendBroadcast(Intent("in.fendeza.MONITOR_WIDGET_DATA_UPDATED").setPackage(app.packageName)
            .putStringArrayListExtra("monitorList", arrayListOf("WIDGETMON03")))
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(image(second)?.drawable)
        // The WIDGETMON02 widget still shows its first layout, which has no image view.
        assertNull(image(first))
    }

    @Test
    fun mediumWidgetsOfAMonitorWithoutAnAqiShowItsReadings() {
        // No pollutant, so the readings hold no AQI reading; 3 cells wide by 3 high, and by 2 high.
        backend.addReading("WIDGETMON05", System.currentTimeMillis(), mapOf("temperature" to 24.0, "humidity" to 55.0))
        // Each size is registered under its own type, MEDIUM or MEDIUM_3x2; the test passes only
        // once both have a picture.
        val medium = placeWidget(250)
        val medium3x2 = placeWidget(180)
        WidgetCacheManager.getInstance().addMonitorWidget(medium, "WIDGETMON05", "MEDIUM")
        WidgetCacheManager.getInstance().addMonitorWidget(medium3x2, "WIDGETMON05", "MEDIUM_3x2")

        app.sendBroadcast(Intent(app, DeviceWidgetProvider::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE))

        waitFor("both widgets' pictures") { image(medium)?.drawable != null && image(medium3x2)?.drawable != null }
    }

    @Test
    fun aHostUpdateRedrawsEveryNearbyWidget() {
        val first = placeWidget()
        val second = placeWidget()
        WidgetCacheManager.getInstance().addWidget(first, "widget_nearby_flow_type", "LARGE")
        WidgetCacheManager.getInstance().addWidget(second, "widget_nearby_flow_type", "LARGE")

        // The host's periodic update; offline and with no station stored, each widget says why.
        app.sendBroadcast(Intent(app, DeviceWidgetProvider::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(first, second)))
        shadowOf(Looper.getMainLooper()).idle()

        val texts = listOf(first, second).map { shadowOf(manager).getViewFor(it).findViewById<TextView>(R.id.retry_text).text.toString() }
        assertEquals(listOf(app.getString(R.string.no_internet_please), app.getString(R.string.no_internet_please)), texts)
    }

    @Test
    fun aNearbyWidgetWithoutAStationShowsWhyAndARetry() {
        // Online, so the reason given is the location, not the network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network internet capability, so the provider treats the device as
        // online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val id = placeWidget()
        WidgetCacheManager.getInstance().addWidget(id, "widget_nearby_flow_type", "LARGE")

        app.sendBroadcast(Intent("in.fendeza.NEARBY_WIDGET_DATA_UPDATED").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        val text = shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.retry_text).text.toString()
        // Either message is accepted because the test sets neither location services nor the
        // location permission.
        assertTrue(text, text in listOf(app.getString(R.string.enable_location_nearby), app.getString(R.string.provide_location_permission)))
    }

    @Test
    fun configurationBindsTheWidgetToThePickedMonitor() {
        val id = placeWidget()
        // The widget id goes in as an extra, since the activity binds the picked monitor to that
        // id.
        val controller = Robolectric.buildActivity(WidgetConfigurationActivity::class.java,
            Intent(app, WidgetConfigurationActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup()
        val activity = controller.get()
        activity.findViewById<RadioButton>(R.id.rb_monitor_widget_option).performClick()
        activity.findViewById<android.view.View>(R.id.bt_action).performClick()

        // Choosing the monitor option and pressing the action button must open
        // MonitorManagerActivity for a result, in the widget monitor flow.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MonitorManagerActivity::class.java.name, picker.intent.component?.className)
        assertEquals("widget_monitor_flow_type", picker.intent.getStringExtra("extra_flow"))
        // No reading is stored for WIDGETMON04, so this checks the binding only and not a draw.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(MonitorManagerActivity.EXTRA_DEVICE_ID, "WIDGETMON04"))

        assertEquals("WIDGETMON04", WidgetCacheManager.getInstance().getMonitorForWidget(id))
        assertEquals("widget_monitor_flow_type", WidgetCacheManager.getInstance().typeMap[id])
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The host reads the widget id from the result intent; the default of -1 makes the assert
        // fail when the extra is missing.
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }
}

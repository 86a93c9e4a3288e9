/*
 * Checks that tapping a notification from the app's notification helpers opens the device detail
 * screen and shows the matching pop-up. Each test posts a notification, and tapNotification reads
 * the newest one's content intent from Robolectric's shadow NotificationManager. It then launches
 * DeviceDetailActivity with the saved intent and returns the latest dialog. Every screen it builds
 * goes into opened, and tearDown destroys those screens before stopping the BackendRun that setUp
 * creates fresh for each test.
 */
package `in`.fendeza.ui.devicedetail

import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.utils.sendMonitorNotification
import `in`.fendeza.utils.sendNotificationStation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The pop-ups the detail screen shows when opened from a morning, afternoon or monitor-alert notification. */
@RunWith(AndroidJUnit4::class)
class NotificationPopupTest {
    private lateinit var backend: BackendRun
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        backend = BackendRun()
    }

    /**
     * Screens built by tapNotification, kept so that tearDown can take each one down to destroyed
     * and none outlives the test.
     */
    private val opened = mutableListOf<ActivityController<DeviceDetailActivity>>()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    /** Taps the newest notification: the detail screen opens with its intent, and its pop-up is returned. */
    private fun tapNotification(): Dialog {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // last() picks the most recently posted notification, and it throws if nothing was posted.
        val tap = shadowOf(manager).allNotifications.last().contentIntent
        // savedIntents is Robolectric's record of the intents held by the PendingIntent; the last
        // one is the intent a tap would deliver.
        val intent = shadowOf(tap).savedIntents.last()
        // Clearing the tray means that a second station call in the same test leaves only its own
        // notification to be read.
        manager.cancelAll()
        // The test fails here, before anything is launched, if the tap leads to some screen other
        // than the detail screen.
        assertEquals(DeviceDetailActivity::class.java.name, intent.component!!.className)
        opened += Robolectric.buildActivity(DeviceDetailActivity::class.java, intent).setup()
        // setup() runs the screen through create, start and resume, so a pop-up shown during that
        // time is the latest dialog.
        return ShadowDialog.getLatestDialog()
    }

    /**
     * findViewById returns null for an id missing from the dialog, so a wrong id fails with a null
     * pointer rather than an empty string.
     */
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Posts a station notification with fixed readings; only the notification kind (source) and
     * the severity vary, and severity fills two argument slots.
     */
    private fun station(source: String, severity: String) = sendNotificationStation(app, "182 AQI Air is poor",
        "Air is poor near you", STATION, "Anand Vihar", "Delhi", severity, "2.4", source, "2", "7 am",
        "182 AQI Air is poor", "Air is poor near you", severity, "95", "95")

    @Test
    fun morningNotificationShowsTheDaysAdvice() {
        // Severity "4" is paired with the morning_action4_1 advice string expected below.
        station(DeviceDetailActivity.MORNING_NOTIF, "4")
        val popup = tapNotification()
        // The title keeps the "182 AQI" prefix of the notification title and adds the air_alert
        // text after it.
        assertEquals("182 AQI " + app.getString(R.string.air_alert), popup.text(R.id.title))
        assertEquals(app.getString(R.string.morning_action4_1), popup.text(R.id.tv_action1))
    }

    @Test
    fun afternoonNotificationTellsWhetherTheAirGotWorse() {
        // A severity of "5" in the afternoon notification should read as worse air, and "2" below
        // should read as better air.
        station(DeviceDetailActivity.AFTERNOON_NOTIF, "5")
        assertEquals(app.getString(R.string.air_deteriorates), tapNotification().text(R.id.title))
        station(DeviceDetailActivity.AFTERNOON_NOTIF, "2")
        assertEquals(app.getString(R.string.air_improves), tapNotification().text(R.id.title))
    }

    @Test
    fun monitorAlertShowsItsPopUpMessage() {
        // The nanoTime suffix gives each run its own id, so earlier entries in the DeviceManager2
        // singleton can't match it.
        val monitor = "NP" + System.nanoTime()
        // A reading from one minute ago, so the backend has recent data for this monitor.
        backend.server.addReading(monitor, System.currentTimeMillis() - 60_000, mapOf("pm_25" to 90.0))
        DeviceManager2.getInstance().addDevice(monitor, "Bedroom", "A4:CF:12:00:00:03")
        sendMonitorNotification(app, "PM2.5 above your limit", "Bedroom: PM2.5 is 90", "2", monitor, "Bedroom",
            DeviceDetailActivity.MONITOR_NOTIF, "", "PM2.5 crossed <b>60</b> in Bedroom")
        val popup = tapNotification()
        assertEquals("PM2.5 above your limit", popup.text(R.id.title))
        // The pop-up renders the message as HTML, so the expected text is the message with its
        // tags removed: "PM2.5 crossed 60 in Bedroom".
        assertEquals(Html.fromHtml("PM2.5 crossed <b>60</b> in Bedroom").toString(), popup.text(R.id.tv_pop_up_message))
    }

    companion object {
        const val STATION = "STN-DEL-01"
    }
}

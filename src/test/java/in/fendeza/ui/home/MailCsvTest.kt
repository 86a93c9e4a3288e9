/*
 * Checks what the download dialog does when a user submits an email address, using a stub backend
 * and the DownloadDataEvent codes that the test collects from EventBus. Each test starts the
 * backend and registers this class as a subscriber, so onDownloadDataEvent appends every code to
 * events in arrival order. mailToday opens the dashboard, shows DownloadDataFragment for one
 * device, types the address, presses submit, and then pumps the main looper until two codes have
 * arrived. Each test then checks the exact code sequence and the mails the backend recorded.
 */
package `in`.fendeza.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.event.DownloadDataEvent
import `in`.fendeza.ui.dashboard.DashboardActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import `in`.fendeza.ui.BrowseBackend

/** The download dialog of a monitor: today's readings mailed as CSV by the backend. */
@RunWith(AndroidJUnit4::class)
class MailCsvTest {

    private lateinit var server: BackendServer
    /**
     * JUnit builds a new instance for every test, so this list starts empty each time and holds
     * only the codes from that test.
     */
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onDownloadDataEvent(event: DownloadDataEvent) {
        events.add(event.event)
    }

    @Before
    fun startBackend() {
        server = BrowseBackend.start()
        // The test registers only after the backend has started, and the teardown unregisters
        // before stopping the server, so no code from a finished test lands in a later one.
        EventBus.getDefault().register(this)
    }

    @After
    fun stopBackend() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    @Test
    fun todaysReadingsAreMailed() {
        // The reading is stamped with the current time, so it falls inside today's range, which is
        // the range the dialog mails.
        server.addReading("MON-CSV-1", System.currentTimeMillis(), mapOf("pm_25" to 31.0, "co2" to 650.0))
        mailToday("MON-CSV-1", "me@example.com")
        // Exactly two codes are expected, in this order. mailToday stops waiting at two, so any
        // code posted later is not seen.
        assertEquals(listOf(100, 0), events)
        // single() fails when no mail was sent and also when more than one was sent.
        val mail = server.mails().single()
        assertTrue(mail, mail.contains("me@example.com") && mail.contains("pm_25") && mail.contains("31"))
    }

    /** Rule: a day without readings mails nothing and the dialog's caller is told there was no data. */
    @Test
    fun aDayWithoutReadingsMailsNothing() {
        // The reading is 3 × 24 × 3,600,000 = 259,200,000 ms old, three days back, so today has no
        // readings.
        server.addReading("MON-CSV-2", System.currentTimeMillis() - 3 * 24 * 3600_000L, mapOf("pm_25" to 31.0))
        mailToday("MON-CSV-2", "me@example.com")
        assertEquals(listOf(100, 200), events)
        assertEquals(emptyList<String>(), server.mails())
    }

    private fun mailToday(deviceId: String, email: String) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        val dialog = DownloadDataFragment().apply {
            arguments = Bundle().apply {
                putString(DownloadDataFragment.EXTRA_DEVICE_ID, deviceId)
                putString(DownloadDataFragment.EXTRA_DEVICE_NAME, "Bedroom")
            }
        }
        dialog.show(activity.supportFragmentManager, null)
        // The main looper is drained so the dialog's view exists before findViewById runs.
        shadowOf(Looper.getMainLooper()).idle()
        val content = dialog.requireDialog().findViewById<View>(R.id.download_data_content_view)
        content.findViewById<EditText>(R.id.et_email).setText(email)
        content.findViewById<View>(R.id.submit_button).performClick()
        // The loop polls for at most 400 × 25 ms, about 10 s. If two codes never arrive it returns
        // quietly and the caller's assertEquals reports the shortfall.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (events.size >= 2) return
            Thread.sleep(25)
        }
    }
}

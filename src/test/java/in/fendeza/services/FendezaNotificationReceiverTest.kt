/*
 * Drives FendezaNotificationReceiver with push messages built from string pairs, then checks
 * through Robolectric's shadow NotificationManager which messages became notifications. Each test
 * first sets the local hour by switching the JVM's default time zone. The @After step restores the
 * zone captured when the test instance was built, so no other test sees the changed clock. Checks
 * read back the posted notifications, their content intents and the subscribed Firebase topics.
 */
package `in`.fendeza.services

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import `in`.fendeza.WebViewActivity
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.utils.FirebaseMessagingUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone

/** Push messages delivered to the receiver the manifest registers become notifications (or not). */
@RunWith(AndroidJUnit4::class)
class FendezaNotificationReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Captured when the test instance is built, before any atLocalHour call changes it.
     */
    private val defaultZone = TimeZone.getDefault()

    /**
     * Runs after every test, so a zone chosen by atLocalHour never reaches later tests in the same
     * JVM.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /** Puts the device's clock at [hour] o'clock local time by choosing the time zone. */
    private fun atLocalHour(hour: Int) {
        // The offset is the wanted hour minus the current UTC hour, folded into -11..+12 so it
        // names a valid GMT zone. For example, wanting 23 at UTC 2 gives 21, which folds to -3.
        // Wanting 12 at UTC 23 gives -11, which is kept.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        var offset = hour - utcHour
        if (offset > 12) offset -= 24
        if (offset < -11) offset += 24
        // The format gives a signed two-digit hour, such as GMT-03:00 or GMT+09:00. The UTC hour
        // is read only once, so the chosen hour holds only while the test runs.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(offset)))
    }

    private fun deliver(vararg pairs: Pair<String, String>) {
        // Each pair becomes one string entry of the bundle the RemoteMessage is built from.
        val bundle = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }
        // A new service is built and created for every delivery, so onCreate runs before each
        // message and no instance is shared between deliveries.
        Robolectric.buildService(FendezaNotificationReceiver::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundle))
    }

    /**
     * Every notification posted so far; an empty list means the receiver chose not to notify.
     */
    private fun posted() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * A link message from a plain sender id rather than a topic, reused by two tests through the
     * spread operator.
     */
    private val linkMessage = arrayOf(
        "from" to "1234", "type" to "link", "title" to "Air week",
        "message" to "Read more", "link" to "https://example.org/air"
    )

    @Test
    fun linkMessageOpensTheWebPage() {
        atLocalHour(12)
        deliver(*linkMessage)
        val notification = posted().single()
        // savedIntents holds the intents the PendingIntent was built with; only the last one, the
        // page to open, is checked.
        val intents = shadowOf(notification.contentIntent).savedIntents
        val page = intents.last()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.org/air", page.getStringExtra("url"))
    }

    @Test
    fun quietHoursAndTheSwitchKeepMessagesAway() {
        // At 23:00 local time the same message must post nothing, with the notifications switch
        // still at its default.
        atLocalHour(23)
        deliver(*linkMessage)
        assertTrue(posted().isEmpty())

        atLocalHour(12)
        // Back at noon, turning the notifications preference off must on its own keep the message
        // away.
        PreferencesManager.putBoolean("notifications", false)
        deliver(*linkMessage)
        assertTrue(posted().isEmpty())
    }

    @Test
    fun alertForAMonitorNoLongerHeldUnsubscribes() {
        atLocalHour(12)
        // The first assertion confirms that a topic naming the monitor exists, so the final check
        // measures a real removal.
        FirebaseMessagingUtils.subscribeMonitorNotification("M-404")
        val topics = FirebaseMessaging.getInstance().subscribedTopics
        assertTrue(topics.any { it.contains("M-404") })
        // A topic alert for a monitor the app does not hold; no notification is expected, and the
        // topic should be dropped.
        deliver(
            "from" to "/topics/monitor_alert_v1", "device_id" to "M-404",
            "title" to "PM2.5 high", "message" to "Above limit", "limit" to "2"
        )
        assertTrue(posted().isEmpty())
        assertFalse(FirebaseMessaging.getInstance().subscribedTopics.any { it.contains("M-404") })
    }
}

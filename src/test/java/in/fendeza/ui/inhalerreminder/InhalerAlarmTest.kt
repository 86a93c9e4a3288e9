package `in`.fendeza.ui.inhalerreminder

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Inhaler reminder alarms: set for the dose time, and the notification when they ring. */
@RunWith(AndroidJUnit4::class)
class InhalerAlarmTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val hhmm = SimpleDateFormat("HH:mm", Locale.ENGLISH)

    private fun set(time: String, reminderId: String = "7", dose: Int = 1) =
        AlarmUtil.init().setAlarm(app, "12", "Budecort", "2", dose, reminderId, "p1", "Asha", time)

    @Test
    fun aRingingAlarmNotifiesTheDoseToTake() {
        set(hhmm.format(Date(System.currentTimeMillis() + 60_000)), dose = 2)
        val alarm = shadowOf(alarms).scheduledAlarms.single()

        alarm.operation!!.send()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val until = System.currentTimeMillis() + 30_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }

        val shown = notifications.allNotifications.single()
        assertEquals("Asha - Its time for your medication!", shadowOf(shown).contentTitle.toString())
        assertEquals("Please take 2 puffs of your Budecort inhaler - second dose for the day!",
            shadowOf(shown).contentText.toString())
    }

    @Test
    fun aTimeAlreadyPastTodayRingsTomorrowAndALaterOneToday() {
        val now = System.currentTimeMillis()
        set(hhmm.format(Date(now - 60_000)), reminderId = "8")
        set(hhmm.format(Date(now + 120_000)), reminderId = "9")

        val at = shadowOf(alarms).scheduledAlarms.map { it.triggerAtTime }.sorted()
        assertEquals(2, at.size)
        // the later time today: within the next two minutes
        assertTrue(at[0] - now in 0..120_000)
        // the time passed a minute ago: the same clock time a day on, not an hour on
        val dayOn = at[1] - now
        assertTrue("rings ${dayOn / 60_000} min from now", dayOn in AlarmManager.INTERVAL_DAY - 120_000..AlarmManager.INTERVAL_DAY)
        assertEquals(hhmm.format(Date(now - 60_000)), hhmm.format(Date(at[1])))
    }

    @Test
    fun dosesOfRemindersWhoseIdsRunTogetherKeepTheirOwnAlarms() {
        // "1" + "23" + dose 1 and "12" + "3" + dose 1 read alike when the parts are joined
        AlarmUtil.init().setAlarm(app, "1", "Budecort", "2", 1, "23", "p1", "Asha", "08:00")
        AlarmUtil.init().setAlarm(app, "12", "Asthalin", "1", 1, "3", "p1", "Asha", "09:00")
        assertEquals(2, shadowOf(alarms).scheduledAlarms.size)

        AlarmUtil.init().deleteAlarm(app, "1", "Budecort", "2", 1, "23", "p1", "Asha", "08:00")
        val left = shadowOf(alarms).scheduledAlarms.single()
        assertEquals("Asthalin", shadowOf(left.operation!!).savedIntent.getStringExtra("medicineName"))
    }
}

/*
 * Calls AlarmUtil.setAlarm and deleteAlarm directly and inspects the scheduled alarms in
 * Robolectric's shadow AlarmManager. To follow an alarm through to its notification, a test sends
 * the alarm's PendingIntent, drains the main looper so the receiver enqueues unique work named
 * TAG/reminderId/dose, and reads that work's input from WorkManager's database. runWorker then
 * runs AlarmNotifyWorker synchronously with hand-built WorkerParameters, after which the shadow
 * NotificationManager holds the result.
 */
package `in`.fendeza.ui.inhalerreminder

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import `in`.fendeza.job.workerTask.AlarmNotifyWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Inhaler reminder alarms: set for the next time the dose is due, one alarm per dose, and the notification when one rings. */
@RunWith(AndroidJUnit4::class)
class InhalerAlarmTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * Times are formatted in the default time zone, the same one used to read trigger times back.
     */
    private val hhmm = SimpleDateFormat("HH:mm", Locale.ENGLISH)

    /**
     * Fixed arguments shared by the tests. Judging by the notification text, "Budecort" is the
     * medicine name and "2" the puff count; dose 1 gives "first dose" and dose 2 gives "second
     * dose".
     */
    private fun set(time: String, reminderId: String = "7", dose: Int = 1) =
        AlarmUtil.init().setAlarm(app, "12", "Budecort", "2", dose, reminderId, "p1", "Asha", time)

    /** The input the alarm's receiver queued for the worker (its 10 s delay is not waited for: the worker is run as WorkersTest runs one). */
    private fun queuedInput(uniqueName: String): Data {
        val wm = WorkManager.getInstance(app)
        // get() blocks until the query answers. single() requires exactly one work item under the
        // name.
        val work = wm.getWorkInfosForUniqueWork(uniqueName).get().single()
        // The work is still ENQUEUED because its delay has not passed, and the test never waits
        // for it.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The work spec is read on a separate single-thread executor, and get() waits for its
        // input Data.
        return Executors.newSingleThreadExecutor().submit(Callable {
            (wm as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        }).get()
    }

    private fun runWorker(input: Data): ListenableWorker.Result {
        // This executor runs each task inline on the calling thread, so the worker's background
        // work happens right here.
        val direct = Executor { it.run() }
        // The progress and foreground updaters get an already completed future, so any call to
        // them returns at once.
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val factory = WorkerFactory.getDefaultWorkerFactory()
        // The worker gets a random id, the queued input, no tags and a run attempt count of 1,
        // with every executor running inline.
        val params = WorkerParameters(UUID.randomUUID(), input, listOf(), WorkerParameters.RuntimeExtras(), 1, 0,
            direct, WorkManagerTaskExecutor(direct), factory, { _, _, _ -> done() }, { _, _, _ -> done() })
        // The worker is created by class name and cast to Worker, so doWork runs synchronously;
        // the cast throws if the class is not a Worker.
        return (factory.createWorkerWithDefaultFallback(app, AlarmNotifyWorker::class.java.name, params) as Worker).doWork()
    }

    @Test
    fun aRingingAlarmNotifiesTheDoseToTakeAtTheTimeSet() {
        shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
        set(hhmm.format(Date(System.currentTimeMillis() + 60_000)), reminderId = "9", dose = 2)
        // Exactly one alarm is expected for one call to setAlarm.
        val alarm = shadowOf(alarms).scheduledAlarms.single()

        // Sending the PendingIntent delivers the broadcast; the idle on the next line lets the
        // receiver run and enqueue the work.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // reminderId 9 and dose 2 give the unique work name TAG/9/2.
        assertEquals(ListenableWorker.Result.success(), runWorker(queuedInput("${AlarmNotifyWorker.TAG}/9/2")))

        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Asha - Its time for your medication!", shadowOf(shown).contentTitle.toString())
        assertEquals("Please take 2 puffs of your Budecort inhaler - second dose for the day!", shadowOf(shown).contentText.toString())
        // The notification's time equals the alarm's trigger time, not the time the worker ran.
        assertEquals(alarm.triggerAtTime, shown.`when`)
        // the dose's alarm stays set for its next time
        assertEquals(alarm.triggerAtTime, shadowOf(alarms).scheduledAlarms.single().triggerAtTime)
    }

    @Test
    fun aTimeAlreadyPastTodayRingsTomorrowAndALaterOneToday() {
        // Times have minute precision. For example, at 10:15:30, now − 60 s gives "10:14", already
        // past, so it rings tomorrow at 10:14:00, 24 h − 90 s away. now + 120 s gives "10:17",
        // which rings today, 90 s away.
        val now = System.currentTimeMillis()
        set(hhmm.format(Date(now - 60_000)), reminderId = "8")
        set(hhmm.format(Date(now + 120_000)), reminderId = "9")

        // After sorting, today's alarm comes first and tomorrow's second.
        val at = shadowOf(alarms).scheduledAlarms.map { it.triggerAtTime }.sorted()
        assertEquals(2, at.size)
        // the later time today: within the next two minutes
        assertTrue(at[0] - now in 0..120_000)
        // the time passed a minute ago: the same clock time a day on, not an hour on
        val dayOn = at[1] - now
        // The lower bound, one day minus 120 s, allows for truncating to the minute; the failure
        // message shows the gap in minutes.
        assertTrue("rings ${dayOn / 60_000} min from now", dayOn in AlarmManager.INTERVAL_DAY - 120_000..AlarmManager.INTERVAL_DAY)
        assertEquals(hhmm.format(Date(now - 60_000)), hhmm.format(Date(at[1])))
    }

    @Test
    fun dosesOfRemindersWhoseIdsRunTogetherKeepTheirOwnAlarmsAndNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
        // "1" + "23" + dose 1 and "12" + "3" + dose 1 read alike when the parts are joined
        val soon = hhmm.format(Date(System.currentTimeMillis() + 60_000))
        // Reminders "1" with "23" and "12" with "3", both dose 1, must give two separate alarms;
        // the count on the next lines checks this.
        AlarmUtil.init().setAlarm(app, "1", "Budecort", "2", 1, "23", "p1", "Asha", soon)
        AlarmUtil.init().setAlarm(app, "12", "Asthalin", "1", 1, "3", "p1", "Asha", soon)
        assertEquals(2, shadowOf(alarms).scheduledAlarms.size)

        shadowOf(alarms).scheduledAlarms.forEach { it.operation!!.send() }
        shadowOf(Looper.getMainLooper()).idle()
        // The work names TAG/23/1 and TAG/3/1 must each hold exactly one item. The worker results
        // are not checked here; the notification texts are.
        for (reminderId in listOf("23", "3")) runWorker(queuedInput("${AlarmNotifyWorker.TAG}/$reminderId/1"))
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(setOf("Please take 2 puffs of your Budecort inhaler - first dose for the day!",
            "Please take 1 puffs of your Asthalin inhaler - first dose for the day!"),
            shown.map { shadowOf(it).contentText.toString() }.toSet())

        // Deleting with the first reminder's exact arguments must cancel only its alarm, leaving
        // the Asthalin one.
        AlarmUtil.init().deleteAlarm(app, "1", "Budecort", "2", 1, "23", "p1", "Asha", soon)
        val left = shadowOf(alarms).scheduledAlarms.single()
        assertEquals("Asthalin", shadowOf(left.operation!!).savedIntent.getStringExtra("medicineName"))
    }
}

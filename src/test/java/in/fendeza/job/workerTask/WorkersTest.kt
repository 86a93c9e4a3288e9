/*
 * Runs each background worker once, synchronously, with the same kind of parameters WorkManager
 * would give it, against a BackendServer the test starts. Before each test, APIConstants and both
 * API clients are pointed at the server's base URL; after it, the Firebase user is signed out and
 * the server stops. Tests set up preferences, database rows, widgets or alarms as the app would,
 * run the worker through run(), and then check the stored state, the server's recorded mail,
 * notifications or alarms. Work the app enqueues itself is read back by enqueuedInput and
 * cancelled there so only the test's run executes it, and asynchronous effects are polled for with
 * waitFor.
 */
package `in`.fendeza.job.workerTask

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import `in`.fendeza.api.APIConstants
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.app.WidgetCacheManager
import `in`.fendeza.api.model.UserDeviceBody
import `in`.fendeza.data.database.FendezaDatabase
import `in`.fendeza.data.database.entity.DeviceReading
import `in`.fendeza.ui.inhalerreminder.AlarmUtil
import `in`.fendeza.utils.FirebaseMessagingUtils
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.SubscribeNotificationWorker
import org.junit.After
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The workers, each run once as WorkManager runs it, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class WorkersTest {
    /**
     * Started and stopped around every test; tests may stop and restart it mid-test through setUp.
     */
    private val backend = BackendServer(0)
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The server must be running before its base URL is read and handed to the three API entry
        // points.
        backend.start()
        APIConstants.API_BASE_URL = backend.baseUrl()
        FendezaAuthApi.getInstance().setBaseUrl(backend.baseUrl())
        FendezaApi.getInstance().setBaseUrl(backend.baseUrl())
    }

    @After
    fun tearDown() {
        // Signing out keeps a Firebase user made in one test out of the next.
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    /**
     * What WorkManager's TestWorkerBuilder does (work-testing is not served here): the worker is made by
     * WorkManager's default factory from its class name, with parameters on a direct executor, and run once.
     */
    private fun run(worker: Class<out Worker>, input: Data = Data.EMPTY): ListenableWorker.Result {
        // Every executor the worker might use runs work on the calling thread, so doWork's effects
        // happen before run returns, apart from what the worker posts elsewhere.
        val direct = Executor { it.run() }
        val factory = WorkerFactory.getDefaultWorkerFactory()
        // Arguments in order: a new work id, the input, no tags, empty runtime extras, run attempt
        // 1, generation 0, the two executors, the factory, and progress and foreground updaters
        // that report completion at once.
        val params = WorkerParameters(UUID.randomUUID(), input, listOf(), WorkerParameters.RuntimeExtras(), 1, 0,
            direct, WorkManagerTaskExecutor(direct), factory, { _, _, _ -> done() }, { _, _, _ -> done() })
        // The default factory builds the worker from its class name, and doWork runs on the
        // caller's thread, so tests touching Room call run inside offMain.
        return (factory.createWorkerWithDefaultFallback(app, worker.name, params) as Worker).doWork()
    }

    /** Off the main thread, as WorkManager runs work (Room refuses the main thread). */
    private fun <T> offMain(task: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { task() }).get()

    /** The input of the work the program enqueued under [uniqueName]; the queued copy is cancelled so that only the test runs it. */
    private fun enqueuedInput(uniqueName: String): Data {
        val workManager = WorkManager.getInstance(app)
        // single fails the test unless exactly one enqueued work item exists under that name.
        val work = workManager.getWorkInfosForUniqueWork(uniqueName).get().single { it.state == WorkInfo.State.ENQUEUED }
        // The input lives in WorkManager's own Room database, which rejects main-thread queries,
        // so it is read through offMain.
        val input = offMain { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input }
        // Waiting on the cancellation keeps WorkManager from running the same work alongside the
        // test's run.
        workManager.cancelUniqueWork(uniqueName).result.get()
        return input
    }

    /**
     * An already completed future, so a worker reporting progress or foreground state never waits.
     */
    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls for at most 10 000 ms, about 500 rounds of 20 ms.
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            // Idling the main looper each round runs callbacks the worker posted there, which the
            // condition may depend on.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        // After the deadline the condition is checked once more, so a late success still passes
        // and a failure names what was awaited.
        assertTrue("timed out waiting for $what", condition())
    }

    @Test
    fun utilsWorkerSchedulesTheWidgetWorkerAndReadsNotificationStatusAndServerIp() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("worker-${UUID.randomUUID()}@example.com", "secret123")
        // Both values start opposite to what the worker should write, so waitFor can only pass
        // once the worker has written them.
        PreferencesManager.putBoolean("notifications", false)
        PreferencesManager.putString(PreferencesManager.IP, "")

        // Success is returned before the asynchronous results arrive, hence the wait below.
        assertEquals(ListenableWorker.Result.success(), run(FendezaUtilsWorker::class.java))

        waitFor("notification status and server IP") {
            PreferencesManager.getBoolean("notifications", false) && PreferencesManager.getString(PreferencesManager.IP, "") == "127.0.0.1"
        }
        // WidgetDataUpdateWorker.TAG serves both as the unique work name and as a tag on that
        // work.
        val widgetWork = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WidgetDataUpdateWorker.TAG).get()
        assertEquals(WorkInfo.State.ENQUEUED, widgetWork.single().state)
        assertTrue(widgetWork.single().tags.contains(WidgetDataUpdateWorker.TAG))
    }

    @Test
    fun widgetWorkerRefreshesMonitorWidgetsAtMostOnceInTwoMinutes() {
        // A reading 60 000 ms old with pm_25 20, which the widget refresh should fetch.
        backend.addReading("WORKERMON01", System.currentTimeMillis() - 60000, mapOf("pm_25" to 20.0))
        // Registering widget 9101 for this monitor gives the worker a monitor to refresh.
        WidgetCacheManager.getInstance().addMonitorWidget(9101, "WORKERMON01", "LARGE")
        // A trigger time of 0 lies far more than two minutes before now, so the first run is not
        // held back.
        PreferencesManager.putLong("widget_worker_trigger_time", 0)
        try {
            assertEquals(ListenableWorker.Result.success(), run(WidgetDataUpdateWorker::class.java))
            waitFor("the monitor's data") {
                DeviceManager2.getInstance().getMonitorEntity("WORKERMON01")?.recentData?.readings?.any { it.value == 20f } == true
            }

            // A newer reading: a second trigger within two minutes does not fetch it.
            backend.addReading("WORKERMON01", System.currentTimeMillis(), mapOf("pm_25" to 70.0))
            // This run follows the first within two minutes, so the newer reading of 70 must not
            // be fetched.
            assertEquals(ListenableWorker.Result.success(), run(WidgetDataUpdateWorker::class.java))
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            // After 500 ms and an idle main looper the cached reading is still 20, not 70.
            assertTrue(DeviceManager2.getInstance().getMonitorEntity("WORKERMON01").recentData.readings.any { it.value == 20f })
        } finally {
            // The widget is removed even on failure so later tests do not refresh it.
            WidgetCacheManager.getInstance().removeWidgets(intArrayOf(9101))
        }
    }

    /** Runs [block] with the phone online (what InternetConnectivity's receiver finds after its probe). */
    private fun <T> whileOnline(block: () -> T): T {
        // LiveData.setValue is protected, so it is reached by reflection on the
        // InternetConnectivity object.
        val online = LiveData::class.java.getDeclaredMethod("setValue", Any::class.java).apply { isAccessible = true }
        // The previous value is restored in finally so later tests see the connectivity state they
        // started with.
        val before = InternetConnectivity.value
        online.invoke(InternetConnectivity, true)
        try {
            return block()
        } finally {
            online.invoke(InternetConnectivity, before)
        }
    }

    @Test
    fun transferWorkerUploadsTheStoredReadingsAndMailsThem() {
        val database = FendezaDatabase.getInstance(app)
        val dao = database.deviceReadingDao()
        // Readings are placed 600 000 ms (ten minutes) in the past.
        val now = System.currentTimeMillis() - 600000
        // Readings read from the monitor's memory, kept for the monitor in the app's database.
        offMain {
            // The device row goes in first, since the readings belong to it and deleting the
            // device removes them.
            database.addDevice("TRANSFERMON01")
            dao.insert(listOf(DeviceReading(deviceId = "TRANSFERMON01", date = DateTime(now), transferType = 0, readingList = listOf("pm_25" to 12f)),
                DeviceReading(deviceId = "TRANSFERMON01", date = DateTime(now + 60000), transferType = 0, readingList = listOf("pm_25" to 14.5f))))
        }
        // What the memory-transfer dialog leaves for the worker: upload, then mail to the user.
        PreferencesManager.removeKey("pref_memory_data_transfer_to_server")
        // The range runs from 1 000 ms before the first reading to 1 000 ms after the second, so
        // both fall inside it; transferType 0 matches the readings.
        PreferencesManager.putObject("pref_memory_data_transfer_via_email",
            TransferDataWorker.TransferData("TRANSFERMON01", "Hall", now - 1000, now + 61000, 0, "transfer@example.com"))
        // The worker reads Room, so it runs off the main thread and while connectivity reports
        // online.
        assertEquals(ListenableWorker.Result.success(), whileOnline { offMain { run(TransferDataWorker::class.java) } })

        // The mail must name the recipient and count two readings; the full mail list is the
        // failure message.
        assertTrue(backend.mails().toString(), backend.mails().any { it.contains("transfer@example.com") && it.contains("2 readings of TRANSFERMON01") })
        // The uploaded readings are deleted from the database.
        assertTrue(offMain { dao.getAllDeviceReadings("TRANSFERMON01") }.isEmpty())
        // The pending mail transfer is cleared once done.
        assertNull(PreferencesManager.getObject("pref_memory_data_transfer_via_email", TransferDataWorker.TransferData::class.java))
    }

    @Test
    fun transferWorkerStillUploadsAPendingServerRangeAfterAMailTransferFailsToUpload() {
        val database = FendezaDatabase.getInstance(app)
        val dao = database.deviceReadingDao()
        val now = System.currentTimeMillis() - 600000
        // An older range the user asked to upload, and a newer one to upload and mail, both still waiting.
        offMain {
            database.addDevice("TRANSFERMON02")
            // The older reading sits 3 600 000 ms (an hour) before the newer one and takes the
            // default transferType.
            dao.insert(listOf(DeviceReading(deviceId = "TRANSFERMON02", date = DateTime(now - 3600000), readingList = listOf("pm_25" to 30f)),
                DeviceReading(deviceId = "TRANSFERMON02", date = DateTime(now), transferType = 0, readingList = listOf("pm_25" to 12f))))
        }
        // The server range spans 1 000 ms on each side of the older reading and uses transferType
        // 1.
        PreferencesManager.putObject("pref_memory_data_transfer_to_server",
            TransferDataWorker.TransferData("TRANSFERMON02", "Hall", now - 3601000, now - 3599000, 1, null))
        PreferencesManager.putObject("pref_memory_data_transfer_via_email",
            TransferDataWorker.TransferData("TRANSFERMON02", "Hall", now - 1000, now + 1000, 0, "transfer@example.com"))
        whileOnline {
            // The backend is down for one run, then back for the next.
            backend.stop()
            offMain { run(TransferDataWorker::class.java) }
            // setUp restarts the server and points the API clients at it again before the second
            // run.
            setUp()
            offMain { run(TransferDataWorker::class.java) }
        }

        // Both readings being gone shows the second run uploaded the older server range as well as
        // the mail range.
        assertTrue(offMain { dao.getAllDeviceReadings("TRANSFERMON02") }.isEmpty())
    }

    @Test
    fun ringingInhalerAlarmNotifiesTheDoseAndArmsTheNextOne() {
        // Any stored reminder data is cleared so only the alarm set below exists.
        PreferencesManager.removeKey("pref_reminder_data")
        // With the exact-alarm grant, AlarmUtil can schedule the alarm itself.
        shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
        val alarms = app.getSystemService(AlarmManager::class.java)
        // The alarm time is one minute ahead in HH:mm with an English locale so digits are not
        // localised.
        val soon = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date(System.currentTimeMillis() + 60000))
        AlarmUtil.init().setAlarm(app, "12", "Budecort", "2", 2, "7", "p1", "Asha", soon)

        // The alarm goes off: its broadcast reaches AlarmReceiver, and it leaves the schedule.
        val alarm = shadowOf(alarms).scheduledAlarms.single()
        // Sending the PendingIntent delivers the alarm broadcast to its receiver.
        alarm.operation!!.send()
        // A fired alarm stays in the shadow's schedule, so it is cancelled by hand before the
        // schedule is checked.
        alarms.cancel(alarm.operation!!)
        // Idling the main looper delivers the broadcast, whose handling enqueues the notify work.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(alarms).scheduledAlarms.isEmpty())

        // The unique work name ends with the "7" and 2 passed to setAlarm, which must match what
        // the receiver enqueued.
        assertEquals(ListenableWorker.Result.success(), run(AlarmNotifyWorker::class.java, enqueuedInput("${AlarmNotifyWorker.TAG}/7/2")))

        // Exactly one notification must have been posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Asha - Its time for your medication!", shadowOf(shown).contentTitle.toString())
        assertEquals("Please take 2 puffs of your Budecort inhaler - second dose for the day!", shadowOf(shown).contentText.toString())
        // Ringing arms the next alarm, carrying the same medicine name in its intent.
        val next = shadowOf(alarms).scheduledAlarms.single()
        assertEquals("Budecort", shadowOf(next.operation!!).savedIntent.getStringExtra("medicineName"))
    }

    @Test
    fun inhalerAlarmWithoutTheExactAlarmGrantAsksForItByANotification() {
        PreferencesManager.removeKey("pref_reminder_data")
        val soon = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date(System.currentTimeMillis() + 60000))
        AlarmUtil.init().setAlarm(app, "12", "Budecort", "2", 2, "7", "p1", "Asha", soon)
        // The alarm is sent here without first being cancelled or asserted on; only the notify
        // work matters.
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        // Android 12 or later, no exact-alarm grant: a worker may not open the settings screen itself.
        assertEquals(ListenableWorker.Result.success(), run(AlarmNotifyWorker::class.java, enqueuedInput("${AlarmNotifyWorker.TAG}/7/2")))

        // No settings activity may be started from the worker.
        assertNull(shadowOf(app).nextStartedActivity)
        // Only notifications whose content intent opens the exact-alarm settings screen are
        // counted.
        val asks = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { shadowOf(it.contentIntent).savedIntent.action == Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM }
        assertEquals(1, asks.size)
    }

    @Test
    fun signingOutUnsubscribesFromTheMonitorsTopics() {
        // A fresh user with a random address, so no earlier account collides.
        val user = FirebaseAuth.getInstance().createUserWithEmailAndPassword("topics-${UUID.randomUUID()}@example.com", "secret123").result.user!!
        backend.addReading("TOPICMON01", System.currentTimeMillis(), mapOf("pm_25" to 10.0))
        // Linking the monitor to the user on the server precedes fetching its data.
        assertTrue(FendezaAuthApi.getInstance().service.addDevice(UserDeviceBody("idtoken:" + user.uid, "TOPICMON01")).execute().isSuccessful)
        val monitors = JsonObject().apply { addProperty("monitors", "TOPICMON01") }
        // Caching the fetched monitor data gives DeviceManager2.addDevice an entity to work with.
        FendezaAuthApi.getInstance().service.getMonitorData(monitors).execute().body()!!.monitors.forEach {
            DeviceManager2.getInstance().updateMonitorEntity(it)
        }
        // Signed in, the monitor's alerts are subscribed (DeviceManager2.addDevice).
        DeviceManager2.getInstance().addDevice("TOPICMON01", "Hall", null)
        // The monitor's topic is named by its device id.
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("TOPICMON01"))
        try {
            // Unsubscribing enqueues SubscribeNotificationWorker under its TAG, which
            // enqueuedInput reads back.
            FirebaseMessagingUtils.unsubscribeToAllNotifications(app)
            // The cache is purged before the worker runs, so the worker cannot rely on cached
            // monitors.
            DeviceManager2.getInstance().purgeCache() // as sign-out does before the work runs
            assertEquals(ListenableWorker.Result.success(),
                run(SubscribeNotificationWorker::class.java, enqueuedInput(SubscribeNotificationWorker.TAG)))

            // Unsubscribing may complete after the worker returns, so the topic's removal is
            // polled for.
            waitFor("the monitor's topic dropped") { !FirebaseMessaging.getInstance().subscribedTopics.contains("TOPICMON01") }
        } finally {
            // The device is removed even on failure so its topic and cache do not reach later
            // tests.
            DeviceManager2.getInstance().removeDevice("TOPICMON01")
        }
    }
}

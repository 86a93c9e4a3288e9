package `in`.fendeza.job.workerTask

import android.app.Application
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
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.api.APIConstants
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.app.WidgetCacheManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.util.UUID
import java.util.concurrent.Executor

/** The workers, each run once as WorkManager runs it, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class WorkersTest {
    private val backend = BackendServer(0)
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend.start()
        APIConstants.API_BASE_URL = backend.baseUrl()
        FendezaAuthApi.getInstance().setBaseUrl(backend.baseUrl())
        FendezaApi.getInstance().setBaseUrl(backend.baseUrl())
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    /**
     * What WorkManager's TestWorkerBuilder does (work-testing is not served here): the worker is made by
     * WorkManager's default factory from its class name, with parameters on a direct executor, and run once.
     */
    private fun run(worker: Class<out Worker>): ListenableWorker.Result {
        val direct = Executor { it.run() }
        val factory = WorkerFactory.getDefaultWorkerFactory()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, listOf(), WorkerParameters.RuntimeExtras(), 1, 0,
            direct, WorkManagerTaskExecutor(direct), factory, { _, _, _ -> done() }, { _, _, _ -> done() })
        return (factory.createWorkerWithDefaultFallback(app, worker.name, params) as Worker).doWork()
    }

    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    @Test
    fun utilsWorkerSchedulesTheWidgetWorkerAndReadsNotificationStatusAndServerIp() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("worker-${UUID.randomUUID()}@example.com", "secret123")
        PreferencesManager.putBoolean("notifications", false)
        PreferencesManager.putString(PreferencesManager.IP, "")

        assertEquals(ListenableWorker.Result.success(), run(FendezaUtilsWorker::class.java))

        waitFor("notification status and server IP") {
            PreferencesManager.getBoolean("notifications", false) && PreferencesManager.getString(PreferencesManager.IP, "") == "127.0.0.1"
        }
        val widgetWork = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WidgetDataUpdateWorker.TAG).get()
        assertEquals(WorkInfo.State.ENQUEUED, widgetWork.single().state)
        assertTrue(widgetWork.single().tags.contains(WidgetDataUpdateWorker.TAG))
    }

    @Test
    fun widgetWorkerRefreshesMonitorWidgetsAtMostOnceInTwoMinutes() {
        backend.addReading("WORKERMON01", System.currentTimeMillis() - 60000, mapOf("pm_25" to 20.0))
        WidgetCacheManager.getInstance().addMonitorWidget(9101, "WORKERMON01", "LARGE")
        PreferencesManager.putLong("widget_worker_trigger_time", 0)
        try {
            assertEquals(ListenableWorker.Result.success(), run(WidgetDataUpdateWorker::class.java))
            waitFor("the monitor's data") {
                DeviceManager2.getInstance().getMonitorEntity("WORKERMON01")?.recentData?.readings?.any { it.value == 20f } == true
            }

            // A newer reading: a second trigger within two minutes does not fetch it.
            backend.addReading("WORKERMON01", System.currentTimeMillis(), mapOf("pm_25" to 70.0))
            assertEquals(ListenableWorker.Result.success(), run(WidgetDataUpdateWorker::class.java))
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(DeviceManager2.getInstance().getMonitorEntity("WORKERMON01").recentData.readings.any { it.value == 20f })
        } finally {
            WidgetCacheManager.getInstance().removeWidgets(intArrayOf(9101))
        }
    }
}

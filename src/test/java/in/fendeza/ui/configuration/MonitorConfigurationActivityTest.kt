/*
 * Runs the monitor set-up wizard under Robolectric against a MonitorServer. For the full path it
 * also uses a BackendRun. The full path covers connecting, naming, saving Wi-Fi, finishing, the
 * monitor-info and complete steps, syncing to the user's devices, and the post-configuration
 * WorkManager job. setUp fills five Wi-Fi slots with NODEF and creates a MonitorRun that each test
 * launches itself; tearDown stops whatever was started and signs out. The job is checked in two
 * stages: scheduledPostConfigInput reads its input from WorkManager's database, and
 * runPostConfigWorker builds the worker and calls doWork directly. The firmware tests set
 * monitor.version before launch.
 */
package `in`.fendeza.ui.configuration

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.job.workerTask.MonitorPostConfigWorker
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.announceNetwork
import `in`.fendeza.ui.deviceinfo.MonitorInfoFragment
import `in`.fendeza.ui.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.monitor.MonitorServer
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.concurrent.thread

@RunWith(AndroidJUnit4::class)
class MonitorConfigurationActivityTest {
    private val monitor = MonitorServer()
    private lateinit var run: MonitorRun
    /**
     * Only the full wizard test starts a backend. tearDown stops it only when it was set.
     */
    private var backend: BackendRun? = null

    @Before
    fun setUp() {
        monitor.start()
        // Every slot starts as NODEF. A saved network must therefore land in slot 0, and an
        // unsaved one leaves that slot as NODEF.
        for (i in 0 until 5) monitor.wifiList[i] = MonitorServer.Wifi("NODEF", "NODEF")
        run = MonitorRun(monitor)
    }

    @After
    fun tearDown() {
        // isInitialized guards against setUp failing before run was assigned.
        if (this::run.isInitialized) runCatching { run.stop() }
        monitor.stop()
        backend?.stop()
        FirebaseAuth.getInstance().signOut()
    }

    /** The post-configuration job as WorkManager holds it: its input data. */
    private fun scheduledPostConfigInput(): Data? {
        val app = run.activity.application
        // Takes the last tagged job that is not cancelled, or returns null while none has been
        // scheduled. The waits in the test poll on that null.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(MonitorPostConfigWorker.TAG).get()
            .lastOrNull { it.state != WorkInfo.State.CANCELLED } ?: return null
        var input: Data? = null
        // WorkManager's database refuses the main thread.
        thread { input = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())?.input }.join()
        return input
    }

    /** Runs the worker once as WorkManager's default factory makes it (work-testing is not served here). */
    private fun runPostConfigWorker(input: Data) {
        // A direct executor runs everything on the calling thread. Both update callbacks return an
        // already completed future, so doWork runs synchronously with no scheduler involved.
        val direct = Executor { it.run() }
        val factory = WorkerFactory.getDefaultWorkerFactory()
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        // Parameters: a random id, the scheduled input, no tags, run attempt 1 and generation 0.
        val params = WorkerParameters(UUID.randomUUID(), input, listOf(), WorkerParameters.RuntimeExtras(), 1, 0,
            direct, WorkManagerTaskExecutor(direct), factory, { _, _, _ -> done() }, { _, _, _ -> done() })
        (factory.createWorkerWithDefaultFallback(run.activity.application, MonitorPostConfigWorker::class.java.name, params) as Worker).doWork()
    }

    @Test
    fun wizardConfiguresTheMonitorThenSavesSyncsAndRunsItsPostConfigJob() {
        // Seeds the backend with one pm_25 reading for this monitor before the wizard starts.
        backend = BackendRun().also { it.server.addReading(monitor.deviceId, System.currentTimeMillis(), mapOf("pm_25" to 12.0)) }
        // The new user stays signed in for the whole wizard, which is why the complete step later
        // hides Skip.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("wizard-${UUID.randomUUID()}@example.com", "secret123")
        run.launch()
        run.connectAndIdentify()
        assertEquals(monitor.deviceId, run.viewModel.deviceId.value)

        run.nameMonitor("Kitchen")
        assertEquals("Kitchen", monitor.name)

        run.view<EditText>(R.id.et_wifiname).setText("Office")
        run.view<EditText>(R.id.et_wifipass).setText("pa55word")
        run.view<Button>(R.id.btn_add_wifi).performClick()
        run.idle()
        // The confirm button lives in the popup that the add click opened.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_confirm).performClick()
        run.idle(600)
        // Saved once the device has acknowledged the whole list (an earlier VISIBILITY reply can end "saving" before that).
        run.waitUntil("Wi-Fi saved") { monitor.wifiList[0].ssid == "Office" && run.viewModel.isListDirty.value == false }
        assertEquals("Office", monitor.wifiList[0].ssid)
        assertEquals("pa55word", monitor.wifiList[0].password)

        run.next()
        run.waitUntil("all done") { monitor.allDone }
        // Once all is done, the local device store holds the monitor under its given name and
        // lists it as recently configured.
        assertEquals("Kitchen", DeviceManager2.getInstance().deviceHashMap[monitor.deviceId]!!.name)
        assertTrue(DeviceManager2.getInstance().recentlyConfiguredMonitors.containsKey(monitor.deviceId))

        // Monitor info: it shows the name given to the device; that name and the room given there are saved on the
        // backend; saving moves on to the last step.
        run.idle(4500)
        run.waitUntil("monitor info step") { run.screen() is MonitorInfoFragment }
        // Connectivity is announced to the activity before the device details are awaited.
        announceNetwork(run.activity)
        waitUntil("details loaded") { run.view<EditText>(R.id.tvDeviceName).text.isNotEmpty() }
        assertEquals("Kitchen", run.view<EditText>(R.id.tvDeviceName).text.toString())
        run.view<EditText>(R.id.tietRoom).setText("Lab-2")
        run.view<Button>(R.id.btn_next).performClick()
        waitUntil("complete step") { run.screen() is ConfigurationCompleteFragment }
        assertTrue("signed in: no Skip", !run.view<Button>(R.id.btnPrev).isShown)
        assertTrue(details().contains("\"room\":\"Lab-2\""))
        assertTrue(details().contains("\"device_name\":\"Kitchen\""))
        assertEquals(Activity.RESULT_OK, shadowOf(run.activity).resultCode)

        // Complete: the monitor is added to the user's devices and the post-configuration job is scheduled for it.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The sync shows as the monitor leaving recentlyConfiguredMonitors. After that, the
        // backend's device list for this user must contain it.
        waitUntil("monitor synced") { !DeviceManager2.getInstance().recentlyConfiguredMonitors.containsKey(monitor.deviceId) }
        assertTrue(URL(backend!!.server.baseUrl() + "core/app-auth/getUserDevices/?idToken=idtoken:$uid").readText().contains(monitor.deviceId))
        waitUntil("post-configuration job") { scheduledPostConfigInput() != null }
        val input = scheduledPostConfigInput()!!
        assertEquals(monitor.deviceId, input.getString(MonitorPostConfigWorker.EXTRA_DEVICE_ID))

        // The job sends the monitor's Wi-Fi networks to the backend.
        runPostConfigWorker(input)
        waitUntil("Wi-Fi sent") { URL(backend!!.server.baseUrl() + "readapis/fetch_device_data/?sensor_id=${monitor.deviceId}").readText().contains("Office") }
    }

    /** Next with a network typed but not added, answered "Don't Save": the set-up finishes without it. */
    @Test
    fun nextWithATypedNetworkNotSavedFinishesTheSetUp() {
        // Only a network name is typed. Next asks whether to save it, and the negative button
        // declines, so slot 0 keeps NODEF after the wizard finishes.
        run.launch()
        run.connectAndIdentify()
        run.nameMonitor("Hall")
        run.view<EditText>(R.id.et_wifiname).setText("Office")
        run.next()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        run.waitUntil("all done") { monitor.allDone }
        assertEquals("NODEF", monitor.wifiList[0].ssid)
    }

    /**
     * Spaces are removed so the contains checks on the JSON do not depend on its spacing.
     */
    private fun details() = URL(backend!!.server.baseUrl() + "core/app-auth/getDeviceDetails/?deviceUid=${monitor.deviceId}").readText().replace(" ", "")

    @Test
    fun firmwareUpTo7_1_19_0AsksAndSetsTheSampleInterval() {
        monitor.version = "AV7.1.19.0"
        run.launch()
        run.connectAndIdentify()
        run.waitUntil("interval read") { run.viewModel.sensorInterval.value != null }
        run.nameMonitor("Hall")
        assertTrue(monitor.received.toString(), monitor.received.any { it.startsWith("set_INTERVAL::") })
    }

    /** Firmware versions are compared part by part as numbers: 7.1.2 is older than 7.1.19. */
    @Test
    fun firmware7_1_2_0OffersTheSampleIntervalOnTheNameStep() {
        // 7.1.2 compares below 7.1.19 part by part, so the name step shows the sensor_management
        // block.
        monitor.version = "AV7.1.2.0"
        run.launch()
        run.connectAndIdentify()
        run.waitUntil("version read") { run.viewModel.deviceSoftwareVersion.value != null }
        run.idle()
        assertEquals(View.VISIBLE, run.view<View>(R.id.sensor_management).visibility)
    }

    /** 7.4.10 is newer than 7.4.3, from which the Modbus V2 settings are shown. */
    @Test
    fun firmware7_4_10_0GetsTheModbusV2Settings() {
        // Reaches the Modbus setting the same way the advance settings tests do. After the mode
        // reads and a longer idle, the V2 info block must be visible.
        monitor.version = "AV7.4.10.0"
        run.launch()
        run.connectAndIdentify()
        run.nameMonitor("Hall")
        run.view<TextView>(R.id.tv_advanced).performClick()
        run.idle()
        val settings = run.screen().childFragmentManager
            .findFragmentByTag(ConfigurationAdvanceSettingDialog::class.java.name) as ConfigurationAdvanceSettingDialog
        settings.onItemClick(AdvanceSettingType.MODBUS)
        run.waitUntil("Modbus mode read") { run.viewModel.isModbusV2.value != null && run.viewModel.isModbusTCP.value != null }
        run.idle(1600)
        assertEquals(View.VISIBLE, settings.mDialog.findViewById<View>(R.id.lin_modbusv2_info).visibility)
    }
}

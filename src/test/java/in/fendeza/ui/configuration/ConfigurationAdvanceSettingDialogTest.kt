/*
 * Drives ConfigurationAdvanceSettingDialog against a MonitorServer. setUp starts the server,
 * launches a MonitorRun, connects and names the monitor, taps the advanced label on the Wi-Fi
 * step, and keeps the dialog fragment found by its class-name tag. Each test opens one setting
 * through onItemClick, fills the popup held in mDialog, submits, then waits until the server's
 * recorded state or the view model's LiveData shows the write. The troubleshoot tests go one level
 * deeper, into MonitorTroubleshootDialog's binding and its own mDialog form.
 */
package `in`.fendeza.ui.configuration

import androidx.appcompat.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.ui.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.monitor.MonitorServer

/** Each advance setting, opened from the Wi-Fi step, changes the device's state. */
@RunWith(AndroidJUnit4::class)
class ConfigurationAdvanceSettingDialogTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own server.
     */
    private val monitor = MonitorServer()
    private lateinit var run: MonitorRun
    private lateinit var dialog: ConfigurationAdvanceSettingDialog

    @Before
    fun setUp() {
        monitor.start()
        run = MonitorRun(monitor).launch()
        run.connectAndIdentify()
        run.nameMonitor("Lab")
        run.view<TextView>(R.id.tv_advanced).performClick()
        run.idle()
        // The dialog is a child of the current screen's fragment, tagged with its class name.
        dialog = run.screen().childFragmentManager
            .findFragmentByTag(ConfigurationAdvanceSettingDialog::class.java.name) as ConfigurationAdvanceSettingDialog
    }

    @After
    fun tearDown() {
        // runCatching keeps a failing stop from skipping the server shutdown on the next line.
        runCatching { run.stop() }
        monitor.stop()
    }

    /**
     * Opens a setting the way a tap on its list item would, then idles so the popup and the
     * setting's first device requests are posted.
     */
    private fun open(type: AdvanceSettingType) {
        dialog.onItemClick(type)
        run.idle()
    }

    /**
     * The popup of the setting opened last. popupView looks ids up inside it, not in the
     * fragment's own view.
     */
    private fun popup(): Dialog = dialog.mDialog

    private fun <T : View> popupView(id: Int): T = popup().findViewById(id)

    /** The only way to the advanced settings is a word on the Wi-Fi step, which setUp taps. */
    @Test
    fun advancedSettingsOpenFromTheirLabel() {
        val label = run.view<TextView>(R.id.tv_advanced)
        assertTrue(label.isShown && label.text.isNotBlank() && dialog.isAdded)
    }

    @Test
    fun resetLocalMemoryClearsTheDevicesReadings() {
        open(AdvanceSettingType.RESET_LOCAL_MEMORY)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the positive button of the confirmation AlertDialog, success needs two things: the
        // server's memory emptied and the view model's confirmation message.
        run.waitUntil("memory reset") { monitor.memory.isEmpty() && run.viewModel.notifyCommonSuccess.value == "Local memory reset successfully." }
    }

    @Test
    fun memoryTransferReadsTheStoredReadings() {
        open(AdvanceSettingType.TRANSFER_LOCALLY_STORED_DATA)
        popupView<View>(R.id.btn_transfer).performClick()
        run.waitUntil("readings fetched") { run.viewModel.deviceReadingStats.value != null }
        // Three stats are expected back, one for each reading the server holds.
        assertEquals(3, run.viewModel.deviceReadingStats.value!!.size)
    }

    @Test
    fun staticIpIsWrittenToTheDevice() {
        open(AdvanceSettingType.SET_DEVICE_IP)
        // The network-type group becomes visible only after the device's static-IP support has
        // been read, so the radio button is checked after that.
        run.waitUntil("static IP support read") { popupView<View>(R.id.groupNetworkType).visibility == View.VISIBLE }
        popupView<RadioButton>(R.id.rbStaticIp).isChecked = true
        // The addresses are typed only after the view model holds the device's current IP.
        run.waitUntil("current addresses read") { run.viewModel.mAV_IP.value != null }
        popupView<EditText>(R.id.edtIpAddress).setText("192.168.1.77")
        popupView<EditText>(R.id.edtSubnetMask).setText("255.255.255.0")
        popupView<EditText>(R.id.edtDefaultGeteway).setText("192.168.1.1")
        popupView<View>(R.id.btn_submit).performClick()
        run.waitUntil("static IP written") { monitor.avIp == "192.168.001.077" && monitor.wifiStatic == "1,1" }
    }

    @Test
    fun temperatureCalibrationSendsTheOffset() {
        open(AdvanceSettingType.CALIBRATE_TEMP)
        // runCatching covers the lookup while the popup may not exist yet. The form is filled only
        // once the device has also been asked for its temperature.
        run.waitUntil("temperature form") { runCatching { popupView<View>(R.id.valueCurrentTemp) }.getOrNull() != null && monitor.received.contains("get_TEMPERATURE;") }
        popupView<EditText>(R.id.valueCurrentTemp).setText("24.0")
        popupView<EditText>(R.id.valueNewTemp).setText("25.3")
        popupView<View>(R.id.btnSubmit).performClick()
        // The offset is in tenths of a degree: 25.3 − 24.0 = 1.3, sent as 13.
        run.waitUntil("offset written") { monitor.temperatureOffset == 13 }
    }

    @Test
    fun humidityCalibrationSendsTheOffset() {
        open(AdvanceSettingType.CALIBRATE_HUMIDITY)
        run.waitUntil("humidity form") { monitor.received.contains("get_HUMIDITY;") }
        // Idling lets the form's views appear before they are filled.
        run.idle()
        popupView<EditText>(R.id.valueCurrentHumidity).setText("55")
        popupView<EditText>(R.id.valueNewHumidity).setText("48")
        popupView<View>(R.id.btnSubmit).performClick()
        // Humidity is sent unscaled: 48 − 55 = −7.
        run.waitUntil("offset written") { monitor.humidityOffset == -7 }
    }

    @Test
    fun modbusIdAndSerialSettingsAreWritten() {
        open(AdvanceSettingType.MODBUS)
        run.waitUntil("Modbus mode read") { run.viewModel.isModbusV2.value != null && run.viewModel.isModbusTCP.value != null }
        // idle(1600) gives the further Modbus reads time to go out before the test waits for the
        // parity value.
        run.idle(1600)
        run.waitUntil("Modbus values read") { run.viewModel.modbus_parity.value != null }
        // The ID is set through the view model's observable field rather than a view. The
        // two-stop-bits radio is set on the popup, and the server must then hold ID 17 and mbStop
        // 1.
        run.viewModel.modbusId.set("17")
        popupView<RadioButton>(R.id.rb_mb_stop_two).isChecked = true
        popupView<View>(R.id.btnSubmit).performClick()
        run.waitUntil("Modbus written") { monitor.modbusId == "17" && monitor.mbStop == "1" }
    }

    @Test
    fun apnIsWrittenToTheDevice() {
        open(AdvanceSettingType.APN_SETTING)
        run.waitUntil("APN read") { monitor.received.contains("get_APN;") }
        popupView<EditText>(R.id.edtApnValue).setText("internet.example")
        popupView<View>(R.id.btnSubmit).performClick()
        // the device takes the value before its reply reaches the app
        run.waitUntil("APN written") { monitor.apn == "internet.example" && run.viewModel.notifyCommonSuccess.value?.startsWith("APN") == true }
    }

    @Test
    fun troubleshootChecksTheDeviceAndWritesTheAppsServerAddress() {
        // The server starts with a loopback address that the server-address check flags, as the
        // visible action below shows.
        monitor.serverIp = "127.0.0.1"
        open(AdvanceSettingType.TROUBLESHOOT)
        val troubleshoot = dialog.childFragmentManager
            .findFragmentByTag(MonitorTroubleshootDialog::class.java.name) as MonitorTroubleshootDialog
        val rows = troubleshoot.dialogBinding
        // The checks run one after another, a second apart; the last one hides the progress.
        waitUntil("all checks") { rows.humCalibration.visibility == View.VISIBLE && rows.inProcess.visibility == View.GONE }
        // (Modbus TCP and a static IP are off on this device: those checks are skipped.)
        for (passed in listOf(rows.actionMsgMonitorId, rows.actionMsgLocalMemoryData, rows.actionMsgLocalClock,
                rows.actionMsgTempCalibration, rows.actionMsgHumidityCalibration))
            // A hidden action message means that check passed.
            assertEquals(View.GONE, passed.visibility)
        assertEquals(View.VISIBLE, rows.actionMsgServerAddress.visibility)

        // Tapping the flagged row writes the app's address to the device. The row hides once that
        // is done, and the server must then hold getJsonAddress().
        rows.actionMsgServerAddress.performClick()
        waitUntil("server address written") { rows.actionMsgServerAddress.visibility == View.GONE }
        assertEquals(run.viewModel.getJsonAddress(), monitor.serverIp)
    }

    /** The troubleshoot's temperature form adds the correction, in tenths of a degree, to the device's offset. */
    @Test
    fun troubleshootsTemperatureFormWritesTheCorrectedOffset() {
        // A starting offset of 200 tenths fails the temperature check and offers the form. Adding
        // 13 (25.3 − 24.0) makes 213.
        monitor.temperatureOffset = 200
        open(AdvanceSettingType.TROUBLESHOOT)
        val troubleshoot = dialog.childFragmentManager
            .findFragmentByTag(MonitorTroubleshootDialog::class.java.name) as MonitorTroubleshootDialog
        val rows = troubleshoot.dialogBinding
        waitUntil("all checks") { rows.humCalibration.visibility == View.VISIBLE && rows.inProcess.visibility == View.GONE }
        rows.actionMsgTempCalibration.performClick()
        run.idle()
        val form = troubleshoot.mDialog
        form.findViewById<EditText>(R.id.valueCurrentTemp).setText("24.0")
        form.findViewById<EditText>(R.id.valueNewTemp).setText("25.3")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        run.waitUntil("offset written") { monitor.temperatureOffset == 213 }
    }

    /** Rule: the temperature form accepts the current reading ±15; a window below the scale gives the whole scale. */
    @Test
    fun troubleshootsTemperatureFormShowsTheRangeItAccepts() {
        // an offset past ±15.0 degrees: the temperature check fails and offers the form
        monitor.temperatureOffset = 200
        open(AdvanceSettingType.TROUBLESHOOT)
        val troubleshoot = dialog.childFragmentManager
            .findFragmentByTag(MonitorTroubleshootDialog::class.java.name) as MonitorTroubleshootDialog
        val rows = troubleshoot.dialogBinding
        waitUntil("all checks") { rows.humCalibration.visibility == View.VISIBLE && rows.inProcess.visibility == View.GONE }
        assertEquals(View.VISIBLE, rows.actionMsgTempCalibration.visibility)
        rows.actionMsgTempCalibration.performClick()
        run.idle()
        val form = troubleshoot.mDialog
        // Types a current reading and returns the range note the form then shows for it.
        fun range(current: String): String {
            form.findViewById<EditText>(R.id.valueCurrentTemp).setText(current)
            return form.findViewById<TextView>(R.id.tvTempRangeLimit).text.toString()
        }
        fun note(low: String, high: String) = Html.fromHtml(dialog.getString(R.string.note_temp_range, low, high)).toString()
        // 24 ± 15 gives a window from 9.0 to 39.0.
        assertEquals(note("9.0°C", "39.0°C"), range("24"))
        // −20 ± 15 gives −35 to −5, which lies wholly below the scale, so the full 0.0 to 99.9 is
        // shown.
        assertEquals(note("0.0°C", "99.9°C"), range("-20"))
    }
}

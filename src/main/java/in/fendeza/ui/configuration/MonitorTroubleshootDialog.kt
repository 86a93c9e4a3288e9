/*
 * Runs a chain of device checks over the Telnet link; each check waits for the view model's next
 * reply before marking its row. Each task subscribes through once or next before it sends its
 * TelnetHelper request, so the reply cannot slip past. Each task ends by queuing the next one
 * through later. Subscriptions are tied to this fragment's lifecycle. mDialog holds the single
 * calibration popup opened from a row's fix, and onDismiss closes it before calling onClosed.
 */
package `in`.fendeza.ui.configuration

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import `in`.fendeza.R
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.DialogNewCalibrationHumidityBinding
import `in`.fendeza.databinding.DialogNewCalibrationTempBinding
import `in`.fendeza.databinding.LayoutTroubleshootMonitorBinding
import `in`.fendeza.utils.addWatcher
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Guided troubleshoot of the connected monitor, opened from the advance settings. Each check asks
 * the device for one value, marks its row with a tick or an alert (the alert's message starts the
 * fix), then hands over to the next check: monitor id, local memory, clock, server address,
 * Modbus IP, static IP, temperature and humidity calibration.
 */
class MonitorTroubleshootDialog(private val onClosed: () -> Unit) : DialogFragment() {

    lateinit var dialogBinding: LayoutTroubleshootMonitorBinding
    /**
     * Set by showPopup; onDismiss and showPopup check isInitialized before they touch it.
     */
    lateinit var mDialog: Dialog
    /**
     * Taken from the host MonitorConfigurationActivity in onViewCreated;
     * checkModbusIpTaskIsAllValueReceived below also reads it.
     */
    lateinit var configurationViewModel: ConfigurationViewModel

    /**
     * The full-screen translucent theme with no title bar lets the layout draw over the whole
     * activity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.layout_troubleshoot_monitor, container, false)
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host activity is any other type.
        configurationViewModel = (requireActivity() as MonitorConfigurationActivity).viewModel
        dialogBinding.model = configurationViewModel
        dialogBinding.lifecycleOwner = this
        dialogBinding.ivClose.setOnClickListener { dismiss() }
        dialogBinding.inProcess.visibility = View.VISIBLE
        dialogBinding.progressBar.visibility = View.VISIBLE
        // The first check is the monitor id, with LocalMemoryTroubleShootStep(this) given to it as
        // the next task.
        monitorIdTask(LocalMemoryTroubleShootStep(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Any open calibration popup is closed first, so it does not outlive this dialog.
        if (this::mDialog.isInitialized && mDialog.isShowing) mDialog.dismiss()
        super.onDismiss(dialog)
        onClosed()
    }

    /** Runs [task] one second later, while this dialog lives. */
    private fun later(task: () -> Unit) {
        // Launched in lifecycleScope, which is cancelled when this fragment is destroyed.
        lifecycleScope.launch { DelayedTroubleShootTask(task).run() }
    }

    /** Hands the next value [data] gets (not the one it holds now) to [block], once. */
    private fun <T : Any> once(data: LiveData<T?>, block: (T) -> Unit) = next(data) { value: T? ->
        if (value != null) block(value)
    }

    /** Observes [data] for its next value only, skipping the one it holds now. */
    private fun <T> next(data: LiveData<T>, block: (T) -> Unit) {
        // LiveData replays its held value to a new observer at once, so that value is skipped only
        // when one exists; e.g. an old mBackupId is skipped and the reply to the coming request is
        // taken.
        var skip = data.value != null
        data.observe(this, object : Observer<T> {
            override fun onChanged(value: T) {
                if (skip) { skip = false; return }
                // The observer is removed before block runs, so each call delivers at most one
                // value; in once, a null next value therefore ends the wait without calling its
                // block.
                data.removeObserver(this)
                block(value)
            }
        })
    }

    /**
     * Sets a row's icon to the tick or the alert and shows its fix message only when the check
     * failed; tapping the message runs fix.
     */
    private fun mark(tick: android.widget.ImageView, actionMsg: View, ok: Boolean, fix: () -> Unit) {
        tick.setImageResource(if (ok) R.drawable.ic_blue_roung_tick else R.drawable.alert_)
        actionMsg.visibility = if (ok) View.GONE else View.VISIBLE
        actionMsg.setOnClickListener { fix() }
    }

    /** The backup id the device keeps must equal its monitor id; the fix writes the id back. */
    private fun monitorIdTask(nextTask: () -> Unit) {
        // Read once, before the request, so the comparison uses the id known when the check
        // started; a missing id becomes empty.
        val deviceId = configurationViewModel.deviceId.value ?: ""
        once(configurationViewModel.mBackupId) { backupId ->
            dialogBinding.monitorId.text = deviceId
            dialogBinding.backupMonitorId.text = backupId
            val ok = backupId == deviceId
            mark(dialogBinding.monitorIdTick, dialogBinding.actionMsgMonitorId, ok) {
                // The fix waits for the next manual-action reply, and only one whose first value
                // is "Monitor Id" passes true to both id-row callbacks.
                once(configurationViewModel.mManualTroubleShootAction) {
                    if (it.first == "Monitor Id") {
                        MonitorIdTickCallback(this)(true)
                        BackupMonitorIdTickCallback(this)(true)
                    }
                }
                // The write is sent after subscribing, so its reply is not missed.
                TelnetHelper.setDeviceID(deviceId)
            }
            mark(dialogBinding.backupMonitorIdTick, dialogBinding.actionMsgbackupMonitorId, ok) {
                // Both rows share one fix: tapping the backup row's message runs the monitor id
                // row's fix.
                dialogBinding.actionMsgMonitorId.performClick()
            }
            // The next check is queued once the reply has arrived, whether or not it passed.
            later(nextTask)
        }
        // The request is sent last, after the observer is in place.
        TelnetHelper.getBackupDeviceId()
    }

    /** Local memory: the fix clears the device's stored readings. */
    fun localMemoryTroubleShoot(nextTask: () -> Unit) {
        dialogBinding.localMemoryData.visibility = View.VISIBLE
        // A memory fetch that broke off (-1 readings) means the stored data is unreadable.
        val ok = configurationViewModel.deviceReadingStats.value?.size != -1
        mark(dialogBinding.localMemoryDataTick, dialogBinding.actionMsgLocalMemoryData, ok) {
            once(configurationViewModel.mManualTroubleShootAction) {
                if (it.first == "Local Memory Data") {
                    LocalMemoryTroubleShootCallback(true)
                    // Marks the row as passed again with a no-op fix, so a further tap does
                    // nothing.
                    mark(dialogBinding.localMemoryDataTick, dialogBinding.actionMsgLocalMemoryData, true) {}
                }
            }
            TelnetHelper.setResetMem()
        }
        // This check sends no request and queues the next one at once.
        later(nextTask)
    }

    /** The device clock (GMT) must be within five minutes of the phone's; the fix sets it. */
    fun localClockTask(nextTask: () -> Unit) {
        once(configurationViewModel.mDateTime) { dateTime ->
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            // The device time is read as GMT in yyyy-MM-dd HH:mm:ss form; a string that fails to
            // parse gives null and fails the check.
            val deviceTime = runCatching { sdf.parse(dateTime)?.time }.getOrNull()
            // The limit is 300000 ms either way; e.g. a device 4 minutes behind passes and one 6
            // minutes ahead fails.
            val ok = deviceTime != null && abs(System.currentTimeMillis() - deviceTime) < 5 * 60 * 1000
            dialogBinding.localClock.visibility = View.VISIBLE
            mark(dialogBinding.localClockTick, dialogBinding.actionMsgLocalClock, ok) {
                // The fix sets the clock and marks the row passed without reading it back.
                TelnetHelper.setDateTime()
                mark(dialogBinding.localClockTick, dialogBinding.actionMsgLocalClock, true) {}
            }
            later(nextTask)
        }
        TelnetHelper.getDateTime()
    }

    /** The server address the device posts to must be this app's; the fix writes it and reads it back. */
    fun serverAddressTask(nextTask: () -> Unit) {
        // Uses the same skip rule as next, but this observer stays registered, so the read after a
        // fix marks the row again.
        var skip = configurationViewModel.mJsonIp.value != null
        val expected = configurationViewModel.getJsonAddress()
        var nextCalled = false
        configurationViewModel.mJsonIp.observe(this) { ip ->
            if (skip) { skip = false; return@observe }
            // Null replies are ignored rather than counted as a mismatch.
            if (ip == null) return@observe
            dialogBinding.serverAddress.visibility = View.VISIBLE
            val ok = ip == expected
            mark(dialogBinding.serverAddressTick, dialogBinding.actionMsgServerAddress, ok) {
                TelnetHelper.setJsonIP(expected)
                // Writes the address and then reads it back; the new reply runs this observer
                // again and marks the row anew.
                TelnetHelper.getJsonIp()
            }
            ServerAddressTickCallback(this)(ok)
            // nextCalled stops later read-backs from queuing the following check again.
            if (!nextCalled) {
                nextCalled = true
                later(nextTask)
            }
        }
        TelnetHelper.getJsonIp()
    }

    /** Modbus TCP devices: gateway, subnet, port and Ethernet IP must all be valid. */
    fun checkModbusIpTask(nextTask: () -> Unit) {
        // A device that is not Modbus TCP goes straight to the next check without showing the row.
        once(configurationViewModel.isModbusTCP) { isTcp ->
            if (!isTcp) {
                later(nextTask)
                return@once
            }
            dialogBinding.modbusIp.visibility = View.VISIBLE
            val isCompleted = Ref.BooleanRef()
            // The check passes only if the gateway and Ethernet IP pass isIpValid with argument 1,
            // the subnet passes with the default, and the port parses to 1 through 65535; e.g.
            // port "0" or "abc" fails. The fix opens the Modbus settings when the parent fragment
            // is a ConfigurationAdvanceSettingDialog.
            val onComplete: () -> Unit = {
                val vm = configurationViewModel
                val ok = ConfigCommons.isIpValid(vm.callbackGatewayIp.value ?: "", 1) &&
                        ConfigCommons.isIpValid(vm.callbackSubnetIp.value ?: "") &&
                        ConfigCommons.isIpValid(vm.callbackEthernetIp.value ?: "", 1) &&
                        (vm.callbackEthernetPort.value?.toIntOrNull() ?: 0) in 1..65535
                if (ok) ModbusIpTickAction(this)()
                else mark(dialogBinding.modbusIpTick, dialogBinding.actionMsgModbusIp, false) {
                    (parentFragment as? ConfigurationAdvanceSettingDialog)?.onItemClick(AdvanceSettingType.MODBUS)
                }
                later(nextTask)
            }
            // One isCompleted flag and one onComplete are handed to all four field callbacks.
            configurationViewModel.callbackGatewayIp.observe(this, Observer(CheckModbusIpTaskCallback2(isCompleted, onComplete, this)))
            configurationViewModel.callbackSubnetIp.observe(this, Observer(CheckModbusIpTaskCallback3(isCompleted, onComplete, this)))
            configurationViewModel.callbackEthernetIp.observe(this, Observer(CheckModbusIpTaskCallback4(isCompleted, onComplete, this)))
            configurationViewModel.callbackEthernetPort.observe(this, Observer(CheckModbusIpTaskCallback5(isCompleted, onComplete, this)))
            // Asks the view model for the Modbus values only after all four observers are
            // registered.
            configurationViewModel.getNextCommandModbusIp()
        }
        // Sent after the once subscription, so the TCP flag reply is caught.
        TelnetHelper.getIsModbusTcp()
    }

    /** A static Wi-Fi IP must be a valid address; the fix switches the device to a dynamic IP. */
    fun checkStaticIP(nextTask: () -> Unit) {
        once(configurationViewModel.mWIFI_STATIC) { wifiStatic ->
            val parts = wifiStatic.split(",")
            // The value is comma separated, and only when its first two fields are both "1" does
            // the IP check run; e.g. "1,0" or an empty string moves on.
            if (parts.getOrNull(0) != "1" || parts.getOrNull(1) != "1") {
                later(nextTask)
                return@once
            }
            dialogBinding.staticIp.visibility = View.VISIBLE
            // The reported address goes through getOnlyNumsWithDot before isIpValid with argument
            // 2.
            once(configurationViewModel.mAV_IP) { ip ->
                if (ConfigCommons.isIpValid(ConfigCommons.getOnlyNumsWithDot(ip), 2)) StaticIpTickAction(this)()
                else mark(dialogBinding.staticIpTick, dialogBinding.actionMsgStaticIp, false) {
                    // The fix writes "1,0" and then runs StaticIpTickAction without reading the
                    // setting back.
                    TelnetHelper.setWIFI_STATIC("1,0")
                    StaticIpTickAction(this)()
                }
                later(nextTask)
            }
            // The address is requested only after the static setting has been read.
            TelnetHelper.getAV_IP()
        }
        TelnetHelper.getWIFI_STATIC()
    }

    fun tempCalibrationTask(nextTask: () -> Unit) {
        // The completion callback gets a fresh flag and the next task; an unsupported device calls
        // it with false and an empty message.
        val done = TempCalibrationCompletion(this, Ref.BooleanRef(), nextTask)
        once(configurationViewModel.mIsTemp) { supported ->
            if (supported) {
                // Waits for the next offset reply, null included, and hands it to
                // TemperatureConfirmCallback.
                next(configurationViewModel.mTempOffset, TemperatureConfirmCallback(done, true))
                TelnetHelper.getTemperature()
            } else done(false, "")
        }
        // The support query goes out last, so its reply is caught.
        TelnetHelper.getIs_Temperature()
    }

    fun humidityCalibrationTask(nextTask: () -> Unit) {
        // Follows the temperature check's flow, using the humidity callbacks and queries.
        val done = HumidityCalibrationResultCallback(this, Ref.BooleanRef(), nextTask)
        once(configurationViewModel.mIsHumidity) { supported ->
            if (supported) {
                next(configurationViewModel.mHumidityOffset, HumidityConfirmCallback(done, true))
                TelnetHelper.getHumidity()
            } else done(false, "")
        }
        TelnetHelper.getIs_Humidity()
    }

    /** Opens the temperature calibration form; [onResult] hears whether the device took the new offset. */
    fun troubleshootActionCalibrateTempTask(supported: Boolean, msg: String, onResult: (Boolean) -> Unit) {
        val binding = DataBindingUtil.inflate<DialogNewCalibrationTempBinding>(
            LayoutInflater.from(requireContext()), R.layout.dialog_new_calibration_temp, null, false
        )
        // Both limits start at 15 and are held in refs; the same refs go to the two text watchers
        // and to updateTempUI.
        val positiveLimitOffset = Ref.FloatRef().apply { element = 15f }
        val negativeLimitOffset = Ref.FloatRef().apply { element = 15f }
        binding.tvNotSupported.visibility = if (supported) View.GONE else View.VISIBLE
        binding.tempLayout.visibility = if (supported) View.VISIBLE else View.GONE
        // msg is split into the device's current offset and its reading, and a non-empty reading
        // prefills the current-value field.
        val (offset, value) = ConfigCommons.getOffsetAndValue(msg, true)
        if (value.isNotEmpty()) binding.valueCurrentTemp.setText(value)
        binding.valueCurrentTemp.addWatcher(TempCalibrationInputListener(binding, positiveLimitOffset, negativeLimitOffset, this))
        binding.valueNewTemp.addWatcher(TempCalibrationUpdateListener(binding, positiveLimitOffset, negativeLimitOffset, this))
        updateTempUI(binding, positiveLimitOffset, negativeLimitOffset, this)
        binding.ivClose.setOnClickListener { mDialog.dismiss() }
        binding.btnSubmit.setOnClickListener {
            val current = binding.valueCurrentTemp.text.toString().toFloatOrNull() ?: return@setOnClickListener
            val reference = binding.valueNewTemp.text.toString().toFloatOrNull() ?: return@setOnClickListener
            // The reference must lie within the limits around the current reading, clamped to
            // 0..99.9; e.g. current 30 with both limits at 15 allows 15 to 45.
            if (reference < maxOf(current - negativeLimitOffset.element, 0f) || reference > minOf(current + positiveLimitOffset.element, 99.9f)) {
                binding.tvTempRangeLimit.setTextColor(Color.RED)
                return@setOnClickListener
            }
            // The offset is counted in tenths and added to the existing one; e.g. current 30.0,
            // reference 31.5 and existing "5" give 15 + 5 = 20.
            val calibration = ((reference - current) * 10).roundToInt() + (offset.toIntOrNull() ?: 0)
            binding.progressBar.visibility = View.VISIBLE
            // Listens before sending, so the success reply is not missed.
            awaitSubmitted("Temperature calibration has been submitted to device.", onResult)
            // Sent as three digits and a sign, e.g. 20 becomes "020+" and -7 becomes "007-".
            TelnetHelper.setTemperature(String.format(Locale.US, "%03d", abs(calibration)) + if (calibration < 0) "-" else "+")
        }
        showPopup(binding.root)
    }

    /** Opens the humidity calibration form; [onResult] hears whether the device took the new offset. */
    fun troubleshootActionCalibrateHumidityTask(supported: Boolean, msg: String, onResult: (Boolean) -> Unit) {
        val binding = DataBindingUtil.inflate<DialogNewCalibrationHumidityBinding>(
            LayoutInflater.from(requireContext()), R.layout.dialog_new_calibration_humidity, null, false
        )
        // The pair is held in a ref, so the watchers and updateHumidityUI share the same offset
        // and reading.
        val pair = Ref.ObjectRef<Pair<String, String>>().apply { element = ConfigCommons.getOffsetAndValue(msg, false) }
        // Humidity limits start at 25 points on each side, in whole numbers only.
        val positiveLimitOffset = Ref.IntRef().apply { element = 25 }
        val negativeLimitOffset = Ref.IntRef().apply { element = 25 }
        binding.tvNotSupported.visibility = if (supported) View.GONE else View.VISIBLE
        binding.humidityLayout.visibility = if (supported) View.VISIBLE else View.GONE
        if (pair.element.second.isNotEmpty()) binding.valueCurrentHumidity.setText(pair.element.second)
        binding.valueCurrentHumidity.addWatcher(HumidityCalibrationListener1(binding, pair, positiveLimitOffset, negativeLimitOffset, this))
        binding.valueNewHumidity.addWatcher(HumidityCalibrationListener2(binding, pair, positiveLimitOffset, negativeLimitOffset, this))
        updateHumidityUI(binding, pair, positiveLimitOffset, negativeLimitOffset, this)
        binding.ivClose.setOnClickListener { mDialog.dismiss() }
        binding.btnSubmit.setOnClickListener {
            val current = binding.valueCurrentHumidity.text.toString().toIntOrNull() ?: return@setOnClickListener
            val reference = binding.valueNewHumidity.text.toString().toIntOrNull() ?: return@setOnClickListener
            // Clamped to 0..99; e.g. current 60 with both limits at 25 allows 35 to 85.
            if (reference < maxOf(current - negativeLimitOffset.element, 0) || reference > minOf(current + positiveLimitOffset.element, 99)) {
                binding.tvHumidityRangeLimit.setTextColor(Color.RED)
                return@setOnClickListener
            }
            // Humidity uses whole points with no scaling; e.g. 60 to 63 with existing "-2" gives
            // 1.
            val calibration = reference - current + (pair.element.first.toIntOrNull() ?: 0)
            binding.progressBar.visibility = View.VISIBLE
            awaitSubmitted("Humidity calibration has been submitted to device.", onResult)
            // Sent as two digits and a sign, e.g. 1 becomes "01+".
            TelnetHelper.setHumidity(String.format(Locale.US, "%02d", abs(calibration)) + if (calibration < 0) "-" else "+")
        }
        showPopup(binding.root)
    }

    private fun awaitSubmitted(success: String, onResult: (Boolean) -> Unit) {
        // Skips a success message already held, then ignores every message except the expected
        // one; on a match it stops listening, closes the popup and reports true.
        var skip = configurationViewModel.notifyCommonSuccess.value != null
        configurationViewModel.notifyCommonSuccess.observe(this, object : Observer<String> {
            override fun onChanged(value: String) {
                if (skip) { skip = false; return }
                if (value != success) return
                configurationViewModel.notifyCommonSuccess.removeObserver(this)
                mDialog.dismiss()
                onResult(true)
            }
        })
    }

    private fun showPopup(root: View) {
        // Only one popup exists at a time: an open one is closed before a new one replaces
        // mDialog.
        if (this::mDialog.isInitialized && mDialog.isShowing) mDialog.dismiss()
        mDialog = Dialog(requireContext())
        // The 50px transparent inset keeps the content away from the window's edges.
        mDialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50))
        mDialog.setContentView(root)
        mDialog.show()
    }
}

/** After a calibration retry, marks the temperature row passed once the device took the offset. */
class TempCalibrationRetryCallback(private val dialog: MonitorTroubleshootDialog) : (Boolean) -> Unit {
    /**
     * On failure nothing happens, and the row is left as it was.
     */
    override fun invoke(success: Boolean) {
        if (success) TempCalibrationTickCallback(dialog)(true)
    }
}

/** True once the device has sent all four Modbus TCP values. */
fun checkModbusIpTaskIsAllValueReceived(dialog: MonitorTroubleshootDialog): Boolean =
    with(dialog.configurationViewModel) {
        // isNullOrEmpty treats an empty string like no value, so all four must hold non-empty
        // text.
        !callbackGatewayIp.value.isNullOrEmpty() && !callbackSubnetIp.value.isNullOrEmpty() &&
                !callbackEthernetIp.value.isNullOrEmpty() && !callbackEthernetPort.value.isNullOrEmpty()
    }

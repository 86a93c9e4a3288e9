/*
 * Presents the monitor configuration's advanced settings as a full-screen dialog fragment. It
 * shows a list of rows built from the view model's device state, and each tapped row opens its own
 * screen for memory transfer, memory reset, device IP, temperature or humidity calibration,
 * Modbus, APN or troubleshooting. Most rows build a Dialog kept in the shared mDialog field, so
 * only the newest one is reachable from it. Each screen sends commands through TelnetHelper and
 * reads the device's answers by observing LiveData on the ConfigurationViewModel borrowed from
 * MonitorConfigurationActivity, so onViewCreated must run before any of them. Multi-step writes
 * advance through string step values in settingDeviceIpFlow, gettingDeviceIpFlow and
 * settingModbusFlow, several screens post a 1.5-second fallback runnable on a main-thread handler,
 * and dismiss listeners detach the observers and runnables those screens added.
 */
package `in`.fendeza.ui.configuration

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.DialogConfigurationAdvancedNoRetransferBinding
import `in`.fendeza.databinding.DialogConfigurationMemoryTransferBinding
import `in`.fendeza.databinding.DialogNewCalibrationHumidityBinding
import `in`.fendeza.databinding.DialogNewCalibrationTempBinding
import `in`.fendeza.databinding.DialogSetDeviceIpBinding
import `in`.fendeza.databinding.FragmentConfigurationAdvanceSettingBinding
import `in`.fendeza.databinding.LayoutApnSettingBinding
import `in`.fendeza.databinding.LayoutModbusInfoBinding
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.addWatcher
import `in`.fendeza.utils.hideKeyboard

/**
 * Full-screen dialog listing the advance settings of the monitor being configured.
 */
class ConfigurationAdvanceSettingDialog : DialogFragment(), ConfigurationNavigator,
    ConfigurationAdvanceSettingAdapter.AdapterInterface {

    /**
     * Delayed fallbacks posted on handler by the IP, Modbus and APN dialogs. Each is replaced when
     * its dialog opens again and is removed in that dialog's dismiss listener.
     */
    lateinit var staticIpRunnable: Runnable
    lateinit var modbusRunnable: Runnable
    lateinit var apnRunnable: Runnable
    /**
     * Holds whichever small dialog was opened last. Every show method overwrites it, so onDismiss
     * and the calibration methods can only close the newest one. It stays unset until a dialog
     * opens, which is why readers check isInitialized first.
     */
    lateinit var mDialog: Dialog
    /**
     * Taken from MonitorConfigurationActivity in onViewCreated. Every click handler and observer
     * here reads it, so nothing may run before that assignment.
     */
    lateinit var configurationViewModel: ConfigurationViewModel
    /**
     * Non-cancelable progress dialog started by the memory transfer. It is shown on the activity's
     * fragment manager rather than this fragment's, so onDismiss and onDestroy close it
     * explicitly.
     */
    private var transferDialog: TransferDialogFragment?=null

    private lateinit var binding: FragmentConfigurationAdvanceSettingBinding

    /**
     * Rows handed to the adapter. initAdvanceSettingList rebuilds it from scratch, and the same
     * instance is passed again when the troubleshoot row is appended.
     */
    private val advanceSettingList = ArrayList<AdvanceSettingModel>()
    private val offsets = ArrayList<String>()

    private var troubleshootPopup : MonitorTroubleshootDialog?=null
    /**
     * One builder, created on first use and reused. Each showNotifyDialog call overwrites its
     * message, button and dismiss listener, then creates a fresh AlertDialog from it.
     */
    val notifyDialog: AlertDialog.Builder by lazy { AlertDialog.Builder(requireActivity()) }

    /**
     * Main-looper handler for the 1.5-second fallback runnables. Calling
     * removeCallbacksAndMessages(null) on it cancels every pending one at once.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun close() {
        configurationViewModel.close()
    }

    /**
     * Returns the activity to the Wi-Fi list by setting the shared UI state, the same state the
     * notify dialog's dismissal sets.
     */
    override fun back() {
        configurationViewModel.uiState.value = ConfigurationViewModel.UIState.WIFI_LIST
    }

    /**
     * Builds a full-screen translucent dialog and sizes its window to the default display's pixel
     * width and height, so the fragment's layout covers the screen over a transparent window
     * background.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        val manager = requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.window!!.setLayout(outMetrics.widthPixels, outMetrics.heightPixels)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because DialogFragment attaches the returned root
        // itself. The layout then receives this class as its navigator variable.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_configuration_advance_setting,
            container,
            false
        )
        binding.navigator = this
        return binding.root
    }

    /**
     * Swaps the background colour of the settings layout while the message is open and restores it
     * in the dismiss listener, which also runs the caller's onDismiss. Both Okay and a back press
     * lead to that listener because the dialog is cancelable.
     */
    fun showNotifyDialog(msg: String, onDismiss: () -> Unit) {
        binding.constAdvanceSetting.setBackgroundColor(Color.parseColor("#20000000"))
        notifyDialog.setMessage(msg)
            .setCancelable(true)
            .setPositiveButton("Okay") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                onDismiss()
                binding.constAdvanceSetting.setBackgroundColor(Color.parseColor("#F7F9FC"))
            }
            .create().show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: every later line and handler dereferences configurationViewModel, and
        // the cast fails if the host activity is not MonitorConfigurationActivity.
        configurationViewModel =
            (requireActivity() as MonitorConfigurationActivity).viewModel

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The adapter starts empty here. initAdvanceSettingList fills it at the end of this
        // method, after the observers are in place.
        binding.rvAdvanceSettings.adapter = ConfigurationAdvanceSettingAdapter().apply {
            setListener(this@ConfigurationAdvanceSettingDialog)
        }

        // A version requested now can be ready for the troubleshoot check below and for the
        // calibration and Modbus checks later.
        if (configurationViewModel.deviceSoftwareVersion.value == null)
            TelnetHelper.getVersion()


        //Check Modbus Support
        if(configurationViewModel.serverState.value == ConfigurationViewModel.TelnetState.CONNECTED){
            // Only asked while the telnet session is connected. The Modbus dialog asks again under
            // the same connection guard when it opens.
            configurationViewModel.checkModbusSupport()
            TelnetHelper.getModbusId()
        }

        // A null or empty message is ignored. A real one opens the notify dialog, and closing it
        // cancels every pending fallback runnable on handler and sends the flow back to the Wi-Fi
        // list.
        configurationViewModel.notifyCommonSuccess.observe(viewLifecycleOwner){
            it?.let {
                if(it.isNotEmpty())
                    showNotifyDialog(it) {
                        handler.removeCallbacksAndMessages(null)
                        configurationViewModel.uiState.value = ConfigurationViewModel.UIState.WIFI_LIST
                    }
            }
        }
        // Runs last, so the adapter and the view model are both ready when the rows are built.
        initAdvanceSettingList()
    }

    /**
     * clear() makes a rebuilt view start from an empty list instead of appending duplicates. The
     * default order is transfer, reset, IP, temperature, humidity, Modbus and APN, which gives
     * seven rows. The energy-meter flow skips both calibrations and has five.
     */
    private fun initAdvanceSettingList() {
        advanceSettingList.clear()
        advanceSettingList.add(
            AdvanceSettingModel(
                getString(R.string.transfer_locally_stored),
                getString(R.string.transfer_locally_stored_data),
                AdvanceSettingType.TRANSFER_LOCALLY_STORED_DATA
            )
        )
        advanceSettingList.add(
            AdvanceSettingModel(
                getString(R.string.reset_local_memory),
                getString(R.string.reset_local_memory_this_will_clear),
                AdvanceSettingType.RESET_LOCAL_MEMORY
            )
        )
        advanceSettingList.add(
            AdvanceSettingModel(
                getString(R.string.set_device_ip),
                getString(R.string.change_dynamic_static_ip),
                AdvanceSettingType.SET_DEVICE_IP
            )
        )

        // The flag is compared with != true, so a null flag counts as the monitor flow and keeps
        // the calibration rows.
        if (configurationViewModel.isEnergyMeterFlow.value!=true)
        advanceSettingList.add(
            AdvanceSettingModel(
                getString(R.string.calib_temp),
                getString(R.string.calib_temp_desc),
                AdvanceSettingType.CALIBRATE_TEMP
            )
        )
        if (configurationViewModel.isEnergyMeterFlow.value!=true)
        advanceSettingList.add(
            AdvanceSettingModel(
                getString(R.string.calib_humidity),
                getString(R.string.calib_humidity_desc),
                AdvanceSettingType.CALIBRATE_HUMIDITY
            )
        )

        advanceSettingList.add(
            AdvanceSettingModel(
                getString(R.string.modbus_ip),
                getString(R.string.modbus_ip_desc),
                AdvanceSettingType.MODBUS
            )
        )

        advanceSettingList.add(
            AdvanceSettingModel(
                getString(R.string.apn_setting),
                getString(R.string.apn_setting_desc),
                AdvanceSettingType.APN_SETTING
            )
        )
        // Troubleshooting is only offered from device software 7.1.19.0 onwards
        var troubleshootAdded = false
        // The energy-meter flow never gets a troubleshoot row. troubleshootAdded is local to this
        // call, so each rebuild of the list starts unflagged and can append the row once.
        if (configurationViewModel.isEnergyMeterFlow.value != true)
            // The troubleshoot entry is appended once, on the first qualifying version, and the
            // adapter is refreshed because the list has already been handed to it.
            configurationViewModel.deviceSoftwareVersion.observe(viewLifecycleOwner) { version ->
                if (version != null && !troubleshootAdded) {
                    // The versions are compared part by part as numbers, and
                    // "> -1" accepts a zero or positive result, so an equal version also
                    // qualifies.
                    if (TelnetHelper.compareVersion(ConfigCommons.getOnlyNumsWithDot(version)
                            .trim(), ConfigCommons.getOnlyNumsWithDot("7.1.19.0")) > -1
                    ) {
                        troubleshootAdded = true
                        advanceSettingList.add(
                            AdvanceSettingModel(
                                getString(R.string.troubleshoot),
                                getString(R.string.troubleshoot_desc),
                                AdvanceSettingType.TROUBLESHOOT
                            )
                        )
                        (binding.rvAdvanceSettings.adapter as ConfigurationAdvanceSettingAdapter).swapData(
                            advanceSettingList
                        )
                        (binding.rvAdvanceSettings.adapter as ConfigurationAdvanceSettingAdapter).notifyDataSetChanged()
                    }
                }
            }
        (binding.rvAdvanceSettings.adapter as ConfigurationAdvanceSettingAdapter).swapData(
            advanceSettingList
        )
        (binding.rvAdvanceSettings.adapter as ConfigurationAdvanceSettingAdapter).notifyDataSetChanged()
    }




    /**
     * Dispatches a tapped row by its type. Types not listed fall to the empty else branch.
     */
    override fun onItemClick(type: AdvanceSettingType) {
        when (type) {
            AdvanceSettingType.TRANSFER_LOCALLY_STORED_DATA -> {
                // The transfer prompt opens when no reading stats are cached, when the stats list
                // is empty, or when no memory transfer is scheduled. Only cached, non-empty stats
                // together with a scheduled transfer show the no-retransfer notice instead.
                if (configurationViewModel.deviceReadingStats.value == null || configurationViewModel.deviceReadingStats.value?.size == 0 || !configurationViewModel.memoryDataTransferScheduled)
                    showMemoryTransferDialog()
                else
                    showNoReTransferDialog()
            }
            AdvanceSettingType.RESET_LOCAL_MEMORY -> {
                // TelnetHelper.setResetMem runs only on Yes; No does nothing.
                DialogHelper.showYesNoDialog(
                    context,
                    "Are you sure you want to reset the local memory of the monitor?",
                    "Yes",
                    "No",
                    {TelnetHelper.setResetMem()},
                    {}
                )
            }
            AdvanceSettingType.SET_DEVICE_IP -> {
                // The view model's static-IP values are cleared before the dialog is built. The
                // dialog then reads mWIFI_STATIC at once to decide whether to request it.
                configurationViewModel.clearStaticIpValues()
                showSetIpAddressDialog()
            }
            AdvanceSettingType.CALIBRATE_TEMP -> {
                // Requests the version if it is unknown, then waits for it with a one-shot
                // observer. LiveData hands a value that has already been set to a new observer at
                // once, so a known version runs checkSupportTemp immediately; otherwise the check
                // runs when the reply arrives.
                if(configurationViewModel.deviceSoftwareVersion.value == null) {
                    TelnetHelper.getVersion()
                }
                configurationViewModel.deviceSoftwareVersion.observe(viewLifecycleOwner, object : Observer<String?> {
                    override fun onChanged(value: String?) {
                        // Removing itself first keeps the check to one run per tap, even if the
                        // version changes later.
                        configurationViewModel.deviceSoftwareVersion.removeObserver(this)
                        checkSupportTemp()
                    }
                })
            }
            AdvanceSettingType.CALIBRATE_HUMIDITY -> {
                // The same one-shot wait as for temperature, ending in checkSupportHumidity.
                if(configurationViewModel.deviceSoftwareVersion.value == null) {
                    TelnetHelper.getVersion()
                }
                configurationViewModel.deviceSoftwareVersion.observe(viewLifecycleOwner, object : Observer<String?> {
                    override fun onChanged(value: String?) {
                        configurationViewModel.deviceSoftwareVersion.removeObserver(this)
                        checkSupportHumidity()
                    }
                })
            }
            AdvanceSettingType.MODBUS -> {
                // All setup for this entry, including the Modbus support query, happens inside
                // showModbusSettingDialog.
                showModbusSettingDialog()
            }
            AdvanceSettingType.APN_SETTING -> {
                showAPNSettingDialog()
            }
            AdvanceSettingType.TROUBLESHOOT -> {
                // The calibration observers are dropped before the troubleshoot dialog opens.
                // Otherwise a leftover observer from checkSupportTemp or checkSupportHumidity
                // would open a calibration dialog when mIsTemp or mIsHumidity changes, and an
                // offset observer would write into a closed calibration dialog.
                configurationViewModel.mIsTemp.removeObservers(this@ConfigurationAdvanceSettingDialog.viewLifecycleOwner)
                configurationViewModel.mTempOffset.removeObservers(this@ConfigurationAdvanceSettingDialog.viewLifecycleOwner)

                configurationViewModel.mIsHumidity.removeObservers(this@ConfigurationAdvanceSettingDialog.viewLifecycleOwner)
                configurationViewModel.mHumidityOffset.removeObservers(this@ConfigurationAdvanceSettingDialog.viewLifecycleOwner)
                // Shown on childFragmentManager, so it belongs to this dialog fragment. The lambda
                // passed to MonitorTroubleshootDialog is empty.
                troubleshootPopup =
                    MonitorTroubleshootDialog { }.apply {
                        show(
                            this@ConfigurationAdvanceSettingDialog.childFragmentManager,
                            MonitorTroubleshootDialog::class.java.name
                        )
                    }
            }
            else -> {}
        }
    }

    // Decides from the device's cached readings; non-monitors and devices without cached
    // readings are treated as supporting it.
    private fun checkLocalTempSupport(dialog: ConfigurationAdvanceSettingDialog) {
        // Reading types are lowercased before an exact match, so Temperature and TEMPERATURE both
        // count. A monitor whose cached readings hold no such type opens the dialog in its
        // not-supported state. A null deviceId is looked up as the empty string.
        dialog.run {
            showCalibrateTempDialog(
                (DeviceManager2.getInstance().isMonitor(configurationViewModel.deviceId.value?: "")
                        .not() ||
                        (DeviceManager2.getInstance()
                            .getRecentDataEntity(configurationViewModel.deviceId.value?: "")?.readings?.map {
                                it.type.lowercase()
                            }?.contains("temperature") ?: true)
                        ).not().not()
            )
        }
    }

    private fun checkSupportTemp() {
        if(configurationViewModel.deviceSoftwareVersion.value == null) {
            checkLocalTempSupport(this@ConfigurationAdvanceSettingDialog)
        }
        else if(configurationViewModel.deviceSoftwareVersion.value?.isNotEmpty() == true){
            if(
                TelnetHelper.compareVersion(ConfigCommons.getOnlyNumsWithDot(configurationViewModel.deviceSoftwareVersion.value ?: "0").trim()
                    .toString(), ConfigCommons.getOnlyNumsWithDot("7.4.4.0")) < 0){
                checkLocalTempSupport(this@ConfigurationAdvanceSettingDialog)
            }
            else if(configurationViewModel.mIsTemp.value != true){
                // When mIsTemp already holds true, no request is sent and the observer below fires
                // at once with that value.
                TelnetHelper.getIs_Temperature()
            }
        }
        // Opens the dialog from the device's answer; a null value is skipped and the observer
        // keeps waiting. After the first non-null value every mIsTemp observer on this view
        // lifecycle is removed, so a later change does not reopen the dialog.
        configurationViewModel.mIsTemp.observe(viewLifecycleOwner) {
            it?.let{
                showCalibrateTempDialog(it)
                configurationViewModel.mIsTemp.removeObservers(this@ConfigurationAdvanceSettingDialog.viewLifecycleOwner)
            }
        }
    }

    // Decides from the device's cached readings; non-monitors and devices without cached
    // readings are treated as supporting it.
    private fun checkLocalHumiditySupport(dialog: ConfigurationAdvanceSettingDialog) {
        // Uses the same rule as for temperature with the lowercased type humidity. A monitor whose
        // cached readings lack that type opens the dialog with the not-supported text.
        dialog.run {
            showCalibrateHumDialog(
                (DeviceManager2.getInstance().isMonitor(configurationViewModel.deviceId.value?: "")
                    .not() ||
                    (DeviceManager2.getInstance()
                        .getRecentDataEntity(configurationViewModel.deviceId.value?: "")?.readings?.map {
                            it.type.lowercase()
                        }?.contains("humidity") ?: true)
                        ).not().not()
            )
        }
    }

    private fun checkSupportHumidity() {
        if(configurationViewModel.deviceSoftwareVersion.value == null) {
            checkLocalHumiditySupport(this@ConfigurationAdvanceSettingDialog)
        }
        else if(configurationViewModel.deviceSoftwareVersion.value?.isNotEmpty() == true){
            // The same version comparison and threshold apply as for temperature.
            if(
                TelnetHelper.compareVersion(ConfigCommons.getOnlyNumsWithDot(configurationViewModel.deviceSoftwareVersion.value ?: "0").trim()
                    .toString(), ConfigCommons.getOnlyNumsWithDot("7.4.4.0")) < 0){
                checkLocalHumiditySupport(this@ConfigurationAdvanceSettingDialog)
            }
            else if(configurationViewModel.mIsHumidity.value != true){
                TelnetHelper.getIs_Humidity()
            }
        }
        // Works as a one-shot observer. The first non-null answer opens the dialog and removes all
        // mIsHumidity observers on this view lifecycle, including any left from an earlier tap.
        configurationViewModel.mIsHumidity.observe(viewLifecycleOwner) {
            it?.let{
                showCalibrateHumDialog(it)
                configurationViewModel.mIsHumidity.removeObservers(this@ConfigurationAdvanceSettingDialog.viewLifecycleOwner)
            }
        }
    }

    /**
     * Tells the user a transfer cannot be started again; only OK closes it. It returns early when
     * the fragment is detached, since requireContext would throw.
     */
    private fun showNoReTransferDialog() {
        if (context == null)
            return
        mDialog = Dialog(requireContext())
        val dialog_binding: DialogConfigurationAdvancedNoRetransferBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_configuration_advanced_no_retransfer,
                null,
                false
            )
        mDialog.setContentView(dialog_binding.root)
        // The 32-pixel inset keeps the white rounded background away from the window edges.
        val inset =
            InsetDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.white_round), 32)
        mDialog.window?.setBackgroundDrawable(inset)

        dialog_binding.btnOk.setOnClickListener {
            mDialog.dismiss()
        }

        mDialog.show()
    }

    /**
     * Asks the user to confirm a memory data transfer for the named device; Cancel just closes the
     * prompt.
     */
    private fun showMemoryTransferDialog() {
        if (context == null)
            return
        mDialog = Dialog(requireContext())
        val dialog_binding: DialogConfigurationMemoryTransferBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_configuration_memory_transfer,
            null,
            false
        )
        mDialog.setContentView(dialog_binding.root)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A null deviceName is formatted into the message as the text null.
        dialog_binding.textDialog.text = getString(R.string.transfer_memory_data,configurationViewModel.deviceName.value)
        // Html.fromHtml renders the markup kept in the string resource.
        dialog_binding.tvNotes.text = Html.fromHtml(getString(R.string.memory_data_transfer_notes))

        dialog_binding.btnCancel.setOnClickListener {
            mDialog.dismiss()
        }
        // The progress dialog is shown before fetchMemoryData starts, so progress is on screen as
        // the fetch begins. The prompt closes last.
        dialog_binding.btnTransfer.setOnClickListener {
            showTransferDialog()
            configurationViewModel.fetchMemoryData()
            mDialog.dismiss()
        }

        mDialog.show()
    }

    /**
     * Made non-cancelable so back presses cannot close the progress. On a detached fragment the
     * elvis return skips show, but transferDialog is still assigned.
     */
    private fun showTransferDialog(){
        transferDialog = TransferDialogFragment().apply {
            setCancelable(false)
        }
        transferDialog?.show(activity?.supportFragmentManager ?: return, "transferDialog")
    }



    /**
     * Builds the device-IP dialog. It opens in the not-supported state, with dynamic IP checked
     * and static disabled, until checkStaticIpSupport has both mWIFI_STATIC and mETH_STATIC. The
     * observers run the check as each reply arrives, and the runnable runs it again after 1.5
     * seconds.
     */
    private fun showSetIpAddressDialog() {
        // Only the Wi-Fi value is requested here. Its observer asks for the Ethernet value, so
        // both are fetched in turn.
        if(configurationViewModel.mWIFI_STATIC.value.isNullOrEmpty()) {
            TelnetHelper.getWIFI_STATIC()
        }
        if(context == null) return
        mDialog = Dialog(requireContext())
        // This local binding shadows the fragment's field. Every reference inside this method,
        // including the companion helpers it calls, uses the IP dialog's layout.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_set_device_ip,
                null,
                false
            ) as DialogSetDeviceIpBinding
        // The transparent background with a 50-pixel inset leaves a margin between the dialog
        // content and the window edge.
        val backgroundDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
        val insetDrawable = InsetDrawable(backgroundDrawable, 50)
        mDialog.window?.setBackgroundDrawable(insetDrawable)
        mDialog.setContentView(binding.root)
        // The not-supported message is set and shown by default. checkStaticIpSupport hides it
        // once either network type reports static support.
        binding.msgOldVersion.setText(
            SpannableStringBuilder()
                .append("This feature is not supported in this device. Please contact ")
                .color(Color.parseColor("#0091ff")) {
                    append("info@company.example")
                }.append(" if you would like to get your device software updated to support this feature."))
        binding.msgOldVersion.visibility = VISIBLE
        binding.groupNetworkType.visibility = GONE
        binding.rbStaticIp.isEnabled = false
        //Static IP Support
        binding.rbDynamicIp.isChecked = true
        binding.rbStaticIp.isChecked = false
        binding.groupStatic.visibility = GONE
        // Hides the spinner and runs the check again after 1.5 seconds. The check changes nothing
        // if either value is still missing.
        staticIpRunnable = Runnable {
            binding.progressBar.visibility = GONE
            checkStaticIpSupport(this, binding)
        }
        handler.postDelayed(staticIpRunnable, 1500)

        // Each arrival runs the check again. A Wi-Fi value that arrives without an Ethernet one
        // requests the Ethernet value, and the Ethernet observer does the reverse, so whichever
        // comes first fetches the other.
        val mWifiStaticObserver = Observer<String?> {
            if(it != null) {
                if(configurationViewModel.mETH_STATIC.value.isNullOrEmpty() && configurationViewModel.mETH_STATIC.value.isNullOrEmpty()) {
                    TelnetHelper.getETH_STATIC()
                }
                checkStaticIpSupport(this, binding)
            }
        }
        configurationViewModel.mWIFI_STATIC.observe(viewLifecycleOwner, mWifiStaticObserver)
        val mEthStaticObserver = Observer<String?> {
            if(it != null) {
                if(configurationViewModel.mWIFI_STATIC.value.isNullOrEmpty()) {
                    TelnetHelper.getWIFI_STATIC()
                }
                checkStaticIpSupport(this, binding)
            }
        }
        configurationViewModel.mETH_STATIC.observe(viewLifecycleOwner, mEthStaticObserver)
        // These fill the address fields whenever the device reports a value, whether or not the
        // reading flow asked for it.
        configurationViewModel.mAV_IP.observe(viewLifecycleOwner) {
            binding.edtIpAddress.setText(it)
        }
        configurationViewModel.mAV_SUBNET.observe(viewLifecycleOwner) {
            binding.edtSubnetMask.setText(it)
        }
        configurationViewModel.mAV_GATEWAY.observe(viewLifecycleOwner) {
            binding.edtDefaultGeteway.setText(it)
        }
        // ConfigCommons.applyInputFilter is attached to each address field before any text can be
        // typed.
        ConfigCommons.applyInputFilter(binding.edtIpAddress)
        ConfigCommons.applyInputFilter(binding.edtSubnetMask)
        ConfigCommons.applyInputFilter(binding.edtDefaultGeteway)
        // Walks the reading steps. Each step fills its field from the cached value or, when the
        // cache is empty, asks the device for it. Choosing static IP starts the walk at
        // AV_GATEWAY, and Completed resets the step to an empty string, which the observer
        // ignores.
        val gettingDeviceIpFlowObserver = Observer<String?> {
            if(!it.isNullOrEmpty()) {
                when (it) {
                    "AV_IP" -> {
                        if (configurationViewModel.mAV_IP.value.isNullOrEmpty()) {
                            TelnetHelper.getAV_IP()
                        } else {
                            binding.edtIpAddress.setText(configurationViewModel.mAV_IP.value ?: "")
                        }
                    }
                    "AV_SUBNET" -> {
                        if (configurationViewModel.mAV_SUBNET.value.isNullOrEmpty()) {
                            TelnetHelper.getAV_SUBNET()
                        } else
                            binding.edtSubnetMask.setText(configurationViewModel.mAV_SUBNET.value ?: "")
                    }
                    "AV_GATEWAY" -> {
                        if (configurationViewModel.mAV_GATEWAY.value.isNullOrEmpty()) {
                            TelnetHelper.getAV_GATEWAY()
                        } else {
                            binding.edtDefaultGeteway.setText(configurationViewModel.mAV_GATEWAY.value ?: "")
                        }
                    }
                    "Completed" -> {
                        // Clearing the step makes a replay of this value to a newly attached
                        // observer do nothing.
                        configurationViewModel.gettingDeviceIpFlow.value = ""
                    }
                }
            }
        }
        configurationViewModel.gettingDeviceIpFlow.observe(
            viewLifecycleOwner,
            gettingDeviceIpFlowObserver
        )
        // Cleared before observing because LiveData replays its current value to a new observer. A
        // step left from an earlier use would otherwise start sending at once.
        configurationViewModel.settingDeviceIpFlow.value = ""
        //set observers
        val settingDeviceIpFlowObserver = Observer<String?> {
            // Runs the writes as a step machine: WIFI_STATIC, then ETH_STATIC, then AV_GATEWAY.
            // The step advances here only when it has nothing to send; after a set command this
            // observer leaves the step as it is. The AV steps send only in static mode and
            // otherwise jump to DeviceIpComplete.
            if(!it.isNullOrEmpty()) {
                when(it) {
                    "WIFI_STATIC" -> {
                        // Rebuilds the value from the stored first field plus a second field from
                        // isZeroOne of the Wi-Fi box and the static radio both being checked. It
                        // is sent only when it differs from the stored string. The !! holds
                        // because submit starts this flow only while groupNetworkType is visible,
                        // which checkStaticIpSupport allows only after both values are non-empty.
                        if("${configurationViewModel.mWIFI_STATIC.value!!.split(",")[0]},${ConfigCommons.isZeroOne(binding.cbWifi.isChecked && binding.rbStaticIp.isChecked)}" !=
                            configurationViewModel.mWIFI_STATIC.value!!){
                            TelnetHelper.setWIFI_STATIC("${configurationViewModel.mWIFI_STATIC.value!!.split(",")[0]},${ConfigCommons.isZeroOne(binding.cbWifi.isChecked && binding.rbStaticIp.isChecked)}")
                        }else {
                            configurationViewModel.settingDeviceIpFlow.value = "ETH_STATIC"
                        }
                    }

                    "ETH_STATIC" -> {
                        // Makes the same comparison for Ethernet using cbEthernet. An unchanged
                        // value moves straight to AV_GATEWAY, so AV_IP and AV_SUBNET are never
                        // chosen by this observer.
                        if("${configurationViewModel.mETH_STATIC.value!!.split(",")[0]},${ConfigCommons.isZeroOne(binding.cbEthernet.isChecked && binding.rbStaticIp.isChecked)}" != configurationViewModel.mETH_STATIC.value!!){
                            TelnetHelper.setETH_STATIC("${configurationViewModel.mETH_STATIC.value!!.split(",")[0]},${ConfigCommons.isZeroOne(binding.cbEthernet.isChecked && binding.rbStaticIp.isChecked)}")
                        }else {
                            configurationViewModel.settingDeviceIpFlow.value = "AV_GATEWAY"
                        }
                    }

                    "AV_IP" -> {
                        // In static mode the typed address is converted by formatTo3Octal before
                        // sending. In dynamic mode nothing is sent and the flow finishes.
                        if (binding.rbStaticIp.isChecked) {
                            TelnetHelper.setAV_IP(
                                ConfigCommons.formatTo3Octal(binding.edtIpAddress.text.toString())
                            )
                        }else {
                            configurationViewModel.settingDeviceIpFlow.value = "DeviceIpComplete"
                        }
                    }
                    "AV_GATEWAY" -> {
                        if (binding.rbStaticIp.isChecked) {
                            TelnetHelper.setAV_GATEWAY(
                                ConfigCommons.formatTo3Octal(binding.edtDefaultGeteway.text.toString())
                            )
                        }else {
                            configurationViewModel.settingDeviceIpFlow.value = "DeviceIpComplete"
                        }
                    }
                    "AV_SUBNET" -> {
                        if (binding.rbStaticIp.isChecked) {
                            TelnetHelper.setAV_SUBNET(
                                ConfigCommons.formatTo3Octal(binding.edtSubnetMask.text.toString())
                            )
                        }else {
                            configurationViewModel.settingDeviceIpFlow.value = "DeviceIpComplete"
                        }
                    }

                    "DeviceIpComplete" -> {
                        // The step is cleared before the confirmation appears, so the value left
                        // behind is empty. Closing the confirmation closes the IP dialog.
                        configurationViewModel.settingDeviceIpFlow.value = ""
                        showNotifyDialog("Device IP setting has been submitted to device.",){
                            mDialog.dismiss()
                        }
                    }
                }
            }
        }
        configurationViewModel.settingDeviceIpFlow.observe(
            viewLifecycleOwner,
            settingDeviceIpFlowObserver
        )
        // Submit acts only while the network choices are visible, that is, after the device
        // reported static support for some type; otherwise it just closes the dialog. A failed
        // validation leaves both flows untouched.
        binding.btnSubmit.setOnClickListener {
            if(binding.groupNetworkType.visibility == VISIBLE) {
                if (isDoneInputValidation(binding, this)) {
                    // The reading observer is detached before the writes begin, so later reading
                    // steps cannot refill the typed addresses from cache while they are sent.
                    if (configurationViewModel.gettingDeviceIpFlow.hasObservers())
                        configurationViewModel.gettingDeviceIpFlow.removeObserver(
                            gettingDeviceIpFlowObserver
                        )
                    // Writing always begins at WIFI_STATIC, so the Wi-Fi value is compared before
                    // the Ethernet one.
                    configurationViewModel.settingDeviceIpFlow.value = "WIFI_STATIC"
                }
            }else {
                mDialog.dismiss()
            }
        }

        // These listeners keep the two radio buttons exclusive. Checking static, whether the user
        // does it or checkStaticIpSupport does, shows the address fields and starts the reading
        // flow at AV_GATEWAY, because setChecked fires this listener too.
        binding.rbDynamicIp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.groupStatic.visibility = GONE
                binding.rbStaticIp.isChecked = false
            }
        }
        binding.rbStaticIp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbDynamicIp.isChecked = false
                binding.groupStatic.visibility = VISIBLE
                configurationViewModel.gettingDeviceIpFlow.value = "AV_GATEWAY"
            }
        }
        //network setting close button
        binding.ivClose.setOnClickListener {
            mDialog.dismiss()
        }
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
        //mDialog Show
        mDialog.show()
        // The window gets full width and content height; the inset background still leaves
        // margins.
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Detaches the four observers held in local references and cancels the pending fallback.
        // removeObserver returns quietly for an observer that is not registered, so each
        // hasObservers test only skips a call.
        mDialog.setOnDismissListener {
            //remove observers
            if(configurationViewModel.mWIFI_STATIC.hasObservers())
                configurationViewModel.mWIFI_STATIC.removeObserver(mWifiStaticObserver)
            if(configurationViewModel.mETH_STATIC.hasObservers())
                configurationViewModel.mETH_STATIC.removeObserver(mEthStaticObserver)
            if(configurationViewModel.settingDeviceIpFlow.hasObservers())
                configurationViewModel.settingDeviceIpFlow.removeObserver(settingDeviceIpFlowObserver)
            if(configurationViewModel.gettingDeviceIpFlow.hasObservers())
                configurationViewModel.gettingDeviceIpFlow.removeObserver(gettingDeviceIpFlowObserver)
            if(this::staticIpRunnable.isInitialized) {
                handler.removeCallbacks(staticIpRunnable)
            }
        }
    }


    companion object {
        // Stores the submitted gateway, Ethernet, port and subnet values in the view model.
        internal fun submitModbusIpSetCurrentValues(
            dialog: ConfigurationAdvanceSettingDialog,
            gatewayFirstOctet: String,
            gatewaySecondOctet: String,
            gatewaySecondLastOctet: String,
            gatewayLastOctet: String,
            ethernetFirstOctet: String,
            ethernetSecondOctet: String,
            ethernetSecondLastOctet: String,
            ethernetLastOctet: String,
            port: String,
            subNetFirstOctet: String,
            subNetSecondOctet: String,
            subNetThirdOctet: String,
            subNetLastOctet: String
        ) {
            // Each octet goes into its own view-model field and the joined dotted string into the
            // callback LiveData: 10, 0, 0, 1 becomes 10.0.0.1. The parameters run gateway,
            // Ethernet, port, subnet, which differs from the order submitModbusIp passes to
            // SubmitModbusIpLambda.
            dialog.configurationViewModel.firstGatewayIp.set(gatewayFirstOctet)
            dialog.configurationViewModel.secondGatewayIp.set(gatewaySecondOctet)
            dialog.configurationViewModel.secondLastGatewayIp.set(gatewaySecondLastOctet)
            dialog.configurationViewModel.lastGatewayIp.set(gatewayLastOctet)
            dialog.configurationViewModel.callbackGatewayIp.value =
                "$gatewayFirstOctet.$gatewaySecondOctet.$gatewaySecondLastOctet.$gatewayLastOctet"

            dialog.configurationViewModel.firstEthernetIp.set(ethernetFirstOctet)
            dialog.configurationViewModel.secondEthernetIp.set(ethernetSecondOctet)
            dialog.configurationViewModel.secondLastEthernetIp.set(ethernetSecondLastOctet)
            dialog.configurationViewModel.lastEthernetIp.set(ethernetLastOctet)
            dialog.configurationViewModel.callbackEthernetIp.value =
                "$ethernetFirstOctet.$ethernetSecondOctet.$ethernetSecondLastOctet.$ethernetLastOctet"

            dialog.configurationViewModel.ethernetPort.set(port)
            // The port is written both to the field and to callbackEthernetPort, so any observer
            // still on that LiveData receives it.
            dialog.configurationViewModel.callbackEthernetPort.value = port

            dialog.configurationViewModel.firstSubnetIp.set(subNetFirstOctet)
            dialog.configurationViewModel.secondSubnetIp.set(subNetSecondOctet)
            dialog.configurationViewModel.thirdSubnetIp.set(subNetThirdOctet)
            dialog.configurationViewModel.lastSubnetIp.set(subNetLastOctet)
            dialog.configurationViewModel.callbackSubnetIp.value =
                "$subNetFirstOctet.$subNetSecondOctet.$subNetThirdOctet.$subNetLastOctet"
        }


        // Each static-IP value is "<supported>,<selected>": the first field tells whether the
        // network type supports a static IP, the second whether a static IP is in use.
        private fun checkStaticIpSupport(
            dialog: ConfigurationAdvanceSettingDialog,
            binding: DialogSetDeviceIpBinding
        ) {
            // Returns until both values are non-empty, so whichever of the runnable and the two
            // observers runs last after both arrive does the work.
            if (dialog.configurationViewModel.mWIFI_STATIC.value.isNullOrEmpty() || dialog.configurationViewModel.mETH_STATIC.value.isNullOrEmpty()) return
            val wifiStaticCheck =
                (dialog.configurationViewModel.mWIFI_STATIC.value?.split(",")?.get(0) ?: "0") == "1"
            val wifiOption =
                dialog.configurationViewModel.mWIFI_STATIC.value?.split(",")?.get(1) ?: "0"
            val lanStaticCheck =
                (dialog.configurationViewModel.mETH_STATIC.value?.split(",")?.get(0) ?: "0") == "1"
            val lanOption =
                dialog.configurationViewModel.mETH_STATIC.value?.split(",")?.get(1) ?: "0"
            // Splits on which types report support. None keeps the not-supported state. One type
            // enables static IP and locks the other type's checkbox off. Both leave both
            // checkboxes editable. For example, Wi-Fi 1,1 with Ethernet 0,0 checks static and
            // Wi-Fi, disables Ethernet and shows the address fields.
            if (!wifiStaticCheck && !lanStaticCheck) {
                binding.apply {
                    msgOldVersion.visibility = View.VISIBLE
                    groupNetworkType.visibility = View.GONE
                    rbStaticIp.isEnabled = false
                    rbStaticIp.isChecked = false
                    rbDynamicIp.isChecked = true
                    groupStatic.visibility = View.GONE
                }
            } else if (wifiStaticCheck && !lanStaticCheck) {
                binding.apply {
                    msgOldVersion.visibility = View.GONE
                    groupNetworkType.visibility = View.GONE
                    rbStaticIp.isChecked = wifiOption == "1"
                    rbStaticIp.isEnabled = true
                    rbDynamicIp.isChecked = wifiOption == "0"
                    groupNetworkType.visibility = View.VISIBLE
                    // In dynamic mode the supported type's box is checked too, so validation's
                    // at-least-one rule passes without user input. Wi-Fi 1,0 with Ethernet 0,0
                    // gives dynamic checked and Wi-Fi checked.
                    cbWifi.isChecked = wifiOption == "1" || rbDynamicIp.isChecked
                    cbWifi.isEnabled = true
                    cbEthernet.isChecked = false
                    cbEthernet.isEnabled = false
                }
            } else if (!wifiStaticCheck && lanStaticCheck) {
                binding.apply {
                    msgOldVersion.visibility = View.GONE
                    groupNetworkType.visibility = View.GONE
                    rbStaticIp.isEnabled = true
                    rbStaticIp.isChecked = lanOption == "1"
                    rbDynamicIp.isChecked = lanOption == "0"
                    groupNetworkType.visibility = View.VISIBLE
                    cbWifi.isChecked = false
                    cbWifi.isEnabled = false
                    cbEthernet.isChecked = lanOption == "1" || rbDynamicIp.isChecked
                    cbEthernet.isEnabled = true
                }
            } else if (wifiStaticCheck && lanStaticCheck) {
                binding.apply {
                    msgOldVersion.visibility = View.GONE
                    groupNetworkType.visibility = View.GONE
                    rbStaticIp.isEnabled = true
                    // With both supported, static is chosen if either type uses it. Wi-Fi 1,0 with
                    // Ethernet 1,1 gives static checked, Wi-Fi unchecked and Ethernet checked.
                    rbStaticIp.isChecked = wifiOption == "1" || lanOption == "1"
                    rbDynamicIp.isChecked = !rbStaticIp.isChecked
                    groupNetworkType.visibility = View.VISIBLE
                    cbWifi.isChecked = wifiOption == "1" || rbDynamicIp.isChecked
                    cbWifi.isEnabled = true
                    cbEthernet.isChecked = lanOption == "1" || rbDynamicIp.isChecked
                    cbEthernet.isEnabled = true
                }
            }
            // This only shows the address fields. Hiding them is left to the dynamic radio's
            // listener and to the no-support branch.
            if (binding.rbStaticIp.isChecked) {
                binding.groupStatic.visibility = View.VISIBLE
            }
        }

        private fun isDoneInputValidation(
            binding: DialogSetDeviceIpBinding,
            dialog: ConfigurationAdvanceSettingDialog
        ): Boolean {
            // Addresses are checked only in static mode, each by ConfigCommons.isIpValid with its
            // own mode argument. A failing address returns false without a toast from this method.
            if (binding.rbStaticIp.isChecked) {
                if (!ConfigCommons.isIpValid(binding.edtIpAddress.text.toString(), 2)) return false
                if (!ConfigCommons.isIpValid(binding.edtSubnetMask.text.toString(), 0)) return false
                if (!ConfigCommons.isIpValid(binding.edtDefaultGeteway.text.toString(), 1)) return false
            }
            // At least one network type must be checked in either mode. This is the only failure
            // here reported with a toast.
            if (!binding.cbWifi.isChecked && !binding.cbEthernet.isChecked) {
                dialog.showError("Required at least one Network Type!")
                return false
            }
            return true
        }

    }

    private fun showError(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Strips every plus and minus sign anywhere in the string, not just a leading one.
     */
    fun String.removeSign(): String {
        return this.replace("+", "").replace("-", "")
    }

    fun String.removeDot(): String {
        return this.replace(".", "")
    }

    /**
     * Gives the magnitude zero-padded to three digits with the sign removed: -25 gives 025 and 7
     * gives 007. The caller appends the sign.
     */
    fun Int.formattedTemp(): String {
        return String.format(java.util.Locale.US, "%03d", this.toString().removeSign().toInt())
    }

    /**
     * Works the same way with two digits: -5 gives 05 and 12 gives 12. Values of 100 or more print
     * all their digits.
     */
    fun Int.formattedHumidity(): String {
        return String.format(java.util.Locale.US, "%02d", this.toString().removeSign().toInt())
    }

    /**
     * Builds signed steps starting at 1: sign + with end 3 gives +1, +2, +3. An end below 1 gives
     * an empty list.
     */
    private fun offsetList(plusMinusSign: String, end: Int): ArrayList<String> {
        val list = ArrayList<String>()
        for (i in 1..end) {
            list.add("$plusMinusSign$i")
        }
        return list
    }

    /**
     * Method to get the list of numbers from 0 up to [end]
     *
     * @param [end] the last limit of the number in the list
     *
     * @return list of numbers
     */
    private fun decimaloffsetList(end: Int): ArrayList<String> {
        // An end of 2 gives 0, 1, 2; a negative end gives an empty list.
        val list = ArrayList<String>()
        for (i in 0..end) {
            list.add("$i")
        }
        return list
    }

    /**
     * Opens a wrap-width popup list under anchorView. Picking an item writes it into the anchor,
     * passes it to updatedOffset and closes the popup.
     */
    fun showList(anchorView: TextView, adapter: ArrayAdapter<String>, updatedOffset: (String) -> Unit) {
        val window = ListPopupWindow(requireActivity())
        window.setAdapter(adapter)
        window.anchorView = anchorView
        window.width = ListPopupWindow.WRAP_CONTENT
        window.setOnItemClickListener { _, _, i, _ ->
            anchorView.text = adapter.getItem(i)
            adapter.getItem(i)?.let { updatedOffset(it) }
            window.dismiss()
        }
        window.show()
    }

    /**
     * getTemperature is requested only for a supporting device. Any open sub-dialog is closed
     * before mDialog is replaced, so it cannot be left unreachable on screen.
     */
    private fun showCalibrateTempDialog(isDeviceSupportTemp: Boolean) {
        if (isDeviceSupportTemp)
            TelnetHelper.getTemperature()
        // Sets how far the reference may be from the current reading, 15 degrees each way and
        // clamped to 0 and 99.9. A current reading of 20.0 allows 5.0 to 35.0; 90.0 allows 75.0 to
        // 99.9.
        var positiveLimitOffset = 15f
        var negativeLimitOffset = 15f
        if (context == null) return
        if (this::mDialog.isInitialized && mDialog.isShowing) mDialog.dismiss()
        // Holds the device's offset. It starts at 0 so the submit check can parse it before any
        // reply arrives.
        var pairOffsetAndValue = Pair("0", "")
        mDialog = Dialog(requireContext())
        val binding = DataBindingUtil.inflate<DialogNewCalibrationTempBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_new_calibration_temp, null, false
        )
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        mDialog.window?.setBackgroundDrawable(inset)
        // setContentView comes before the width change at the end. The root is inflated without a
        // parent, so it only gets layout params when the dialog's window adds it.
        mDialog.setContentView(binding.root)
        // Exactly one of the not-supported text and the calibration form is visible.
        binding.tvNotSupported.visibility = if (isDeviceSupportTemp) View.GONE else View.VISIBLE
        binding.tempLayout.visibility = if (isDeviceSupportTemp) View.VISIBLE else View.GONE
        binding.tvTempRangeLimit.text =
            Html.fromHtml(
                getString(
                    R.string.note_temp_range,
                    "_\u00B0C",
                    "_\u00B0C"
                )
            )
        binding.newTempOffsetMsg.text = Html.fromHtml(
            getString(
                R.string.incr_desc_temp_value,
                "__"
            )
        )
        binding.edtNewTempOffsetValue.setText("0")

        // Fills the offset field from the device and hides the spinner; empty values and
        // non-supporting devices are ignored. The observer is removed on dismiss so a later reply
        // does not reach this closed dialog.
        val tempObserver = Observer<String> { offset ->
            if (!offset.isNullOrEmpty() && isDeviceSupportTemp) {
                pairOffsetAndValue = Pair(offset, "")
                binding.edtNewTempOffsetValue.setText(offset)
                binding.progressBar.visibility = View.GONE
            }
        }
        configurationViewModel.mTempOffset.observe(viewLifecycleOwner, tempObserver)
        mDialog.setOnDismissListener { configurationViewModel.mTempOffset.removeObserver(tempObserver) }

        // Recomputes the range note from the current reading as it is typed; an unparsable entry
        // leaves the previous note. Submit is at full alpha only when both fields have text.
        binding.valueCurrentTemp.addWatcher {
            val currentTemp = binding.valueCurrentTemp.text.toString().toFloatOrNull()
            if (currentTemp != null) {
                val lowerLimit = maxOf(currentTemp - negativeLimitOffset, 0f)
                val upperLimit = minOf(currentTemp + positiveLimitOffset, 99.9f)
                binding.tvTempRangeLimit.text = Html.fromHtml(
                    getString(
                        R.string.note_temp_range,
                        "${String.format("%.1f", lowerLimit)}\u00B0C",
                        "${String.format("%.1f", upperLimit)}\u00B0C"
                    )
                )
            }
            binding.btnSubmit.alpha =
                if (binding.valueCurrentTemp.text.isNotEmpty() && binding.valueNewTemp.text.isNotEmpty()) 1f else 0.5f
        }
        binding.valueNewTemp.addWatcher {
            binding.btnSubmit.alpha =
                if (binding.valueCurrentTemp.text.isNotEmpty() && binding.valueNewTemp.text.isNotEmpty()) 1f else 0.5f
        }
        binding.ivClose.setOnClickListener { mDialog.dismiss() }
        // The button's alpha doubles as state: 1 means ready, 0.5 means a send is under way, and
        // 0.4 means sent. A tap at any other alpha than 1 does nothing until a watcher restores 1
        // on the next edit.
        binding.btnSubmit.setOnClickListener {
            if (binding.valueCurrentTemp.text.isNotEmpty() && binding.valueNewTemp.text.isNotEmpty()) {
                if (binding.btnSubmit.alpha == 1f) {
                    binding.btnSubmit.alpha = 0.5f
                    binding.progressBar.visibility = View.VISIBLE
                    hideKeyboard(requireActivity(), mDialog.currentFocus)
                    // oldOffset is only checked for parsing. The value sent depends only on the
                    // reference and current entries.
                    val oldOffset = pairOffsetAndValue.first.toFloatOrNull()
                    val newTemp = binding.valueCurrentTemp.text.toString().toFloatOrNull()
                    val refTemp = binding.valueNewTemp.text.toString().toFloatOrNull()
                    if (oldOffset != null && newTemp != null && refTemp != null) {
                        val calibrationValue = refTemp - newTemp
                        val upperLimit: Number = if (newTemp + positiveLimitOffset > 99.9) 99.9 else newTemp + positiveLimitOffset
                        val lowerLimit: Number = if (newTemp - negativeLimitOffset < 0) 0 else newTemp - negativeLimitOffset
                        // An out-of-range reference only turns the range note red and sends
                        // nothing. The button keeps alpha 0.5 until a field is edited.
                        if (refTemp < lowerLimit.toFloat() || refTemp > upperLimit.toFloat()) {
                            binding.tvTempRangeLimit.setTextColor(Color.RED)
                        }else{
                            val calibrationSign = if (calibrationValue < 0) "-" else "+"
                            // The device receives the difference in tenths of a degree, rounded
                            // to the nearest tenth: three unsigned digits with the sign at the end. For
                            // example, current 24.0 and reference 25.3 give 13, sent as "013+".
                            // Current 30.0 and reference 27.5 give -25, sent as "025-". Equal
                            // readings send "000+".
                            TelnetHelper.setTemperature(
                                "${Math.round(calibrationValue * 10).formattedTemp()}$calibrationSign"
                            )
                            binding.btnSubmit.alpha = 0.4f
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Please input current and reference Temperature",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The dialog width is set to 85 percent of the display width.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val layoutParams = binding.root.layoutParams
        layoutParams.width = (displayMetrics.widthPixels * 0.85).toInt()
        binding.root.layoutParams = layoutParams
        mDialog.show()
    }





    // Builds and shows the Modbus settings dialog, binding the view model's live data to its views.
    private fun showModbusSettingDialog() {
        // Returns at once when the fragment is detached, before any state is touched.
        if (context == null) return

        mDialog = Dialog(requireContext())
        val inflater = LayoutInflater.from(context)
        val layoutModbusInfoBinding: LayoutModbusInfoBinding = DataBindingUtil.inflate(inflater, R.layout.layout_modbus_info, null, false)
        val insetDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        mDialog.window?.setBackgroundDrawable(insetDrawable)
        mDialog.setContentView(layoutModbusInfoBinding.root)


        // Firmware version flags, shared with the Modbus check across runs of the runnable
        val versionLess7_4_23 = Ref.BooleanRef()
        val verionEqualGreater7_4_23 = Ref.BooleanRef()
        val versionEqualGreater7_4_30 = Ref.BooleanRef()

        // Marks the read commands as running, which ModbusProgressUpdater reflects. The first
        // modbusIdCallback value clears the mark, and dismissal clears it too.
        configurationViewModel.modusIpGetCommandsRunning.value = true
        if(configurationViewModel.serverState.value == ConfigurationViewModel.TelnetState.CONNECTED) {
            configurationViewModel.checkModbusSupport()
        }

        // Runs once after 1.5 seconds and reads whatever the view model holds by then. Answers
        // that arrive later do not run it again.
        modbusRunnable = Runnable {
            // The three flags fill checkModbus's showAdvanceSetting, showModbusInfo and
            // showModbusv2Info, in that order.
            checkModbus(versionLess7_4_23, verionEqualGreater7_4_23,versionEqualGreater7_4_30,this@ConfigurationAdvanceSettingDialog,layoutModbusInfoBinding)
        }

        handler.postDelayed(modbusRunnable, 1500)

        // Any modbusIdCallback value ends the running state, including a replay of a value already
        // held.
        configurationViewModel.modbusIdCallback.observe(viewLifecycleOwner){
            configurationViewModel.modusIpGetCommandsRunning.value = false
        }
        // The filler observers copy the gateway, subnet, Ethernet IP and port replies into the
        // fields. Submitting the IP block and dismissing the dialog both remove them.
        configurationViewModel.callbackGatewayIp.observe(viewLifecycleOwner, Observer(GatewayIpFiller(layoutModbusInfoBinding, this)))
        configurationViewModel.callbackSubnetIp.observe(viewLifecycleOwner, Observer(SubnetIpFiller(layoutModbusInfoBinding, this)))
        configurationViewModel.callbackEthernetIp.observe(viewLifecycleOwner, Observer(EthernetIpFiller(layoutModbusInfoBinding, this)))
        configurationViewModel.callbackEthernetPort.observe(viewLifecycleOwner, Observer(EthernetPortFiller(layoutModbusInfoBinding, this)))

        configurationViewModel.modusIpGetCommandsRunning.observe(viewLifecycleOwner, Observer(ModbusProgressUpdater(layoutModbusInfoBinding)))

        // The two mode answers chain together. Whichever arrives first requests the other if it is
        // still null, so both end up cached.
        configurationViewModel.isModbusV2.observe(viewLifecycleOwner){
            if(configurationViewModel.isModbusTCP.value == null){
                TelnetHelper.getIsModbusTcp()
            }
        }

        configurationViewModel.isModbusTCP.observe(viewLifecycleOwner){
            if(configurationViewModel.isModbusV2.value == null){
                TelnetHelper.getIsModbusV2()
            }
        }

        configurationViewModel.modbus_baud.observe(viewLifecycleOwner, Observer(ModbusBaudUpdater(layoutModbusInfoBinding)))
        configurationViewModel.modbus_stop.observe(viewLifecycleOwner, Observer(ModbusStopBitsUpdater(layoutModbusInfoBinding, this)))
        configurationViewModel.modbus_parity.observe(viewLifecycleOwner, Observer(ModbusParityUpdater(layoutModbusInfoBinding, this)))


        // Baud rate spinner selection updates the view model
        layoutModbusInfoBinding.etModbusBaud.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            // An unknown label maps to null, which later stops submitModbusAndID with the baud
            // toast.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                configurationViewModel.modbus_baud?.value = baudRateToCommandValue(layoutModbusInfoBinding.etModbusBaud.selectedItem.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // One stop bit maps to 0 and two to 1. Any other id, as when the group is cleared, stores
        // null.
        layoutModbusInfoBinding.rbModbusStop.setOnCheckedChangeListener { _, checkedId ->
            configurationViewModel.modbus_stop?.value = if (checkedId == layoutModbusInfoBinding.rbMbStopOne.id) "0" else if (checkedId == layoutModbusInfoBinding.rbMbStopTwo.id) "1" else null
        }

        // Parity none maps to 0, even to 1 and odd to 2; anything else stores null.
        layoutModbusInfoBinding.rbModbusParity.setOnCheckedChangeListener { _, checkedId ->
            configurationViewModel.modbus_parity?.value = when(checkedId){
                layoutModbusInfoBinding.rbMbParityNone.id->"0"
                layoutModbusInfoBinding.rbMbParityEven.id->"1"
                layoutModbusInfoBinding.rbMbParityOdd.id->"2"
                else -> null
            }
        }







        // Submit picks the write path from what checkModbus made visible: the IP block, the ID
        // block with the v2 block, or the ID block alone. settingModbusFlow is cleared first so a
        // leftover step is not replayed to the observer each path attaches.
        layoutModbusInfoBinding.btnSubmit.setOnClickListener {
            layoutModbusInfoBinding.btnSubmit.alpha = 0.5f
            layoutModbusInfoBinding.progressBar.visibility = View.VISIBLE
            configurationViewModel.settingModbusFlow.value = ""

            if (layoutModbusInfoBinding.linModbusInfo.visibility == View.VISIBLE) {
                // The fillers are detached before the IP write so device replies no longer
                // overwrite the typed octets.
                configurationViewModel.callbackGatewayIp.removeObservers(viewLifecycleOwner)
                configurationViewModel.callbackSubnetIp.removeObservers(viewLifecycleOwner)
                configurationViewModel.callbackEthernetIp.removeObservers(viewLifecycleOwner)
                configurationViewModel.callbackEthernetPort.removeObservers(viewLifecycleOwner)
                submitModbusIp(layoutModbusInfoBinding)
            } else if (layoutModbusInfoBinding.llModbusId.visibility == View.VISIBLE && layoutModbusInfoBinding.linModbusv2Info.visibility == View.VISIBLE) {
                submitModbusAndID(layoutModbusInfoBinding)
            } else if (layoutModbusInfoBinding.llModbusId.visibility == View.VISIBLE) {
                submitModbusID(layoutModbusInfoBinding)
            }
        }

        layoutModbusInfoBinding.ivClose.setOnClickListener {
            mDialog.dismiss()
        }

        // The layout receives the view model. Submit reads modbusId from that same object.
        layoutModbusInfoBinding.model = configurationViewModel

        // Captured now because getViewLifecycleOwner throws once the fragment's view is gone,
        // while the dismiss listener may still run later.
        val modbusOwner = viewLifecycleOwner
        // Cancels the pending check and removes, by owner, every observer this method registers.
        // Any other observers on these LiveData with the same owner go too.
        mDialog.setOnDismissListener {

            if (::modbusRunnable.isInitialized) {
                handler.removeCallbacks(modbusRunnable)
            }
            configurationViewModel.modusIpGetCommandsRunning.value = false
            configurationViewModel.modbusIdCallback.removeObservers(modbusOwner)
            configurationViewModel.callbackGatewayIp.removeObservers(modbusOwner)
            configurationViewModel.callbackSubnetIp.removeObservers(modbusOwner)
            configurationViewModel.callbackEthernetIp.removeObservers(modbusOwner)
            configurationViewModel.callbackEthernetPort.removeObservers(modbusOwner)
            configurationViewModel.modusIpGetCommandsRunning.removeObservers(modbusOwner)
            configurationViewModel.isModbusV2.removeObservers(modbusOwner)
            configurationViewModel.isModbusTCP.removeObservers(modbusOwner)
            configurationViewModel.modbus_baud.removeObservers(modbusOwner)
            configurationViewModel.modbus_stop.removeObservers(modbusOwner)
            configurationViewModel.modbus_parity.removeObservers(modbusOwner)
        }


        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val layoutParams = layoutModbusInfoBinding.root.layoutParams
        layoutParams.width = (displayMetrics.widthPixels * 0.85).toInt()
        layoutModbusInfoBinding.root.layoutParams = layoutParams

        mDialog.show()
    }


    // Picks the Modbus settings blocks to show from the device firmware version and its Modbus mode.
    private fun checkModbus(
        showAdvanceSetting: Ref.BooleanRef, showModbusInfo: Ref.BooleanRef, showModbusv2Info: Ref.BooleanRef,
        mConfigurationAdvanceSettingDialog: ConfigurationAdvanceSettingDialog,
        layoutModbusInfoBinding: LayoutModbusInfoBinding
    ) {
        if (!showAdvanceSetting.element && !showModbusInfo.element && !showModbusv2Info.element) {
            var deviceVersion = mConfigurationAdvanceSettingDialog.configurationViewModel
                .deviceSoftwareVersion.value
            if (deviceVersion != null && deviceVersion.isNotEmpty()) {
                deviceVersion = ConfigCommons.getOnlyNumsWithDot(deviceVersion).trim()
                showAdvanceSetting.element =
                    TelnetHelper.compareVersion(deviceVersion, ConfigCommons.getOnlyNumsWithDot("7.4.2.3")) < 0
                showModbusInfo.element =
                    TelnetHelper.compareVersion(deviceVersion, ConfigCommons.getOnlyNumsWithDot("7.4.2.3")) >= 0 &&
                            TelnetHelper.compareVersion(deviceVersion, ConfigCommons.getOnlyNumsWithDot("7.4.3.0")) < 0
                showModbusv2Info.element =
                    TelnetHelper.compareVersion(deviceVersion, ConfigCommons.getOnlyNumsWithDot("7.4.3.0")) >= 0
            }
        }
        val isModbusV2 = mConfigurationAdvanceSettingDialog.configurationViewModel.isModbusV2.value
        val modbusId = mConfigurationAdvanceSettingDialog.configurationViewModel.modbusIdCallback
            .value
        // A missing Modbus ID is requested before a block is chosen; some branches below request
        // it again.
        if (modbusId == null) {
            TelnetHelper.getModbusId()
        }
        val isModbusTCP = mConfigurationAdvanceSettingDialog.configurationViewModel.isModbusTCP.value
        // For the oldest firmware, TCP mode shows the IP block and starts the IP reads. Any other
        // mode shows the ID block.
        if (showAdvanceSetting.element) {
            if (isModbusTCP == true) {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                layoutModbusInfoBinding.linModbusInfo.visibility = View.VISIBLE
                mConfigurationAdvanceSettingDialog.configurationViewModel.getNextCommandModbusIp()
            } else {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                TelnetHelper.getModbusId()
                layoutModbusInfoBinding.llModbusId.visibility = View.VISIBLE
            }
        } else if (showModbusv2Info.element) {
            // For the newest firmware, v2 mode with an ID other than 555 shows the ID and v2
            // blocks and starts the v2 reads. Otherwise TCP mode shows the IP block, and with
            // neither mode the no-Modbus text shows.
            if (isModbusV2 == true && modbusId != "555") {
                TelnetHelper.getModbusId()
                layoutModbusInfoBinding.llModbusId.visibility = View.VISIBLE
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                layoutModbusInfoBinding.linModbusv2Info.visibility = View.VISIBLE
                mConfigurationAdvanceSettingDialog.configurationViewModel.getModbusV2Commands()
            } else if (isModbusTCP == true) {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                layoutModbusInfoBinding.linModbusInfo.visibility = View.VISIBLE
                mConfigurationAdvanceSettingDialog.configurationViewModel.getNextCommandModbusIp()
            } else {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.VISIBLE
            }
        } else if (showModbusInfo.element) {
            // The middle range works as above, except that v2 mode shows only the ID block, so
            // submit takes the ID-only path.
            if (isModbusV2 == true && modbusId != "555") {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                TelnetHelper.getModbusId()
                layoutModbusInfoBinding.llModbusId.visibility = View.VISIBLE
            } else if (isModbusTCP == true) {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.GONE
                layoutModbusInfoBinding.linModbusInfo.visibility = View.VISIBLE
                mConfigurationAdvanceSettingDialog.configurationViewModel.getNextCommandModbusIp()
            } else {
                layoutModbusInfoBinding.tvNoModbusIp.visibility = View.VISIBLE
            }
        } else {
            layoutModbusInfoBinding.tvNoModbusIp.visibility = View.VISIBLE
        }
        // Submit and the note appear only when some editable block is visible. The note text then
        // follows the ID rule or the IP rule, matching the block shown.
        if (layoutModbusInfoBinding.linModbusInfo.visibility == View.VISIBLE || layoutModbusInfoBinding.llModbusId
                .visibility == View.VISIBLE || layoutModbusInfoBinding.linModbusv2Info
                .visibility == View.VISIBLE
        ) {
            layoutModbusInfoBinding.frameSubmit.visibility = View.VISIBLE
        } else {
            layoutModbusInfoBinding.frameSubmit.visibility = View.GONE
        }
        layoutModbusInfoBinding
            .tvModbusNote.visibility =
            if (layoutModbusInfoBinding.frameSubmit.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        if (layoutModbusInfoBinding.linModbusv2Info.visibility == View.VISIBLE
            || layoutModbusInfoBinding.llModbusId.visibility == View.VISIBLE
        ) {
            layoutModbusInfoBinding.tvModbusNote.text = "Note: The default modbus ID is last 2 digits of device ID. Modbus ID can be any value in range 1 - 255."
        } else if (layoutModbusInfoBinding.linModbusInfo.visibility == View.VISIBLE) {
            layoutModbusInfoBinding.tvModbusNote.text =
                "Note: Modbus ID will be same as the last octet of Ethernet IP."
        }
    }

    /**
     * Maps the spinner's baud label to the device codes 0 to 4, from 9600 up to 115200. Any other
     * label gives null.
     */
    fun baudRateToCommandValue(value: String): String? {
        when (value) {
            "9600" -> return "0"
            "19200" -> return "1"
            "38400" -> return "2"
            "57600" -> return "3"
            "115200" -> return "4"
        }
        return null
    }



    /**
     * Validates the ID, then baud, stop bits and parity, each with its own message, and starts the
     * write at MB_BAUD. The step is set before observing, so the new observer receives MB_BAUD at
     * once while the view is active.
     */
    fun submitModbusAndID(binding: LayoutModbusInfoBinding) {
        val modbusIdString = configurationViewModel.modbusId.get()
        if (!modbusIdString.isNullOrEmpty()) {
            val modbusIdInt = modbusIdString.toIntOrNull()
            // A non-numeric entry such as 12a also gets the max-value message, since toIntOrNull
            // gives null. Zero is rejected separately below.
            if(modbusIdInt != null && modbusIdInt<=255){
                if(modbusIdInt==0){
                    binding.etModbusId.error = "Modbus Id can't be zero."
                    return
                }
                // Modbus Baud
                val modbusBaud = configurationViewModel.modbus_baud.value
                if (modbusBaud.isNullOrEmpty()) {
                    Toast.makeText(requireActivity(), "Select Modbus Baud Size", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                //Modbus Stop
                val modbusStop = configurationViewModel.modbus_stop.value
                if (modbusStop.isNullOrEmpty()) {
                    Toast.makeText(requireActivity(), "Select Modbus Stop Size", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                //Modbus Parity
                val modbusParity = configurationViewModel.modbus_parity.value
                if (modbusParity.isNullOrEmpty()) {
                    Toast.makeText(
                        requireActivity(),
                        "Select Modbus Parity Size",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Every validated value goes to SubmitModbusAndIdLambda, which observes the steps
                // from here on.
                configurationViewModel.settingModbusFlow.value = "MB_BAUD"
                configurationViewModel.settingModbusFlow.observe(
                    viewLifecycleOwner,
                    Observer(SubmitModbusAndIdLambda(
                        modbusBaud,
                        modbusStop,
                        modbusParity,
                        modbusIdString,
                        this@ConfigurationAdvanceSettingDialog,
                        binding
                    ))
                )
            }else{
                binding.etModbusId.error = "Max value of Modbus Id can be 255"
            }
        } else {
            binding.etModbusId.error = "Enter Modbus Id"
            return
        }
    }

    /**
     * The ID-only write applies the same ID checks, then starts the flow at MODBUSID with
     * SubmitModbusIdLambda observing it.
     */
    fun submitModbusID(binding: LayoutModbusInfoBinding) {
        val modbusIdString = configurationViewModel.modbusId.get()
        if (!modbusIdString.isNullOrEmpty()) {
            val modbusIdInt = modbusIdString.toIntOrNull()
            if(modbusIdInt != null && modbusIdInt<=255) {
                if(modbusIdInt==0){
                    binding.etModbusId.error = "Modbus Id can't be zero."
                    return
                }
                configurationViewModel.settingModbusFlow.value = "MODBUSID"
                configurationViewModel.settingModbusFlow.observe(
                    viewLifecycleOwner,
                    Observer(SubmitModbusIdLambda(
                        modbusIdString,
                        this@ConfigurationAdvanceSettingDialog,
                        binding
                    ))
                )
            }else{
                binding.etModbusId.error = "Max value of Modbus Id can be 255"
            }
        } else {
            binding.etModbusId.error = "Enter Modbus Id"
        }
    }

    fun submitModbusIp(binding: LayoutModbusInfoBinding) {
        val gatewayFirstOctet = binding.etGatewayFirst.text.toString()
        val gatewaySecondOctet = binding.etGatewaySecond.text.toString()
        val gatewaySecondLastOctet = binding.etGatewaySecondLast.text.toString()
        val gatewayLastOctet = binding.etGatewayLast.text.toString()

        // An incomplete group gets Enter number on each empty field. A complete group with a bad
        // value gets the under-256 message on each failing field.
        if (!gatewayFirstOctet.isNullOrEmpty() &&
            !gatewaySecondOctet.isNullOrEmpty() &&
            !gatewaySecondLastOctet.isNullOrEmpty() &&
            !gatewayLastOctet.isNullOrEmpty()
        ) {
            //First Octet
            val gateWayFirst = gatewayFirstOctet.toIntOrNull()
            //Second Octet
            val gateWaySecond = gatewaySecondOctet.toIntOrNull()
            //Last Second Octet
            val gateWaySecondLast = gatewaySecondLastOctet.toIntOrNull()
            //Last Octet
            val gateWayLast = gatewayLastOctet.toIntOrNull()
            if (
                gateWayFirst != null && gateWayFirst<=255 &&
                gateWaySecond != null && gateWaySecond<=255 &&
                gateWaySecondLast != null && gateWaySecondLast<=255 &&
                gateWayLast != null && gateWayLast<=255
            ) {
                // Subnet IP
                val subNetFirstOctet = binding.etSubnetFirst.text.toString()
                val subNetSecondOctet = binding.etSubnetSecond.text.toString()
                val subNetThirdOctet = binding.etSubnetThird.text.toString()
                val subNetLastOctet = binding.etSubnetLast.text.toString()

                if (!subNetFirstOctet.isNullOrEmpty() &&
                    !subNetSecondOctet.isNullOrEmpty() &&
                    !subNetThirdOctet.isNullOrEmpty() &&
                    !subNetLastOctet.isNullOrEmpty()
                ) {
                    //First Octet
                    val subNetFirst = subNetFirstOctet.toIntOrNull()
                    //Second Octet
                    val subNetSecond = subNetSecondOctet.toIntOrNull()
                    //Last Second Octet
                    val subNetThird = subNetThirdOctet.toIntOrNull()
                    //Last Octet
                    val subNetLast = subNetLastOctet.toIntOrNull()
                    if(subNetFirst != null && subNetFirst<=255
                        && subNetSecond != null && subNetSecond<=255
                        && subNetThird != null && subNetThird<=255
                        && subNetLast != null && subNetLast<=255
                    ){
                        //Ethernet Port
                        val ethernetPort = binding.etEthernetPort.text.toString()
                        if(!ethernetPort.isNullOrEmpty()){
                            val ethernetPortInt = ethernetPort.toIntOrNull()
                            // Ports up to 65535 pass. A non-numeric port gets the same max-value
                            // message.
                            if(ethernetPortInt != null && ethernetPortInt<=65535){

                                //Ethernet IP
                            val ethernetFirstOctet = binding.etEthernetIpFirst.text.toString()
                            val ethernetSecondOctet = binding.etEthernetIpSecond.text.toString()
                            val ethernetSecondLastOctet = binding.etEthernetIpSecondLast.text.toString()
                            val ethernetLastOctet = binding.etEthernetIpLast.text.toString()

                            if (!ethernetFirstOctet.isNullOrEmpty() &&
                                !ethernetSecondOctet.isNullOrEmpty() &&
                                !ethernetSecondLastOctet.isNullOrEmpty() &&
                                !ethernetLastOctet.isNullOrEmpty()
                            ) {
                                //First Octet
                                val ethernetFirst = ethernetFirstOctet.toIntOrNull()
                                //Second Octet
                                val ethernetSecond = ethernetSecondOctet.toIntOrNull()
                                //Last Second Octet
                                val ethernetSecondLast = ethernetSecondLastOctet.toIntOrNull()
                                //Last Octet
                                val ethernetLast = ethernetLastOctet.toIntOrNull()
                                if (
                                    ethernetFirst != null && ethernetFirst<=255 &&
                                    ethernetSecond != null && ethernetSecond<=255 &&
                                    ethernetSecondLast != null && ethernetSecondLast<=255 &&
                                    ethernetLast != null && ethernetLast<=255
                                ) {
                                    // The start step GATEWAY_IP is set before observing, so
                                    // SubmitModbusIpLambda receives it as soon as it attaches. It
                                    // gets every typed value in gateway, subnet, port, Ethernet
                                    // order.
                                    configurationViewModel.settingModbusFlow.value = "GATEWAY_IP"
                                    configurationViewModel.settingModbusFlow.observe(
                                        viewLifecycleOwner,
                                        Observer(SubmitModbusIpLambda(
                                            gatewayFirstOctet,
                                            gatewaySecondOctet,
                                            gatewaySecondLastOctet,
                                            gatewayLastOctet,
                                            subNetFirstOctet,
                                            subNetSecondOctet,
                                            subNetThirdOctet,
                                            subNetLastOctet,
                                            ethernetPort,
                                            ethernetFirstOctet,
                                            ethernetSecondOctet,
                                            ethernetSecondLastOctet,
                                            ethernetLastOctet,
                                            this@ConfigurationAdvanceSettingDialog,
                                            binding
                                        ))
                                    )
                                } else {
                                    if(ethernetFirst == null || ethernetFirst>255){
                                        binding.etEthernetIpFirst.error = "Enter number less than 256"
                                    }
                                    if (ethernetSecond == null || ethernetSecond>255){
                                        binding.etEthernetIpSecond.error = "Enter number less than 256"
                                    }
                                    if (ethernetSecondLast == null || ethernetSecondLast>255){
                                        binding.etEthernetIpSecondLast.error = "Enter number less than 256"
                                    }
                                    if (ethernetLast == null || ethernetLast>255){
                                        binding.etEthernetIpLast.error = "Enter number less than 256"
                                    }
                                    return
                                }
                            }else{
                                if(ethernetFirstOctet.isNullOrEmpty()){
                                    binding.etEthernetIpFirst.error = "Enter number"
                                }
                                if (ethernetSecondOctet.isNullOrEmpty()){
                                    binding.etEthernetIpSecond.error = "Enter number"
                                }
                                if (ethernetSecondLastOctet.isNullOrEmpty()){
                                    binding.etEthernetIpSecondLast.error = "Enter number"
                                }
                                if (ethernetLastOctet.isNullOrEmpty()){
                                    binding.etEthernetIpLast.error = "Enter number"
                                }
                                return
                            }
                            }else{
                                binding.etEthernetPort.error = "Max value of port can be 65535"
                                return
                            }
                        }else{
                            binding.etEthernetPort.error = "Enter port"
                            return
                        }
                    }else{
                        if (subNetFirst == null || subNetFirst>255){
                            binding.etSubnetFirst.error = "Enter number less than 256"
                        }
                        if (subNetSecond == null || subNetSecond>255){
                            binding.etSubnetSecond.error = "Enter number less than 256"
                        }
                        if (subNetThird == null || subNetThird>255){
                            binding.etSubnetThird.error = "Enter number less than 256"
                        }
                        if (subNetLast == null || subNetLast>255){
                            binding.etSubnetLast.error = "Enter number less than 256"
                        }
                        return
                    }
                } else {
                    if(subNetFirstOctet.isNullOrEmpty()){
                        binding.etSubnetFirst.error = "Enter number"
                    }
                    if (subNetSecondOctet.isNullOrEmpty()){
                        binding.etSubnetSecond.error = "Enter number"
                    }
                    if (subNetThirdOctet.isNullOrEmpty()){
                        binding.etSubnetThird.error = "Enter number"
                    }
                    if (subNetLastOctet.isNullOrEmpty()){
                        binding.etSubnetLast.error = "Enter number"
                    }
                    return
                }
            }else{
                if (gateWayFirst == null || gateWayFirst>255){
                    binding.etGatewayFirst.error = "Enter number less than 256"
                }
                if (gateWaySecond == null || gateWaySecond>255){
                    binding.etGatewaySecond.error = "Enter number less than 256"
                }
                if (gateWaySecondLast == null || gateWaySecondLast>255){
                    binding.etGatewaySecondLast.error = "Enter number less than 256"
                }
                if (gateWayLast == null || gateWayLast>255){
                    binding.etGatewayLast.error = "Enter number less than 256"
                }
                return
            }
        } else {
            if(gatewayFirstOctet.isNullOrEmpty()){
                binding.etGatewayFirst.error = "Enter number"
            }
            if (gatewaySecondOctet.isNullOrEmpty()){
                binding.etGatewaySecond.error = "Enter number"
            }
            if (gatewaySecondLastOctet.isNullOrEmpty()){
                binding.etGatewaySecondLast.error = "Enter number"
            }
            if (gatewayLastOctet.isNullOrEmpty()){
                binding.etGatewayLast.error = "Enter number"
            }
            return
        }
    }







    /**
     * Requests the APN mode even before the context check, then builds the dialog with a
     * 1.5-second fallback that fills the field from whatever mApnValue holds by then.
     */
    private fun showAPNSettingDialog() {
        TelnetHelper.getIsAPN()
        if (context != null) {
            mDialog = Dialog(requireContext())
            val inflater = LayoutInflater.from(context)
            val apnSettingsBinding: LayoutApnSettingBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_apn_setting,
                null,
                false
            )


            val insetDrawable = InsetDrawable(
                ColorDrawable(Color.TRANSPARENT), 50
            )
            if (mDialog.window != null) {
                mDialog.window!!.setBackgroundDrawable(insetDrawable)
            }

            mDialog.setContentView(apnSettingsBinding.root)

            apnRunnable = Runnable {
                apnSettingsBinding.progressBar.visibility = View.GONE
                apnSettingsBinding.edtApnValue.setText(configurationViewModel.mApnValue.value ?: "")
            }

            handler.postDelayed(apnRunnable, 1500)

            // The field is editable only when mIsAPN is true; null or false locks it.
            // ApnSettingVisibilityUpdater receives the same value for the rest of the layout.
            configurationViewModel.mIsAPN.observe(viewLifecycleOwner) { isApn ->
                apnSettingsBinding.edtApnValue.isEnabled = isApn == true
                ApnSettingVisibilityUpdater(apnSettingsBinding)(isApn)
            }

            // Each reply hides the spinner and overwrites the field, including any text the user
            // has typed.
            configurationViewModel.mApnValue.observe(viewLifecycleOwner) { apnValue ->
                apnSettingsBinding.progressBar.visibility = View.GONE
                apnSettingsBinding.edtApnValue.setText(apnValue)
            }

            apnSettingsBinding.let {
                // An empty field is sent as the NUL character rather than as text. More than 39
                // characters only shows an error and sends nothing, and anything else is sent as
                // typed. Submit never closes the dialog.
                it.btnSubmit.setOnClickListener { view ->
                    when {
                        it.edtApnValue.text.isEmpty() -> {
                            TelnetHelper.setAPN('\u0000')
                        }

                        it.edtApnValue.text.length > 39 -> {
                            it.edtApnValue.error = "Max 39 chars."
                        }

                        else -> {
                            TelnetHelper.setAPN(it.edtApnValue.text.toString())
                        }
                    }
                }


                apnSettingsBinding.ivClose.setOnClickListener {
                    mDialog.dismiss()
                }

                // Captured for the dismiss listener, as modbusOwner is, since
                // getViewLifecycleOwner throws once the view is destroyed.
                val apnOwner = viewLifecycleOwner
                mDialog.setOnDismissListener { dialog ->

                    if (this::apnRunnable.isInitialized) {
                        handler.removeCallbacks(apnRunnable)
                    }
                    configurationViewModel.mIsAPN.removeObservers(apnOwner)
                    configurationViewModel.mApnValue.removeObservers(apnOwner)
                }
            }

            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val layoutParams = apnSettingsBinding.root.layoutParams
            layoutParams.width = (displayMetrics.widthPixels * 0.85).toInt()

            apnSettingsBinding.root.layoutParams = layoutParams

            mDialog.show()
        }
    }

    /**
     * Closes the newest sub-dialog and a visible transfer dialog before the base dismissal, so
     * neither stays on screen over the activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (this::mDialog.isInitialized && mDialog.isShowing) {
            mDialog.dismiss()
        }


        if (transferDialog != null && transferDialog!!.isVisible) {
            transferDialog!!.dismiss()
        }
        super.onDismiss(dialog)
    }

    /**
     * Any exception from dismissing the transfer dialog is swallowed so super.onDestroy still
     * runs.
     */
    override fun onDestroy() {
        try {
            if (transferDialog != null) {
                transferDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun next() {}

    /**
     * Calibrates humidity in whole percent. The reference may differ from the current reading by
     * 25 each way, clamped to 0 and 99. A current reading of 40 accepts 15 to 65; 90 accepts 65 to
     * 99.
     */
    private fun showCalibrateHumDialog(isSupportHumidity: Boolean) {
        if (isSupportHumidity) {
            TelnetHelper.getHumidity()
        }
        val positiveLimitOffset = Ref.IntRef().apply { element = 25 }
        val negativeLimitOffset = Ref.IntRef().apply { element = 25 }
        if (context == null) return
        // Closes any open sub-dialog before mDialog is replaced, as the temperature dialog does.
        if (::mDialog.isInitialized && mDialog.isShowing) mDialog.dismiss()
        mDialog = Dialog(requireContext())
        val binding: DialogNewCalibrationHumidityBinding
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_new_calibration_humidity, null, false
        )
        // Starts at 0 so updateHumidityUI can show the offset text before any device reply.
        // humObserver replaces it when a reply arrives.
        val mHumOffsetAndValue = Ref.ObjectRef<Pair<String, String>>().apply { element = Pair("0", "") }
        when {
            isSupportHumidity -> {
                binding.tvNotSupported.visibility = View.GONE
                binding.humidityLayout.visibility = View.VISIBLE
            }
            else -> {
                binding.tvNotSupported.visibility = View.VISIBLE
                binding.humidityLayout.visibility = View.GONE
            }
        }
            binding.tvHumidityRangeLimit.text = Html.fromHtml(
                getString(
                    R.string.note_humidity_range, "_" + "%",
                    "_" + "%"
                )
            )
            binding.newHumidityOffsetMsg.text =
                Html.fromHtml(getString(R.string.incr_desc_humidity_value, "__"))
            binding.edtNewHumidityOffsetValue.text = "0%"


            // Each device offset reply refreshes the whole form, which also restores submit to
            // alpha 1 and hides the spinner. Non-supporting devices ignore the reply.
            val humObserver = Observer<String> { offset ->
                    if (isSupportHumidity) {
                        mHumOffsetAndValue.element = Pair(offset, "")
                        updateHumidityUI(binding, mHumOffsetAndValue, positiveLimitOffset, negativeLimitOffset, this)
                    }
                }
            configurationViewModel.mHumidityOffset.observe(viewLifecycleOwner, humObserver)
            mDialog.setOnDismissListener { configurationViewModel.mHumidityOffset.removeObserver(humObserver) }
        binding.ivClose.setOnClickListener { mDialog.dismiss() }
        binding.btnSubmit.setOnClickListener {
            // Both fields must have text; otherwise a toast appears and nothing else changes.
            if (binding.valueCurrentHumidity.text.isEmpty() || binding.valueNewHumidity.text.isEmpty()) {
                Toast.makeText(
                    requireActivity(), "Please input current and reference Humidity", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // Acts only at alpha 1. The value sent is reference minus current, as two digits
            // followed by the sign: 40 and 47 send 07+, 50 and 38 send 12-, and equal readings
            // send 00+.
            if (binding.btnSubmit.alpha == 1f) {
                binding.btnSubmit.alpha = 0.5f
                binding.progressBar.visibility = View.VISIBLE
                hideKeyboard(requireActivity(), mDialog.currentFocus)

                val pairValue = mHumOffsetAndValue.element.first.toIntOrNull()
                val currentHumidity =
                    binding.valueCurrentHumidity.text.toString().toIntOrNull()
                val newHumidity =
                    binding.valueNewHumidity.text.toString().toIntOrNull()
                if (pairValue != null && currentHumidity != null && newHumidity != null) {
                    val offsetVal = newHumidity - currentHumidity

                    val upperLimit =
                        if (currentHumidity + positiveLimitOffset.element > 99) 99
                        else currentHumidity + positiveLimitOffset.element
                    val lowerLimit =
                        if (currentHumidity - negativeLimitOffset.element < 0) 0
                        else currentHumidity - negativeLimitOffset.element

                    // An out-of-range reference turns the note red and returns, leaving alpha 0.5
                    // until updateHumidityUI runs on the next edit.
                    if (newHumidity < lowerLimit || newHumidity > upperLimit) {
                        binding.tvHumidityRangeLimit.setTextColor(Color.RED)
                        return@setOnClickListener
                    }

                    TelnetHelper.setHumidity(offsetVal.formattedHumidity() + if (offsetVal < 0) "-" else "+")
                    binding.btnSubmit.alpha = 0.4f
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }

        // Both entries refresh the range note and the offset text on every change.
        binding.valueCurrentHumidity.addWatcher {
            updateHumidityUI(binding, mHumOffsetAndValue, positiveLimitOffset, negativeLimitOffset, this)
        }
        binding.valueNewHumidity.addWatcher {
            updateHumidityUI(binding, mHumOffsetAndValue, positiveLimitOffset, negativeLimitOffset, this)
        }

        // Touching the main view hides the keyboard; returning true consumes the touch there.
        binding.humidityMainView.setOnTouchListener { v, event ->
            hideKeyboard(requireActivity(), mDialog.currentFocus)
            true
        }
        val insetDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        mDialog.window?.setBackgroundDrawable(insetDrawable)
        // Content is set before the width change below, since the parentless root has no layout
        // params until the window adds it.
        mDialog.setContentView(binding.root)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val layoutParams = binding.root.layoutParams
        layoutParams.width = (displayMetrics.widthPixels * 0.85).toInt()
        binding.root.layoutParams = layoutParams
        mDialog.show()
    }
}

/** Refreshes the temperature calibration form: the accepted range and the offset the entries make. */
fun updateTempUI(
    binding: DialogNewCalibrationTempBinding, positiveLimitOffset: Ref.FloatRef,
    negativeLimitOffset: Ref.FloatRef, dialog: Fragment
) {
    // Resets the form to ready, then fills the range and offset. A limit outside 0 to 99.9 falls
    // back to a bound: a current reading of 5.0 with 15 each way shows 0.0 to 20.0.
    binding.progressBar.visibility = View.GONE
    binding.btnSubmit.alpha = 1f
    binding.tvTempRangeLimit.setTextColor(Color.parseColor("#808080"))

    val currentTemp =
        binding.valueCurrentTemp.text.toString().toFloatOrNull()
    val newTemp =
        binding.valueNewTemp.text.toString().toFloatOrNull()
    if (currentTemp != null) {
        val upperLimit =
            if (currentTemp + positiveLimitOffset.element < 0f || currentTemp + positiveLimitOffset.element > 99.9) 99.9
            else currentTemp + positiveLimitOffset.element
        val lowerLimit =
            if (currentTemp - negativeLimitOffset.element < 0f || currentTemp - negativeLimitOffset.element > 99.9) 0
            else currentTemp - negativeLimitOffset.element
        binding.tvTempRangeLimit.text = Html.fromHtml(
            dialog.getString(
                R.string.note_temp_range, String.format("%.1f", lowerLimit.toFloat()) + "°C",
                String.format("%.1f", upperLimit.toFloat()) + "°C"
            )
        )
    } else {
        binding.tvTempRangeLimit.text =
            Html.fromHtml(dialog.getString(R.string.note_temp_range, "_°C", "_°C"))
    }
    // With both readings parsed, the offset shows with one decimal in the default locale and an
    // explicit plus sign. 24.0 and 25.3 give +1.3°C and incrementing; equal readings give +0.0°C
    // and decrementing.
    if (currentTemp != null && newTemp != null) {
        val offsetVal = newTemp - currentTemp
        binding.newTempOffsetMsg.text =
            Html.fromHtml(
                dialog.getString(
                    R.string.incr_desc_temp_value, if (currentTemp < newTemp) {
                        "incrementing"
                    } else {
                        "decrementing"
                    }
                )
            )
        binding.edtNewTempOffsetValue.text =
            (if (offsetVal < 0f) "${String.format(
                "%.1f",
                offsetVal
            )}°C" else "+${String.format("%.1f", offsetVal)}°C")
    } else {
        binding.newTempOffsetMsg.text =
            Html.fromHtml(dialog.getString(R.string.incr_desc_temp_value, "__"))
        // Until both readings parse, the placeholders and a plain 0 are shown.
        binding.edtNewTempOffsetValue.text = "0"
    }
}

/** Refreshes the humidity calibration form: the accepted range and the offset the entries make. */
fun updateHumidityUI(
    binding: DialogNewCalibrationHumidityBinding,
    mHumOffsetAndValue: Ref.ObjectRef<out Pair<String?, String?>>, positiveLimitOffset: Ref.IntRef,
    negativeLimitOffset: Ref.IntRef, dialog: Fragment
) {
    // Resets the form to ready, then shows the clamped range: a current reading of 80 with 25 each
    // way shows 55% to 99%.
    binding.btnSubmit.alpha = 1f
    binding.progressBar.visibility = View.GONE
    binding.tvHumidityRangeLimit.setTextColor(Color.parseColor("#808080"))

    val pairValue = mHumOffsetAndValue.element.first?.toIntOrNull()

    val currentHumidity =
        binding.valueCurrentHumidity.text.toString().toIntOrNull()
    val newHumidity =
        binding.valueNewHumidity.text.toString().toIntOrNull()
    if (currentHumidity != null) {
        val upperLimit =
            if (currentHumidity + positiveLimitOffset.element > 99) 99
            else currentHumidity + positiveLimitOffset.element
        val lowerLimit =
            if (currentHumidity - negativeLimitOffset.element < 0) 0
            else currentHumidity - negativeLimitOffset.element

        binding.tvHumidityRangeLimit.text = Html.fromHtml(
            dialog.getString(
                R.string.note_humidity_range,
                lowerLimit.toString() + "%",
                upperLimit.toString() + "%"
            )
        )
    } else {
        binding.tvHumidityRangeLimit.text =
            Html.fromHtml(
                dialog.getString(
                    R.string.note_humidity_range,
                    "_%", "_%"
                )
            )
    }
    // The offset text needs a parsable device offset as well as both readings. 40 and 47 show +7%
    // and incrementing; 47 and 40 show -7% and decrementing.
    if (pairValue != null && currentHumidity != null && newHumidity != null) {
        val offsetVal = newHumidity - currentHumidity
        binding.newHumidityOffsetMsg.text =
            Html.fromHtml(
                dialog.getString(
                    R.string.incr_desc_humidity_value, if (currentHumidity < newHumidity) {
                        "incrementing"
                    } else {
                        "decrementing"
                    }
                )
            )
        binding.edtNewHumidityOffsetValue.text =
            (if (offsetVal < 0) "$offsetVal%" else "+$offsetVal%")
    } else {
        binding.newHumidityOffsetMsg.text =
            Html.fromHtml(
                dialog.getString(
                    R.string.incr_desc_humidity_value,
                    "__"
                )
            )
        // Any missing or unparsable value shows the placeholders and 0%.
        binding.edtNewHumidityOffsetValue.text = "0%"
    }
}

package `in`.fendeza.ui.configuration

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import `in`.fendeza.R
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.FragmentConfigurationAdvanceSettingBinding

/**
 * Full-screen dialog listing the advance settings of the monitor being configured.
 */
class ConfigurationAdvanceSettingDialog : DialogFragment(), ConfigurationNavigator,
    ConfigurationAdvanceSettingAdapter.AdapterInterface {

    lateinit var staticIpRunnable: Runnable
    lateinit var modbusRunnable: Runnable
    lateinit var apnRunnable: Runnable
    lateinit var mDialog: Dialog
    lateinit var configurationViewModel: ConfigurationViewModel
    private var transferDialog: TransferDialogFragment?=null

    private lateinit var binding: FragmentConfigurationAdvanceSettingBinding

    private val advanceSettingList = ArrayList<AdvanceSettingModel>()
    private val offsets = ArrayList<String>()

    private var troubleshootPopup : MonitorTroubleshootDialog?=null
    /**
     * Lazy so requireActivity() is only called once the fragment is attached; the same builder is
     * reused, and each call replaces its message.
     */
    val notifyDialog: AlertDialog.Builder by lazy { AlertDialog.Builder(requireActivity()) }

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun close() {
        configurationViewModel.close()
    }

    override fun back() {
        configurationViewModel.uiState.value = ConfigurationViewModel.UIState.WIFI_LIST
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        val manager = requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Sizes the window to the full display in pixels.
        dialog.window!!.setLayout(outMetrics.widthPixels, outMetrics.heightPixels)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_configuration_advance_setting,
            container,
            false
        )
        binding.navigator = this
        return binding.root
    }

    fun showNotifyDialog(msg: String, onDismiss: () -> Unit) {
        // Dims the screen behind the alert until it is dismissed.
        binding.constAdvanceSetting.setBackgroundColor(Color.parseColor("#20000000"))
        notifyDialog.setMessage(msg)
            .setCancelable(true)
            .setPositiveButton("Okay") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                onDismiss()
                // The dismiss listener runs for both the Okay button and a cancel, so the dimmed
                // background is always restored.
                binding.constAdvanceSetting.setBackgroundColor(Color.parseColor("#F7F9FC"))
            }
            .create().show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless hosted by MonitorConfigurationActivity.
        configurationViewModel =
            (requireActivity() as MonitorConfigurationActivity).viewModel

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.rvAdvanceSettings.adapter = ConfigurationAdvanceSettingAdapter().apply {
            setListener(this@ConfigurationAdvanceSettingDialog)
        }

        // Requests the version only while none is known yet.
        if (configurationViewModel.deviceSoftwareVersion.value == null)
            TelnetHelper.getVersion()


        //Check Modbus Support
        if(configurationViewModel.serverState.value == ConfigurationViewModel.TelnetState.CONNECTED){
            configurationViewModel.checkModbusSupport()
            TelnetHelper.getModbusId()
        }

        configurationViewModel.notifyCommonSuccess.observe(viewLifecycleOwner){
            it?.let {
                // Empty messages are ignored and show no dialog.
                if(it.isNotEmpty())
                    showNotifyDialog(it) {
                        // Drops any pending runnables on the main handler so they cannot run after
                        // the success state is set.
                        handler.removeCallbacksAndMessages(null)
                        configurationViewModel.uiState.value = ConfigurationViewModel.UIState.OPERATION_SUCCESS
                    }
            }
        }
        initAdvanceSettingList()
    }

    private fun initAdvanceSettingList() {
        // Cleared first so a recreated view does not repeat the fixed entries.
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

        // "!= true" treats a null flow flag like false, so the calibration entries show when the
        // flag is unset.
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
        if (configurationViewModel.isEnergyMeterFlow.value != true)
            // Each non-null version emitted while this view lives appends another troubleshoot
            // entry; the observer fires after the list has already been handed to the adapter.
            configurationViewModel.deviceSoftwareVersion.observe(viewLifecycleOwner) { version ->
                if (version != null) {
                    // The versions are compared as digit-and-dot text with String.compareTo, and
                    // "> -1" accepts a zero or positive result, so an equal version also
                    // qualifies.
                    if (ConfigCommons.getOnlyNumsWithDot(version)
                            .trim()
                            .compareTo(ConfigCommons.getOnlyNumsWithDot("7.1.19.0")) > -1
                    )
                        advanceSettingList.add(
                            AdvanceSettingModel(
                                getString(R.string.troubleshoot),
                                getString(R.string.troubleshoot_desc),
                                AdvanceSettingType.TROUBLESHOOT
                            )
                        )
                }
            }
        (binding.rvAdvanceSettings.adapter as ConfigurationAdvanceSettingAdapter).swapData(
            advanceSettingList
        )
        (binding.rvAdvanceSettings.adapter as ConfigurationAdvanceSettingAdapter).notifyDataSetChanged()
    }

}

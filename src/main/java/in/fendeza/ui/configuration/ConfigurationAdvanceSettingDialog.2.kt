package `in`.fendeza.ui.configuration

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.Html
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.DialogConfigurationAdvancedNoRetransferBinding
import `in`.fendeza.databinding.DialogConfigurationMemoryTransferBinding
import `in`.fendeza.utils.DialogHelper

// Advanced configuration settings: dispatches item clicks, checks whether temperature and
// humidity calibration is supported and shows the local-memory transfer dialogs.
class ConfigurationAdvanceSettingDialog : DialogFragment(), ConfigurationNavigator,
    ConfigurationAdvanceSettingAdapter.AdapterInterface {

    private lateinit var configurationViewModel: ConfigurationViewModel
    private var transferDialog: TransferDialogFragment? = null
    private var troubleshootPopup: MonitorTroubleshootDialog? = null

    override fun onItemClick(type: AdvanceSettingType) {
        when (type) {
            AdvanceSettingType.TRANSFER_LOCALLY_STORED_DATA -> {
                // The full transfer dialog appears when there are no reading stats, the stats list
                // is empty, or no memory transfer is scheduled. Otherwise a transfer is already
                // pending, so only the notice is shown.
                if (configurationViewModel.deviceReadingStats.value == null || configurationViewModel.deviceReadingStats.value?.size == 0 || !configurationViewModel.memoryDataTransferScheduled)
                    showMemoryTransferDialog()
                else
                    showNoReTransferDialog()
            }
            AdvanceSettingType.RESET_LOCAL_MEMORY -> {
                DialogHelper.showYesNoDialog(
                    context = context,
                    message = "Are you sure you want to reset the local memory of the monitor?",
                    positiveButtonText = "Yes",
                    negativeButtonText = "No",
                    listenerPositive = {TelnetHelper.setResetMem()},
                    listenerNegative = {}
                )
            }
            AdvanceSettingType.SET_DEVICE_IP -> {
                // Old static-IP values are cleared so the dialog does not open with a previous
                // entry.
                configurationViewModel.clearStaticIpValues()
                showSetIpAddressDialog()
            }
            AdvanceSettingType.CALIBRATE_TEMP -> {
                // The version is requested only when none is cached. Observing a LiveData that
                // already holds a value calls the observer at once, so a cached version still
                // triggers the support check.
                if(configurationViewModel.deviceSoftwareVersion.value == null) {
                    TelnetHelper.getVersion()
                }
                configurationViewModel.deviceSoftwareVersion.observe(viewLifecycleOwner) {
                    checkSupportTemp()
                }
            }
            AdvanceSettingType.CALIBRATE_HUMIDITY -> {
                if(configurationViewModel.deviceSoftwareVersion.value == null) {
                    TelnetHelper.getVersion()
                }
                configurationViewModel.deviceSoftwareVersion.observe(viewLifecycleOwner) {
                    checkSupportHumidity()
                }
            }
            AdvanceSettingType.MODBUS -> {
                showModbusSettingDialog()
            }
            AdvanceSettingType.APN_SETTING -> {
                showAPNSettingDialog()
            }
            AdvanceSettingType.TROUBLESHOOT -> {
                // These observers are dropped so that a late temperature or humidity reply cannot
                // open a calibration dialog over the troubleshoot popup.
                configurationViewModel.mIsTemp.removeObservers(this@ConfigurationAdvanceSettingDialog.viewLifecycleOwner)
                configurationViewModel.mTempOffset.removeObservers(this@ConfigurationAdvanceSettingDialog.viewLifecycleOwner)

                configurationViewModel.mIsHumidity.removeObservers(this@ConfigurationAdvanceSettingDialog.viewLifecycleOwner)
                configurationViewModel.mHumidityOffset.removeObservers(this@ConfigurationAdvanceSettingDialog.viewLifecycleOwner)
                troubleshootPopup =
                    MonitorTroubleshootDialog { }.apply {
                        show(
                            childFragmentManager,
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
        dialog.run {
            showCalibrateTempDialog(
                (DeviceManager2.getInstance().isMonitor(configurationViewModel.deviceId.value?: "")
                        .not() ||
                        (DeviceManager2.getInstance()
                            .getRecentDataEntity(configurationViewModel.deviceId.value?: "")?.readings?.map {
                                // Reading types are lowercased so the "temperature" match ignores
                                // case.
                                it.type.lowercase()
                            }?.contains("temperature") ?: true)
                        ).not().not()
            )
        }
    }

    private fun checkSupportTemp() {
        // With no version known, support is decided locally. An empty version string skips both
        // branches and waits for mIsTemp.
        if(configurationViewModel.deviceSoftwareVersion.value == null) {
            checkLocalTempSupport(this@ConfigurationAdvanceSettingDialog)
        }
        else if(configurationViewModel.deviceSoftwareVersion.value?.isNotEmpty() == true){
            if(
                ConfigCommons.getOnlyNumsWithDot(configurationViewModel.deviceSoftwareVersion.value ?: "0").trim()
                    .toString() < ConfigCommons.getOnlyNumsWithDot("7.4.4.0")){
                checkLocalTempSupport(this@ConfigurationAdvanceSettingDialog)
            }
            else if(configurationViewModel.mIsTemp.value != true){
                TelnetHelper.getIs_Temperature()
            }
        }
        // This fires on the first non-null value, shows the dialog once, then removes itself so
        // later updates do not reopen it.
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
            // The same string comparison and threshold apply as for temperature.
            if(
                ConfigCommons.getOnlyNumsWithDot(configurationViewModel.deviceSoftwareVersion.value ?: "0").trim()
                    .toString() < ConfigCommons.getOnlyNumsWithDot("7.4.4.0")){
                checkLocalHumiditySupport(this@ConfigurationAdvanceSettingDialog)
            }
            else if(configurationViewModel.mIsHumidity.value != true){
                TelnetHelper.getIs_Humidity()
            }
        }
        // This is a one-shot observer: the first non-null support value opens the humidity dialog,
        // then the observer is removed.
        configurationViewModel.mIsHumidity.observe(viewLifecycleOwner) {
            it?.let{
                showCalibrateHumDialog(it)
                configurationViewModel.mIsHumidity.removeObservers(this@ConfigurationAdvanceSettingDialog.viewLifecycleOwner)
            }
        }
    }

    private fun showNoReTransferDialog() {
        // This returns when detached, because requireContext() below would throw without a
        // context.
        if (context == null)
            return
        // mDialog is replaced on each call, so it only ever refers to the most recently shown
        // dialog.
        mDialog = Dialog(requireContext())
        val dialog_binding: DialogConfigurationAdvancedNoRetransferBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_configuration_advanced_no_retransfer,
                null,
                false
            )
        mDialog.setContentView(dialog_binding.root)
        val inset =
            InsetDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.white_round), 32)
        mDialog.window?.setBackgroundDrawable(inset)

        dialog_binding.btnOk.setOnClickListener {
            mDialog.dismiss()
        }

        mDialog.show()
    }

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

        dialog_binding.textDialog.text = getString(R.string.transfer_memory_data,configurationViewModel.deviceName.value)
        // The notes string holds HTML markup, which is rendered rather than shown as raw text.
        dialog_binding.tvNotes.text = Html.fromHtml(getString(R.string.memory_data_transfer_notes))

        dialog_binding.btnCancel.setOnClickListener {
            mDialog.dismiss()
        }
        dialog_binding.btnTransfer.setOnClickListener {
            // The progress dialog is shown before the fetch starts, so it is already up when the
            // transfer begins.
            showTransferDialog()
            configurationViewModel.fetchMemoryData()
            mDialog.dismiss()
        }

        mDialog.show()
    }

    private fun showTransferDialog(){
        transferDialog = TransferDialogFragment().apply {
            // The dialog cannot be cancelled, so back presses and outside taps cannot dismiss it
            // during the transfer.
            setCancelable(false)
        }
        // With no host activity, this returns without showing anything.
        transferDialog?.show(activity?.supportFragmentManager ?: return, "transferDialog")
    }
}

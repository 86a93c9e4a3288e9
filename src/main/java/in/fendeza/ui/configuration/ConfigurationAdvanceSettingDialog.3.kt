package `in`.fendeza.ui.configuration

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.text.color
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import `in`.fendeza.R
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.DialogSetDeviceIpBinding

class ConfigurationAdvanceSettingDialog: DialogFragment(), ConfigurationNavigator, ConfigurationAdvanceSettingAdapter.AdapterInterface {
    private lateinit var configurationViewModel: ConfigurationViewModel
    lateinit var staticIpRunnable: Runnable


    private fun showSetIpAddressDialog() {
        // Runs before the context check, so the request is sent even when no dialog is shown.
        if(configurationViewModel.mWIFI_STATIC.value.isNullOrEmpty()) {
            TelnetHelper.getWIFI_STATIC()
        }
        // Without this, requireContext() would throw while the fragment is detached.
        if(context == null) return
        mDialog = Dialog(requireContext())
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_set_device_ip,
                null,
                false
            ) as DialogSetDeviceIpBinding
        val backgroundDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
        // The transparent 50 px inset leaves a margin around the full-width window.
        val insetDrawable = InsetDrawable(backgroundDrawable, 50)
        mDialog.window?.setBackgroundDrawable(insetDrawable)
        mDialog.setContentView(binding.root)
        binding.msgOldVersion.setText(
            SpannableStringBuilder()
                .append("This feature is not supported in this device. Please contact ")
                .color(Color.parseColor("#0091ff")) {
                    append("info@company.example")
                }.append(" if you would like to get your device software updated to support this feature."))
        // The default state assumes there is no static IP support: the message is shown, the
        // network choice is hidden and static IP is disabled.
        binding.msgOldVersion.visibility = VISIBLE
        binding.groupNetworkType.visibility = GONE
        binding.rbStaticIp.isEnabled = false
        //Static IP Support
        binding.rbDynamicIp.isChecked = true
        binding.rbStaticIp.isChecked = false
        binding.groupStatic.visibility = GONE
        // After 1500 ms the progress bar is hidden and support is evaluated even if no reply has
        // arrived.
        staticIpRunnable = Runnable {
            binding.progressBar.visibility = GONE
            showSetIpAddressDialogCheckStaticIpSupport(this, binding)
        }
        handler.postDelayed(staticIpRunnable, 1500)

        // Each setting fetches the other one if it is missing, then rechecks support. A value
        // already present fires this at once on observe.
        val mWifiStaticObserver = Observer<String?> {
            if(it != null) {
                if(configurationViewModel.mETH_STATIC.value.isNullOrEmpty() && configurationViewModel.mETH_STATIC.value.isNullOrEmpty()) {
                    TelnetHelper.getETH_STATIC()
                }
                showSetIpAddressDialogCheckStaticIpSupport(this, binding)
            }
        }
        configurationViewModel.mWIFI_STATIC.observe(viewLifecycleOwner, mWifiStaticObserver)
        val mEthStaticObserver = Observer<String?> {
            if(it != null) {
                if(configurationViewModel.mWIFI_STATIC.value.isNullOrEmpty()) {
                    TelnetHelper.getWIFI_STATIC()
                }
                showSetIpAddressDialogCheckStaticIpSupport(this, binding)
            }
        }
        configurationViewModel.mETH_STATIC.observe(viewLifecycleOwner, mEthStaticObserver)
        configurationViewModel.mAV_IP.observe(viewLifecycleOwner) {
            binding.edtIpAddress.setText(it)
        }
        configurationViewModel.mAV_SUBNET.observe(viewLifecycleOwner) {
            binding.edtSubnetMask.setText(it)
        }
        configurationViewModel.mAV_GATEWAY.observe(viewLifecycleOwner) {
            binding.edtDefaultGeteway.setText(it)
        }
        ConfigCommons.applyInputFilter(binding.edtIpAddress)
        ConfigCommons.applyInputFilter(binding.edtSubnetMask)
        ConfigCommons.applyInputFilter(binding.edtDefaultGeteway)
        val gettingDeviceIpFlowObserver = Observer<String> {
            if(it.isNotEmpty()) {
                when (it) {
                    "AV_IP" -> {
                        // The device is queried only when no cached value exists; otherwise the
                        // field is filled from the cache.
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
                        // Clearing ends the fetch sequence and keeps a new observer from acting on
                        // "Completed".
                        configurationViewModel.gettingDeviceIpFlow.value = ""
                    }
                }
            }
        }
        configurationViewModel.gettingDeviceIpFlow.observe(
            viewLifecycleOwner,
            gettingDeviceIpFlowObserver
        )
        // Cleared before observing, because a new observer receives the current value at once and
        // would otherwise replay a step left over from an earlier dialog.
        configurationViewModel.settingDeviceIpFlow.value = ""
        //set observers
        val settingDeviceIpFlowObserver = Observer<String> {
            if(it.isNotEmpty()) {
                when(it) {
                    "WIFI_STATIC" -> {
                        // Builds "<first field of mWIFI_STATIC>,<0|1>", where 1 means Wi-Fi and
                        // static IP are both checked, and sends it only if it differs from the
                        // stored value. For example, "x,0" with both checked becomes "x,1" and is
                        // written. The !! throws if mWIFI_STATIC is still null at submit time.
                        if("${configurationViewModel.mWIFI_STATIC.value!!.split(",")[0]},${ConfigCommons.isZeroOne(binding.cbWifi.isChecked && binding.rbStaticIp.isChecked)}" !=
                            configurationViewModel.mWIFI_STATIC.value!!){
                            TelnetHelper.setWIFI_STATIC("${configurationViewModel.mWIFI_STATIC.value!!.split(",")[0]},${ConfigCommons.isZeroOne(binding.cbWifi.isChecked && binding.rbStaticIp.isChecked)}")
                        }else {
                            // Only the unchanged case moves the chain on here. After a write,
                            // settingDeviceIpFlow stays at "WIFI_STATIC".
                            configurationViewModel.settingDeviceIpFlow.value = "ETH_STATIC"
                        }
                    }

                    "ETH_STATIC" -> {
                        if("${configurationViewModel.mETH_STATIC.value!!.split(",")[0]},${ConfigCommons.isZeroOne(binding.cbEthernet.isChecked && binding.rbStaticIp.isChecked)}" != configurationViewModel.mETH_STATIC.value!!){
                            TelnetHelper.setETH_STATIC("${configurationViewModel.mETH_STATIC.value!!.split(",")[0]},${ConfigCommons.isZeroOne(binding.cbEthernet.isChecked && binding.rbStaticIp.isChecked)}")
                        }else {
                            // The unchanged Ethernet step moves on to "AV_GATEWAY", not "AV_IP".
                            configurationViewModel.settingDeviceIpFlow.value = "AV_GATEWAY"
                        }
                    }

                    "AV_IP" -> {
                        // With dynamic IP, the chain ends here without sending any address.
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
                        // Reset to "" so the isNotEmpty guard ignores it and a later observer does
                        // not replay the completion notice.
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
        binding.btnSubmit.setOnClickListener {
            // While the network choice is hidden, submit only closes the dialog.
            if(binding.groupNetworkType.visibility == VISIBLE) {
                if (showSetIpAddressDialogIsDoneInputValidation(binding, this)) {
                    // Detached before submitting so that values fetched from the device can no
                    // longer overwrite the fields the user just validated.
                    if (configurationViewModel.gettingDeviceIpFlow.hasObservers())
                        configurationViewModel.gettingDeviceIpFlow.removeObserver(
                            gettingDeviceIpFlowObserver
                        )
                    configurationViewModel.settingDeviceIpFlow.value = "WIFI_STATIC"
                }
            }else {
                mDialog.dismiss()
            }
        }

        binding.rbDynamicIp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.groupStatic.visibility = GONE
                binding.rbStaticIp.isChecked = false
            }
        }
        // Setting rbDynamicIp to false calls its listener with false, which does nothing, so the
        // two listeners cannot loop.
        binding.rbStaticIp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbDynamicIp.isChecked = false
                binding.groupStatic.visibility = VISIBLE
                // Choosing static IP starts fetching the current addresses, beginning with the
                // gateway.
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
        // The width is set after show().
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The observers are bound to viewLifecycleOwner, which outlives this dialog. Without
        // removing them, each reopen would add another set still writing into old bindings.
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
            // Stops the delayed support check from running against a dismissed dialog.
            if(this::staticIpRunnable.isInitialized) {
                handler.removeCallbacks(staticIpRunnable)
            }
        }
    }
}

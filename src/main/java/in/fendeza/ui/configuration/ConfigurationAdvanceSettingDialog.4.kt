package `in`.fendeza.ui.configuration

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import `in`.fendeza.R
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.DialogNewCalibrationTempBinding
import `in`.fendeza.databinding.DialogSetDeviceIpBinding
import `in`.fendeza.utils.addWatcher
import `in`.fendeza.utils.hideKeyboard

class ConfigurationAdvanceSettingDialog : DialogFragment(), ConfigurationNavigator,
    ConfigurationAdvanceSettingAdapter.AdapterInterface {
    private lateinit var configurationViewModel: ConfigurationViewModel
    lateinit var mDialog: Dialog
    val offsets: ArrayList<String> = ArrayList()

    companion object {

        // Each static-IP value is "<supported>,<selected>": the first field tells whether the
        // network type supports a static IP, the second whether a static IP is in use.
        private fun checkStaticIpSupport(
            dialog: ConfigurationAdvanceSettingDialog,
            binding: DialogSetDeviceIpBinding
        ) {
            // Each value needs both fields. If either is missing, the views keep their current
            // state.
            if (dialog.configurationViewModel.mWIFI_STATIC.value.isNullOrEmpty() || dialog.configurationViewModel.mETH_STATIC.value.isNullOrEmpty()) return
            val wifiStaticCheck =
                (dialog.configurationViewModel.mWIFI_STATIC.value?.split(",")?.get(0) ?: "0") == "1"
            val wifiOption =
                dialog.configurationViewModel.mWIFI_STATIC.value?.split(",")?.get(1) ?: "0"
            val lanStaticCheck =
                (dialog.configurationViewModel.mETH_STATIC.value?.split(",")?.get(0) ?: "0") == "1"
            val lanOption =
                dialog.configurationViewModel.mETH_STATIC.value?.split(",")?.get(1) ?: "0"
            // Neither interface supports a static IP: the old-version message shows and dynamic IP
            // is forced.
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
                    // With dynamic IP selected, the supported interface stays checked as the
                    // network type.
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
                    // Static is selected when either interface currently uses a static IP.
                    rbStaticIp.isChecked = wifiOption == "1" || lanOption == "1"
                    rbDynamicIp.isChecked = !rbStaticIp.isChecked
                    groupNetworkType.visibility = View.VISIBLE
                    cbWifi.isChecked = wifiOption == "1" || rbDynamicIp.isChecked
                    cbWifi.isEnabled = true
                    cbEthernet.isChecked = lanOption == "1" || rbDynamicIp.isChecked
                    cbEthernet.isEnabled = true
                }
            }
            // Only reveals the static fields; this block never hides them.
            if (binding.rbStaticIp.isChecked) {
                binding.groupStatic.visibility = View.VISIBLE
            }
        }

        private fun isDoneInputValidation(
            binding: DialogSetDeviceIpBinding,
            dialog: ConfigurationAdvanceSettingDialog
        ): Boolean {
            if (binding.rbStaticIp.isChecked) {
                if (!ConfigCommons.isIpValid(binding.edtIpAddress.text.toString(), 2)) return false
                if (!ConfigCommons.isIpValid(binding.edtSubnetMask.text.toString(), 0)) return false
                if (!ConfigCommons.isIpValid(binding.edtDefaultGeteway.text.toString(), 1)) return false
            }
            // At least one network type is required for both static and dynamic IP.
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

    fun String.removeSign(): String {
        return this.replace("+", "").replace("-", "")
    }

    fun String.removeDot(): String {
        return this.replace(".", "")
    }

    fun Int.formattedTemp(): String {
        // The sign is dropped and the value zero-padded to three digits, so -25 gives "025".
        // Values of 1000 or more keep all their digits.
        return String.format("%03d", this.toString().removeSign().toInt())
    }

    fun Int.formattedHumidity(): String {
        // Same as formattedTemp but padded to two digits, so 7 gives "07".
        return String.format("%02d", this.toString().removeSign().toInt())
    }

    private fun offsetList(plusMinusSign: String, end: Int): ArrayList<String> {
        val list = ArrayList<String>()
        // Produces sign-prefixed values from 1 to end, e.g. ("+", 3) gives +1, +2, +3. An end
        // below 1 gives an empty list.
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
        val list = ArrayList<String>()
        // The range is inclusive, so the list holds end + 1 entries.
        for (i in 0..end) {
            list.add("$i")
        }
        return list
    }

    fun showList(anchorView: TextView, adapter: ArrayAdapter<String>, updatedOffset: (String) -> Unit) {
        val window = ListPopupWindow(requireActivity())
        window.setAdapter(adapter)
        window.anchorView = anchorView
        window.width = ListPopupWindow.WRAP_CONTENT
        // The anchor shows the selection before the callback runs, and the popup closes after
        // either path.
        window.setOnItemClickListener { _, _, i, _ ->
            anchorView.text = adapter.getItem(i)
            adapter.getItem(i)?.let { updatedOffset(it) }
            window.dismiss()
        }
        window.show()
    }

    private fun showCalibrateTempDialog(isDeviceSupportTemp: Boolean) {
        if (isDeviceSupportTemp)
            TelnetHelper.getTemperature()
        var positiveLimitOffset = 15f
        var negativeLimitOffset = 15f
        // Returns before requireContext() can throw when the fragment is detached. The temperature
        // read above has already been requested.
        if (context == null) return
        // Dismisses any earlier calibration dialog before mDialog is replaced, so no previous
        // instance stays showing.
        if (this::mDialog.isInitialized && mDialog.isShowing) mDialog.dismiss()
        var pairOffsetAndValue = Pair("0", "")
        mDialog = Dialog(requireContext())
        val binding = DataBindingUtil.inflate<DialogNewCalibrationTempBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_new_calibration_temp, null, false
        )
        // Transparent 50 px inset on every side, so the dialog content does not touch the window
        // edges.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        mDialog.window?.setBackgroundDrawable(inset)
        mDialog.setContentView(binding.root)
        binding.tvNotSupported.visibility = if (isDeviceSupportTemp) View.GONE else View.VISIBLE
        binding.tempLayout.visibility = if (isDeviceSupportTemp) View.VISIBLE else View.GONE
        // The underscore placeholders stay until a current temperature is entered.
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

        // Fills the field with the device's current offset and hides the progress bar. Empty
        // values, or a device without temperature support, leave the defaults.
        configurationViewModel.mTempOffset.observe(viewLifecycleOwner) { offset ->
            if (!offset.isNullOrEmpty() && isDeviceSupportTemp) {
                pairOffsetAndValue = Pair(offset, "")
                binding.edtNewTempOffsetValue.setText(offset)
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.valueCurrentTemp.addWatcher {
            val currentTemp = binding.valueCurrentTemp.text.toString().toFloatOrNull()
            if (currentTemp != null) {
                // Same bounds as the submit check, so the note shows the range that will be
                // accepted.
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
        binding.btnSubmit.setOnClickListener {
            if (binding.valueCurrentTemp.text.isNotEmpty() && binding.valueNewTemp.text.isNotEmpty()) {
                // Alpha doubles as the enabled flag. Setting it to 0.5 here, or to 0.4 after
                // sending, ignores further taps until editing a field restores it to 1.
                if (binding.btnSubmit.alpha == 1f) {
                    binding.btnSubmit.alpha = 0.5f
                    binding.progressBar.visibility = View.VISIBLE
                    hideKeyboard(requireActivity(), mDialog.currentFocus)
                    val oldOffset = pairOffsetAndValue.first.toFloatOrNull()
                    val newTemp = binding.valueCurrentTemp.text.toString().toFloatOrNull()
                    val refTemp = binding.valueNewTemp.text.toString().toFloatOrNull()
                    // Nothing is sent unless the stored offset parses as a number. It stays "0"
                    // until the observer supplies the device's offset.
                    if (oldOffset != null && newTemp != null && refTemp != null) {
                        val calibrationValue = refTemp - newTemp
                        // The accepted reference range is the current reading ±15, clamped to
                        // 0..99.9. For example, a current reading of 90 allows 75..99.9. This
                        // matches the range shown in the note.
                        val number: Number = if (newTemp + positiveLimitOffset > 99.9) 99.9 else newTemp + positiveLimitOffset
                        val number1: Number = if (newTemp - negativeLimitOffset < 0) 0 else newTemp - negativeLimitOffset
                        // An out-of-range reference sends nothing and only turns the range note
                        // red.
                        if (refTemp < number1.toFloat() || refTemp > number.toFloat()) {
                            binding.tvTempRangeLimit.setTextColor(Color.RED)
                        }else{
                            val calibrationSign = if (calibrationValue < 0) "-" else "+"
                            // The device receives the difference in tenths of a degree, truncated
                            // toward zero: three unsigned digits with the sign at the end. For
                            // example, current 24.0 and reference 25.3 give 13, sent as "013+".
                            // Current 30.0 and reference 27.5 give -25, sent as "025-". Equal
                            // readings send "000+".
                            TelnetHelper.setTemperature(
                                "${(calibrationValue * 10).toInt().formattedTemp()}$calibrationSign"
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
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val layoutParams = binding.root.layoutParams
        // The dialog takes 85% of the screen width.
        layoutParams.width = (displayMetrics.widthPixels * 0.85).toInt()
        binding.root.layoutParams = layoutParams
        mDialog.show()
    }

}

/*
 * Reacts to a new humidity offset string by resetting the offset entry to 0 and putting the
 * offset's magnitude in the updated-offset label. For firmware that passes the version check, it
 * also stores that magnitude, capped at 25, in the shared endLimitOffset reference. In the same
 * case it hides the increment/decrement controls when the magnitude is zero.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.DialogCalibrationHumidityBinding
import kotlin.jvm.internal.Ref

internal class CalibrateHumidityInputHandler(
    private val dialogBinding: DialogCalibrationHumidityBinding,
    private val fragment: ConfigurationWifiListFragment,
    private val endLimitOffset: Ref.IntRef
) : (String?) -> Unit {

    override fun invoke(s: String?) {
        dialogBinding.edtOffsetValue.setText("0")
        val version = fragment.configurationViewModel.deviceSoftwareVersion.value
        if (!version.isNullOrEmpty()) {
            // Only firmware 7.4.2.2 and older caps the offset and toggles the sign controls.
            if (TelnetHelper.compareVersion(ConfigCommons.getOnlyNumsWithDot(version).trim(), ConfigCommons.getOnlyNumsWithDot("7.4.2.2")) <= 0) {
                // The parse-and-toString round trip after removeSign drops leading zeros, so "07"
                // becomes 7. Null or empty input falls back to "0", and non-numeric text makes
                // parseInt throw NumberFormatException.
                endLimitOffset.element = Integer.parseInt(s?.let { fragment.removeSign(it) }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { Integer.valueOf(Integer.parseInt(it)).toString() } ?: "0")
                // A parsed 40 is stored as 25.
                if (endLimitOffset.element > 25) endLimitOffset.element = 25
                // The check compares the normalised string with "0", so "00" also hides the
                // controls.
                dialogBinding.lblIncDecTempOffset.visibility =
                    if ((s?.let { fragment.removeSign(it) }?.takeIf { it.isNotEmpty() }
                            ?.let { Integer.valueOf(Integer.parseInt(it)).toString() } ?: "0") == "0") View.GONE else View.VISIBLE
                dialogBinding.incDecRadioGroup.visibility =
                    if ((s?.let { fragment.removeSign(it) }?.takeIf { it.isNotEmpty() }
                            ?.let { Integer.valueOf(Integer.parseInt(it)).toString() } ?: "0") == "0") View.GONE else View.VISIBLE
            }
        }
        // The label gets the uncapped value, so an input of 40 shows 40 while endLimitOffset holds
        // 25.
        dialogBinding.tvUpdatedOffset.text =
            (s?.let { fragment.removeSign(it) }?.takeIf { it.isNotEmpty() }?.let { Integer.valueOf(Integer.parseInt(it)).toString() }
                ?: "0")
    }

}

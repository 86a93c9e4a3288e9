/*
 * Handles a temperature offset string like the humidity path, but with float limits.
 * ConfigCommons.getOffsetAndValue splits it into an offset and a current value. The value fills
 * and locks the current-temperature field, and the limits are written to shared Float Ref holders
 * before updateTempUI refreshes the view.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.databinding.DialogNewCalibrationTempBinding
import kotlin.jvm.internal.Ref

/** Updates temperature UI and limits when the temperature offset string is set. */
private class TempCalibrationCallback(
    private val pairOffsetAndValue: Ref.ObjectRef<Pair<String?, String?>>,
    private val dialogBinding: DialogNewCalibrationTempBinding,
    private val positiveLimitOffset: Ref.FloatRef,
    private val negativeLimitOffset: Ref.FloatRef,
    private val isDeviceSupportTemp: Boolean,
    private val dialog: ConfigurationAdvanceSettingDialog
) : (String?) -> Unit {
    override fun invoke(offset: String?) {
        offset?.let {
            pairOffsetAndValue.element = ConfigCommons.getOffsetAndValue(it, true)
            if (!pairOffsetAndValue.element.second.isNullOrEmpty()) {
                dialogBinding.valueCurrentTemp.setText(pairOffsetAndValue.element.second)
                dialogBinding.valueCurrentTemp.isEnabled = false
                dialogBinding.tagCurrentTemp.visibility = View.GONE
            }
            if (!pairOffsetAndValue.element.first.isNullOrEmpty()) {
                // The offset counts tenths: "20" becomes 2.0, giving a positive limit of 13.0 and
                // a negative limit of 17.0, while "-5" gives 15.5 and 14.5.
                positiveLimitOffset.element =
                    15 - ((pairOffsetAndValue.element.first
                        ?.let { first -> Integer.parseInt(first).toString() } ?: "0").toFloat() / 10)
                negativeLimitOffset.element =
                    15 + ((pairOffsetAndValue.element.first
                        ?.let { first -> Integer.parseInt(first).toString() } ?: "0").toFloat() / 10)
            } else {
                // Without an offset, support alone decides whether the layout or the not-supported
                // message is shown.
                dialogBinding.tvNotSupported.visibility =
                    if (!isDeviceSupportTemp) View.VISIBLE else View.GONE
                dialogBinding.tempLayout.visibility =
                    if (isDeviceSupportTemp) View.VISIBLE else View.GONE
            }
            updateTempUI(dialogBinding, positiveLimitOffset, negativeLimitOffset, dialog)
        }
    }
}

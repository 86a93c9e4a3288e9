/*
 * Handles a humidity offset string. ConfigCommons.getOffsetAndValue splits it into an offset and a
 * current value; the value fills and locks the current-humidity field, and the offset sets the
 * allowed positive and negative limits. The pair and the limits are kept in mutable Ref holders,
 * so any code given the same holders sees the latest values. Each non-null update ends with a call
 * to updateHumidityUI.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.DialogNewCalibrationHumidityBinding
import kotlin.jvm.internal.Ref


/** Updates humidity UI and limits when the humidity offset string is set. */
private class HumidityCalibrationCallback(
    private val pairOffsetAndValue: Ref.ObjectRef<Pair<String?, String?>>,
    private val dialogBinding: DialogNewCalibrationHumidityBinding,
    private val positiveLimitOffset: Ref.IntRef,
    private val negativeLimitOffset: Ref.IntRef,
    private val dialog: ConfigurationAdvanceSettingDialog,
    private val isDeviceSupportHumidity: Boolean
) : (String?) -> Unit {
    /**
     * A null offset does nothing, not even a UI refresh.
     */
    override fun invoke(offset: String?) {
        offset?.let {
            pairOffsetAndValue.element = ConfigCommons.getOffsetAndValue(it, false)
            if (!pairOffsetAndValue.element.second.isNullOrEmpty()) {
                dialogBinding.valueCurrentHumidity.setText(pairOffsetAndValue.element.second)
                dialogBinding.valueCurrentHumidity.isEnabled = false
                dialogBinding.tagCurrentHumidity.visibility = View.GONE
            }
            if (!pairOffsetAndValue.element.first.isNullOrEmpty()) {
                // The limits are 25 minus and 25 plus the offset. For example, "5" gives a
                // positive limit of 20 and a negative limit of 30, and "-5" gives 30 and 20. The
                // offset must be an integer string, or Integer.parseInt throws.
                positiveLimitOffset.element = (25 - (pairOffsetAndValue.element.first
                    ?.let { first -> Integer.parseInt(first).toString() } ?: "0")
                    .toInt())
                negativeLimitOffset.element =
                    (25 + (pairOffsetAndValue.element.first
                        ?.let { first -> Integer.parseInt(first).toString() } ?: "0").toInt())
                val vaporVersion =
                    dialog.configurationViewModel.deviceSoftwareVersion.value
                if (!vaporVersion.isNullOrEmpty()
                    && TelnetHelper.compareVersion(
                        ConfigCommons.getOnlyNumsWithDot(vaporVersion).trim(),
                        ConfigCommons.getOnlyNumsWithDot("7.4.2.2")
                    ) < 0
                ) {
                    negativeLimitOffset.element = pairOffsetAndValue.element.first
                        ?.let { first -> with(dialog) { first.removeSign() } }
                        ?.let { str -> Integer.parseInt(str).toString().toInt() } ?: 0
                    if (negativeLimitOffset.element > 25) {
                        negativeLimitOffset.element = 25
                    }
                }
            } else {
                // With no offset, support alone decides whether the layout or the not-supported
                // message is shown.
                dialogBinding.tvNotSupported.visibility =
                    if (!isDeviceSupportHumidity) View.VISIBLE else View.GONE
                dialogBinding.humidityLayout.visibility =
                    if (isDeviceSupportHumidity) View.VISIBLE else View.GONE
            }
            updateHumidityUI(
                dialogBinding,
                pairOffsetAndValue,
                positiveLimitOffset,
                negativeLimitOffset,
                dialog
            )
        }
    }
}

/*
 * Caps typed current-temperature input at 99.9. It then refreshes the temperature UI from the
 * shared limit holders, whether or not the input was capped.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogNewCalibrationTempBinding
import kotlin.jvm.internal.Ref

/** Clamps current temperature input to 99.9 and updates temp calibration UI. */
private class TempCalibrationValidator(
    private val dialogBinding: DialogNewCalibrationTempBinding,
    private val positiveLimitOffset: Ref.FloatRef,
    private val negativeLimitOffset: Ref.FloatRef,
    private val dialog: ConfigurationAdvanceSettingDialog
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Empty or non-numeric text yields null and skips the cap.
        val inputNumber = text.toFloatOrNull()
        if (inputNumber != null && inputNumber > 99.9f) {
            // The text is replaced only when it differs from "99.9", and the cursor is then placed
            // at the end.
            if (dialogBinding.valueCurrentTemp.text.toString() != "99.9") {
                dialogBinding.valueCurrentTemp.setText("99.9")
                dialogBinding.valueCurrentTemp.setSelection("99.9".length)
            }
            updateTempUI(dialogBinding, positiveLimitOffset, negativeLimitOffset, dialog)
        } else {
            updateTempUI(dialogBinding, positiveLimitOffset, negativeLimitOffset, dialog)
        }
    }
}

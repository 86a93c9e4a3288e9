/*
 * Text callback for the temperature calibration field. Entries above 99.9 are clamped to "99.9"
 * before updateTempUI runs. Other input, including text that is not a number, goes straight to
 * updateTempUI.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogNewCalibrationTempBinding
import kotlin.jvm.internal.Ref

internal class TempCalibrationInputListener(
    private val dialogBinding: DialogNewCalibrationTempBinding,
    private val positiveLimitOffset: Ref.FloatRef,
    private val negativeLimitOffset: Ref.FloatRef,
    private val dialog: MonitorTroubleshootDialog,
) : (String) -> Unit {

    override fun invoke(it: String) {
        val textValue = it.toFloatOrNull()

        if (textValue != null && textValue > 99.9f) {

            // For example, "120" becomes "99.9" and the cursor moves to index 4, the end of the
            // text. The check skips setText when the field already holds 99.9.
            if (dialogBinding.valueCurrentTemp.text.toString() != "99.9") {
                dialogBinding.valueCurrentTemp.setText("99.9")
                dialogBinding.valueCurrentTemp.setSelection(4)
            }

            updateTempUI(dialogBinding, positiveLimitOffset, negativeLimitOffset, dialog)

        } else {
            updateTempUI(dialogBinding, positiveLimitOffset, negativeLimitOffset, dialog)
        }
    }
}

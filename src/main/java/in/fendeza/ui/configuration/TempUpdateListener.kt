/*
 * Refreshes the temperature calibration UI on each text change. The text is ignored; updateTempUI
 * reads the limits from the shared Float Ref holders instead.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogNewCalibrationTempBinding
import kotlin.jvm.internal.Ref

/** Updates temperature UI when the text changes. */
private class TempUpdateListener(
    private val dialogBinding: DialogNewCalibrationTempBinding,
    private val positiveLimitOffset: Ref.FloatRef,
    private val negativeLimitOffset: Ref.FloatRef,
    private val dialog: ConfigurationAdvanceSettingDialog
) : (String) -> Unit {
    override fun invoke(text: String) {
        updateTempUI(
            dialogBinding,
            positiveLimitOffset,
            negativeLimitOffset,
            dialog
        )
    }
}

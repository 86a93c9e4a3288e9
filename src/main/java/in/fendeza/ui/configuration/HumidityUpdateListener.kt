/*
 * Refreshes the humidity calibration UI on every text change. The text itself is ignored; the
 * offset pair and the limits are read from the shared Ref holders, so the result reflects whatever
 * those holders last received.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogNewCalibrationHumidityBinding
import kotlin.jvm.internal.Ref

/** Updates humidity UI when the text changes. */
private class HumidityUpdateListener(
    private val dialogBinding: DialogNewCalibrationHumidityBinding,
    private val pairOffsetAndValue: Ref.ObjectRef<Pair<String?, String?>>,
    private val positiveLimitOffset: Ref.IntRef,
    private val negativeLimitOffset: Ref.IntRef,
    private val dialog: ConfigurationAdvanceSettingDialog
) : (String) -> Unit {
    override fun invoke(text: String) {
        updateHumidityUI(
            dialogBinding,
            pairOffsetAndValue,
            positiveLimitOffset,
            negativeLimitOffset,
            dialog
        )
    }
}

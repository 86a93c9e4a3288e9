/*
 * Serves as a (String) -> Unit callback for the humidity calibration dialog and passes each call
 * on to updateHumidityUI with the binding, the Ref holders and the dialog.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogNewCalibrationHumidityBinding
import kotlin.jvm.internal.Ref

internal class HumidityCalibrationListener1(
    private val dialogBinding: DialogNewCalibrationHumidityBinding,
    private val pairOffsetAndValue: Ref.ObjectRef<Pair<String, String>>,
    private val positiveLimitOffset: Ref.IntRef,
    private val negativeLimitOffset: Ref.IntRef,
    private val dialog: MonitorTroubleshootDialog,
) : (String) -> Unit {

    /**
     * The new text is ignored; the Ref holders are mutable and shared with the code that built
     * this listener.
     */
    override fun invoke(it: String) {
        updateHumidityUI(
            dialogBinding,
            pairOffsetAndValue,
            positiveLimitOffset,
            negativeLimitOffset,
            dialog
        )
    }
}

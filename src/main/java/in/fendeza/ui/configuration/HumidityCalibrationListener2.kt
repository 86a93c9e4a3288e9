/*
 * Has the same body as HumidityCalibrationListener1: a (String) -> Unit callback that hands the
 * humidity binding, the Ref holders and the dialog to updateHumidityUI.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogNewCalibrationHumidityBinding
import kotlin.jvm.internal.Ref

internal class HumidityCalibrationListener2(
    private val dialogBinding: DialogNewCalibrationHumidityBinding,
    private val pairOffsetAndValue: Ref.ObjectRef<Pair<String, String>>,
    private val positiveLimitOffset: Ref.IntRef,
    private val negativeLimitOffset: Ref.IntRef,
    private val dialog: MonitorTroubleshootDialog,
) : (String) -> Unit {

    /**
     * The argument is unused, so every text change triggers the same refresh from the shared
     * state.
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

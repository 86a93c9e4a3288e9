/*
 * Passes the shared offset pair and limit holders to updateHumidityUI whenever the text changes.
 * The new text is never read, so the result depends only on the values those holders carry at that
 * moment.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogNewCalibrationHumidityBinding
import kotlin.jvm.internal.Ref

/** Updates humidity UI when the text changes. */
private class HumidityUpdateListenerAlt(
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

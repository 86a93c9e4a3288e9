/*
 * Ignores the new text and calls updateTempUI with the binding, the shared Ref limits and the
 * dialog. Unlike TempCalibrationInputListener, it does no clamping.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogNewCalibrationTempBinding
import kotlin.jvm.internal.Ref

internal class TempCalibrationUpdateListener(
    private val dialogBinding: DialogNewCalibrationTempBinding,
    private val positiveLimitOffset: Ref.FloatRef,
    private val negativeLimitOffset: Ref.FloatRef,
    private val dialog: MonitorTroubleshootDialog,
) : (String) -> Unit {

    override fun invoke(it: String) {
        updateTempUI(dialogBinding, positiveLimitOffset, negativeLimitOffset, dialog)
    }
}

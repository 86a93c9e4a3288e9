/*
 * Ignores the arriving value and fires onComplete only if the dialog's all-values-received check
 * passes and the shared flag is still false.
 */
package `in`.fendeza.ui.configuration

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CheckModbusIpTaskCallback3(
    private val isCompleted: Ref.BooleanRef,
    private val onComplete: () -> Unit,
    private val dialog: MonitorTroubleshootDialog,
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(value: String?) {
        if (checkModbusIpTaskIsAllValueReceived(dialog) && !isCompleted.element) {
            // Setting the shared flag first means any callback holding the same Ref skips
            // onComplete from now on.
            isCompleted.element = true
            onComplete()
        }
    }
}

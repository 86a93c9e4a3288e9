/*
 * Triggers the shared completion step once the dialog reports all values received, unless the flag
 * shows another callback already triggered it.
 */
package `in`.fendeza.ui.configuration

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CheckModbusIpTaskCallback5(
    private val isCompleted: Ref.BooleanRef,
    private val onComplete: () -> Unit,
    private val dialog: MonitorTroubleshootDialog,
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(value: String?) {
        if (checkModbusIpTaskIsAllValueReceived(dialog) && !isCompleted.element) {
            // The shared Ref makes completion one-shot: any sibling arriving later sees true and
            // does nothing.
            isCompleted.element = true
            onComplete()
        }
    }
}

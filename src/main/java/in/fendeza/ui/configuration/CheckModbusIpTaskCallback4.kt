/*
 * On each value arrival, checks whether the dialog has received every value and, if no callback
 * sharing the flag has finished yet, runs onComplete.
 */
package `in`.fendeza.ui.configuration

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CheckModbusIpTaskCallback4(
    private val isCompleted: Ref.BooleanRef,
    private val onComplete: () -> Unit,
    private val dialog: MonitorTroubleshootDialog,
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(value: String?) {
        if (checkModbusIpTaskIsAllValueReceived(dialog) && !isCompleted.element) {
            // Flipping the shared flag before onComplete keeps the completion action from running
            // a second time.
            isCompleted.element = true
            onComplete()
        }
    }
}

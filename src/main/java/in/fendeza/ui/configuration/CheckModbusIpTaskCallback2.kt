/*
 * Runs onComplete at most once across all callbacks holding the same flag, on a value arrival
 * where the dialog reports every value received; the value itself is ignored.
 */
package `in`.fendeza.ui.configuration

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CheckModbusIpTaskCallback2(
    private val isCompleted: Ref.BooleanRef,
    private val onComplete: () -> Unit,
    private val dialog: MonitorTroubleshootDialog,
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(value: String?) {
        if (checkModbusIpTaskIsAllValueReceived(dialog) && !isCompleted.element) {
            // The flag is set before onComplete runs, so a later arrival that also passes the
            // check finds it true and stops.
            isCompleted.element = true
            onComplete()
        }
    }
}

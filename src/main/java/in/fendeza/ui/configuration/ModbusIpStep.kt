/*
 * Runs the dialog's Modbus IP check, passing StaticIpStep as nextTask.
 */
package `in`.fendeza.ui.configuration

class ModbusIpStep(private val dialog: MonitorTroubleshootDialog) : () -> Unit {

    override fun invoke() {
        dialog.checkModbusIpTask(
            nextTask = StaticIpStep(dialog)
        )
    }
}

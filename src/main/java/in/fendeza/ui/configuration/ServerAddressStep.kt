/*
 * Runs the dialog's server address task, with ModbusIpStep passed as nextTask.
 */
package `in`.fendeza.ui.configuration

class ServerAddressStep(private val dialog: MonitorTroubleshootDialog) : () -> Unit {

    override fun invoke() {
        dialog.serverAddressTask(
            nextTask = ModbusIpStep(dialog)
        )
    }
}

/*
 * Runs the dialog's local clock task, with ServerAddressStep passed as nextTask.
 */
package `in`.fendeza.ui.configuration

class LocalClockStep(private val dialog: MonitorTroubleshootDialog) : () -> Unit {

    override fun invoke() {
        dialog.localClockTask(
            nextTask = ServerAddressStep(dialog)
        )
    }
}

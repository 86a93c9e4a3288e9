/*
 * Runs the dialog's local memory troubleshoot with LocalClockStep passed as its next task.
 */
package `in`.fendeza.ui.configuration

class LocalMemoryTroubleShootStep(private val dialog: MonitorTroubleshootDialog) : () -> Unit {

    override fun invoke() {
        dialog.localMemoryTroubleShoot(
            nextTask = LocalClockStep(dialog)
        )
    }
}

/*
 * Runs the dialog's static IP check, passing TempCalibrationStep as its nextTask.
 */
package `in`.fendeza.ui.configuration

class StaticIpStep(private val dialog: MonitorTroubleshootDialog): () -> Unit {
    override fun invoke() {
        dialog.checkStaticIP(
            nextTask = TempCalibrationStep(dialog)
        )
    }
}

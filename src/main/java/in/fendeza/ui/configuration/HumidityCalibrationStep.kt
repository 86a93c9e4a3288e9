/*
 * Starts the dialog's humidity calibration, giving HideProgressStep as the task to follow it.
 */
package `in`.fendeza.ui.configuration

class HumidityCalibrationStep(private val dialog: MonitorTroubleshootDialog): () -> Unit {
    override fun invoke() {
        dialog.humidityCalibrationTask(
            nextTask = HideProgressStep(dialog)
        )
    }
}

/*
 * Runs the dialog's temperature calibration task, passing HumidityCalibrationStep as the following
 * step.
 */
package `in`.fendeza.ui.configuration

class TempCalibrationStep(private val dialog: MonitorTroubleshootDialog) : () -> Unit {

    override fun invoke() {
        dialog.tempCalibrationTask(
            nextTask = HumidityCalibrationStep(dialog)
        )
    }
}

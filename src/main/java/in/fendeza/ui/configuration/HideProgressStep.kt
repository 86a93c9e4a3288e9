/*
 * Hides the dialog's inProcess view and progress bar; HumidityCalibrationStep hands it on as its
 * next task.
 */
package `in`.fendeza.ui.configuration

import android.view.View

class HideProgressStep(private val dialog: MonitorTroubleshootDialog): () -> Unit {
    override fun invoke() {
        dialog.dialogBinding.inProcess.visibility = View.GONE
        dialog.dialogBinding.progressBar.visibility = View.GONE
    }
}

/*
 * Finishes a Modbus IP task: the progress bar is hidden on every outcome, and only on success is
 * the dialog dismissed and onComplete run.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.databinding.LayoutModbusInfoBinding

internal class ModbusIpTaskCallback(
    private val dialogBinding: LayoutModbusInfoBinding,
    private val dialog: MonitorTroubleshootDialog,
    private val onComplete: () -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(issuccessful: Boolean) {
        dialogBinding.progressBar.visibility = View.GONE

        // On failure the dialog stays open with the spinner hidden.
        if (issuccessful) {
            dialog.mDialog.dismiss()
            onComplete()
        }
    }
}

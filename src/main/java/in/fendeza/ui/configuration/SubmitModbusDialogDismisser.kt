/*
 * Closes the owning dialog's mDialog through the same dismiss call as SetIpDialogDismisser.
 */
package `in`.fendeza.ui.configuration

class SubmitModbusDialogDismisser(private val dialog: ConfigurationAdvanceSettingDialog) : () -> Unit {
    override fun invoke() {
        dialog.mDialog.dismiss()
    }
}

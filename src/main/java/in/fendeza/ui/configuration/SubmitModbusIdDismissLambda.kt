/*
 * Closes the advance settings dialog's mDialog when the Modbus notice is dismissed.
 */
package `in`.fendeza.ui.configuration

internal class SubmitModbusIdDismissLambda(private val dialog: ConfigurationAdvanceSettingDialog) :
	() -> Unit {
	override fun invoke() {
		dialog.mDialog.dismiss()
	}
}

/*
 * Step handler called with step names during Modbus submission. Each serial setting step sends one
 * stored value to the device through TelnetHelper. "ModbusComplete" resets settingModbusFlow,
 * restores the submit button and spinner, and shows a notice whose dismissal closes the dialog.
 * Null, empty or unknown steps do nothing.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.LayoutModbusInfoBinding

internal class SubmitModbusAndIdLambda(
	private val baud: String,
	private val stop: String,
	private val parity: String,
	private val modbusId: String,
	private val dialog : ConfigurationAdvanceSettingDialog,
	private val binding: LayoutModbusInfoBinding
) : (String?) -> Unit {
	override fun invoke(value: String?) {
		if (value != null && value.isNotEmpty()) {
			when (value) {
				"MB_BAUD" -> {
					TelnetHelper.setModbusBaud(baud)
				}

				"MB_STOP" -> {
					TelnetHelper.setModbusStop(stop)
				}

				"MB_PARITY" -> {
					TelnetHelper.setModbusParity(parity)
				}
				
				"MODBUSID" -> {
					TelnetHelper.setModbusId(modbusId)
				}

				"ModbusComplete" -> {
					// An empty string is ignored by this handler, so if the flow's value reaches
					// it again the notice is not repeated.
					dialog.configurationViewModel.settingModbusFlow.value = ""
					binding.btnSubmit.alpha = 1f
					binding.progressBar.visibility = View.GONE
					dialog.showNotifyDialog(
						"Modbus settings has been submitted to device.",
						SubmitModbusIdDismissLambda(dialog)
					)
				}
			}
		}
	}
}

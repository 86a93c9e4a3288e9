/*
 * A narrower form of SubmitModbusAndIdLambda. "MODBUSID" sends the stored id through TelnetHelper,
 * and "ModbusComplete" clears settingModbusFlow, restores the submit controls and shows the
 * notice. Null, empty or other step names do nothing.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.LayoutModbusInfoBinding

class SubmitModbusIdLambda(
	private val modbusId: String,
	private val dialog : ConfigurationAdvanceSettingDialog,
	private val binding: LayoutModbusInfoBinding) : (String?) -> Unit {
	override fun invoke(value: String?) {
		if (value != null && value.isNotEmpty()) {
			when (value) {
				"MODBUSID" -> {
					TelnetHelper.setModbusId(modbusId)
				}
				"ModbusComplete" -> {
					dialog.configurationViewModel.settingModbusFlow.value = ""
					binding.btnSubmit.alpha = 1f
					binding.progressBar.visibility = View.GONE
					dialog.showNotifyDialog(
						"Modbus settings has been submitted to device.",
						SubmitModbusIdDismissLambda(dialog))
				}
			}
		}
	}
}

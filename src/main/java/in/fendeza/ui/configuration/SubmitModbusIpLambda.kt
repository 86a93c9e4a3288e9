/*
 * Step handler for the Modbus IP submission. Each address is held as four separate part strings.
 * Each step name sends one address group, or the port, to the device through TelnetHelper.
 * "ModbusIPComplete" records the submitted values on the dialog, stops observing
 * settingModbusFlow, restores the submit controls and shows a notice. Null, empty or unrecognised
 * steps are ignored.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.LayoutModbusInfoBinding

class SubmitModbusIpLambda(
	private val firstIpGatewayIp: String,
	private val secondIpGatewayIp: String,
	private val secondLastIpGatewayIp: String,
	private val lastIpGatewayIp: String,
	private val firstIpSubnetMask: String,
	private val secondIpSubnetMask: String,
	private val secondLastIpSubnetMask: String,
	private val lastIpSubnetMask: String,
	private val port: String,
	private val firstIpEthIp: String,
	private val secondIpEthIp: String,
	private val secondLastIpEthIp: String,
	private val lastIpEthIp: String,
	private val dialog : ConfigurationAdvanceSettingDialog,
	private val binding: LayoutModbusInfoBinding) : (String?) -> Unit {
	override fun invoke(step: String?) {
		if (step != null && step.isNotEmpty()) {
			when (step) {
				"ETHERNET_IP" -> {
					TelnetHelper.setEthernetIp(firstIpEthIp, secondIpEthIp, secondLastIpEthIp, lastIpEthIp)
				}
				"GATEWAY_IP" -> {
					TelnetHelper.setGateway(firstIpGatewayIp,secondIpGatewayIp,secondLastIpGatewayIp,lastIpGatewayIp)
				}
				"SUBNET_MASK" -> {
					TelnetHelper.setSubnet(firstIpSubnetMask,secondIpSubnetMask,secondLastIpSubnetMask,lastIpSubnetMask)
				}
				"ETHERNET_PORT" -> {
					TelnetHelper.setEthernetPort(port)
				}

				"ModbusIPComplete" -> {

					// The arguments follow the companion's order (gateway, ethernet IP, port,
					// subnet), not the constructor's, so swapping groups would store values under
					// the wrong fields.
					ConfigurationAdvanceSettingDialog.submitModbusIpSetCurrentValues(
						dialog,
						firstIpGatewayIp,
						secondIpGatewayIp,
						secondLastIpGatewayIp,
						lastIpGatewayIp,
						firstIpEthIp,
						secondIpEthIp,
						secondLastIpEthIp,
						lastIpEthIp,
						port,
						firstIpSubnetMask,
						secondIpSubnetMask,
						secondLastIpSubnetMask,
						lastIpSubnetMask)
					// The Modbus ID handlers reset the flow to "", but this removes every observer
					// tied to the dialog's view lifecycle owner, so later emissions no longer
					// reach this handler.
					dialog.configurationViewModel.settingModbusFlow.removeObservers(dialog.getViewLifecycleOwner());
					binding.btnSubmit.alpha = 1f
					binding.progressBar.visibility = View.GONE
					dialog.showNotifyDialog(
						"Modbus settings has been submitted to device.",
						SubmitModbusIpDismissLambda(dialog))
				}
			}
		}
	}
}

/*
 * Ignores its argument and copies the four gateway IP parts from the view model into the Modbus
 * info fields, replacing any text already there.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.LayoutModbusInfoBinding

class GatewayIpFiller(
    private val binding: LayoutModbusInfoBinding,
    private val dialog: ConfigurationAdvanceSettingDialog
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        binding.etGatewayFirst.setText(dialog.configurationViewModel.firstGatewayIp.get())
        binding.etGatewaySecond.setText(dialog.configurationViewModel.secondGatewayIp.get())
        binding.etGatewaySecondLast.setText(
            dialog.configurationViewModel.secondLastGatewayIp.get()
        )
        // Unlike EthernetIpFiller and EthernetPortFiller, this leaves modusIpGetCommandsRunning
        // unchanged.
        binding.etGatewayLast.setText(dialog.configurationViewModel.lastGatewayIp.get())
    }
}

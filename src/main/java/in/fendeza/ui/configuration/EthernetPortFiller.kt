/*
 * Ignores its argument, copies the view model's Ethernet port into the port field, and then clears
 * modusIpGetCommandsRunning.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.LayoutModbusInfoBinding

class EthernetPortFiller(
    private val binding: LayoutModbusInfoBinding,
    private val dialog: ConfigurationAdvanceSettingDialog
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        binding.etEthernetPort.setText(dialog.configurationViewModel.ethernetPort.get())
        dialog.configurationViewModel.modusIpGetCommandsRunning.value = false
    }
}

/*
 * Ignores the value it receives and copies the four Ethernet IP parts held by the view model into
 * the Modbus info fields, replacing any text already in them.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.LayoutModbusInfoBinding

class EthernetIpFiller(
    private val binding: LayoutModbusInfoBinding,
    private val dialog: ConfigurationAdvanceSettingDialog
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        binding.etEthernetIpFirst.setText(dialog.configurationViewModel.firstEthernetIp.get())
        binding.etEthernetIpSecond.setText(dialog.configurationViewModel.secondEthernetIp.get())
        binding.etEthernetIpSecondLast.setText(
            dialog.configurationViewModel.secondLastEthernetIp.get()
        )
        binding.etEthernetIpLast.setText(dialog.configurationViewModel.lastEthernetIp.get())
        // Clears modusIpGetCommandsRunning only after all four fields have been refreshed.
        dialog.configurationViewModel.modusIpGetCommandsRunning.value = false
    }
}

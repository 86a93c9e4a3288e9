/*
 * Ignores its argument and writes the view model's four subnet parts into the Modbus subnet
 * fields, overwriting any text they already hold.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.LayoutModbusInfoBinding

class SubnetIpFiller(
    private val binding: LayoutModbusInfoBinding,
    private val dialog: ConfigurationAdvanceSettingDialog
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        binding.etSubnetFirst.setText(dialog.configurationViewModel.firstSubnetIp.get())
        binding.etSubnetSecond.setText(dialog.configurationViewModel.secondSubnetIp.get())
        binding.etSubnetThird.setText(dialog.configurationViewModel.thirdSubnetIp.get())
        // Leaves modusIpGetCommandsRunning untouched, unlike the Ethernet, parity and stop-bits
        // updaters.
        binding.etSubnetLast.setText(dialog.configurationViewModel.lastSubnetIp.get())
    }
}

/*
 * Maps a parity code to the Modbus parity radio buttons: "0" is none, "1" is even and "2" is odd.
 * Any other non-empty code unchecks all three.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.LayoutModbusInfoBinding

class ModbusParityUpdater(
    private val binding: LayoutModbusInfoBinding,
    private val dialog: ConfigurationAdvanceSettingDialog
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (!it.isNullOrEmpty()) {
            binding.rbMbParityNone.isChecked = it == "0"
            binding.rbMbParityEven.isChecked = it == "1"
            binding.rbMbParityOdd.isChecked = it == "2"
        }
        // Cleared even when the input is null or empty.
        dialog.configurationViewModel.modusIpGetCommandsRunning.value = false
    }
}

/*
 * Maps a stop-bits code to the radio buttons, "0" for one and "1" for two. Any other non-empty
 * code leaves both unchecked.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.LayoutModbusInfoBinding

class ModbusStopBitsUpdater(
    private val binding: LayoutModbusInfoBinding,
    private val dialog: ConfigurationAdvanceSettingDialog
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        if (!value.isNullOrEmpty()) {
            binding.rbMbStopOne.isChecked = value == "0"
            binding.rbMbStopTwo.isChecked = value == "1"
        }
        // Runs even when the value is null or empty.
        dialog.configurationViewModel.modusIpGetCommandsRunning.value = false
    }
}

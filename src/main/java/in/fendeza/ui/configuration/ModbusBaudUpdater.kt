/*
 * Sets the Modbus baud view's selection to the received number plus one, and ignores null or empty
 * values.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.LayoutModbusInfoBinding

class ModbusBaudUpdater(private val binding: LayoutModbusInfoBinding) : (String?) -> Unit {
    override fun invoke(value: String?) {
        if (!value.isNullOrEmpty()) {
            // For example, "2" selects position 3.
            binding.etModbusBaud.setSelection(value.toInt() + 1)
        }
    }
}

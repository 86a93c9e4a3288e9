/*
 * Shows the Modbus progress bar only when the value is true. A false or null value hides it with
 * GONE, which also frees its layout space.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.databinding.LayoutModbusInfoBinding

class ModbusProgressUpdater(private val binding: LayoutModbusInfoBinding) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value == true)
            binding.progressBar.visibility = View.VISIBLE
        else
            binding.progressBar.visibility = View.GONE
    }
}

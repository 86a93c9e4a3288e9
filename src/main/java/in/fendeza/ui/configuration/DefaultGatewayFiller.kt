/*
 * Copies a non-null default gateway string into the set-device-IP dialog's edtDefaultGeteway
 * field, but only while that field is empty.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogSetDeviceIpBinding

class DefaultGatewayFiller(private val binding: DialogSetDeviceIpBinding) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it != null && binding.edtDefaultGeteway.text.isEmpty()) {
            binding.edtDefaultGeteway.setText(it)
        }
    }
}

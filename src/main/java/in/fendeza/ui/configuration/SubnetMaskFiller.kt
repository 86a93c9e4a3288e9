/*
 * Puts a non-null subnet mask into the set-device-IP dialog's mask field, but only if that field
 * is still empty.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogSetDeviceIpBinding

class SubnetMaskFiller(
    private val binding: DialogSetDeviceIpBinding,
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it != null && binding.edtSubnetMask.text.isEmpty()) binding.edtSubnetMask.setText(it)
    }
}

/*
 * Puts each non-null value into the device IP field if that field is empty. It then calls
 * TelnetHelper.getAV_GATEWAY() when the view model holds no AV gateway yet.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.DialogSetDeviceIpBinding

class DeviceIpAddressFiller(
    private val binding: DialogSetDeviceIpBinding,
    private val dialog: ConfigurationAdvanceSettingDialog
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it != null) {
            if (binding.edtIpAddress.text.isEmpty()) {
                binding.edtIpAddress.setText(it)
            }

            // A null value and an empty string both count as missing here.
            if (dialog.configurationViewModel.mAV_GATEWAY.value.isNullOrEmpty())
                TelnetHelper.getAV_GATEWAY()
        }
    }
}

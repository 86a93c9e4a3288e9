package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.LayoutApnSettingBinding

/** Sets APN value text when APN string is non-null. */
private class ApnValueTextUpdater(
    private val dialogBinding: LayoutApnSettingBinding
) : (String?) -> Unit {
    override fun invoke(apn: String?) {
        // Null keeps the current text, while an empty string clears it.
        apn?.let { dialogBinding.edtApnValue.setText(it) }
    }
}

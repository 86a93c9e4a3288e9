/*
 * Supplies a new ConfigurationAdvanceSettingDialog each time the function is invoked.
 */
package `in`.fendeza.ui.configuration

internal object AdvanceSettingDialogProvider : () -> ConfigurationAdvanceSettingDialog {
    override fun invoke(): ConfigurationAdvanceSettingDialog {
        return ConfigurationAdvanceSettingDialog()
    }
}

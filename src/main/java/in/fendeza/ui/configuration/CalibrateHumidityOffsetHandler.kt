/*
 * Adds the chosen offset to the view model's stored humidity offset (0 if absent) and shows the
 * signed total. For example, 3 plus -5 displays "-2".
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogCalibrationHumidityBinding

internal class CalibrateHumidityOffsetHandler(
    private val fragment: ConfigurationWifiListFragment,
    private val dialogBinding: DialogCalibrationHumidityBinding
) : (String) -> Unit {

    override fun invoke(offset: String) {
        val sign: String
        val updOffset =
            (fragment.configurationViewModel.mHumidityOffset?.value ?: "0").toInt() + offset.toInt()
        // A total of zero counts as positive and shows "+0".
        sign = if (updOffset < 0) "-" else "+"
        dialogBinding.tvUpdatedOffset.text = sign + fragment.removeSign(updOffset.toString())
    }
}

/*
 * Does the counterpart of the decimal handler when the whole part changes. It joins the new offset
 * with the decimal field's text after removeDot, parses the result, adds it to mTempOffset and
 * shows the signed sum.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogCalibrationTempBinding

internal class CalibrateTempOffsetHandler(
    private val fragment: ConfigurationWifiListFragment,
    private val dialogBinding: DialogCalibrationTempBinding
) : (String) -> Unit {

    override fun invoke(offset: String) {
        val sign: String
        val updOffset =
            (fragment.configurationViewModel.mTempOffset?.value ?: "0").toInt() + "$offset${fragment.removeDot(
                dialogBinding.edtOffsetDecimalValue.text.toString()
            )}".toInt()
        // A zero sum is shown as "+0".
        sign = if (updOffset < 0) "-" else "+"
        dialogBinding.tvUpdatedOffset.text = sign + fragment.removeSign(updOffset.toString())
    }
}

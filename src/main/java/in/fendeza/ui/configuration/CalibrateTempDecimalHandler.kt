/*
 * Recomputes the previewed temperature offset when the decimal part changes. It joins the whole
 * part from edtOffsetValue with the decimal text after removeDot, parses the result and adds it to
 * mTempOffset.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.databinding.DialogCalibrationTempBinding

internal class CalibrateTempDecimalHandler(
    private val fragment: ConfigurationWifiListFragment,
    private val dialogBinding: DialogCalibrationTempBinding
) : (String) -> Unit {

    override fun invoke(offset: String) {
        val sign: String
        // The strings are joined before parsing, so whole 2 and decimal 5 give 25, not 7.
        val updOffset =
            (fragment.configurationViewModel.mTempOffset?.value ?: "0").toInt() + "${dialogBinding.edtOffsetValue.text}${fragment.removeDot(
                offset
            )}".toInt()
        sign = if (updOffset < 0) "-" else "+"
        dialogBinding.tvUpdatedOffset.text = sign + fragment.removeSign(updOffset.toString())
    }
}

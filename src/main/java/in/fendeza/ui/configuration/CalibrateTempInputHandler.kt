/*
 * Resets the offset entry to 0 for a freshly received temperature offset. A null or empty offset
 * shows the not-supported notice and hides the temperature group; otherwise the group is shown.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.databinding.DialogCalibrationTempBinding

internal class CalibrateTempInputHandler(
    private val dialogBinding: DialogCalibrationTempBinding,
    private val fragment: ConfigurationWifiListFragment
) : (String?) -> Unit {

    override fun invoke(s: String?) {
        dialogBinding.edtOffsetValue.setText("0")
        dialogBinding.tvNotSupported.visibility =
            if (!s.isNullOrEmpty()) View.GONE else View.VISIBLE
        dialogBinding.tempGroup.visibility =
            if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (!s.isNullOrEmpty()) {
            // Runs only for non-empty input, so an empty offset leaves the label's previous text
            // in place.
            dialogBinding.tvUpdatedOffset.text =
                (s.let { fragment.removeSign(it) }?.let { Integer.valueOf(Integer.parseInt(it)).toString() }
                    ?: "0")
        }
    }

}

/*
 * Shows the APN inputs and fetches the current APN through TelnetHelper when the support flag is
 * true. Null and false are handled alike: both hide the inputs and show the no-APN message.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import androidx.core.view.isVisible
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.databinding.LayoutApnSettingBinding

/** Updates APN panel visibility and requests the APN when it is supported. */
internal class ApnSettingVisibilityUpdater(
    private val dialogBinding: LayoutApnSettingBinding
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        if (it == true) {
            TelnetHelper.getAPN()
        }
        dialogBinding.frameSubmit.visibility = if (it == true) View.VISIBLE else View.GONE
        dialogBinding.llAPN.visibility = if (it == true) View.VISIBLE else View.GONE
        // This is derived from frameSubmit as set just above, so it must stay after that
        // assignment.
        dialogBinding.tvNoApnSetting.visibility =
            if (!dialogBinding.frameSubmit.isVisible) View.VISIBLE else View.GONE
    }
}

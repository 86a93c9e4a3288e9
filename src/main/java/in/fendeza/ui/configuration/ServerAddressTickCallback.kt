/*
 * Handles a server address check result: success swaps in the blue tick and hides the action
 * message, while failure leaves the dialog untouched.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.R

class ServerAddressTickCallback(private val dialog: MonitorTroubleshootDialog) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            dialog.dialogBinding.serverAddressTick.setImageResource(R.drawable.ic_blue_roung_tick)
            dialog.dialogBinding.actionMsgServerAddress.visibility = View.GONE
        }
    }
}

/*
 * Handles a monitor ID check result: success shows the blue tick and hides the action message,
 * while failure changes nothing in the dialog.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.R

class MonitorIdTickCallback(private val dialog: MonitorTroubleshootDialog) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            dialog.dialogBinding.monitorIdTick.setImageResource(R.drawable.ic_blue_roung_tick)
            dialog.dialogBinding.actionMsgMonitorId.visibility = View.GONE
        }
    }

}

package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.R
import kotlin.jvm.internal.Lambda

/**
 * Marks the static IP row as passed by showing the blue tick and hiding its action message; it
 * needs no input.
 */
class StaticIpTickAction(private val dialog: MonitorTroubleshootDialog) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        dialog.dialogBinding.staticIpTick.setImageResource(R.drawable.ic_blue_roung_tick)
        dialog.dialogBinding.actionMsgStaticIp.visibility = View.GONE
    }
}

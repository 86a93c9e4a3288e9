/*
 * Marks the backup monitor ID row as passed when invoked with true, showing the blue tick and
 * hiding its action message; false leaves the row as it was.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.R
import kotlin.jvm.internal.Lambda

class BackupMonitorIdTickCallback(private val dialog: MonitorTroubleshootDialog) :
    Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            dialog.dialogBinding.backupMonitorIdTick.setImageResource(
                R.drawable.ic_blue_roung_tick,
            )
            dialog.dialogBinding.actionMsgbackupMonitorId.visibility = View.GONE
        }
    }
}

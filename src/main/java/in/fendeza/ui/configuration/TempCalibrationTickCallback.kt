package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.R

class TempCalibrationTickCallback(private val dialog: MonitorTroubleshootDialog) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        // Sets the tick only on success; otherwise keeps the retry action visible.
        if (isSuccess) {
            dialog.dialogBinding.tempCalibrationTick.setImageResource(R.drawable.ic_blue_roung_tick)
            dialog.dialogBinding.actionMsgTempCalibration.visibility = View.GONE
        } else {
            dialog.dialogBinding.actionMsgTempCalibration.visibility = View.VISIBLE
        }
    }
}

package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.R

class TempCalibrationTickCallback(private val dialog: MonitorTroubleshootDialog) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        // Sets the tick whatever isSuccess is, unlike the other tick callbacks.
        dialog.dialogBinding.tempCalibrationTick.setImageResource(R.drawable.ic_blue_roung_tick)
        dialog.dialogBinding.actionMsgTempCalibration.visibility = View.GONE
    }
}

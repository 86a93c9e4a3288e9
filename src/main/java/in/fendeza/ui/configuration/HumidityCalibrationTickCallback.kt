/*
 * Applies the result of a humidity calibration retry to its row: failure leaves the action message
 * visible for another attempt, and success shows the blue tick and hides the message.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.R
import kotlin.jvm.internal.Lambda

class HumidityCalibrationTickCallback(private val dialog: MonitorTroubleshootDialog) :
    Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // The row is marked passed only when the calibration succeeds.
        if (!success) {
            dialog.dialogBinding.actionMsgHumidityCalibration.visibility = View.VISIBLE
            return
        }
        dialog.dialogBinding.humCalibrationTick.setImageResource(
            R.drawable.ic_blue_roung_tick,
        )
        dialog.dialogBinding.actionMsgHumidityCalibration.visibility = View.GONE
    }
}

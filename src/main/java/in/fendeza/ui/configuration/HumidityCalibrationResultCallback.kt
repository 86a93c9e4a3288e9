/*
 * Handles the humidity calibration check. When supported, it shows the row, splits the reading
 * into an offset and a value, and shows either a tick or an alert whose action message retries
 * calibration. Whether or not it is supported, it then hides the progress bar, detaches this
 * dialog's humidity observers and calls onComplete if the shared flag is still false.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class HumidityCalibrationResultCallback(
    private val dialog: MonitorTroubleshootDialog,
    private val isCompleted: Ref.BooleanRef,
    private val onComplete: () -> Unit,
) : Lambda<Unit>(2),
    Function2<Boolean, String, Unit> {
    override fun invoke(
        supported: Boolean,
        humi: String,
    ) {
        if (supported) {
            dialog.dialogBinding.humCalibration.visibility = View.VISIBLE
            dialog.dialogBinding.progressBar.visibility = View.VISIBLE
            dialog.dialogBinding.humCalibrationTick.visibility = View.VISIBLE
            try {
                val pair = ConfigCommons.getOffsetAndValue(humi, false)
                // An offset that is not a number becomes null and fails the check below, while an
                // unreadable value falls back to 0 and passes.
                val offset = pair.first.toIntOrNull()
                val value = pair.second.toIntOrNull() ?: 0

                // Calibration is fine when the offset lies within ±25 and the value within 0..99
                if (offset != null && offset in -25..25 && value >= 0 && value < 100) {
                    dialog.dialogBinding.humCalibrationTick.setImageResource(
                        R.drawable.ic_blue_roung_tick,
                    )
                    dialog.dialogBinding.actionMsgHumidityCalibration.visibility =
                        View.GONE
                } else {
                    dialog.dialogBinding.humCalibrationTick.setImageResource(
                        R.drawable.alert_,
                    )
                    dialog.dialogBinding.actionMsgHumidityCalibration.visibility =
                        View.VISIBLE
                    dialog.dialogBinding.actionMsgHumidityCalibration.setOnClickListener {
                        // A retry reuses the original reading and passes
                        // HumidityCalibrationTickCallback, which updates the row with the result.
                        dialog.troubleshootActionCalibrateHumidityTask(
                            supported,
                            humi,
                            HumidityCalibrationTickCallback(dialog),
                        )
                    }
                }
            } catch (_: Exception) {
            }
            dialog.dialogBinding.progressBar.visibility = View.GONE
        }

        dialog.dialogBinding.progressBar.visibility = View.GONE
        // Removing observers by the dialog as owner stops both LiveData sources from delivering
        // more values.
        dialog.configurationViewModel.mHumidityOffset.removeObservers(dialog)
        dialog.configurationViewModel.mIsHumidity.removeObservers(dialog)
        if (isCompleted.element) return
        onComplete()
    }
}

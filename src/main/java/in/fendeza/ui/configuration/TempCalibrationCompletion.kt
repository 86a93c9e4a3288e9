/*
 * Handles a temperature calibration result. When showSpecificMsg is set, it reads the offset and
 * value from msg and marks the row with a tick or with an alert that offers a retry. It then
 * detaches the temperature observers and runs onComplete at most once, using the shared
 * isCompleted flag.
 */
package `in`.fendeza.ui.configuration

import android.view.View
import `in`.fendeza.R
import kotlin.jvm.internal.Ref

internal class TempCalibrationCompletion(
    private val dialog: MonitorTroubleshootDialog,
    private val isCompleted: Ref.BooleanRef,
    private val onComplete: () -> Unit,
) : (Boolean, String) -> Unit {

    override fun invoke(
        showSpecificMsg: Boolean,
        msg: String,
    ) {

        with(dialog) {

            if (showSpecificMsg) {
                dialogBinding.tempCalibration.visibility = View.VISIBLE
                dialogBinding.progressBar.visibility = View.VISIBLE
                dialogBinding.tempCalibrationTick.visibility = View.VISIBLE

                try {
                    // If parsing or a view update throws, the empty catch swallows it and the tick
                    // keeps its current image.
                    val (offsetText, valueText) = ConfigCommons.getOffsetAndValue(msg, true)

                    val offset = offsetText.toIntOrNull()
                    // A value that cannot be parsed falls back to 0f, which is inside the range.
                    // For example, offset "20" with value "abc" still shows the tick.
                    val tempValue = valueText.toFloatOrNull() ?: 0f

                    // Offset must lie within ±150 and the temperature within 0–99.9
                    if (offset != null && offset in -150..150 && 0.0f <= tempValue && tempValue <= 99.9f) {
                        dialogBinding.tempCalibrationTick.setImageResource(R.drawable.ic_blue_roung_tick)
                        dialogBinding.actionMsgTempCalibration.visibility = View.GONE
                    } else {
                        dialogBinding.tempCalibrationTick.setImageResource(R.drawable.alert_)
                        dialogBinding.actionMsgTempCalibration.visibility = View.VISIBLE

                        // The retry runs troubleshootActionCalibrateTempTask again with the same
                        // arguments and a TempCalibrationRetryCallback that wraps this dialog.
                        dialogBinding.actionMsgTempCalibration.setOnClickListener {

                            troubleshootActionCalibrateTempTask(
                                showSpecificMsg,
                                msg,
                                TempCalibrationRetryCallback(this)
                            )
                        }
                    }
                } catch (_: Exception) {
                }

                // Also reached after a swallowed exception, so the spinner is hidden in this
                // branch.
                dialogBinding.progressBar.visibility = View.GONE
            }

            // Observers are removed on every call, before the completion check.
            configurationViewModel.mIsTemp.removeObservers(this)
            configurationViewModel.mTempOffset.removeObservers(this)

            // isCompleted is shared through a Ref, so later calls stop here.
            if (isCompleted.element) return@with

            onComplete()
            isCompleted.element = true
        }
    }
}

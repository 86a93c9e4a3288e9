package `in`.fendeza.ui.health

import android.widget.CheckedTextView
import `in`.fendeza.R

/**
 * Success handler for a recorded puff. The Boolean is ignored, and the same access token is reused
 * to refresh adherence.
 */
internal class PufftimeResultHandler(private val btnDoseTaken: CheckedTextView,
                                     private val fragment: MyHealthFragment
) : Function2<Boolean, String, Unit> {
    override fun invoke(p1: Boolean, accessToken: String) {
        btnDoseTaken.isChecked = true
        btnDoseTaken.text = "Dose Taken"
        btnDoseTaken.textSize = 12.5f
        btnDoseTaken.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_blue_roung_tick, 0, 0, 0)
        // Id lookup tries currentPatientId first, then looks up the name in patientNameMap, and
        // finally falls back to an empty id. The name lookup is skipped when currentPatientName is
        // null.
        val patientId =
            fragment.viewModel.currentPatientId ?: fragment.viewModel.currentPatientName?.let { fragment.viewModel.patientNameMap?.get(it) }?.patientId
            ?: ""
        fragment.getPatientAdherenceLastest(
            accessToken = accessToken, patientId = patientId
        )
    }

}

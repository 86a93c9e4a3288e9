/*
 * Handles the result of deleting one PEF reading in AddPEFFragment. Both outcomes first make sure
 * the fragment is still attached and dismiss its progress dialog. Only a successful response whose
 * body status is 200 changes the screen.
 */
package `in`.fendeza.ui.tracksymptom

import android.view.View
import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.utils.serverErrorDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A deleted reading: its row (tagged with the reading id) leaves the list and the day's record is
 * fetched again.
 */
class DeletePefReadingCallback(private val fragment: AddPEFFragment,
                               private val view: View,
                               private val id: Int) : Callback<APIResponseV2> {
    override fun onFailure(call: Call<APIResponseV2>, t: Throwable) {
        if (!fragment.isAdded) return
        fragment.progressBar.dismiss()
        serverErrorDialog(fragment.context)
    }

    override fun onResponse(call: Call<APIResponseV2>, response: Response<APIResponseV2>) {
        if (!fragment.isAdded) return
        fragment.progressBar.dismiss()
        if (response.isSuccessful && response.body()?.status == 200) {
            // Rows are found by a tag equal to the reading id. If no such row exists, the removal
            // is skipped and the day is still fetched again.
            fragment.binding.linPefDayMultiple.findViewWithTag<View>(id)?.let {
                fragment.binding.linPefDayMultiple.removeView(it)
            }
            val viewModel = fragment.trackSymptomViewModel
            // Falls back to the name map when currentPatientId is null. The record date is
            // formatted with the fragment's own sdf, so it matches the fragment's other record
            // requests.
            fragment.getPatientRecord(
                viewModel.currentPatientId ?: viewModel.patientNameMap?.get(viewModel.currentPatientName)?.patientId,
                fragment.sdf.format(viewModel.recordDate)
            )
        } else {
            serverErrorDialog(fragment.context)
        }
    }
}

package `in`.fendeza.ui.tracksymptom

import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.utils.serverErrorDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A reading sent from the PEF screen: on success the entry is cleared and the day's record is
 * fetched again, so the new reading shows in the list.
 */
class UpdatePefReadingCallback(private val fragment: AddPEFFragment) : Callback<APIResponseV2> {
    override fun onFailure(call: Call<APIResponseV2>, t: Throwable) {
        if (!fragment.isAdded) return
        fragment.progressBar.dismiss()
        serverErrorDialog(fragment.context)
    }

    override fun onResponse(call: Call<APIResponseV2>, response: Response<APIResponseV2>) {
        if (!fragment.isAdded) return
        fragment.progressBar.dismiss()
        if (response.isSuccessful && response.body()?.status == 200) {
            fragment.binding.etFlowRate.setText("")
            val viewModel = fragment.trackSymptomViewModel
            fragment.getPatientRecord(
                viewModel.currentPatientId ?: viewModel.patientNameMap?.get(viewModel.currentPatientName)?.patientId,
                fragment.sdf.format(viewModel.recordDate)
            )
        } else {
            serverErrorDialog(fragment.context)
        }
    }
}

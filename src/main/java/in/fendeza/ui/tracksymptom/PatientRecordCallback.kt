package `in`.fendeza.ui.tracksymptom

import `in`.fendeza.api.model.GetPatientRecordResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The patient's record for one day on the PEF screen: its readings are listed, and a record that
 * exists turns the next save into an update. Any failure offers a retry of the same fetch.
 */
class PatientRecordCallback(private val fragment: AddPEFFragment,
                            private val patientId: String?,
                            private val recordDate: String) : Callback<GetPatientRecordResponse> {
    override fun onFailure(call: Call<GetPatientRecordResponse>, t: Throwable) {
        if (!fragment.isAdded) return
        fragment.progressBar.dismiss()
        fragment.retryGetPatientRecordApi(patientId, recordDate)
    }

    override fun onResponse(call: Call<GetPatientRecordResponse>, response: Response<GetPatientRecordResponse>) {
        if (!fragment.isAdded) return
        fragment.progressBar.dismiss()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val record = body.record
            fragment.patientRecord = record
            fragment.trackSymptomViewModel.isUpdate = record != null
            fragment.trackSymptomViewModel.peakFlowRate.value = record?.peakFlowRate
            fragment.setPefValues(record?.peakFlowRate)
        } else {
            fragment.retryGetPatientRecordApi(patientId, recordDate)
        }
    }
}

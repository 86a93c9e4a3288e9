/*
 * Handles the reply for one patient's record on a date. A 200 body goes to setWeekData in week
 * flow or to setData otherwise, and any failure retries with the same date.
 */
package `in`.fendeza.ui.tracksymptom

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * date is kept only for the retry and may be null.
 */
class SymptomDetailPatientRecordCallback(val activity: SymptomDetailActivity, val date: Date?) : Callback<PatientReport> {
    override fun onFailure(call: Call<PatientReport>, t: Throwable) {
        activity.progressBarDialog.dismiss()
        activity.retryGetPatientRecordApi(date)
    }

    override fun onResponse(call: Call<PatientReport>, response: Response<PatientReport>) {
        activity.progressBarDialog.dismiss()
        if (response.isSuccessful && response.body()?.status == 200) {
            if (activity.isWeekFlow) {
                activity.setWeekData(response.body())
                return
            }
            activity.setData(response.body())
            return
        }
        activity.retryGetPatientRecordApi(date)
    }
}

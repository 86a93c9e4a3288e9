/*
 * Handles the reply to updating an existing report. It keeps the four readings so a failed update
 * can be retried with the same values. Success opens the assessment screen without touching
 * report_id. A transport failure or HTTP error clears progress and retries.
 */
package `in`.fendeza.ui.pftreport

import `in`.fendeza.api.model.APIResponseV2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateReportCallback(private val activity: EditPFTReportActivity,
                           private val fev1Pre: Float,
                           private val fev1Post: Float,
                           private val fvcPre: Float,
                           private val fvcPost: Float) : Callback<APIResponseV2> {
    override fun onFailure(call: Call<APIResponseV2>, throwable: Throwable) {
        activity.hideProgress()
        // The second argument is false here, while CreatePftReportCallback passes true in its
        // otherwise identical retry call.
        activity.retryAddUpdateReportApi(false, false,
                fev1Pre, fev1Post,
                fvcPre, fvcPost)
    }

    override fun onResponse(call: Call<APIResponseV2>,
                            response: Response<APIResponseV2>) {
        activity.hideProgress()
        if (response.isSuccessful) {
            activity.showAssessmentScreen()
        } else {
            activity.hideProgress()
            activity.retryAddUpdateReportApi(false, false,
                    fev1Pre, fev1Post,
                    fvcPre, fvcPost)
        }
    }
}

/*
 * Handles the reply to the request that creates a PFT report. It keeps the four float readings so
 * a failed attempt can be retried with the same numbers. Every outcome first clears the progress
 * indicator. On success, the server's report_id is copied into the view model's current report and
 * the assessment screen opens.
 */
package `in`.fendeza.ui.pftreport

import `in`.fendeza.api.model.CreatePFTReportResponse
import `in`.fendeza.api.model.UploadPFTReportResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreatePftReportCallback(private val activity: EditPFTReportActivity,
                              private val fev1Pre: Float,
                              private val fev1Post: Float,
                              private val fvcPre: Float,
                              private val fvcPost: Float) :
        Callback<CreatePFTReportResponse> {
    override fun onFailure(call: Call<CreatePFTReportResponse>, throwable: Throwable) {
        activity.hideProgress()
        // The second argument is true here but false in UpdateReportCallback, which is the only
        // difference between the two callbacks' retry calls.
        activity.retryAddUpdateReportApi(false, true,
                fev1Pre, fev1Post,
                fvcPre, fvcPost)
    }

    override fun onResponse(call: Call<CreatePFTReportResponse>,
                            response: Response<CreatePFTReportResponse>) {
        activity.hideProgress()
        if (response.isSuccessful) {
            // If the view model holds no current report, the id is dropped and the screen still
            // advances. A null body sets report_id to null.
            activity.pftReportViewModel.pftReport.value?.let { it.report_id = response.body()?.report_id }
            activity.showAssessmentScreen()
        } else {
            activity.hideProgress()
            activity.retryAddUpdateReportApi(false, true,
                    fev1Pre, fev1Post,
                    fvcPre, fvcPost)
        }
    }
}

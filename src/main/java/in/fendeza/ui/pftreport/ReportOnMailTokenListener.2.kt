package `in`.fendeza.ui.pftreport

import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.model.PFTReportMailRequest
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.serverErrorDialog

class ReportOnMailTokenListener(private val email : String?, private val  activity: PFTAssessmentActivity, private val  reportId : Int?) :
    SyncUtils.OnIdTokenFetchListener {
    override fun success(idToken: String?) {
        if (idToken != null) {
            // The request carries the token, the given email, the activity's patient id and
            // reportId; email and reportId may be null.
            FendezaApi.getInstance().service.getLatestPftReportOnMail(PFTReportMailRequest().apply {
                this.idToken = idToken
                this.email = this@ReportOnMailTokenListener.email
               this.patient = activity.patientId
               this.report_id = reportId
            })
                .enqueue(ReportOnMailCallback(activity))
        }
    }

    /**
     * A token failure clears progress and shows the same dialog as a failed request.
     */
    override fun failure(exception: Exception) {
        activity.hideProgress()
        activity.serverErrorDialog()
    }
}

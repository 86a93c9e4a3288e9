package `in`.fendeza.ui.pftreport

import android.app.Activity
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.model.PFTReportMailRequest
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.serverErrorDialog

/**
 * Once an id token arrives, asks for the patient's PFT report to be mailed to the given
 * address: the latest one, or reportId when one is given.
 */
class ReportOnMailTokenListener(private val email: String?,
                                private val patientId: String?,
                                private val reportId: Int?,
                                private val activity: Activity,
                                private val hideProgress: () -> Unit) : SyncUtils.OnIdTokenFetchListener {
    constructor(email: String, patientId: String, activity: EditPFTReportActivity) :
            this(email, patientId, null, activity, activity::hideProgress)

    constructor(email: String?, activity: PFTAssessmentActivity, reportId: Int?) :
            this(email, activity.patientId, reportId, activity, activity::hideProgress)

    override fun success(idToken: String?) {
        // With a null token no request is sent; progress is cleared and the error dialog shown.
        if (idToken != null) {
            FendezaApi.getInstance().service.getLatestPftReportOnMail(
                    PFTReportMailRequest().apply {
                        this.idToken = idToken
                        // Needs the this@ label because the request's own email field shadows the
                        // listener's.
                        this.email = this@ReportOnMailTokenListener.email
                        this.patient = patientId
                        this.report_id = reportId
                    }).enqueue(ReportOnMailCallback(activity, hideProgress))
        } else {
            hideProgress()
            serverErrorDialog(activity)
        }
    }

    /**
     * A token failure clears progress and shows the same dialog as a failed request.
     */
    override fun failure(exception: Exception) {
        hideProgress()
        serverErrorDialog(activity)
    }
}

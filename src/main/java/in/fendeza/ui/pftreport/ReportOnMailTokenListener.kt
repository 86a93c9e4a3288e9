package `in`.fendeza.ui.pftreport

import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.model.PFTReportMailRequest
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.serverErrorDialog

/**
 * Once an id token arrives, asks for the patient's latest PFT report to be mailed to the given
 * address.
 */
class ReportOnMailTokenListener(private val email: String,
                                private val patientId: String,
                                private val activity: EditPFTReportActivity) : SyncUtils.OnIdTokenFetchListener {
    override fun success(idToken: String?) {
        // With a null token no request is sent.
        if (idToken != null) {
            FendezaApi.getInstance().service.getLatestPftReportOnMail(
                    PFTReportMailRequest().apply {
                        this.idToken = idToken
                        // Needs the this@ label because the request's own email field shadows the
                        // listener's.
                        this.email = this@ReportOnMailTokenListener.email
                        this.patient = patientId
                    }).enqueue(ReportOnMailCallback(activity))
        }
    }

    override fun failure(exception: Exception) {
        activity.hideProgress()
        serverErrorDialog(activity)
    }
}

/*
 * Once an id token arrives, requests the patient's PFT report list and hands the reply to
 * ReportsCallback. If fetching the token fails, progress is cleared and a retry is offered.
 */
package `in`.fendeza.ui.pftreport

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.utils.SyncUtils

class ReportsTokenListener(private val patientId: String,
                           private val activity: EditPFTReportActivity) : SyncUtils.OnIdTokenFetchListener {
    override fun success(idToken: String?) {
        // A null token sends no request, and nothing else happens here.
        if (idToken != null) {
            FendezaAuthApi.getInstance().service.getPFTReportList(idToken, patientId)
                    .enqueue(ReportsCallback(activity))
        }
    }

    override fun failure(exception: Exception) {
        activity.hideProgress()
        activity.retryGetReportsApi()
    }
}

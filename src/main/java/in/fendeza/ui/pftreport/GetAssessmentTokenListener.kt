/*
 * Requests the PFT assessment for a patient once an id token is fetched, and GetAssessmentCallback
 * handles the reply. The token, the patient id and the optional report id go in one request body.
 */
package `in`.fendeza.ui.pftreport

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.PFTAssessmentRequest
import `in`.fendeza.utils.SyncUtils

class GetAssessmentTokenListener(private val patientId: String, private val  reportId: Int?,private val  activity: PFTAssessmentActivity): SyncUtils.OnIdTokenFetchListener {
    override fun success(idToken: String?) {
        if(idToken != null){
            FendezaAuthApi.getInstance().service.getPFTReportAssessment(PFTAssessmentRequest(idToken,patientId,reportId)).enqueue(GetAssessmentCallback(activity))
        }
    }

    /**
     * A failed token fetch ends like a failed call: progress hidden and error shown.
     */
    override fun failure(exception: Exception) {
        activity.hidePFTAssessmnetProgress()
        activity.showPFTAssessmnetError(false)
    }
}

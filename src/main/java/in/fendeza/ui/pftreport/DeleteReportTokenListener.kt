/*
 * Sends the delete request for one report once an id token arrives, and DeleteReportCallback
 * handles the reply. A null token sends nothing, and a failed token fetch shows the failure toast.
 */
package `in`.fendeza.ui.pftreport

import android.widget.Toast
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.utils.SyncUtils

class DeleteReportTokenListener(private val reportId: Int, private val activity: PFTAssessmentActivity) :
    SyncUtils.OnIdTokenFetchListener {
    override fun success(idToken: String?) {
        if (idToken != null){
            FendezaAuthApi.getInstance().service.deletePFTReport(idToken,reportId).enqueue(DeleteReportCallback(activity,reportId))
        }
    }

    override fun failure(exception: Exception) {
        Toast.makeText(activity,"Report delete failed", Toast.LENGTH_SHORT).show()
    }
}

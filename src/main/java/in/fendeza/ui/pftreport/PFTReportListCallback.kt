/*
 * Handles the reply that lists a patient's PFT reports, and hides the history progress first. A
 * non-empty list shows the history section and installs a PFTReportAdapter whose clicks go to
 * ReportAdapterClickListener. A successful reply with no reports shows a dialog that closes the
 * screen on Ok. Failed calls and error statuses show the history error view.
 */
package `in`.fendeza.ui.pftreport

import android.view.View
import `in`.fendeza.api.model.PFTReportListResponse
import `in`.fendeza.utils.createDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PFTReportListCallback(private val activity: PFTAssessmentActivity) : Callback<PFTReportListResponse> {
    override fun onFailure(
        call: Call<PFTReportListResponse>,
        t: Throwable
    ) {
        activity.hidePFTHistoryProgress()
        activity.showPFTHistoryError()
    }

    override fun onResponse(
        call: Call<PFTReportListResponse>,
        response: Response<PFTReportListResponse>
    ) {
        activity.hidePFTHistoryProgress()
        if (response.isSuccessful && response.body() != null && response.body()?.reports?.isNotEmpty() == true){
            activity.binding.clPftHistory.visibility = View.VISIBLE
            activity.binding.clPftHistoryError.visibility = View.GONE
           activity.binding.rvPftReportList.adapter = PFTReportAdapter(response.body()!!.reports,ReportAdapterClickListener(activity))
        }else{
            // This branch is reached for a successful body whose reports are null or empty. The
            // early return keeps the error view from showing behind the dialog.
            if (response.isSuccessful && response.body() != null){
                createDialog(activity, "No report found, please upload report first","Ok",null,false,
                    {di, _ ->
                        di?.dismiss()
                        activity.finish()
                    },null)
                return
            }
            activity.showPFTHistoryError()
        }
    }
}

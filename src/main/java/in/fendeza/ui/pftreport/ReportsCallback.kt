/*
 * Handles the report-list reply. When the list is non-empty and an edit id is set, it selects the
 * report with the matching report_id, or the first report if there is no match, and loads that
 * report's data. A present but empty list enables PFT info entry. An HTTP error or missing body
 * retries the fetch.
 */
package `in`.fendeza.ui.pftreport

import `in`.fendeza.api.model.PFTReportListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportsCallback(private val activity: EditPFTReportActivity) : Callback<PFTReportListResponse> {
    override fun onFailure(call: Call<PFTReportListResponse>, throwable: Throwable) {
        activity.hideProgress()
        activity.retryGetReportsApi()
    }

    override fun onResponse(call: Call<PFTReportListResponse>,
                            response: Response<PFTReportListResponse>) {
        activity.hideProgress()
        if (response.isSuccessful && response.body() != null
                && !response.body()?.reports.isNullOrEmpty()) {
            // With a non-empty list but no usable edit id, nothing runs beyond clearing progress.
            if (activity.editReportId != null && activity.editReportId != -1) {
                // edit mode
                val reports = response.body()!!.reports
                val reportsToEdit = reports.filter { it.report_id == activity.editReportId }
                if (reportsToEdit.isNotEmpty()) {
                    // indexOf returns the position of the first equal element. For example, ids
                    // [4, 7, 9] with editReportId 7 give index 1.
                    val index = reports.indexOf(reportsToEdit[0])

                    if (index != -1) {
                        activity.selectReportFromListToEdit(reports, index)
                    } else activity.selectReportFromListToEdit(reports, 0)
                } else {
                    // An edit id absent from the list falls back to the first report, at index 0.
                    activity.selectReportFromListToEdit(reports, 0)
                }
                activity.setReportData()
            }
        } else if (response.isSuccessful && response.body() != null) {
            activity.enablePFTInfo()
        } else {
            activity.hideProgress()
            activity.retryGetReportsApi()
        }
    }
}

/*
 * Wraps a non-null list of reports, where each entry pairs a creation date, image URL and
 * report_id with an optional UploadPFTReportResponse, and all entry fields are nullable.
 */
package `in`.fendeza.api.model

import java.util.ArrayList

data class PFTReportListResponse(
    val reports: ArrayList<ReportWithUrlDate>
) {
    data class ReportWithUrlDate(
        var created_date: String? = null,
        var image_url: String? = null,
        var report_id: Int? = null,
        var report: UploadPFTReportResponse? = null
    )
}

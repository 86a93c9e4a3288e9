/*
 * Turns clicks on report rows into activity actions. Download, delete and edit hand off to
 * activity dialogs or screens. A row click opens a new PFTAssessmentActivity for the chosen report
 * with this screen's patient context, and an image click opens the report image by its URL.
 */
package `in`.fendeza.ui.pftreport

import android.content.Intent
import android.os.Parcelable
import `in`.fendeza.api.model.PFTReportListResponse

class ReportAdapterClickListener(private val activity: PFTAssessmentActivity) : PFTReportAdapter.OnReportDownloadClickListener {
    override fun onDownloadClick(reportId : Int) {
        // The report id is not passed on, and the dialog is opened with null.
        activity.showEmailDialog(null)
    }

    override fun onDeleteClick(reportId: Int) {
        activity.showConfirmDelete(reportId)
    }

    override fun onEditClick(reportId: Int) {
        activity.showEditScreen(reportId)
    }

    override fun onReportClick(report: PFTReportListResponse.ReportWithUrlDate) {
        val intent = Intent(activity,PFTAssessmentActivity :: class.java)
        intent.putExtra("PATIENT_ID",activity.patientId)
        intent.putExtra(UploadPFTReportFragment.REPORT_ID,report.report_id)
        intent.putExtra(UploadPFTReportFragment.REPORT_DATE,report.report?.report_date)
        val patientName = activity.intent.getStringExtra("PATIENT_NAME")
        // This PATIENT_ID replaces the one set from activity.patientId above, even when the
        // incoming intent has none.
        val patientId =  activity.intent.getStringExtra("PATIENT_ID")
        val patientList =  activity.intent.getParcelableArrayListExtra<Parcelable>("PATIENT_LIST")
        intent.putExtra("PATIENT_NAME",patientName)
        intent.putExtra("PATIENT_ID",patientId)
        intent.putParcelableArrayListExtra("PATIENT_LIST",patientList)
        // Marks the new screen as opened from the assessment history.
        intent.putExtra("IS_FROM_PFT_ASSESSMENT_HISTORY",true)
        activity.startActivity(intent)
    }

    override fun onReportImgClick(report: PFTReportListResponse.ReportWithUrlDate) {
        val intent = Intent(activity,PFTReportImageActivity :: class.java)
        intent.putExtra("REPORT_URL",report.image_url)
        activity.startActivity(intent)
    }

}

/*
 * Extends PatientViewModel with state for a PFT report screen: an observable report, an
 * editManually flag that starts true, and a plain unobserved localCopy.
 */
package `in`.fendeza.ui.pftreport

import android.app.Application

import androidx.lifecycle.MutableLiveData

import `in`.fendeza.api.model.UploadPFTReportResponse
import `in`.fendeza.ui.PatientViewModel

class PFTReportViewModel(application: Application) : PatientViewModel(application) {
    var pftReport = MutableLiveData<UploadPFTReportResponse>()
    var editManually = MutableLiveData(true)
    var localCopy: UploadPFTReportResponse? = null
}

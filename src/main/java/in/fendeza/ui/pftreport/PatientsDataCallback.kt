/*
 * Handles the patient-list reply for the report editor. An empty or missing list opens the
 * new-patient view. Otherwise the list is stored in the view model, the name and id lookup maps
 * are rebuilt, the spinner is set up, and the report list is requested. A transport failure, an
 * HTTP error or a non-200 body status clears progress and offers a retry.
 */
package `in`.fendeza.ui.pftreport

import `in`.fendeza.api.model.PatientListReponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PatientsDataCallback(private val activity: EditPFTReportActivity) : Callback<PatientListReponse> {

    override fun onFailure(call: Call<PatientListReponse>, t: Throwable) {
        activity.hideProgress()
        activity.retryGetPatientsDataApi()
    }

    override fun onResponse(call: Call<PatientListReponse>,
                            response: Response<PatientListReponse>) {
        activity.hideProgress()
        // Both HTTP success and a body status of 200 are needed. A 2xx reply carrying any other
        // status takes the retry path.
        if (response.isSuccessful && response.body()?.status == 200) {
            val plist = response.body()?.patients
            if (plist.isNullOrEmpty()) {
                activity.showNewPatientView(true)
            } else {
                activity.pftReportViewModel.patientDataList.value = plist
                activity.pftReportViewModel.apply {
                    // A patient chosen earlier is kept. The first entry is picked only when the
                    // name or the id is still null.
                    if (currentPatientName == null || currentPatientId == null) {
                        currentPatientName = plist[0].name
                        currentPatientId = plist[0].patientId
                    }
                    patientNameMap = hashMapOf()
                    // associateBy keeps the last patient for a repeated name or id, so duplicate
                    // keys collapse to one entry.
                    patientNameMap?.putAll(plist.associateBy { it.name })
                    patientIdMap = hashMapOf()
                    patientIdMap?.putAll(plist.associateBy { it.patientId })
                }
                activity.initPatientSpinner()
                // ReportsCallback enters its edit-mode branch only when editReportId is neither
                // null nor -1.
                activity.editReportId = null
                activity.getReports()
            }
        } else {
            activity.hideProgress()
            activity.retryGetPatientsDataApi()
        }
    }
}

/*
 * Handles the patient list response for the health screen. On a 200 status with patients, it shows
 * the list and stores the patients in the view model keyed by name. It keeps the current selection
 * if its id is still known, or else selects the first patient. It then requests that patient's
 * adherence and builds the list. An empty list clears the selection and shows the no-data state
 * for the control score and PFT sections. Failures show the list error.
 */
package `in`.fendeza.ui.health

import android.view.View
import `in`.fendeza.api.model.PatientListReponse
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.tracksymptom.PatientData
import `in`.fendeza.ui.tracksymptom.TrackSymptomFirstActivity
import `in`.fendeza.utils.getRandomPatientIcon
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PatientsCallback(private val fragment: MyHealthFragment, private val idToken: String) : Callback<PatientListReponse> {
    override fun onFailure(call: Call<PatientListReponse>, t: Throwable) {
        fragment.hideProgressPatientRV()
        fragment.patientRVError(false)
    }

    override fun onResponse(call: Call<PatientListReponse>, response: Response<PatientListReponse>) {
        if (!fragment.isAdded)
            return
        fragment.hideProgressPatientRV()
        if (response.isSuccessful && response.body()?.status == 200) {
            val patients: ArrayList<PatientData>? = response.body()?.patients
            // Null and empty lists are handled alike: the list error is hidden and both report
            // sections show their no-data state (true).
            if (patients.isNullOrEmpty()) {
                fragment.hidePatientRVError()
                fragment.showErrorControlScore(true)
                fragment.showErrorPftReport(true)
                fragment.viewModel.currentPatientName = null
                fragment.viewModel.currentPatientId = null
            } else {
                fragment.binding.clPatients.visibility = View.VISIBLE
                fragment.binding.clPatientRvError.visibility = View.GONE
                // Having at least one patient clears the first-time flag for the track-symptom
                // flow.
                PreferencesManager.putBoolean(
                    TrackSymptomFirstActivity.IS_FIRST_TIME, false
                )
                fragment.viewModel.patientDataList.value = patients
                fragment.viewModel.patientNameMap =
                    HashMap<String, PatientData>().apply {
                        putAll(patients.map {
                            // Patients without a color get a random icon, which changes the same
                            // PatientData objects stored in the list. With duplicate names, the
                            // later patient wins the map entry.
                            if (it.color == null)
                                it.color = getRandomPatientIcon()
                            Pair(it.name, it)
                        }
                            .toMap())
                    }
                fragment.viewModel.patientIdList = patients
                val selectedId = fragment.viewModel.currentPatientId
                if (selectedId == null || !fragment.viewModel.patientIdMap!!.containsKey(
                        selectedId
                    )
                ) {
                    //No patient at the initialization is selected, then select the first patient.
                    // else don't change anything we're good to go
                    fragment.viewModel.currentPatientName = patients[0].name
                    fragment.viewModel.currentPatientId = patients[0].patientId
                }
                fragment.getPatientAdherenceLastest(
                    accessToken = idToken,
                    patientId = fragment.viewModel.currentPatientId ?: ""
                )
                fragment.initPatientRv()
            }
        } else {
            fragment.patientRVError(false)
        }
    }

}

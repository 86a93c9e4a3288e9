/*
 * Handles the reply to the patient-list request. It copies the three reminder flags, using true
 * for any that are missing. With at least one patient it stores the list and an id map, picks the
 * first patient when no full selection exists, sets up the calendar, requests the record and fills
 * the spinner. With no patients it opens the add-user screen and finishes. A failed request or a
 * non-200 status retries the whole request.
 */
package `in`.fendeza.ui.tracksymptom

import android.content.Intent
import `in`.fendeza.api.model.PatientListReponse
import `in`.fendeza.app.PreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SymptomDetailPatientsDataCallback(private val activity: SymptomDetailActivity) : Callback<PatientListReponse> {
    override fun onFailure(call: Call<PatientListReponse>, t: Throwable) {
        activity.progressBarDialog.dismiss()
        activity.retryGetPatientsDataApi()
    }

    override fun onResponse(call: Call<PatientListReponse>, response: Response<PatientListReponse>) {
        activity.progressBarDialog.dismiss()
        if (response.isSuccessful && response.body()?.status == 200) {
            val patientList = response.body()?.patients
            activity.daily_symptoms_reminder = response.body()?.daily_symptoms_reminder ?: true
            activity.weekly_symptoms_reminder = response.body()?.weekly_symptoms_reminder ?: true
            activity.peakflow_reminder = response.body()?.peakflow_reminder ?: true
            if (patientList?.isNotEmpty() == true) {
                // Receiving a non-empty list clears the stored first-time flag.
                PreferencesManager.putBoolean(TrackSymptomFirstActivity.IS_FIRST_TIME, false)
                activity.patientList = patientList
                // An earlier selection is kept only when both name and id are set; otherwise both
                // come from the first patient.
                if (activity.patientName == null || activity.patientId == null) {
                    activity.patientName = patientList[0].name
                    activity.patientId = patientList[0].patientId
                }
                // Maps each patientId to its patient; if two patients share an id, the later one
                // is kept.
                activity.patientIdMap = patientList.associate { it.patientId to it }
                activity.initializeCalendarView()
                // Week flow requests the last date of the current week, which is null for an empty
                // list; otherwise the selected date is used.
                activity.getPatientRecord(if (activity.isWeekFlow) activity.currentWeekDateList.lastOrNull()
                else activity.currentSelection)
                activity.initPatientSpinner()
            } else {
                // No patients yet: open the add-user screen
                val trackSymptomIntent = Intent(activity, TrackSymptomActivity::class.java)
                trackSymptomIntent.putExtra("OPEN_ADD_USER", true)
                trackSymptomIntent.putExtra("PEAKFLOW_REMINDER", activity.peakflow_reminder)
                trackSymptomIntent.putExtra("WEEKLY_SMYPTOM_REMINDER", activity.weekly_symptoms_reminder)
                trackSymptomIntent.putExtra("DAILY_SMYPTOM_REMINDER", activity.daily_symptoms_reminder)
                activity.startActivity(trackSymptomIntent)
                activity.finish()
            }
            return
        }
        activity.progressBarDialog.dismiss()
        activity.retryGetPatientsDataApi()
    }
}

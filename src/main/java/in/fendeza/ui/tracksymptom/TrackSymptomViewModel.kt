/*
 * Holds the answers of a symptom-tracking form in LiveData and turns them into either a server
 * request or a local PatientRecord. Screens set the option values and flow flags, then call
 * getPatientRecordRequest, which reads patient id and duration from the PatientViewModel maps and
 * picks the date field from isUpdate and isWeekFlow. resetSymptomOptions clears answers and flags
 * between entries. createReminder reads a stored push token, fetches an id token, then enqueues a
 * reminder create-or-update call.
 */
package `in`.fendeza.ui.tracksymptom

import android.app.Application

import androidx.lifecycle.MutableLiveData

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.DurationChoiceResponse
import `in`.fendeza.api.model.PatientRecordRequest
import `in`.fendeza.api.model.SymptomReminderData
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.PatientViewModel
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.TimeUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackSymptomViewModel(application: Application) : PatientViewModel(application) {
    val coughOptions = MutableLiveData<Int>()
    val wheezeOptions = MutableLiveData<Int>()
    val shortnessBreathOptions = MutableLiveData<Int>()
    val allergicManifestationOption = MutableLiveData<Int>()
    val dayTimeOption = MutableLiveData<Int>()
    val nightTimeOption = MutableLiveData<Int>()
    val adherenceOption = MutableLiveData<Int>()
    val inhalerOption = MutableLiveData<Int>()
    var durationChoice: DurationChoiceResponse.Choices? = null

    /**
     * Defaults to the moment the view model is created and is refreshed only by
     * resetSymptomOptions(true).
     */
    var recordDate: Date = Calendar.getInstance().time
    var isUpdate = false
    var movedForward = false
    var fromPefScreen = false
    var fromSymptomScreen = false
    var isWeekFlow = false

    val peakFlowRate = MutableLiveData<ArrayList<PatientRecord.PeakFlowRate>>()

    var peakflow_reminder : MutableLiveData<Boolean> = MutableLiveData()
    var weekly_symptoms_reminder : MutableLiveData<Boolean> = MutableLiveData()
    var daily_symptoms_reminder : MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Clears every answer and every flow flag; recordDate survives when resetRecordDate is false,
     * so a date already picked for an entry is kept. durationChoice and the three reminder
     * LiveData fields are left untouched.
     */
    fun resetSymptomOptions(resetRecordDate: Boolean) {
        coughOptions.value = null
        wheezeOptions.value = null
        shortnessBreathOptions.value = null
        allergicManifestationOption.value = null
        dayTimeOption.value = null
        nightTimeOption.value = null
        adherenceOption.value = null
        inhalerOption.value = null
        peakFlowRate.value = null
        if (resetRecordDate)
            recordDate = Calendar.getInstance().time

        isUpdate = false
        movedForward = false
        fromPefScreen = false
        fromSymptomScreen = false
        isWeekFlow = false
    }

    fun getPatientRecordRequest(idToken: String): PatientRecordRequest {
        val patientRecordRequest = PatientRecordRequest(idToken)
        // Prefers currentPatientId; only when it is null is the patient looked up by
        // currentPatientName, and the result may still be null.
        val patientId = currentPatientId ?: patientNameMap?.get(currentPatientName)?.patientId
        patientRecordRequest.patientId = patientId

        // Exactly one date field is set: updates and weekly entries send a day-only dd-MM-yyyy
        // value in recordDate, while new daily entries send recordOn with hours and minutes.
        // Locale.ENGLISH keeps the formatted digits ASCII whatever the phone language.
        if (isUpdate || isWeekFlow)
            patientRecordRequest.recordDate = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(recordDate)
        else
            patientRecordRequest.recordOn = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(recordDate)

        patientRecordRequest.pefWithoutKey = true
        patientRecordRequest.timezone = TimeUtils.getPhoneTimeZone()
        // Looks the duration up by id first, then by name, and falls back to 1 when neither map
        // has the patient or its duration.
        val duration = patientIdMap?.get(currentPatientId)?.duration
                ?: patientNameMap?.get(currentPatientName)?.duration ?: 1
        patientRecordRequest.duration = duration

        patientRecordRequest.cough = coughOptions.value
        patientRecordRequest.wheeze = wheezeOptions.value
        patientRecordRequest.shortnessOfBreath = shortnessBreathOptions.value
        patientRecordRequest.allergicManifestations = allergicManifestationOption.value
        patientRecordRequest.dayTimeLimitation = dayTimeOption.value
        patientRecordRequest.nightTimeLimitation = nightTimeOption.value
        patientRecordRequest.medicationAdherence = adherenceOption.value
        patientRecordRequest.inhalerOrNebuliser = inhalerOption.value
        // Peak flow readings go out only when the user came through the PEF screen and is not in
        // the weekly flow; otherwise the field stays unset.
        if (fromPefScreen && !isWeekFlow)
            patientRecordRequest.peakFlowRate = peakFlowRate.value
        return patientRecordRequest
    }

    /**
     * Unlike the request, this local copy always carries peakFlowRate and carries no patient id,
     * dates or duration.
     */
    fun getParcelablePatientRecord(): PatientRecord {
        val patientRecord = PatientRecord()
        patientRecord.cough = coughOptions.value
        patientRecord.wheeze = wheezeOptions.value
        patientRecord.shortnessOfBreath = shortnessBreathOptions.value
        patientRecord.allergicManifestations = allergicManifestationOption.value
        patientRecord.dayTimeLimitation = dayTimeOption.value
        patientRecord.nightTimeLimitation = nightTimeOption.value
        patientRecord.medicationAdherence = adherenceOption.value
        patientRecord.inhalerOrNebuliser = inhalerOption.value
        patientRecord.peakFlowRate = peakFlowRate.value
        return patientRecord
    }

    fun createReminder(symptomReminderData: SymptomReminderData) {
        // A reminder cannot be registered without the stored push token, so an empty or missing
        // value stops here before any network work.
        symptomReminderData.reg_token = PreferencesManager.getString("gcm_token", "")
        if (symptomReminderData.reg_token.isNullOrEmpty()) return
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                // A null id token means the user could not be authenticated, and no request is
                // sent.
                if (idToken != null) {
                    val apiService = FendezaAuthApi.getInstance().service
                    symptomReminderData.idToken = idToken
                    // The call is enqueued asynchronously by Retrofit, so this method returns
                    // before the server answers.
                    apiService.createUpdateSymptomReminder(symptomReminderData).enqueue(object : Callback<SymptomReminderData> {
                        override fun onFailure(call: Call<SymptomReminderData>, t: Throwable) {

                        }

                        override fun onResponse(call: Call<SymptomReminderData>, response: Response<SymptomReminderData>) {
                        }
                    })
                }
            }

            override fun failure(exception: Exception?) {

            }
        })
    }
}

/*
 * Runs a three-step symptom questionnaire for one patient on one day, or on a week in the week
 * flow. onCreate fills the shared TrackSymptomViewModel from the intent: the patient, the date,
 * the mode and any record the PEF screen passed. It then opens AddUserFragment, fetches the
 * patient list, or uses the list it was given. Loading goes from the patient list to the duration
 * choices to the saved record for the date, and only then shows step 0, so the step fragments find
 * the choices and any earlier answers in the view model. sendPatientRecord builds the request from
 * the view model and closes the screen on success.
 */
package `in`.fendeza.ui.tracksymptom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.api.model.DurationChoiceResponse
import `in`.fendeza.api.model.GetPatientRecordResponse
import `in`.fendeza.api.model.PatientListReponse
import `in`.fendeza.databinding.ActivityTrackSymptomBinding
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.serverErrorDialog
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.PeriodType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The symptom questionnaire for one patient and one day (or, in the week flow, the week starting
 * at DATE): activities affected, allergic signs, then medication and measurement, whose Done
 * button sends the record.
 */
class TrackSymptomActivity : AppCompatActivity(), OnAddUserListener {

    lateinit var binding: ActivityTrackSymptomBinding
    lateinit var viewModel: TrackSymptomViewModel
    private val sdf = SimpleDateFormat("dd-MM-yyyy")
    private var step = 0
    /**
     * Each step is a factory, so a new fragment is made each time a step is shown. State held only
     * by a fragment instance does not survive leaving its step.
     */
    private val steps: List<() -> Fragment> = listOf(
        { ActivitiesAffectedFragment() },
        { AlergicManifestationFragment() },
        { MedicationAndMeasurementFragment() })

    companion object {
        const val DATE = "DATE"
        const val SYMPTOM_LOGIN = 9065

        /** Whole years since the date (months under one year); "32 Yrs" with text, else "32". */
        @JvmStatic
        fun getAge(date: Date, withText: Boolean): String {
            // The age uses whole years, with months as a fallback: a birth 14 months ago gives "1
            // Yrs", and one 5 months and 20 days ago gives "5 Months".
            val period = Period(LocalDate(date), LocalDate.now(), PeriodType.yearMonthDay())
            if (period.years < 1) {
                return if (withText) "${period.months} Months" else period.months.toString()
            }
            return if (withText) "${period.years} Yrs" else period.years.toString()
        }

        /** A height in centimetres as feet and inches, e.g. 170 gives 5' 7". */
        @JvmStatic
        fun centimeterToFeet(height: Number): String {
            // The height is rounded to whole inches before it is split, so 12 inches never shows:
            // 182.5 cm is 71.85 inches, which rounds to 72 and shows as 6' 0".
            val totalInches = Math.round(height.toDouble() / 2.54).toInt()
            return "${totalInches / 12}' ${totalInches % 12}\""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track_symptom)
        viewModel = ViewModelProvider(this).get(TrackSymptomViewModel::class.java)
        viewModel.currentPatientName = intent.getStringExtra("PATIENT_NAME")
        viewModel.currentPatientId = intent.getStringExtra("PATIENT_ID")
        viewModel.isWeekFlow = intent.getBooleanExtra("IS_WEEK_FLOW", false)
        // DATE is in dd-MM-yyyy. When it is missing, recordDate keeps the view model's own value.
        intent.getStringExtra(DATE)?.let { date -> sdf.parse(date)?.let { viewModel.recordDate = it } }
        // A record passed by the PEF screen fills the answers here, and that path later skips
        // fetching the saved record.
        if (intent.getBooleanExtra(AddPEFFragment.IS_FROM_PEF_SCREEN, false)) {
            viewModel.fromPefScreen = true
            viewModel.isUpdate = intent.getBooleanExtra(AddPEFFragment.IS_FROM_PEF_SCREEN_WITH_UPDATE, false)
            intent.getParcelableExtra<PatientRecord>(AddPEFFragment.PEF_SCREEN_PATIENT_RECORD)?.let { setRecord(it) }
        }
        // The reminder flags default to true. The keys must match the callers' spelling exactly,
        // and a fetched patient list later replaces these values.
        viewModel.peakflow_reminder.value = intent.getBooleanExtra("PEAKFLOW_REMINDER", true)
        viewModel.weekly_symptoms_reminder.value = intent.getBooleanExtra("WEEKLY_SMYPTOM_REMINDER", true)
        viewModel.daily_symptoms_reminder.value = intent.getBooleanExtra("DAILY_SMYPTOM_REMINDER", true)

        binding.ivBack.setOnClickListener { onBackPressed() }
        // showStep ignores an index past the last step, and the button is hidden on that step
        // anyway.
        binding.btnNext.setOnClickListener { showStep(step + 1) }

        val patients = intent.getParcelableArrayListExtra<PatientData>("PATIENT_LIST")
        // OPEN_ADD_USER wins even when a patient list was passed; a missing or empty list is
        // fetched from the server.
        if (intent.getBooleanExtra("OPEN_ADD_USER", false)) {
            showFragment(AddUserFragment())
        } else if (patients.isNullOrEmpty()) {
            getPatientsData()
        } else {
            setPatients(patients)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back moves one step back, except on the first step or on the add-user form, where it
        // leaves the screen.
        if (step > 0 && supportFragmentManager.findFragmentById(R.id.fragment_container) !is AddUserFragment) {
            showStep(step - 1)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Copies each saved answer into the view model's LiveData, so the step fragments open with
     * those answers already chosen.
     */
    private fun setRecord(record: PatientRecord) {
        viewModel.coughOptions.value = record.cough
        viewModel.wheezeOptions.value = record.wheeze
        viewModel.shortnessBreathOptions.value = record.shortnessOfBreath
        viewModel.allergicManifestationOption.value = record.allergicManifestations
        viewModel.dayTimeOption.value = record.dayTimeLimitation
        viewModel.nightTimeOption.value = record.nightTimeLimitation
        viewModel.adherenceOption.value = record.medicationAdherence
        viewModel.inhalerOption.value = record.inhalerOrNebuliser
        viewModel.peakFlowRate.value = record.peakFlowRate
    }

    private fun setPatients(patients: ArrayList<PatientData>) {
        viewModel.setPatientList(patients)
        viewModel.patientIdList = patients
        // The patient is chosen by id first, then by name, and otherwise the first patient is
        // used. patients[0] is reached only with a non-empty list, because both callers check for
        // that.
        val current = viewModel.patientIdMap?.get(viewModel.currentPatientId)
            ?: viewModel.patientNameMap?.get(viewModel.currentPatientName) ?: patients[0]
        // Both fields are overwritten, so the name and the id always refer to the same patient
        // even when only one of them matched.
        viewModel.currentPatientName = current.name
        viewModel.currentPatientId = current.patientId
        getDurationChoices(current)
    }

    private fun showProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun getPatientsData() {
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        showProgress(true)
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken ?: return failure(null)
                FendezaAuthApi.getInstance().service.getAllPatients(hashMapOf<String, Any>("idToken" to idToken))
                    .enqueue(object : Callback<PatientListReponse> {
                        override fun onFailure(call: Call<PatientListReponse>, t: Throwable) {
                            showProgress(false)
                            serverErrorDialog(this@TrackSymptomActivity)
                        }

                        override fun onResponse(call: Call<PatientListReponse>, response: Response<PatientListReponse>) {
                            if (isFinishing) return
                            showProgress(false)
                            val body = response.body()
                            // The request counts as successful only when the HTTP call succeeds
                            // and the body also has status 200.
                            if (!response.isSuccessful || body?.status != 200) {
                                serverErrorDialog(this@TrackSymptomActivity)
                                return
                            }
                            // The server's reminder flags replace the ones read from the intent.
                            viewModel.daily_symptoms_reminder.value = body.daily_symptoms_reminder
                            viewModel.weekly_symptoms_reminder.value = body.weekly_symptoms_reminder
                            viewModel.peakflow_reminder.value = body.peakflow_reminder
                            // A user with no patients is sent to the add-user form; after a
                            // patient is created, onUserCreatedSuccessfully fetches the list
                            // again.
                            if (body.patients.isNullOrEmpty()) showFragment(AddUserFragment())
                            else setPatients(body.patients)
                        }
                    })
            }

            override fun failure(exception: Exception?) {
                showProgress(false)
                serverErrorDialog(this@TrackSymptomActivity)
            }
        })
    }

    /** The answer choices for the patient's tracking duration; then the day's saved answers. */
    private fun getDurationChoices(patient: PatientData) {
        showProgress(true)
        // A patient with no duration asks for the choices of duration 1.
        FendezaAuthApi.getInstance().service.getDurationChoices((patient.duration ?: 1).toString())
            .enqueue(object : Callback<DurationChoiceResponse> {
                override fun onFailure(call: Call<DurationChoiceResponse>, t: Throwable) {
                    showProgress(false)
                    serverErrorDialog(this@TrackSymptomActivity)
                }

                override fun onResponse(call: Call<DurationChoiceResponse>, response: Response<DurationChoiceResponse>) {
                    if (isFinishing) return
                    showProgress(false)
                    val choices = response.body()?.getChoices()
                    // Without choices no step is shown, because the step fragments read
                    // durationChoice.
                    if (!response.isSuccessful || choices == null) {
                        serverErrorDialog(this@TrackSymptomActivity)
                        return
                    }
                    viewModel.durationChoice = choices
                    // The PEF path already has its answers from the intent, so it goes straight to
                    // the first step.
                    if (viewModel.fromPefScreen) showStep(0) else getSavedRecord(patient)
                }
            })
    }

    private fun getSavedRecord(patient: PatientData) {
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken ?: return
                val request = hashMapOf("idToken" to idToken, "patientId" to patient.patientId,
                    "recordDate" to sdf.format(viewModel.recordDate))
                val service = FendezaAuthApi.getInstance().service
                // The week flow reads the week record for recordDate, which is the week's Sunday,
                // instead of the day's record.
                val call = if (viewModel.isWeekFlow) service.getPatientWeekRecord(request) else service.getPatientRecord(request)
                call.enqueue(object : Callback<GetPatientRecordResponse> {
                    override fun onFailure(call: Call<GetPatientRecordResponse>, t: Throwable) {
                        // A failed fetch still opens the questionnaire, only without earlier
                        // answers.
                        if (!isFinishing) showStep(0)
                    }

                    override fun onResponse(call: Call<GetPatientRecordResponse>, response: Response<GetPatientRecordResponse>) {
                        if (isFinishing) return
                        val record = response.body()?.record
                        if (response.isSuccessful && record != null) {
                            // A found record turns the later save into an update; in the week flow
                            // sendPatientRecord goes to the week endpoint whatever this flag says.
                            viewModel.isUpdate = true
                            setRecord(record)
                        }
                        showStep(0)
                    }
                })
            }

            override fun failure(exception: Exception?) {
                if (!isFinishing) showStep(0)
            }
        })
    }

    private fun showStep(index: Int) {
        // Indexes outside 0 to 2 are ignored, so Next on the last step and Back on the first step
        // do nothing here.
        if (index < 0 || index >= steps.size) return
        step = index
        showFragment(steps[index]())
        // The layout has five dots; only the first three, one per step, are shown, and the dot of
        // the current step is checked.
        val dots = listOf(binding.rb1, binding.rb2, binding.rb3, binding.rb4, binding.rb5)
        dots.forEachIndexed { i, rb ->
            rb.visibility = if (i < steps.size) View.VISIBLE else View.GONE
            rb.isChecked = i == index
        }
        // Next is hidden on the last step, where the step fragment sends the record instead.
        binding.btnNext.visibility = if (index < steps.size - 1) View.VISIBLE else View.GONE
    }

    private fun showFragment(fragment: Fragment) {
        // commitAllowingStateLoss lets network callbacks change the step even after the activity
        // state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onUserCreatedSuccessfully() {
        // A new patient reloads the list, which leads through setPatients and the duration choices
        // into the questionnaire.
        getPatientsData()
    }

    /** Sends the answers: the week record in the week flow, else the day's record (create or update). */
    fun sendPatientRecord() {
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        showProgress(true)
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken ?: return failure(null)
                // The request is built from the answers held in the view model at the moment the
                // token arrives.
                val request = viewModel.getPatientRecordRequest(idToken)
                val service = FendezaAuthApi.getInstance().service
                // The week flow is checked first, so isUpdate matters only for a day record, where
                // it chooses update over create.
                val call = when {
                    viewModel.isWeekFlow -> service.savePatientWeekRecord(request)
                    viewModel.isUpdate -> service.updatePatientRecord(request)
                    else -> service.createPatientRecord(request)
                }
                call.enqueue(object : Callback<APIResponseV2> {
                    override fun onFailure(call: Call<APIResponseV2>, t: Throwable) {
                        if (isFinishing) return
                        showProgress(false)
                        serverErrorDialog(this@TrackSymptomActivity)
                    }

                    override fun onResponse(call: Call<APIResponseV2>, response: Response<APIResponseV2>) {
                        if (isFinishing) return
                        showProgress(false)
                        // The save counts as successful only when the HTTP call succeeds and the
                        // body has status 200.
                        if (response.isSuccessful && response.body()?.status == 200) {
                            Toast.makeText(this@TrackSymptomActivity, "Symptoms saved", Toast.LENGTH_SHORT).show()
                            setResult(Activity.RESULT_OK)
                            // Sends the CLOSE_PLUS_ACTION local broadcast before finishing; any
                            // screen registered for it is told that the symptoms were saved.
                            LocalBroadcastManager.getInstance(applicationContext)
                                .sendBroadcast(Intent().apply { action = "CLOSE_PLUS_ACTION" })
                            finish()
                        } else serverErrorDialog(this@TrackSymptomActivity)
                    }
                })
            }

            override fun failure(exception: Exception?) {
                if (isFinishing) return
                showProgress(false)
                serverErrorDialog(this@TrackSymptomActivity)
            }
        })
    }
}

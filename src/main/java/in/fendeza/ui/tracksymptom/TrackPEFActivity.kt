/*
 * Runs the peak-flow tracking flow around a shared TrackSymptomViewModel, which its fragments also
 * read. onCreate fills the view model from intent extras. It then shows AddPEFFragment directly,
 * or fetches the patient list and picks AddPEFFragment or AddUserFragment. When started with
 * IS_FROM_ADD_SYMPTOM, the close button first sends the record to the server, as a create or an
 * update. Otherwise closing only broadcasts CLOSE_PLUS_ACTION and finishes. Every server call
 * fetches an id token first and shows the progress dialog, and each callback returns early once
 * the activity is finishing.
 */
package `in`.fendeza.ui.tracksymptom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.api.model.PatientListReponse
import `in`.fendeza.databinding.ActivityTrackPefBinding
import `in`.fendeza.ui.ProgressBarDialog
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.createDialog
import `in`.fendeza.utils.getRandomPatientIcon
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.serverErrorDialog
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.HashMap
import `in`.fendeza.app.PreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the OnAddUserListener, so a patient created from the empty list triggers a fresh patient
 * fetch.
 */
class TrackPEFActivity : AppCompatActivity(), OnAddUserListener {

    private lateinit var binding: ActivityTrackPefBinding
    lateinit var progressBar: ProgressBarDialog
    lateinit var trackSymptomViewModel: TrackSymptomViewModel
    /**
     * Parses the DATE extra as day-month-year, for example "05-03-2024"; getSdf exposes the same
     * instance.
     */
    private val sdf = SimpleDateFormat("dd-MM-yyyy")

    fun getSdf(): SimpleDateFormat = sdf

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track_pef)
        onBackEvent()
        FirebaseAnalyticsLogger.logActionEvent(this, "TrackPeakflowEnterAction")
        progressBar = ProgressBarDialog(this)
        binding.ivBack.setOnClickListener {
            finish()
        }

        trackSymptomViewModel =
            ViewModelProvider(this).get(TrackSymptomViewModel::class.java)
        // Registered before any value is posted, so it also receives the list set from intent
        // extras once the activity is started.
        trackSymptomViewModel.patientDataList.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Keys patients by name, so when names repeat the later patient wins. The also
                // block sets a random icon on the patient object itself, so the list entries keep
                // the colour too.
                trackSymptomViewModel.patientNameMap = it.map {
                    it.name to it.also {
                        if (it.color == null) {
                            it.color = getRandomPatientIcon()
                        }
                    }
                }.toMap().toMap(HashMap())
            }
            // Expects a non-null list here.
            trackSymptomViewModel.patientIdList = it!!
        }
        binding.ivClose.setOnClickListener {
            saveSymptomDataAndCloseFlow()
        }
        // Runs before the extras below are read again; those lines apply whether or not the
        // activity came from the symptom screen.
        checkIfFromSymptonScreenAndHandle()
        trackSymptomViewModel.currentPatientName = intent.getStringExtra("PATIENT_NAME")
        trackSymptomViewModel.currentPatientId = intent.getStringExtra("PATIENT_ID")
        val date = intent.getStringExtra(TrackSymptomActivity.DATE)
        if (date != null) {
            trackSymptomViewModel.recordDate = sdf.parse(date)
        }
        // The symptom-screen path already carries its patients in the intent, so it skips the
        // network fetch.
        if (trackSymptomViewModel.fromSymptomScreen) {
            replaceFragment(AddPEFFragment())
        } else {
            getPatientsData()
        }
    }


    /**
     * Only the symptom-screen path has a record to submit; the plain flow just closes.
     */
    private fun saveSymptomDataAndCloseFlow() {
        if (trackSymptomViewModel.fromSymptomScreen) {
            sendSymptomDataToServer()
        } else {
            startHomeActivty()
        }
    }

    private fun sendSymptomDataToServer() {
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        FirebaseAnalyticsLogger.logActionEvent(this, "TrackPeakflowSubmitAction")
        progressBar.show()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                // A null token is treated like a token failure, which dismisses the dialog and
                // shows the server error.
                idToken ?: return failure(null)
                // Builds the create call first; when isUpdate is set it is replaced by the update
                // call and never enqueued. In both cases peakFlowRate is cleared on the request
                // before sending.
                var createPatientRecord: Call<APIResponseV2> =
                    FendezaAuthApi.getInstance().service
                        .createPatientRecord(
                            trackSymptomViewModel
                                .getPatientRecordRequest(
                                    idToken
                                ).also {
                                    it.peakFlowRate = null
                                }
                        )
                if (trackSymptomViewModel.isUpdate) {
                    createPatientRecord = FendezaAuthApi.getInstance().service
                        .updatePatientRecord(
                            trackSymptomViewModel
                                .getPatientRecordRequest(
                                    idToken
                                ).also {
                                    it.peakFlowRate = null
                                }
                        )
                }
                createPatientRecord.enqueue(object : Callback<APIResponseV2> {

                    override fun onFailure(call: Call<APIResponseV2>, t: Throwable) {
                        // Skips dialog work once the activity is finishing.
                        if (isFinishing) return
                        progressBar.dismiss()
                        serverErrorDialog(this@TrackPEFActivity)
                    }

                    override fun onResponse(
                        call: Call<APIResponseV2>,
                        response: Response<APIResponseV2>
                    ) {
                        if (isFinishing) return
                        progressBar.dismiss()
                        if (response.isSuccessful) {
                            val res = response.body()
                            // Counts as success only with an HTTP success and a body status of
                            // 200; a null body or any other status falls through to the error
                            // dialog.
                            if (res?.status == 200) {
                                // Sets the result before startHomeActivty calls finish, so the
                                // caller receives RESULT_OK.
                                setResult(Activity.RESULT_OK)
                                startHomeActivty()
                                return
                            }
                        }
                        serverErrorDialog(this@TrackPEFActivity)
                    }

                })
            }

            override fun failure(exception: Exception?) {
                if (isFinishing) return
                progressBar.dismiss()
                serverErrorDialog(this@TrackPEFActivity)
            }
        })
    }

    /**
     * Sends CLOSE_PLUS_ACTION through the local broadcast manager to any receiver registered for
     * it, then closes this screen.
     */
    internal fun startHomeActivty() {
        val intent = Intent()
        intent.action = "CLOSE_PLUS_ACTION"
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        finish()
    }

    /**
     * Does nothing unless IS_FROM_ADD_SYMPTOM is true. In that case it copies the patients, date,
     * existing record and reminder flags from the intent into the view model.
     */
    private fun checkIfFromSymptonScreenAndHandle() {
        if (intent.getBooleanExtra("IS_FROM_ADD_SYMPTOM", false)) {
            trackSymptomViewModel.fromSymptomScreen = true
            trackSymptomViewModel.isUpdate =
                intent.getBooleanExtra("IS_FROM_ADD_SYMPTOM_WITH_UPDATE", false)
            trackSymptomViewModel.currentPatientName = intent.getStringExtra("PATIENT_NAME")
            trackSymptomViewModel.currentPatientId = intent.getStringExtra("PATIENT_ID")
            intent.getParcelableArrayListExtra<PatientData>("PATIENT_LIST")?.let {
                var patientDataList = it
                // Looks up the current patient by id first and falls back to name. getOrNull(0)
                // gives null when neither matches, and then the order is left alone.
                val patient =
                    it.filter { it.patientId == intent.getStringExtra("PATIENT_ID") }.getOrNull(0)
                        ?: it.filter { it.name == intent.getStringExtra("PATIENT_NAME") }.getOrNull(0)
                // Move the current patient to the front of the list
                patient?.also {
                    // Swaps rather than moves. For [A, B, C] with current patient C, the result is
                    // [C, B, A]. The list is the same object as it, so the map and patientIdList
                    // see the new order.
                    Collections.swap(patientDataList, patientDataList.indexOf(it), 0)
                }
                trackSymptomViewModel.patientDataList.value = patientDataList

                trackSymptomViewModel.patientNameMap = it.map {
                    it.name to it.also {
                        if (it.color == null) {
                            it.color = getRandomPatientIcon()
                        }
                    }
                }.toMap().toMap(HashMap())
                trackSymptomViewModel.patientIdList = patientDataList
            }
            val date = intent.getStringExtra(TrackSymptomActivity.DATE)
            if (date != null) {
                trackSymptomViewModel.recordDate = sdf.parse(date)
            }
            // Pre-fills every answer from the record being edited, so the fragments show the
            // earlier values.
            intent.getParcelableExtra<PatientRecord>(AddPEFFragment.PEF_SCREEN_PATIENT_RECORD)?.let {
                trackSymptomViewModel.coughOptions.value = it.cough
                trackSymptomViewModel.wheezeOptions.value = it.wheeze
                trackSymptomViewModel.shortnessBreathOptions.value = it.shortnessOfBreath
                trackSymptomViewModel.allergicManifestationOption.value = it.allergicManifestations
                trackSymptomViewModel.dayTimeOption.value = it.dayTimeLimitation
                trackSymptomViewModel.nightTimeOption.value = it.nightTimeLimitation
                trackSymptomViewModel.adherenceOption.value = it.medicationAdherence
                trackSymptomViewModel.inhalerOption.value = it.inhalerOrNebuliser
                trackSymptomViewModel.peakFlowRate.value = it.peakFlowRate
            }
            // Each reminder flag defaults to true when its extra is absent.
            trackSymptomViewModel.peakflow_reminder.value =
                intent.getBooleanExtra("PEAKFLOW_REMINDER", true)
            trackSymptomViewModel.weekly_symptoms_reminder.value =
                intent.getBooleanExtra("WEEKLY_SMYPTOM_REMINDER", true)
            trackSymptomViewModel.daily_symptoms_reminder.value =
                intent.getBooleanExtra("DAILY_SMYPTOM_REMINDER", true)
        }
    }

    /** A patient added from the empty list: reload, which opens AddPEFFragment. */
    override fun onUserCreatedSuccessfully() {
        // Reloads the patients; the list is no longer empty, so AddPEFFragment is pushed on top of
        // AddUserFragment.
        getPatientsData()
    }

    private fun getPatientsData() {
        // Without a network it shows the retry dialog with the no-internet text instead of calling
        // the server.
        if (!isNetworkAvailable(this)) {
            retryGetPatientsDataApi(true)
            return
        }
        progressBar.show()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken ?: return failure(null)
                val params = hashMapOf<String, Any>(
                    "idToken" to idToken
                )
                FendezaAuthApi.getInstance().service.getAllPatients(params)
                    .enqueue(object : Callback<PatientListReponse?> {
                    override fun onFailure(call: Call<PatientListReponse?>, t: Throwable) {
                        if (isFinishing) return
                        progressBar.dismiss()
                        retryGetPatientsDataApi()
                    }

                    override fun onResponse(
                        call: Call<PatientListReponse?>,
                        response: Response<PatientListReponse?>
                    ) {
                        if (isFinishing) return
                        progressBar.dismiss()
                        if (response.isSuccessful) {
                            val reponse = response.body()
                            if (reponse?.status == 200) {
                                // Stores the patient list and the three reminder flags from the
                                // body, all through setValue on the main thread.
                                trackSymptomViewModel.patientDataList.value =
                                    response.body()?.patients
                                trackSymptomViewModel.daily_symptoms_reminder.value =
                                    response.body()?.daily_symptoms_reminder
                                trackSymptomViewModel.weekly_symptoms_reminder.value =
                                    response.body()?.weekly_symptoms_reminder
                                trackSymptomViewModel.peakflow_reminder.value =
                                    response.body()?.peakflow_reminder
                                // A null or empty list counts as no patients, so AddUserFragment
                                // is shown. A non-empty list shows AddPEFFragment and clears the
                                // first-time preference.
                                if (trackSymptomViewModel.patientDataList.value?.isNotEmpty() == true) {
                                    replaceFragment(AddPEFFragment())
                                    PreferencesManager.putBoolean(TrackSymptomFirstActivity.IS_FIRST_TIME, false)
                                } else {
                                    replaceFragment(AddUserFragment())
                                }
                                return
                            }
                        }
                        // A non-200 body status or an HTTP error leads to the server-error retry
                        // dialog.
                        retryGetPatientsDataApi()
                    }
                })
            }

            override fun failure(exception: Exception?) {
                if (isFinishing) return
                progressBar.dismiss()
                retryGetPatientsDataApi()
            }
        })
    }

    /**
     * Every fragment goes on the back stack, so the first one shown is entry 1.
     * commitAllowingStateLoss lets a network callback commit even after the state has been saved.
     */
    internal fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Retry calls getPatientsData again, which may loop back here; Back closes the activity.
     */
    private fun retryGetPatientsDataApi(noInternet: Boolean = false) {
        createDialog(
            this,
            if (noInternet) getString(R.string.no_internet_msg) else "Server error, please try again",
            "Retry", "Back", false, { dialog, i ->
                dialog?.dismiss()
                getPatientsData()
            }, { dialog, i ->
                dialog?.dismiss()
                finish()
            }
        )
    }


    fun onBackEvent() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pops only when more than one fragment is stacked. Popping the last one would
                // leave an empty container, so with one entry, or none, the activity finishes
                // instead.
                if (supportFragmentManager.backStackEntryCount>1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        })
    }
}

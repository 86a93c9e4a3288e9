/*
 * Runs a per-patient health dashboard. It loads the signed-in account's patients, then fills the
 * chosen patient's weekly control-score and peak-flow card, a lung-function assessment card, an
 * adherence child fragment and today's inhaler reminder rows. Each card load follows the same
 * order: clear the card's error state, stop with a connectivity message when offline, show the
 * progress state, fetch a Firebase ID token through SyncUtils, then enqueue a request whose
 * callback is given this fragment. Results come back through public setters that nothing in this
 * class calls itself. The selected patient's id and name, the lookup maps and the patient list
 * live in MyHealthViewModel, and every loader and navigation intent reads them from there.
 */
package `in`.fendeza.ui.health

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.firebase.auth.FirebaseAuth

import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.MedicationReminderListResponse
import `in`.fendeza.api.model.PFTAssessmentRequest
import `in`.fendeza.api.model.PFTAssessmentResponse
import `in`.fendeza.api.model.PatientReportRequest
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.databinding.FragmentMyHealthBinding
import `in`.fendeza.ui.AddPatientActivity
import `in`.fendeza.ui.auth.LoginActivity
import `in`.fendeza.ui.inhalerreminder.InhalerReminderDetailActivity
import `in`.fendeza.ui.pftreport.EditPFTReportActivity
import `in`.fendeza.ui.pftreport.PFTAssessmentActivity
import `in`.fendeza.ui.tracksymptom.PatientAdapter
import `in`.fendeza.ui.tracksymptom.PatientReport
import `in`.fendeza.ui.tracksymptom.SymptomDetailActivity
import `in`.fendeza.ui.tracksymptom.SymptomStatsAdapter
import `in`.fendeza.ui.tracksymptom.TrackSymptomActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomFirstActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomLoginActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.isNetworkAvailable

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.DateTimeConstants

/**
 * Implements the Firebase auth listener itself, so onResume and onPause can add and remove this
 * same instance.
 */
class MyHealthFragment : Fragment(), FirebaseAuth.AuthStateListener {
    /**
     * Holds the start of the reference week. initCurrentWeekList sets it in onViewCreated, and
     * getPatientRecord formats it as the report date, so that request must not run before the view
     * is created or the lateinit read throws.
     */
    private lateinit var date: Date
    lateinit var binding: FragmentMyHealthBinding
    /**
     * Stays null until onViewCreated, which is why onResume and onPause use safe calls on it.
     */
    private var auth: FirebaseAuth? = null
    lateinit var viewModel: MyHealthViewModel
    /**
     * Formats the control score with at most one decimal and no forced trailing zero, in the
     * default locale: 8.0 shows as "8" and 6.47 as "6.5".
     */
    val numberFormat = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 1
    }

    val HEALTH_TAB_LOGIN_REQUEST = 910
    val HEALTH_TAB_ADD_USER_REQUEST = 911

    /**
     * Also serves as a marker: the patient retry click compares the error label's current text
     * with this string to choose what to do.
     */
    private val NO_USER_LBL = "No user found, please add user first"
    private val noInternetString = "Please check your internet connectivity and try again."

    companion object {
        /**
         * Intent extra key that carries the selected patient's data to AddPatientActivity when
         * editing.
         */
        const val PATIENT_DATA = "PATIENT_DATA"

        @JvmStatic
        fun newInstance(param1: String, param2: String) = MyHealthFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    /**
     * Firebase calls this listener once when it is registered as well as on every sign-in or
     * sign-out. Because onResume registers it, every resume leads here and starts a fresh patient
     * load when signed in. The context and isAdded guard keeps late calls from touching the
     * binding of a detached fragment.
     */
    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        if (context != null && isAdded) {
            auth?.let {
                // Signed out: the patient strip is hidden, the create-reminder placeholder is
                // shown, all spinners and error rows are cleared, and both cards switch to their
                // "no data" prompt. Reminder rows from the previous account are removed.
                if (it.currentUser == null) {
                    viewModel.resetSymptomOptions()
                    binding.flPatientRv.visibility = View.GONE
                    binding.clCreateReminder.visibility = View.VISIBLE
                    hideProgressPatientRV()
                    hidePatientRVError()
                    hideProgressControlScore()
                    hideProgressPftReport()
                    showErrorControlScore(true)
                    showErrorPftReport(true)
                    binding.linLatestInhalerReminder.removeAllViews()
                } else {
                    // Signed in: both cards stay hidden until a patient is selected and its data
                    // arrives, then the patient list is reloaded.
                    binding.flPatientRv.visibility = View.VISIBLE
                    showHideDataViews(false)
                    getPatientsData()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_health, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseAnalyticsLogger.logScreenEvent(context, "MyHealthScreen")

        auth = FirebaseAuth.getInstance()
        // The ViewModel is scoped to this fragment, so the selected patient survives configuration
        // changes but not removal of the fragment.
        viewModel = ViewModelProvider(this).get(MyHealthViewModel::class.java)

        // Picks the retry action by the label text. A "no user" label always reloads. Any other
        // error opens login for a result when signed out, and reloads otherwise. The first check
        // comes first, so a "no user" label reloads even while signed out.
        binding.tvRetryPatientRv.setOnClickListener {
            if (binding.tvPatientRvErrorLbl.text == NO_USER_LBL) {
                getPatientsData()
            } else if (FirebaseAuth.getInstance().currentUser == null && context != null) {
                val intent = Intent(context, LoginActivity::class.java)
                resultLoginRequest.launch(intent)
            } else {
                getPatientsData()
            }
        }

        // Each card's retry button reruns only that card's loader. It does not reload the patient
        // list.
        binding.tvRetryControlScore.setOnClickListener {
            getPatientRecord()
        }
        binding.tvRetryPftReport.setOnClickListener {
            getAssessment()
        }

        binding.tvEnterSymptomControlScore.setOnClickListener {
            FirebaseAnalyticsLogger.logActionEvent(context, "EnterSymptomsAction")
            openTrackSymptom()
        }
        binding.tvEnterSymptomPftReport.setOnClickListener {
            FirebaseAnalyticsLogger.logActionEvent(context, "GetPFTAssessmentAction")
            openPFT()
        }

        binding.clControlScore.setOnClickListener {
            FirebaseAnalyticsLogger.logActionEvent(context, "MyHealthControlScoreDetailAction")
            openSymptomDetail()
        }

        binding.clPftReport.setOnClickListener {
            FirebaseAnalyticsLogger.logActionEvent(context, "MyHealthLastPFTDetailAction")
            showAssessmentScreen()
        }

        // Both data cards start hidden. They appear only once a loader shows its progress state or
        // an error.
        showHideDataViews(false)

        // Must run before any getPatientRecord call, because that request formats the date field
        // set here.
        initCurrentWeekList()

        binding.ivEdit.setOnClickListener {
            val intent = Intent(context, AddPatientActivity::class.java)
            // Editing needs the selected patient's full record from patientIdMap. With no current
            // id, or an id missing from the map, the click does nothing.
            val patientData =
                viewModel.currentPatientId?.let { viewModel.patientIdMap?.get(it) }
                    ?: return@setOnClickListener
            intent.putExtra(PATIENT_DATA, patientData)
            resultAddUserReq.launch(intent)
        }

        binding.cbtnCreateReminder.setOnClickListener{
            startCreateReminderFlow()
        }

    }

    /**
     * Chooses between three screens. The intro screen opens while the first-time flag is unset,
     * since it defaults to true. Once the flag is cleared, a signed-in user goes straight to
     * symptom entry and a signed-out user goes to the login screen with the symptom flow type.
     */
    private fun openTrackSymptom() {
        val patientName = viewModel.currentPatientName
        val patientId = viewModel.currentPatientId
        if (PreferencesManager.getBoolean(TrackSymptomFirstActivity.IS_FIRST_TIME, true)) {
            Intent(context, TrackSymptomFirstActivity::class.java).also {
                it.putExtra("PATIENT_NAME", patientName)
                it.putExtra("PATIENT_ID", patientId)
                startActivity(it)
            }
        } else {
            if (FirebaseAuth.getInstance().currentUser != null) {
                val intent = Intent(context, TrackSymptomActivity::class.java)
                intent.putExtra("PATIENT_NAME", patientName)
                intent.putExtra("PATIENT_ID", patientId)
                intent.putParcelableArrayListExtra(
                    "PATIENT_LIST",
                    viewModel.patientDataList.value
                )
                // Moves the date back to the most recent Sunday. Joda's week runs Monday to
                // Sunday, so on a Wednesday this week's Monday minus one day is the Sunday just
                // before it. On a Sunday the date is kept as it is.
                var date = DateTime.now()
                if (date.dayOfWeek != DateTimeConstants.SUNDAY) {
                    date = date.withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1)
                }
                // One more week back gives the Sunday before that one. This is the same week that
                // initCurrentWeekList picks, and it is formatted as dd-MM-yyyy by sdf.
                val preSelectedWeek = date.minusDays(7).toDate()
                val mPreDefinedDate = sdf.format(preSelectedWeek)
                intent.putExtra(TrackSymptomActivity.DATE, mPreDefinedDate)
                intent.putExtra("IS_FROM_SYMPTOM_DETAIL_SCREEN", true)
                intent.putExtra("IS_WEEK_FLOW", true)
                startActivity(intent)
            } else {
                Intent(context, TrackSymptomLoginActivity::class.java).also {
                    it.putExtra("PATIENT_NAME", patientName)
                    it.putExtra("PATIENT_ID", patientId)
                    it.putExtra(
                        TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                        TrackSymptomLoginActivity.FLOW_TRACK_SYMPTOM_LOGIN
                    )
                    startActivity(it)
                }
            }
        }
    }

    /**
     * Uses the same three-way choice as openTrackSymptom but with its own PFT first-time flag. The
     * signed-in path passes only the patient name to the edit screen.
     */
    private fun openPFT() {
        val patientName = viewModel.currentPatientName
        val patientId = viewModel.currentPatientId
        if (PreferencesManager.getBoolean(TrackSymptomFirstActivity.IS_PFT_FIRST_TIME, true)) {
            Intent(context, TrackSymptomFirstActivity::class.java).also {
                it.putExtra(TrackSymptomFirstActivity.OPEN_PFT_REPORT, true)
                it.putExtra("PATIENT_NAME", patientName)
                it.putExtra("PATIENT_ID", patientId)
                startActivity(it)
            }
        } else {
            if (FirebaseAuth.getInstance().currentUser != null) {
                val intent = Intent(context, EditPFTReportActivity::class.java)
                intent.putExtra("PATIENT_NAME", patientName)
                startActivity(intent)
            } else {
                Intent(context, TrackSymptomLoginActivity::class.java).also {
                    it.putExtra(TrackSymptomFirstActivity.OPEN_PFT_REPORT, true)
                    it.putExtra("PATIENT_NAME", patientName)
                    it.putExtra("PATIENT_ID", patientId)
                    it.putExtra(
                        TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                        TrackSymptomLoginActivity.FLOW_TRACK_SYMPTOM_LOGIN
                    )
                    startActivity(it)
                }
            }
        }
    }

    /**
     * Shares the symptom first-time flag with openTrackSymptom. Once the symptom intro is
     * dismissed, both the entry and the detail paths skip it.
     */
    private fun openSymptomDetail() {
        val patientName = viewModel.currentPatientName
        val patientId = viewModel.currentPatientId
        if (PreferencesManager.getBoolean(TrackSymptomFirstActivity.IS_FIRST_TIME, true)) {
            Intent(context, TrackSymptomFirstActivity::class.java).also {
                it.putExtra(TrackSymptomFirstActivity.OPEN_SYMPTOM_DETAILS, true)
                it.putExtra("PATIENT_NAME", patientName)
                it.putExtra("PATIENT_ID", patientId)
                startActivity(it)
            }
        } else {
            if (FirebaseAuth.getInstance().currentUser != null) {
                val intent = Intent(context, SymptomDetailActivity::class.java)
                intent.putExtra("PATIENT_NAME", patientName)
                intent.putExtra("PATIENT_ID", patientId)
                startActivity(intent)
            } else {
                Intent(context, TrackSymptomLoginActivity::class.java).also {
                    it.putExtra(TrackSymptomFirstActivity.OPEN_SYMPTOM_DETAILS, true)
                    it.putExtra("PATIENT_NAME", patientName)
                    it.putExtra("PATIENT_ID", patientId)
                    it.putExtra(
                        TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                        TrackSymptomLoginActivity.FLOW_TRACK_SYMPTOM_LOGIN
                    )
                    startActivity(it)
                }
            }
        }
    }

    /**
     * Opens the assessment screen with no first-time or sign-in check, passing the whole patient
     * list and the current selection.
     */
    private fun showAssessmentScreen() {
        if (context == null) return
        val intent = Intent(context, PFTAssessmentActivity::class.java)
        intent.putParcelableArrayListExtra(
            "PATIENT_LIST",
            viewModel.patientDataList.value
        )
        intent.putExtra("PATIENT_NAME", viewModel.currentPatientName)
        intent.putExtra("PATIENT_ID", viewModel.currentPatientId)
        startActivity(intent)
    }

    /**
     * Registered as a property initializer, so it is in place before the fragment is created, as
     * the Activity Result API requires. A result with no data intent is ignored even when it is
     * RESULT_OK. The patient list is reloaded only if login really produced a user.
     */
    val resultLoginRequest = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.data == null) return@registerForActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            if (FirebaseAuth.getInstance().currentUser != null) {
                binding.tvRetryPatientRv.text = "Retry"
                getPatientsData()
            }
        }
    }

    /**
     * A result reporting a deleted patient reloads the whole list. Otherwise the returned name and
     * id become the current selection, and the callback returns if either extra is missing.
     * Nothing is reloaded here; the stored id and name are what initPatientRv looks for when it
     * next builds the list.
     */
    val resultAddUserReq = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        val data = result.data
        if (data == null) return@registerForActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            val isPatientDeleted = data.getBooleanExtra("IS_PATIENT_DELETED", false)
            if (isPatientDeleted) {
                getPatientsData()
            } else {
                val name = data.getStringExtra("PATIENT_NAME")
                    ?: return@registerForActivityResult
                val id = data.getStringExtra("PATIENT_ID")
                    ?: return@registerForActivityResult
                viewModel.currentPatientName = name
                viewModel.currentPatientId = id
            }
        }
    }

    /**
     * The auth listener is active only while the fragment is resumed, so auth changes during pause
     * are picked up by the call Firebase makes on re-registration.
     */
    override fun onPause() {
        auth?.removeAuthStateListener(this)
        super.onPause()
    }

    override fun onResume() {
        // Adding the listener triggers an immediate onAuthStateChanged, which is what refreshes
        // the screen on each resume.
        auth?.addAuthStateListener(this)
        super.onResume()
    }

    private fun showHideDataViews(showFl: Boolean) {
        // Both card frames are switched together. false hides both of them.
        binding.flControlScore.visibility = if (showFl) View.VISIBLE else View.GONE
        binding.flPftReport.visibility = if (!showFl) View.GONE else View.VISIBLE
    }

    /**
     * Builds the horizontal patient strip from patientDataList, wires selection and add-patient
     * clicks, and restores the previous selection.
     */
    fun initPatientRv() {
        val nameList = ArrayList<String>()
        viewModel.patientDataList.value?.let {
            for (patient in it) {
                nameList.add(patient.name)
            }
        }

        binding.rvPatients.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val patientAdapter = PatientAdapter(
            nameList,
            viewModel.patientDataList.value,
            object : PatientAdapter.PatientClickListener {
                // Clicking the patient who is already selected does nothing. Any other patient
                // becomes current, and the details, control score, assessment and reminders all
                // reload.
                override fun onPatientClick(patientName: String, patientId: String) {
                    if (viewModel.currentPatientId != patientId) {
                        viewModel.currentPatientId = patientId
                        viewModel.currentPatientName = patientName
                        setPatientDetails()
                        getPatientRecord()
                        getAssessment()
                        getRemindersList()
                    }
                }

                // The selection is cleared before opening the add screen, so a cancelled add
                // leaves no current patient until one is picked again.
                override fun onNewPatientClick() {
                    viewModel.currentPatientName = null
                    viewModel.currentPatientId = null
                    val intent = Intent(context, AddPatientActivity::class.java)
                    resultAddUserReq.launch(intent)
                }

            })
        binding.rvPatients.adapter = patientAdapter
        // Restores the selection by patientId when the list exists. The name fallback can only
        // find a match when nameList has entries, and nameList is filled from that same list, so
        // with a null list pos is -1. Example: ids [a, b, c] with current id c gives pos 2,
        // selects and scrolls to it, and loads all four sections.
        if (viewModel.currentPatientName != null && viewModel.currentPatientId != null) {
            val pos = if (viewModel.patientDataList.value != null) {
                viewModel.patientDataList.value!!.map { it.patientId }
                    .indexOf(viewModel.currentPatientId!!)
            } else {
                nameList.indexOf(viewModel.currentPatientName!!)
            }
            if (pos != -1) {
                patientAdapter.selectPatient(pos)
                binding.rvPatients.scrollToPosition(pos)
                setPatientDetails()
                getPatientRecord()
                getAssessment()
                getRemindersList()
            } else {
                // When the stored patient is no longer in the list, or nothing was stored, the
                // first entry is marked as selected in the adapter.
                patientAdapter.selectPatient(0)
            }
        } else {
            patientAdapter.selectPatient(0)
        }
    }

    /**
     * Fills age, weight and height for the current id. It needs both the id and patientIdMap, and
     * returns quietly if the patient is not in the map.
     */
    private fun setPatientDetails() {
        if (viewModel.currentPatientId != null) {
            if (viewModel.patientIdMap == null) return
            val patientData =
                viewModel.patientIdMap!![viewModel.currentPatientId!!] ?: return

            // The date of birth is read with the dd-MM-yyyy pattern of sdf.
            val dob = sdf.parse(patientData.dateOfBirth)

            binding.tvAge.text = TrackSymptomActivity.getAge(dob, withText = true)

            // Weight is truncated rather than rounded, so 72.9 shows as "72KG". A missing weight
            // clears the text.
            binding.tvWeight.text = patientData.weight?.let { it.toInt().toString() + "KG" } ?: ""

            // Height is written only when present. Otherwise the previous patient's height text
            // stays in place.
            patientData.height?.let {
                binding.tvHeight.text = TrackSymptomActivity.centimeterToFeet(it)
            }
        }
    }

    /**
     * Picks the same previous-week Sunday as openTrackSymptom, but at midnight. Only its day part
     * matters, since getPatientRecord formats it with dd-MM-yyyy.
     */
    private fun initCurrentWeekList() {
        var todayDate = DateTime.now()
        if (todayDate.dayOfWeek != DateTimeConstants.SUNDAY) {
            todayDate = todayDate.withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1)
        }
        val selectedWeek = todayDate.minusDays(7).withTimeAtStartOfDay()
        date = selectedWeek.toDate()
    }

    private fun showProgressPatientRV() {
        // Called right after hidePatientRVError, so the label and retry stay hidden while the
        // error container is shown together with the spinning progress bar.
        binding.clPatients.visibility = View.GONE

        binding.clPatientRvError.visibility = View.VISIBLE
        binding.progressBarPatientRv.visibility = View.VISIBLE
    }

    fun hideProgressPatientRV() {
        // Also collapses the adherence container; getPatientAdherenceLastest is what makes it
        // visible again.
        binding.progressBarPatientRv.visibility = View.GONE
        //hide adherence and lastest reminder layout
        binding.flAdherenceLastestContainer.visibility = View.GONE
    }

    private fun showPatientRVError() {
        binding.clPatientRvError.visibility = View.VISIBLE
        binding.tvPatientRvErrorLbl.visibility = View.VISIBLE
        binding.tvRetryPatientRv.visibility = View.VISIBLE
    }

    fun hidePatientRVError() {
        binding.clPatientRvError.visibility = View.GONE
        binding.tvPatientRvErrorLbl.visibility = View.GONE
        binding.tvRetryPatientRv.visibility = View.GONE
    }

    /**
     * The no-internet text wins over noUser. The chosen text is later read back by the retry
     * click.
     */
    fun patientRVError(noUser: Boolean, noInternet: Boolean = false) {
        showPatientRVError()
        binding.tvPatientRvErrorLbl.text = if (noInternet) {
            noInternetString
        } else {
            if (noUser) {
                NO_USER_LBL
            } else {
                "Error while fetching your users, please try again"
            }
        }
    }

    /**
     * Clears any old error and shows the connectivity message instead of spinning when offline.
     * Otherwise it shows progress and requests all patients with a fresh ID token.
     */
    private fun getPatientsData() {
        hidePatientRVError()
        if (isNetworkAvailable(context).not()) {
            patientRVError(false, true)
            return
        }
        showProgressPatientRV()

        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                // Only a non-null token leads to the request. The request body is a one-entry map
                // keyed "idToken", and the callback is also given the token.
                idToken?.let {
                    val reqObj = hashMapOf<String, Any>("idToken" to it)
                    FendezaAuthApi.getInstance().service.getAllPatients(reqObj)
                        .enqueue(PatientsCallback(this@MyHealthFragment, it))
                }
            }

            // A token failure ends the spinner and shows the generic error with a retry button.
            override fun failure(exception: Exception) {
                hideProgressPatientRV()
                patientRVError(false)
            }
        })
    }


    fun getPatientAdherenceLastest(accessToken: String, patientId: String) {
        // An empty patient id or token collapses the container. Otherwise a new adherence fragment
        // replaces whatever the container held.
        if (patientId.isEmpty() || accessToken.isEmpty()) {
            binding.flAdherenceLastestContainer.visibility = View.GONE
        } else {
            binding.flAdherenceLastestContainer.visibility = View.VISIBLE
            // The isAdded check matters because childFragmentManager throws on a detached
            // fragment. commitAllowingStateLoss lets the swap happen even after state is saved, at
            // the cost of losing it if the state is later restored.
            if (isAdded) childFragmentManager.beginTransaction()
                    .replace(R.id.fl_adherence_lastest_container, LastestAdherenceFragment.newInstance(accessToken, patientId))
                    .commitAllowingStateLoss()
        }
    }


    /***
     * BELOW CODE FOR CONTROL SCORE REPORT
     */
    //FOR PATIENT WEEK REPORT - Control score
    private fun showProgressControlScore() {
        // The error container is shown as the holder for the spinner, while its prompt, retry and
        // enter buttons are hidden, until hideProgressControlScore and a result or error replace
        // them.
        binding.flControlScore.visibility = View.VISIBLE
        binding.progressBarControlScore.visibility = View.VISIBLE
        binding.clControlScore.visibility = View.GONE
        binding.clControlScoreError.visibility = View.VISIBLE
        binding.tvEnterSymptomLblControlScore.visibility = View.GONE
        binding.tvRetryControlScore.visibility = View.GONE
        binding.tvEnterSymptomControlScore.visibility = View.GONE
    }

    fun hideProgressControlScore() {
        // Hides only the spinner. Callers follow with setData or showErrorControlScore to decide
        // what the card shows.
        binding.progressBarControlScore.visibility = View.GONE
    }

    /**
     * Has two modes. noData shows the symptom-entry prompt with its enter button. Otherwise it
     * shows the error or offline text with a retry button. It leaves the spinner alone, so callers
     * hide progress first.
     */
    fun showErrorControlScore(noData: Boolean, noInternet: Boolean = false) {
        binding.flControlScore.visibility = View.VISIBLE
        binding.clControlScoreError.visibility = View.VISIBLE
        binding.clControlScore.visibility = View.GONE
        binding.tvEnterSymptomLblControlScore.visibility = View.VISIBLE
        if (noData) {
            binding.tvEnterSymptomLblControlScore.text =
                "Please enter your symptoms and/or PEF values to know your control score."
            binding.tvRetryControlScore.visibility = View.GONE
            binding.tvEnterSymptomControlScore.visibility = View.VISIBLE
        } else {
            binding.tvEnterSymptomLblControlScore.text = if (noInternet) {
                noInternetString
            } else {
                "Error while fetching your last week control score data, please try again."
            }
            binding.tvRetryControlScore.visibility = View.VISIBLE
            binding.tvEnterSymptomControlScore.visibility = View.GONE
        }
    }

    private fun hideErrorControlScore() {
        binding.clControlScoreError.visibility = View.GONE
    }

    /**
     * Loads the reference week's control score and peak-flow report for the current patient, going
     * through the same offline, progress and token steps as the other loaders.
     */
    private fun getPatientRecord() {
        hideErrorControlScore()
        if (isNetworkAvailable(context).not()) {
            showErrorControlScore(false, true)
            return
        }
        showProgressControlScore()

        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                // The request also needs the device uid of the nearby station stored in
                // preferences. Without it, or without a token, the card shows the retry error.
                val nearbyStationEntity = PreferencesManager.getNearbyStationEntity()
                val deviceId = nearbyStationEntity?.info?.deviceUid
                var patientId = viewModel.currentPatientId
                // With no current id, the patient is resolved by name through patientNameMap. If
                // neither resolves, success returns without sending a request.
                if (patientId == null) {
                    patientId =
                        viewModel.currentPatientName?.let { viewModel.patientNameMap?.get(it) }?.patientId
                            ?: return
                }

                if (idToken != null && deviceId != null) {
                    // The request body holds the token, patient id, station device id and the
                    // reference Sunday as dd-MM-yyyy.
                    val reqObj = PatientReportRequest(
                        idToken,
                        patientId,
                        deviceId,
                        sdf.format(date)
                    )
                    FendezaAuthApi.getInstance().service.getPatientWeekReport(
                        reqObj
                    ).enqueue(PatientWeekReportCallback(this@MyHealthFragment))
                } else {
                    hideProgressControlScore()
                    showErrorControlScore(false)
                }

            }

            override fun failure(exception: Exception) {
                hideProgressControlScore()
                showErrorControlScore(false)
            }

        })
    }

    /**
     * Not called from inside this class. It renders the week report: a null report, or one with
     * neither an average score nor an average peak flow, shows the "enter symptoms" prompt
     * instead.
     */
    fun setData(patientReport: PatientReport?) {
        if (patientReport == null) {
            showErrorControlScore(true)
            return
        }

        val averageControlScore = patientReport.report?.controlScore?.average
        val avgPefValue = patientReport.report?.peakFlowRate?.average

        val currentControlScore = averageControlScore?.value
        val currentPefDayValue = avgPefValue?.value

        if (currentControlScore == null && currentPefDayValue == null) {
            showErrorControlScore(true)
            return
        }
        // The card becomes visible as soon as either value exists. Each sub-section below is then
        // shown or hidden on its own.
        binding.clControlScore.visibility = View.VISIBLE
        hideErrorControlScore()
        if (currentControlScore != null) {
            binding.tvControlScore.visibility = View.VISIBLE
            binding.tvControlScoreText.visibility = View.VISIBLE
            binding.clSuggestions.visibility = View.VISIBLE

            // The score's text label and colour come from the server's colour string, which
            // Color.parseColor reads as #RRGGBB or #AARRGGBB.
            binding.tvControlScore.text = numberFormat.format(currentControlScore)
            binding.tvControlScoreText.text = averageControlScore?.text
            binding.tvControlScoreText.setTextColor(
                Color.parseColor(
                    averageControlScore?.color
                )
            )
            binding.tvControlScore.setTextColor(Color.parseColor(averageControlScore?.color))

            binding.ivSuggestions.setColorFilter(
                PorterDuffColorFilter(
                    Color.parseColor(
                        averageControlScore?.color
                    ), PorterDuff.Mode.SRC_ATOP
                )
            )

            // The container is cleared first so that repeated loads or patient switches do not
            // stack suggestion rows.
            binding.linSuggestionsContainerDay.removeAllViews()
            averageControlScore?.suggestions?.let {
                for (sug in it) {
                    binding.linSuggestionsContainerDay.addView(
                        getSuggestionTextView(
                            sug
                        )
                    )
                }
            }
            // Peak-flow suggestions are appended after the score's and only inside this branch, so
            // they are not shown when the report has no control score.
            avgPefValue?.suggestions?.let {
                for (sug in it) {
                    binding.linSuggestionsContainerDay.addView(
                        getSuggestionTextView(
                            sug
                        )
                    )
                }
            }
        } else {
            binding.tvControlScore.visibility = View.GONE
            binding.tvControlScoreText.visibility = View.GONE
            binding.clSuggestions.visibility = View.GONE
        }

        if (currentPefDayValue != null) {
            binding.linPefDayValue.visibility = View.VISIBLE
            // The daily peak-flow value is truncated, so 412.8 shows as "412".
            binding.tvPefDayValue.text = currentPefDayValue.toInt().toString()
            binding.tvPefDayValue.setTextColor(Color.parseColor(avgPefValue?.color))
        } else {
            binding.linPefDayValue.visibility = View.GONE
        }

        val normalPefValue = avgPefValue?.prescribed
        if (normalPefValue != null) {
            binding.linPefDayNormal.visibility = View.VISIBLE
            binding.tvPefDayNormal.text = normalPefValue.toString()
            binding.tvPefDayNormal.setTextColor(Color.parseColor("#17af35"))
        } else {
            binding.linPefDayNormal.visibility = View.GONE
        }

        if (currentPefDayValue != null && normalPefValue != null) {
            binding.linPefDayNormalPercent.visibility = View.VISIBLE
            // The percentage is the current value divided by the prescribed normal, times 100,
            // then truncated. Values below 50 are red, 50 to 79 are yellow, and 80 or more are
            // green, so 49 is red, 75 is yellow and 80 is green.
            val percentNormalValue =
                ((currentPefDayValue / normalPefValue) * 100).toInt()
            binding.tvPefDayNormalPercent.text = "$percentNormalValue%"
            if (percentNormalValue < 50) {
                binding.tvPefDayNormalPercent.setTextColor(Color.parseColor("#CE2121"))
            } else if (percentNormalValue < 80) {
                binding.tvPefDayNormalPercent.setTextColor(Color.parseColor("#E1CB43"))
            } else binding.tvPefDayNormalPercent.setTextColor(Color.parseColor("#17af35"))
        } else {
            binding.linPefDayNormalPercent.visibility = View.GONE
        }

        // The peak-flow block hides only when both the current and normal values are missing.
        // Either one alone keeps it visible, with the absent rows hidden.
        if (currentPefDayValue == null && normalPefValue == null) {
            binding.clPefDay.visibility = View.GONE
        } else {
            binding.clPefDay.visibility = View.VISIBLE
        }

        // Symptoms without a label are dropped before they reach the stats list.
        val statsList = patientReport.report?.symptoms?.filter {
            it.label != null
        }

        addSymptomStats(statsList)
    }

    private fun getSuggestionTextView(message: String): View {
        // Inflating with a null parent means the item layout's own root layout parameters are not
        // applied when the view is added. requireContext throws if the fragment has lost its
        // context.
        val view = this.layoutInflater.inflate(R.layout.item_suggestion, null)
        view.findViewById<TextView>(R.id.tv_suggestion).text = message
        view.findViewById<TextView>(R.id.tv_suggestion)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black_blue))
        view.findViewById<TextView>(R.id.tv_dot)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black_blue))
        return view
    }

    /**
     * A missing or empty list hides the stats grid. Otherwise each call installs a new centred,
     * wrapping flexbox manager and a new adapter.
     */
    private fun addSymptomStats(statsList: List<PatientReport.Symptoms?>?) {
        if (context == null) return
        if (statsList.isNullOrEmpty()) {
            binding.rvStats.visibility = View.GONE
        } else {
            binding.rvStats.visibility = View.VISIBLE
            val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            layoutManager.justifyContent = JustifyContent.CENTER
            binding.rvStats.layoutManager = layoutManager
            val adapter = SymptomStatsAdapter(statsList as List<PatientReport.Symptoms>, isHealthTabRV = true)
            binding.rvStats.adapter = adapter
        }
    }

    /***
     * BELOW CODE FOR PFT REPORT
     */
    //FOR GET PFT REPORT ASSESSMENT
    private fun showProgressPftReport() {
        // Mirrors showProgressControlScore for the PFT card: the error container holds the spinner
        // while its prompt, retry and upload buttons stay hidden.
        binding.flPftReport.visibility = View.VISIBLE
        binding.progressBarPftReport.visibility = View.VISIBLE
        binding.clPftReport.visibility = View.GONE
        binding.clPftReportError.visibility = View.VISIBLE
        binding.tvEnterSymptomLblPftReport.visibility = View.GONE
        binding.tvRetryPftReport.visibility = View.GONE
        binding.tvEnterSymptomPftReport.visibility = View.GONE
    }

    fun hideProgressPftReport() {
        binding.progressBarPftReport.visibility = View.GONE
    }

    /**
     * noData asks the user to upload PFT reports and shows the upload button. Otherwise it shows
     * the error or offline text with a retry button.
     */
    fun showErrorPftReport(noData: Boolean, noInternet: Boolean = false) {
        binding.flPftReport.visibility = View.VISIBLE
        binding.clPftReportError.visibility = View.VISIBLE
        binding.clPftReport.visibility = View.GONE
        binding.tvEnterSymptomLblPftReport.visibility = View.VISIBLE
        if (noData) {
            binding.tvEnterSymptomLblPftReport.text =
                "Please upload your latest or historic PFT reports to understand your lung health."
            binding.tvRetryPftReport.visibility = View.GONE
            binding.tvEnterSymptomPftReport.visibility = View.VISIBLE
        } else {
            binding.tvEnterSymptomLblPftReport.text = if (noInternet) {
                noInternetString
            } else {
                "Error while fetching your latest PFT assessment, please try again."
            }
            binding.tvRetryPftReport.visibility = View.VISIBLE
            binding.tvEnterSymptomPftReport.visibility = View.GONE
        }
    }

    private fun hideErrorPftReport() {
        binding.clPftReportError.visibility = View.GONE
    }

    /**
     * Loads the lung-function assessment for the current patient, with the same offline, progress
     * and token order as getPatientRecord.
     */
    private fun getAssessment() {
        hideErrorPftReport()
        if (isNetworkAvailable(context).not()) {
            showErrorPftReport(false, true)
            return
        }
        showProgressPftReport()

        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                if (idToken == null) {
                    hideProgressPftReport()
                    showErrorPftReport(noData = false)
                    return
                }
                idToken.let {
                    // Resolves the patient first by id through patientIdMap, then by name through
                    // patientNameMap. If neither resolves, the card shows the retry error.
                    val user = viewModel.currentPatientId?.let { id -> viewModel.patientIdMap?.get(id) }
                        ?: viewModel.currentPatientName?.let { name -> viewModel.patientNameMap?.get(name) }
                        ?: run {
                            hideProgressPftReport()
                            showErrorPftReport(noData = false)
                            return
                        }
                    // Only an explicit false for has_report skips the request and shows the upload
                    // prompt. A null has_report still sends it.
                    if (user.has_report == false) {
                        hideProgressPftReport()
                        showErrorPftReport(true)
                        return
                    }
                    val reqObj = PFTAssessmentRequest(it, user.patientId, null, true)
                    FendezaAuthApi.getInstance().service
                        .getPFTReportAssessment(reqObj)
                        .enqueue(PftAssessmentCallback(this@MyHealthFragment))
                }
            }

            override fun failure(exception: Exception) {
                hideProgressPftReport()
                showErrorPftReport(noData = false)
            }

        })
    }

    /**
     * Not called from inside this class. Each card is shown only when its value, grading and
     * colour are all present, and its value is truncated to a whole number, so 64.7 shows as "64".
     */
    fun setHealthCardsData(pftAssessmentResponse: PFTAssessmentResponse) {
        val airwayHealthData = pftAssessmentResponse.airway_health_score
        if (airwayHealthData?.value == null || airwayHealthData.grading == null || airwayHealthData.color == null) {
            binding.cvAirwayHealth.visibility = View.GONE
        } else {
            binding.cvAirwayHealth.visibility = View.VISIBLE
            binding.tvAirwayHealthValue.text = airwayHealthData.value!!.toInt().toString()
            binding.tvAirwayHealthText.text = airwayHealthData.grading!!
            binding.tvAirwayHealthValue.setTextColor(Color.parseColor(airwayHealthData.color))
            binding.tvAirwayHealthText.setTextColor(Color.parseColor(airwayHealthData.color))
        }

        val lungCapacityData = pftAssessmentResponse.lung_capacity_score
        if (lungCapacityData?.value == null || lungCapacityData.grading == null || lungCapacityData.color == null) {
            binding.cvLungCapacity.visibility = View.GONE
        } else {
            binding.cvLungCapacity.visibility = View.VISIBLE
            binding.tvLungCapacityValue.text = lungCapacityData.value!!.toInt().toString()
            binding.tvLungCapacityText.text = lungCapacityData.grading!!
            binding.tvLungCapacityValue.setTextColor(Color.parseColor(lungCapacityData.color))
            binding.tvLungCapacityText.setTextColor(Color.parseColor(lungCapacityData.color))
        }

        // The whole PFT block falls back to the upload prompt only when both score objects are
        // null. If the objects exist but are incomplete, both cards are hidden while the block
        // itself is shown.
        if (airwayHealthData == null && lungCapacityData == null) {
            showErrorPftReport(true)
        } else {
            binding.clPftReport.visibility = View.VISIBLE
            hideErrorPftReport()
        }
    }

    /*
    INHALER REMINDER
     */

    fun getRemindersList() {
        // Offline or with a null token it returns silently, with no spinner or error, so the
        // reminder rows keep whatever they showed before.
        if (!isNetworkAvailable(context)) return
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken ?: return
                // Like the other loaders, it falls back from the current id to a name lookup, and
                // returns if neither gives a patient id.
                var patientId = viewModel.currentPatientId
                if (patientId == null) {
                    if (viewModel.currentPatientName == null) return
                    patientId =
                        viewModel.patientNameMap?.get(viewModel.currentPatientName!!)?.patientId
                            ?: return
                }
                // The callback is given the token and patient id along with this fragment.
                FendezaAuthApi.getInstance().service.getMedicationReminders(idToken, patientId)
                    .enqueue(RemindersCallback(this@MyHealthFragment, idToken, patientId))
            }

            override fun failure(exception: Exception) {

            }

        })
    }

    /**
     * Not called from inside this class. For each reminder it adds at most one upcoming row and at
     * most one previous row for today. Upcoming rows come first, in list order, and previous rows
     * follow, sorted by time.
     */
    fun setLatestInhalerReminderData(response: MedicationReminderListResponse?) {
        binding.linLatestInhalerReminder.removeAllViews()
        response?.data?.let {
            if (it.isNotEmpty()) {
                val now: DateTime = DateTime.now()
                // The comparator looks only at the time of day, so the date glued onto each
                // reminder time does not affect which times count as passed or ahead.
                val dateTimeComparator: DateTimeComparator = DateTimeComparator.getTimeOnlyInstance()
                val passedReminderViews = arrayListOf<Pair<View, Date>>()
                // Gives today's date. It is formatted as yyyy/MM/dd and joined with each
                // reminder's HH:mm so that sdfDMYHHMM can parse a full Date.
                val date: Calendar =
                    Calendar.getInstance(Locale.ENGLISH)

                it.forEach { reminderData ->
                    val reminderTimes = reminderData.reminderTimeList
                    if (!reminderTimes.isNullOrEmpty()) {
                        // first active reminder of today that is still ahead
                        var foundSet = false
                        reminderTimes.forEach { reminderTime ->
                            val currentReminderTime: Date? =
                                sdfDMYHHMM.parse("${TimeUtils.updateDateFormat(date.timeInMillis,"yyyy/MM/dd")} ${reminderTime.reminderTime}")
                            if (currentReminderTime != null) {
                                // A time equal to now counts as upcoming because of <= 0. The
                                // first active match in list order wins, which is not necessarily
                                // the earliest one.
                                if (dateTimeComparator.compare(now.toDate(), currentReminderTime) <= 0
                                    && reminderTime.isActive == true && !foundSet
                                ) {
                                    binding.linLatestInhalerReminder.addView(
                                        addLatestInhalerView(
                                            reminderData,
                                            currentReminderTime,
                                            reminderTime.status ?: false,
                                            true
                                        )
                                    )
                                    foundSet = true
                                }
                            }


                        }

                        // latest active reminder of today that has already passed
                        var previousReminderTime: Date? = null
                        var currentReminderTimeStatus = false

                        reminderTimes.forEach { reminderTime ->

                            val currentReminderTime: Date? =
                                sdfDMYHHMM.parse("${TimeUtils.updateDateFormat(date.timeInMillis,"yyyy/MM/dd")} ${reminderTime.reminderTime}")


                            currentReminderTime?.let { currentTime ->

                                if (
                                    dateTimeComparator.compare(now.toDate(), currentTime) > 0
                                    && reminderTime.isActive == true
                                ) {
                                    // Keeps the latest active time that has already passed.
                                    // Example: active times 08:00, 14:00 and 20:00 at 13:00 give
                                    // an upcoming 14:00 row and a previous 08:00 row.
                                    if (previousReminderTime == null || dateTimeComparator.compare(
                                            previousReminderTime,
                                            currentTime
                                        ) < 0
                                    ) {
                                        previousReminderTime = currentTime
                                        currentReminderTimeStatus = reminderTime.status ?: false
                                    }
                                }
                            }
                        }

                        // Here date is the chosen reminder Date, shadowing the Calendar of the
                        // same name. The Date is kept with the view so the rows can be sorted.
                        previousReminderTime?.let { date ->
                            passedReminderViews.add(
                                Pair(
                                    addLatestInhalerView(
                                        reminderData,
                                        date,
                                        currentReminderTimeStatus,
                                        false
                                    ), date
                                )
                            )
                        }
                    }


                }
                // sortBy is stable and ascending by Date, so earlier passed reminders appear
                // first.
                if (passedReminderViews.size > 1) {
                    passedReminderViews.sortBy {
                    it.second
                    }
                }
                passedReminderViews.forEach { data ->
                    binding.linLatestInhalerReminder.addView(data.first)
                }
            }
        }
    }

    /**
     * Builds one reminder row. The parent is passed so that its layout parameters apply, but the
     * row is not attached, since the caller adds it.
     */
    private fun addLatestInhalerView(
        reminderData: MedicationReminderListResponse.MedicationReminderData,
        time: Date,
        status: Boolean,
        isUpcoming: Boolean
    ): View {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(
            R.layout.item_health_screen_latest_inhaler_reminder,
            binding.linLatestInhalerReminder, false
        )
        val tvMedicineName = view.findViewById<TextView>(R.id.tv_medicine_name)
        val tvReminderTime = view.findViewById<TextView>(R.id.tv_reminder_time)
        val tvNoOfPuffs = view.findViewById<TextView>(R.id.tv_no_of_puffs)
        val tvUpcomingReminderLabel = view.findViewById<TextView>(R.id.tv_upcoming_reminder_lbl)
        val ivReminderBell = view.findViewById<ImageView>(R.id.iv_reminder_bell)
        val btnDoseTaken = view.findViewById<CheckedTextView>(R.id.btn_dose_taken)
        val medicineConcentration = reminderData.medicine?.concentration ?: ""
        tvMedicineName.text = "${reminderData.medicine?.name} $medicineConcentration"
        val noOfPuffs = reminderData.noOfPuff
        // The plural applies unless the count is 1 or less, and a missing count is treated as 2: a
        // count of 1 gives "1 Puff each time" and 2 gives "2 Puffs each time".
        val puffStr =
            if ((reminderData.noOfPuff ?: 2) > 1) "Puffs" else "Puff"
        tvNoOfPuffs.text = "$noOfPuffs $puffStr each time"
        try {
            // A formatting failure is swallowed, which leaves the layout's default time text.
            tvReminderTime.text = sdfhhMMAA.format(time)
        } catch (e: Exception) {

        }

        val currentTime = Date()
        // This is the whole minutes from now until the reminder. The dose button appears for any
        // time already passed, where the value is negative, and for times less than an hour ahead.
        // At 13:45 a 14:30 reminder gives 45 and shows the button, while at 13:00 it gives 90 and
        // the button stays invisible but keeps its space.
        val diff = (time.time - currentTime.time) / (60 * 1000)
        btnDoseTaken.visibility = if (diff < 60) View.VISIBLE else View.INVISIBLE
        btnDoseTaken.isChecked = status
        // A checked button shows "Dose Taken" with a tick and slightly smaller text. An unchecked
        // one asks "Dose Taken?" with no drawable.
        btnDoseTaken.text = if (btnDoseTaken.isChecked) "Dose Taken" else "Dose Taken?"
        var textSizeSp = 13.0f
        if (btnDoseTaken.isChecked) {
            btnDoseTaken.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_blue_roung_tick, 0, 0, 0)
            textSizeSp = 12.5f
        } else {
            btnDoseTaken.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        btnDoseTaken.setTextSize(textSizeSp)

        btnDoseTaken.setOnClickListener {
            // Only an unchecked button sends the request. The reminder id and the yyyy/MM/dd HH:mm
            // time are sent, and the result handler gets the button and this fragment.
            if (!btnDoseTaken.isChecked) {
                val inhalerId = reminderData.reminderId.toString()
                val inhalerTime = sdfDMYHHMM.format(time)
                addPufftimeApi(inhalerId, inhalerTime,  PufftimeResultHandler(btnDoseTaken, this))
            }
        }

        // The tag carries the reminder id so that the row click can open the reminder list focused
        // on it, reading the id back as an Int.
        view.setTag(reminderData.reminderId)
        view.setOnClickListener {
            startInhalerReminderListFlow(it.tag as Int)
        }

        // Only passed rows change the label. Upcoming rows keep the layout's default text.
        if (!isUpcoming) tvUpcomingReminderLabel.text = "Previous Reminder"

        return view
    }

    private fun addPufftimeApi(inhalerId: String, inhalerTime: String, onResultSuccess: (Boolean, String) -> Unit) {
        // Offline it returns without calling onResultSuccess, so the button stays unchecked.
        if (!isNetworkAvailable(context)) {
            return
        }
        SyncUtils.fetchUserIdToken(PufftimeTokenListener(inhalerId, inhalerTime, onResultSuccess))
    }

    private fun startInhalerReminderListFlow(reminderIdToFocus: Int? = null) {
        // This first-time flag defaults to false, unlike the symptom flags, so the intro opens
        // only when the flag has been stored as true.
        val isFirstTime = PreferencesManager.getBoolean(
            TrackSymptomFirstActivity.IS_INHALER_REMINDER_FIRST_TIME,
            false
        )

        if (isFirstTime) {
            Intent(context, TrackSymptomFirstActivity::class.java).also {
                it.putExtra(TrackSymptomFirstActivity.OPEN_MEDICATION_REMINDER, true)
                startActivity(it)
            }
        } else {
            // When signed in, the detail list opens for the current patient, optionally focused on
            // one reminder. When signed out, the login screen opens with the medication-reminder
            // flag.
            when (FirebaseAuth.getInstance().currentUser == null) {
                false -> {
                    Intent(context, InhalerReminderDetailActivity::class.java).also { intent ->
                        intent.putExtra(
                            "PATIENT_NAME",
                            viewModel.currentPatientName
                        )
                        intent.putExtra(
                            "PATIENT_ID",
                            viewModel.currentPatientId
                        )
                        if (reminderIdToFocus != null) {
                            intent.putExtra(
                                "REMINDER_ID",
                                reminderIdToFocus
                            )
                        }
                        startActivity(intent)
                    }
                }
                true -> {
                    Intent(context, TrackSymptomLoginActivity::class.java).also {
                        it.putExtra(TrackSymptomFirstActivity.OPEN_MEDICATION_REMINDER, true)
                        it.putExtra(
                            TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                            TrackSymptomLoginActivity.FLOW_TRACK_SYMPTOM_LOGIN
                        )
                        startActivity(it)
                    }
                }
            }
        }
    }

    val resultCreateReminder = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.data == null) return@registerForActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            startInhalerReminderListFlow()
        }
    }

    /**
     * Follows the same path as startInhalerReminderListFlow, but every branch also asks for the
     * create screen.
     */
    private fun startCreateReminderFlow() {
        val isFirstTime = PreferencesManager.getBoolean(
            TrackSymptomFirstActivity.IS_INHALER_REMINDER_FIRST_TIME,
            false
        )
        if (isFirstTime) {
            Intent(context, TrackSymptomFirstActivity::class.java).also {
                it.putExtra(TrackSymptomFirstActivity.OPEN_MEDICATION_REMINDER, true)
                it.putExtra(TrackSymptomFirstActivity.OPEN_CREATE_MEDICATION_REMINDER, true)
                startActivity(it)
            }
        } else {
            when (FirebaseAuth.getInstance().currentUser == null) {
                false -> {
                    Intent(context, InhalerReminderDetailActivity::class.java).also {
                        it.putExtra(
                            "PATIENT_NAME",
                            viewModel.currentPatientName
                        )
                        it.putExtra(
                            "PATIENT_ID",
                            viewModel.currentPatientId
                        )
                        // On the signed-in path the create screen is requested only when a patient
                        // name is selected. Otherwise the detail list opens without it.
                        it.putExtra(
                            TrackSymptomFirstActivity.OPEN_CREATE_MEDICATION_REMINDER,
                            (viewModel.currentPatientName.isNullOrEmpty()).not()
                        )
                        startActivity(it)
                    }
                }
                true -> {
                    Intent(context, TrackSymptomLoginActivity::class.java).also {
                        it.putExtra(TrackSymptomFirstActivity.OPEN_CREATE_MEDICATION_REMINDER, true)
                        it.putExtra(TrackSymptomFirstActivity.OPEN_MEDICATION_REMINDER, true)
                        it.putExtra(
                            TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                            TrackSymptomLoginActivity.FLOW_TRACK_SYMPTOM_LOGIN
                        )
                        startActivity(it)
                    }
                }
            }
        }
    }


    /**
     * Shared dd-MM-yyyy pattern in the default locale. It is used to parse dates of birth and to
     * format the week dates sent with symptom and report requests.
     */
    val sdf = SimpleDateFormat("dd-MM-yyyy")
    /**
     * Shows reminder times in 12-hour form with a default-locale AM/PM marker.
     */
    private val sdfhhMMAA = SimpleDateFormat("hh:mm a")
    private val sdfHHMM = SimpleDateFormat("HH:mm")
    /**
     * Parses the joined date and reminder time strings, and formats the time sent with the
     * dose-taken request.
     */
    private val sdfDMYHHMM = SimpleDateFormat("yyyy/MM/dd HH:mm")
    private val sdfHHMMSS = SimpleDateFormat("HH:mm:ss")

}

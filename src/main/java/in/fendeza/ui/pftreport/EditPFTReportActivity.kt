/*
 * Lets a user pick a patient, enter or review four PFT values (FEV1 and FVC, each pre and post)
 * and a report date, and then either create a new PFT report or update an existing one on the
 * server. onCreate reads intent extras to pick one of three start modes: fill the form from an
 * upload response, fetch a stored report by REPORT_ID, or load the patient list from the server.
 * Most state is kept in PFTReportViewModel: the current patient name and id, lookup maps keyed by
 * name and by id, and the pftReport LiveData, whose report_date and report_id drive validation and
 * the choice between create and update. Every server call first fetches an ID token through
 * SyncUtils, then enqueues a FendezaAuthApi call whose callback is given this activity. The
 * progress overlay is shown before each call, and a Retry/Back dialog is offered when there is no
 * network or the token fetch fails.
 */
package `in`.fendeza.ui.pftreport

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.CreatePFTReportRequest
import `in`.fendeza.api.UpdatePFTReportRequest
import `in`.fendeza.api.model.PFTReportListResponse
import `in`.fendeza.api.model.UploadPFTReportResponse
import `in`.fendeza.databinding.ActivityEditPftreportBinding
import `in`.fendeza.databinding.DialogTrackSymptomMailDataBinding
import `in`.fendeza.ui.tracksymptom.AddUserFragment
import `in`.fendeza.ui.tracksymptom.PatientAdapter
import `in`.fendeza.ui.tracksymptom.PatientData
import `in`.fendeza.ui.tracksymptom.TrackSymptomActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.createDialog
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.serverErrorDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditPFTReportActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEditPftreportBinding
    /**
     * Null or -1 means there is no existing report. Any other value makes getReports fetch that
     * report, makes validateValues send an update instead of a create, and makes
     * showAssessmentScreen finish with RESULT_OK. It is read from the REPORT_ID extra with a
     * default of -1, and it is cleared when the user selects a different patient.
     */
    var editReportId: Int? = null
    /**
     * Obtained from ViewModelProvider in onCreate before any listener is attached; every handler
     * below reads or writes patient and report state through it.
     */
    lateinit var pftReportViewModel: PFTReportViewModel
    /**
     * SimpleDateFormat is not thread-safe. These instances are shared by the date picker and the
     * token callbacks. Except for sdfhhmm and sdfDDMMYYYYDash, whose dates go to the server, no
     * Locale is given, so the device default locale applies.
     */
    private val sdfUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    /**
     * The on-screen date format: the picker builds strings in this shape, and setReportData
     * formats the stored date back into it.
     */
    private val sdfDDMMYYYY = SimpleDateFormat("dd/MM/yyyy")
    /**
     * Formats the current moment for the timestamp field of each create request.
     */
    private val sdfhhmm = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH)
    /**
     * Converts the stored UTC report_date into the day-only string that is sent in both create and
     * update requests.
     */
    private val sdfDDMMYYYYDash = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * Each call puts a fresh AddUserFragment into newPatientContainer and adds the transaction to
     * the back stack. commitAllowingStateLoss lets the commit go through even after the activity
     * state has been saved, instead of throwing.
     */
    fun attachNewAddPatientView() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .replace(binding.newPatientContainer.id, AddUserFragment())
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Reloads the whole patient list from the server so that a newly added patient appears in the
     * list.
     */
    fun afterUserAdded() {
        getPatientsData()
    }

    /**
     * Keeps the two containers mutually exclusive: pftContainer is hidden exactly when
     * newPatientContainer is shown. Passing false only changes visibility; it does not pop the
     * fragment back stack.
     */
    fun showNewPatientView(show: Boolean) {
        if (show) {
            attachNewAddPatientView()
        }
        binding.newPatientContainer.visibility = if (show) View.VISIBLE else View.GONE
        binding.pftContainer.visibility =
            if (binding.newPatientContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_edit_pftreport)
        FirebaseAnalyticsLogger.logActionEvent(this, "PFTReportScreen")

        pftReportViewModel = ViewModelProvider(this).get(PFTReportViewModel::class.java)
        val patientName = intent.getStringExtra("PATIENT_NAME")
        val patientId = intent.getStringExtra("PATIENT_ID")
        val patientDataList = intent.getParcelableArrayListExtra<PatientData>("PATIENT_LIST")
        val pftResponse =
            intent.getParcelableExtra<UploadPFTReportResponse>(UploadPFTReportFragment.PFT_RESPONSE)
        // The back callback is registered before any data loads, so the back button behaves the
        // same while a fetch is still running.
        onBackEvent()

        // Mode one: a full set of patient extras plus an upload response fills the form
        // immediately, with no network call.
        if (patientName != null && patientId != null && patientDataList != null && pftResponse != null) {
            pftReportViewModel.currentPatientName = patientName
            pftReportViewModel.currentPatientId = patientId
            pftReportViewModel.patientDataList.value = patientDataList
            // associateBy keeps the last entry when keys repeat, so if two patients share a name,
            // the name map holds only the later one.
            pftReportViewModel.patientNameMap = HashMap(patientDataList.associateBy { it.name })
            pftReportViewModel.patientIdMap =
                HashMap(patientDataList.associateBy { it.patientId })
            pftReportViewModel.pftReport.value = pftResponse
            initPatientSpinner()
            setReportData()
        } else if (patientId != null && patientName != null && patientDataList != null) {
            // Mode two: patient extras without an upload response. The report id is read
            // (defaulting to -1), and getReports fetches that report only when the id is valid.
            editReportId = intent.getIntExtra(UploadPFTReportFragment.REPORT_ID, -1)
            pftReportViewModel.currentPatientName = patientName
            pftReportViewModel.currentPatientId = patientId
            pftReportViewModel.patientDataList.value = patientDataList
            pftReportViewModel.patientNameMap = HashMap(patientDataList.associateBy { it.name })
            pftReportViewModel.patientIdMap =
                HashMap(patientDataList.associateBy { it.patientId })
            initPatientSpinner()
            getReports()
        } else {
            // Mode three: no usable extras, so the patient list is fetched from the server and the
            // spinner is built from that.
            getPatientsData()
        }

        // These two calls run in all three modes, after the start-mode branch.
        pftDateClick()
        enablePFTInfo()

        // Only an editManually value of true validates and sends the form; false or null moves to
        // the assessment screen.
        binding.cbtnEditManually.setOnClickListener {
            if (pftReportViewModel.editManually.value == true) {
                validateValues()
            } else {
                showAssessmentScreen()
            }
        }

        binding.ivEdit.setOnClickListener {
            if (pftReportViewModel.currentPatientName != null) {
                if (pftReportViewModel.patientNameMap != null) {
                    // Looks the patient up by id first and falls back to the name map. The record
                    // found is stored in editPatientData before the add-patient view opens over
                    // the form.
                    val currentPatientData = (pftReportViewModel.patientIdMap!!.get(
                        pftReportViewModel.currentPatientId!!
                    )
                        ?: pftReportViewModel.patientNameMap!!.get(pftReportViewModel.currentPatientName!!)!!)
                    pftReportViewModel.editPatientData = currentPatientData
                    showNewPatientView(true)
                }
            }
        }

        binding.ivClose.setOnClickListener {
            finish()
        }

        // INVISIBLE hides the download icon but keeps its layout space; its click listener is
        // still attached.
        binding.ivDownloadData.visibility = View.INVISIBLE
        binding.ivDownloadData.setOnClickListener {
            showEmailDialog()
        }

        binding.etFev1PreValue.addTextChangedListener(LeadingZeroTextWatcher9())
        binding.etFev1PostValue.addTextChangedListener(LeadingZeroTextWatcher10())
        binding.etFvcPreValue.addTextChangedListener(LeadingZeroTextWatcher11())
        binding.etFvcPostValue.addTextChangedListener(LeadingZeroTextWatcher12())
    }


    /**
     * myCalendar is captured once, when this method runs from onCreate. It therefore fixes both
     * the picker's initial date and its maxDate at that moment, which blocks later dates.
     */
    private fun pftDateClick() {
        val myCalendar = Calendar.getInstance()
        binding.tvPftReportDate.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        binding.tvPftReportDate.setOnClickListener(View.OnClickListener {
            val datePickerDialog = DatePickerDialog(
                this@EditPFTReportActivity,
                { view, year, monthOfYear, dayOfMonth ->
                    val month = monthOfYear + 1
                    // monthOfYear is zero-based, so values below 9 map to months 1 to 9 and get a
                    // leading zero. For example, monthOfYear 2 gives "03" and monthOfYear 9 gives
                    // "10".
                    val monString = (if (monthOfYear < 9) "0" else "") + month
                    // Days below 10 are padded: dayOfMonth 5 gives "05", so the string matches
                    // sdfDDMMYYYY.
                    val dayString = (if (dayOfMonth >= 10) "" else "0") + dayOfMonth
                    val dateString = "$dayString/$monString/$year"

                    try {
                        // Parsing yields midnight of the chosen day in the device time zone.
                        // sdfUTC has no time zone set, so it writes that same local midnight
                        // followed by a literal Z. setReportData parses it back with the same
                        // formatter, so the day shown matches the day picked.
                        val selectedDate = sdfDDMMYYYY.parse(dateString)
                        selectedDate?.let {
                            val utcString = sdfUTC.format(it)
                            // An existing report is changed in place, which does not notify
                            // LiveData observers. Only when there is no report yet is a new object
                            // holding just the date assigned.
                            val report = pftReportViewModel.pftReport.value
                            if (report != null) {
                                report.report_date = utcString
                            } else {
                                pftReportViewModel.pftReport.value =
                                    UploadPFTReportResponse(report_date = utcString)
                            }
                        }

                    } catch (e: Exception) {

                    }
                    // The label is updated even if parsing threw, because the exception is caught
                    // above.
                    binding.tvPftReportDate.text = dateString
                },
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            // Blocks any date later than the moment myCalendar was captured.
            datePickerDialog.datePicker.maxDate = myCalendar.timeInMillis
            datePickerDialog.show()
        })
    }

    /**
     * Asks for an email address and requests the PFT report by mail. The local binding shadows the
     * activity's binding inside this method.
     */
    private fun showEmailDialog() {
        val dialog = Dialog(this)
        val binding: DialogTrackSymptomMailDataBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_track_symptom_mail_data, null, false
        )
        // requestFeature must run before setContentView below, or Android throws.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent drawable inset by 8 pixels, so the dialog's own layout provides the
        // visible background.
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                8
            )
        )
        dialog.setContentView(binding.root)
        binding.dialogSubtitle.setText("We will email PFT report to the email address below")
        binding.submitButton?.setOnClickListener {
            val email = binding.tietEmail?.text
            // A valid address sends the request and closes the dialog. An invalid one shows an
            // error on the input layout and leaves the dialog open for correction.
            if (Utils.isValidEmail(email)) {
                getReportOnMail(email.toString())
                dialog.dismiss()
            } else {
                binding.tilEmail?.setError(getString(R.string.wrong_email))
            }

        }
        binding.cancelButton?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()


    }

    /**
     * Checks the network first. If the patient name or name map is missing, or the map is empty,
     * it does nothing and shows no progress.
     */
    private fun getReportOnMail(email: String) {
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        if (pftReportViewModel.currentPatientName != null && pftReportViewModel.patientNameMap != null && pftReportViewModel.patientNameMap?.isEmpty() == false) {
            // Prefers the stored patient id and falls back to the id of the patient found by name.
            // If neither exists, it returns without a request.
            val currentPatientId =
                pftReportViewModel.currentPatientId ?: pftReportViewModel.patientNameMap?.get(
                    pftReportViewModel.currentPatientName!!
                )?.patientId ?: return
            // The overlay stays visible until something calls hideProgress. The listener receives
            // the email, the patient id and this activity.
            showProgress()
            SyncUtils.fetchUserIdToken(ReportOnMailTokenListener(email, currentPatientId, this))
        }
    }

    private fun showProgress() {
        binding.clProgessBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.clProgessBar.visibility = View.GONE
    }

    /**
     * Builds the patient list from patientDataList, selects the current patient and shows that
     * patient's details.
     */
    fun initPatientSpinner() {
        val patientNames: ArrayList<String> = arrayListOf()
        pftReportViewModel.patientDataList.value?.forEach { patientNames.add(it.name) }
        // An empty patient list opens the add-patient view straight away in place of the form.
        showNewPatientView(patientNames.isEmpty())
        val patientAdapter =
            PatientAdapter(patientNames, pftReportViewModel.patientDataList.value,
                object : PatientAdapter.PatientClickListener {
                    override fun onPatientClick(patientName: String, patientId: String) {
                        // Tapping the patient that is already selected does nothing. Any other
                        // patient replaces the current name and id, and the form is refreshed for
                        // them.
                        if (pftReportViewModel.currentPatientId != patientId) {
                            pftReportViewModel.currentPatientName = patientName
                            pftReportViewModel.currentPatientId = patientId
                            setPatientDetails()
                            // Clearing editReportId means the getReports call below returns
                            // without fetching; a different patient starts with no report to edit.
                            editReportId = null
                            getReports()
                        }
                    }

                    // Clears the current name and any record being edited, so the add-patient view
                    // opens for a new patient, not an edit.
                    override fun onNewPatientClick() {
                        pftReportViewModel.currentPatientName = null
                        pftReportViewModel.editPatientData = null
                        showNewPatientView(true)
                    }
                })
        binding.rvPatients.adapter = patientAdapter
        if (pftReportViewModel.currentPatientName != null) {
            // When the list exists, the position is found by id; indexOf returns -1 if the id is
            // absent. For example, ids [a, b, c] with current id b give 1. The name lookup runs
            // only when the list itself is null.
            val index = pftReportViewModel.patientDataList.value?.map { it.patientId }
                ?.indexOf(pftReportViewModel.currentPatientId)
                ?: patientNames.indexOf(pftReportViewModel.currentPatientName!!)
            if (index != -1) {
                patientAdapter.selectPatient(index)
                binding.rvPatients.scrollToPosition(index)
                setPatientDetails()
            } else {
                // When no match is found, the first row is highlighted, but setPatientDetails
                // still shows the stored current patient, not patient 0.
                patientAdapter.selectPatient(0)
                setPatientDetails()
            }
        } else {
            patientAdapter.selectPatient(0)
            setPatientDetails()
        }

    }


    /**
     * Fills the age, weight and height labels for the current patient, using the same id-then-name
     * lookup as elsewhere, and returns quietly if no record matches.
     */
    private fun setPatientDetails() {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        if (pftReportViewModel.currentPatientName != null && pftReportViewModel.patientNameMap != null) {
            val currentPatientData = (pftReportViewModel.patientIdMap!!.get(
                pftReportViewModel.currentPatientId!!
            )
                ?: pftReportViewModel.patientNameMap!!.get(pftReportViewModel.currentPatientName!!))
                ?: return
            // dateOfBirth is expected in dd-MM-yyyy form, matching the formatter created above.
            val date = format.parse(currentPatientData.dateOfBirth)
            binding.tvAge.text = TrackSymptomActivity.getAge(date!!, true)
            val weight = currentPatientData.weight
            // toInt truncates: a weight of 62.8 is shown as "62KG". A null weight clears the
            // label.
            binding.tvWeight.text = weight?.let { it.toInt().toString() + "KG" } ?: ""
            val height = currentPatientData.height
            // A null height leaves the height label holding whatever it showed before.
            if (height != null) {
                binding.tvHeight.text = TrackSymptomActivity.centimeterToFeet(height)
            }
        }
    }

    /**
     * With no network, the retry dialog shows the no-internet message. A failed token fetch shows
     * the server-error text instead.
     */
    private fun getPatientsData() {
        if (!isNetworkAvailable(this)) {
            retryGetPatientsDataApi(true)
            return
        }
        showProgress()
        // The list response is handled by PatientsDataCallback, which is given this activity.
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken?.let {
                    val hashMap = hashMapOf<String, Any>("idToken" to it)
                    FendezaAuthApi.getInstance().service.getAllPatients(hashMap)
                        .enqueue(PatientsDataCallback(this@EditPFTReportActivity))
                }
            }

            override fun failure(exception: Exception) {
                hideProgress()
                retryGetPatientsDataApi()
            }
        })

    }

    /**
     * Fetches the report being edited, but only while editReportId holds a real id. Otherwise it
     * does nothing.
     */
    fun getReports() {
        if (editReportId != null && editReportId != -1) {
            if (!isNetworkAvailable(this)) {
                retryGetReportsApi(true)
                return
            }
            if (pftReportViewModel.currentPatientName != null && pftReportViewModel.patientNameMap != null && pftReportViewModel.patientNameMap?.isEmpty() == false) {
                // Uses the same patient-id fallback as getReportOnMail and returns without a
                // request if neither id nor name resolves.
                val currentPatientId =
                    pftReportViewModel.currentPatientId ?: pftReportViewModel.patientNameMap?.get(
                        pftReportViewModel.currentPatientName!!
                    )?.patientId ?: return
                showProgress()
                SyncUtils.fetchUserIdToken(ReportsTokenListener(currentPatientId, this))
            }
        }
    }

    /**
     * Hides the manual-edit row and its label and makes all four value fields editable.
     */
    fun enablePFTInfo() {
        binding.linEditManually.visibility = View.GONE
        binding.tvEditManuallyLbl.visibility = View.GONE
        binding.etFev1PostValue.isEnabled = true
        binding.etFev1PreValue.isEnabled = true
        binding.etFvcPostValue.isEnabled = true
        binding.etFvcPreValue.isEnabled = true
    }

    /**
     * index must be a valid position in reports.
     */
    fun selectReportFromListToEdit(
        reports: ArrayList<PFTReportListResponse.ReportWithUrlDate>,
        index: Int
    ) {
        pftReportViewModel.pftReport.value = reports[index].report
        // The id is copied from the list wrapper onto the report, because updateReport and
        // showAssessmentScreen read report_id from pftReport.
        pftReportViewModel.pftReport.value?.report_id = reports[index].report_id
    }


    private fun validateValues() {
        val fev1PreValue = binding.etFev1PreValue.text
        val fev1PostValue = binding.etFev1PostValue.text
        val fvcPreValue = binding.etFvcPreValue.text
        val fvcPostValue = binding.etFvcPostValue.text
        val pftReportResponse = pftReportViewModel.pftReport.value;

        if (!(fev1PreValue.isNullOrEmpty()) && !(fev1PostValue.isNullOrEmpty()) && !(fvcPreValue.isNullOrEmpty()) && !(fvcPostValue.isNullOrEmpty()) && pftReportResponse?.report_date != null) {
            // An editReportId other than the -1 "no report" default sends the values as an update
            // instead of a new report.
            if (editReportId != null && editReportId != -1) {
                updateReport(
                    fev1PreValue.toString().toFloat(),
                    fev1PostValue.toString().toFloat(),
                    fvcPreValue.toString().toFloat(),
                    fvcPostValue.toString().toFloat()
                )
            } else {
                createPftReport(
                    fev1PreValue.toString().toFloat(),
                    fev1PostValue.toString().toFloat(),
                    fvcPreValue.toString().toFloat(),
                    fvcPostValue.toString().toFloat()
                )
            }
        } else {
            // Each empty field gets its own error, so several can be flagged at once, along with
            // the date dialog below.
            if (fev1PreValue.isNullOrEmpty()) {
                binding.etFev1PreValue.error = "Please enter value"
            }
            if (fev1PostValue.isNullOrEmpty()) {
                binding.etFev1PostValue.error = "Please enter value"
            }
            if (fvcPreValue.isNullOrEmpty()) {
                binding.etFvcPreValue.error = "Please enter value"
            }
            if (fvcPostValue.isNullOrEmpty()) {
                binding.etFvcPostValue.error = "Please enter value"
            }
            // A missing report date is reported in a dialog, because the date label is not an
            // input field that can show an error.
            if (pftReportResponse?.report_date == null) {
                createDialog(this,
                    "Please select report date",
                    "Ok",
                    null,
                    true,
                    { dialog, _ ->
                        dialog?.dismiss()
                    },
                    null
                )
            }
        }
    }

    /**
     * Sends the four values as a new report for the current patient. The values are passed through
     * to the retry dialog, so Retry resends the same numbers.
     */
    private fun createPftReport(
        fev1PreValue: Float,
        fev1PostValue: Float,
        fvcPreValue: Float,
        fvcPostValue: Float
    ) {
        // With no network, the retry dialog opens with the no-internet message and isTypeAdd set
        // to true, so Retry calls this method again.
        if (!isNetworkAvailable(this)) {
            retryAddUpdateReportApi(
                true,
                true,
                fev1PreValue,
                fev1PostValue,
                fvcPreValue,
                fvcPostValue
            )
            return
        }

        if (pftReportViewModel.currentPatientName != null && pftReportViewModel.patientNameMap != null && pftReportViewModel.patientNameMap?.isEmpty() == false) {
            val currentPatientId =
                pftReportViewModel.currentPatientId ?: pftReportViewModel.patientNameMap?.get(
                    pftReportViewModel.currentPatientName!!
                )?.patientId ?: return
            showProgress()
            SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
                override fun success(idToken: String?) {
                    // The stored UTC date string is parsed and reformatted to a day-only string.
                    // If no date is set, null is sent.
                    idToken?.let { it ->
                        val reportDate =
                            if (pftReportViewModel.pftReport.value?.report_date != null) sdfDDMMYYYYDash.format(
                                sdfUTC.parse(pftReportViewModel.pftReport.value?.report_date!!)
                            ) else null
                        // The request takes the FVC values before the FEV1 values, then the
                        // current time in dd-MM-yyyy HH:mm form, then the day-only report date.
                        val createPFTReportCall =
                            FendezaAuthApi.getInstance().service.createPFTReport(
                                CreatePFTReportRequest(
                                    idToken, currentPatientId, fvcPreValue, fvcPostValue,
                                    fev1PreValue, fev1PostValue, sdfhhmm.format(Date()),
                                    reportDate
                                )
                            )
                        // CreatePftReportCallback receives this activity and the four values that
                        // were sent.
                        createPFTReportCall.enqueue(
                            CreatePftReportCallback(
                                this@EditPFTReportActivity,
                                fev1PreValue,
                                fev1PostValue,
                                fvcPreValue,
                                fvcPostValue
                            )
                        )
                    }
                }

                override fun failure(exception: Exception) {
                    hideProgress()
                    retryAddUpdateReportApi(
                        false,
                        true,
                        fev1PreValue,
                        fev1PostValue,
                        fvcPreValue,
                        fvcPostValue
                    )
                }
            })
        }
    }

    /**
     * Sends the four values as changes to the report currently held in pftReport, with retry
     * handling like createPftReport but with isTypeAdd set to false.
     */
    private fun updateReport(
        fev1PreValue: Float,
        fev1PostValue: Float,
        fvcPreValue: Float,
        fvcPostValue: Float
    ) {
        if (!isNetworkAvailable(this)) {
            retryAddUpdateReportApi(
                true,
                false,
                fev1PreValue,
                fev1PostValue,
                fvcPreValue,
                fvcPostValue
            )
            return
        }

        if (pftReportViewModel.currentPatientName != null && pftReportViewModel.patientNameMap != null && pftReportViewModel.patientNameMap?.isEmpty() == false) {
            val currentPatientId =
                pftReportViewModel.currentPatientId ?: pftReportViewModel.patientNameMap?.get(
                    pftReportViewModel.currentPatientName!!
                )?.patientId ?: return
            // Without a report_id there is nothing to update, so no progress is shown and no
            // request is made.
            val reportId = pftReportViewModel.pftReport.value?.report_id
            if (reportId != null) {
                showProgress()
                SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
                    override fun success(idToken: String?) {
                        idToken?.let {
                            // Same conversion as in createPftReport: the UTC date becomes a
                            // day-only string, or null if no date is set.
                            val reportDate =
                                if (pftReportViewModel.pftReport.value?.report_date != null) sdfDDMMYYYYDash.format(
                                    sdfUTC.parse(pftReportViewModel.pftReport.value?.report_date!!)
                                ) else null

                            val updatePFTReportCall =
                                FendezaAuthApi.getInstance().service.updatePFTReport(
                                    UpdatePFTReportRequest(
                                        idToken, currentPatientId, fvcPreValue, fvcPostValue,
                                        fev1PreValue, fev1PostValue,
                                        reportId,
                                        reportDate
                                    )
                                )
                            updatePFTReportCall.enqueue(
                                UpdateReportCallback(
                                    this@EditPFTReportActivity,
                                    fev1PreValue,
                                    fev1PostValue,
                                    fvcPreValue,
                                    fvcPostValue
                                )
                            )
                        }
                    }

                    override fun failure(exception: Exception) {
                        hideProgress()
                        retryAddUpdateReportApi(
                            false,
                            false,
                            fev1PreValue,
                            fev1PostValue,
                            fvcPreValue,
                            fvcPostValue
                        )
                    }
                })
            }
        }
    }


    /**
     * In edit mode, this closes the form with RESULT_OK. Otherwise it opens PFTAssessmentActivity
     * for the current report, sends the local close broadcast and finishes.
     */
    fun showAssessmentScreen() {
        // This check is on editReportId, not on the report in the view model, so a report opened
        // by id never reaches the assessment screen from here.
        if (editReportId != null && editReportId != -1) {
            setResult(RESULT_OK)
            finish()
            return
        }
        val intent = Intent(this, PFTAssessmentActivity::class.java)
        val currentPatientId =
            pftReportViewModel.currentPatientId ?: pftReportViewModel.patientNameMap?.get(
                pftReportViewModel.currentPatientName!!
            )?.patientId ?: return
        // Without a saved report id, the button does nothing and the screen stays open.
        if (pftReportViewModel.pftReport.value == null || pftReportViewModel.pftReport.value?.report_id == null) return
        val reportId = pftReportViewModel.pftReport.value?.report_id!!
        val reportDate: String? = pftReportViewModel.pftReport.value?.report_date

        // These extras use the same keys this activity reads in onCreate.
        intent.putExtra("PATIENT_ID", currentPatientId)
        intent.putExtra(UploadPFTReportFragment.REPORT_ID, reportId)
        intent.putExtra(UploadPFTReportFragment.REPORT_DATE, reportDate)
        intent.putParcelableArrayListExtra(
            "PATIENT_LIST",
            pftReportViewModel.patientDataList.value
        )
        intent.putExtra("PATIENT_NAME", pftReportViewModel.currentPatientName)
        startActivity(intent)
        // The CLOSE_PLUS_ACTION broadcast is sent through LocalBroadcastManager, so it reaches
        // only receivers registered in this app process.
        val closeIntent = Intent()
        closeIntent.action = "CLOSE_PLUS_ACTION"
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(closeIntent)
        finish()
    }

    /**
     * Copies the four stored values into the form. Each block sets the value text, the grading
     * label and, when present, a color applied to both the edit field and its caption. A color
     * must be a string that Color.parseColor accepts, such as #RRGGBB.
     */
    fun setReportData() {
        val report = pftReportViewModel.pftReport.value ?: return
        val fvcInitialPred = report.fvc_initial_pred
        if (fvcInitialPred != null) {
            if (fvcInitialPred.value != null) {
                binding.etFvcPreValue.setText(fvcInitialPred.value.toString())
            }
            val fvcInitialPredText = fvcInitialPred.grading
            if (!fvcInitialPredText.isNullOrEmpty()) {
                binding.tvFvcPreText.setText(fvcInitialPredText)
            }
            val fvcInitialPredColor = fvcInitialPred.color
            if (!fvcInitialPredColor.isNullOrEmpty()) {
                binding.etFvcPreValue.setTextColor(Color.parseColor(fvcInitialPredColor))
                binding.tvFvcPreValue.setTextColor(Color.parseColor(fvcInitialPredColor))
            }
        }
        val fvcFinalPred = report.fvc_final_pred
        if (fvcFinalPred != null) {
            if (fvcFinalPred.value != null) {
                binding.etFvcPostValue.setText(fvcFinalPred.value.toString())
            }
            val fvcFinalPredText = fvcFinalPred.grading
            if (!fvcFinalPredText.isNullOrEmpty()) {
                binding.tvFvcPostText.setText(fvcFinalPredText)
            }
            val fvcFinalPredColor = fvcFinalPred.color
            if (!fvcFinalPredColor.isNullOrEmpty()) {
                binding.etFvcPostValue.setTextColor(Color.parseColor(fvcFinalPredColor))
                binding.tvFvcPostValue.setTextColor(Color.parseColor(fvcFinalPredColor))
            }
        }
        val fev1InitialPred = report.fev1_initial_pred
        if (fev1InitialPred != null) {
            if (fev1InitialPred.value != null) {
                binding.etFev1PreValue.setText(fev1InitialPred.value.toString())
            }
            val fev1InitialPredText = fev1InitialPred.grading
            if (!fev1InitialPredText.isNullOrEmpty()) {
                binding.tvFev1PreText.setText(fev1InitialPredText)
            }
            val fev1InitialPredColor = fev1InitialPred.color
            if (!fev1InitialPredColor.isNullOrEmpty()) {
                binding.etFev1PreValue.setTextColor(Color.parseColor(fev1InitialPredColor))
                binding.tvFev1PreValue.setTextColor(Color.parseColor(fev1InitialPredColor))
            }
        }

        val fev1FinalPred = report.fev1_final_pred
        if (fev1FinalPred != null) {
            if (fev1FinalPred.value != null) {
                binding.etFev1PostValue.setText(fev1FinalPred.value.toString())
            }
            val fev1FinalPredText = fev1FinalPred.grading
            if (!fev1FinalPredText.isNullOrEmpty()) {
                binding.tvFev1PostText.setText(fev1FinalPredText)
            }
            val fev1FinalPredColor = fev1FinalPred.color
            if (!fev1FinalPredColor.isNullOrEmpty()) {
                binding.etFev1PostValue.setTextColor(Color.parseColor(fev1FinalPredColor))
                binding.tvFev1PostValue.setTextColor(Color.parseColor(fev1FinalPredColor))
            }
        }


        // Parsed with the same sdfUTC used when saving, then shown as dd/MM/yyyy. A null or empty
        // date shows the placeholder text.
        val reportDate = report.report_date
        if (!reportDate.isNullOrEmpty()) {
            val date = sdfUTC.parse(reportDate)!!
            binding.tvPftReportDate.setText(sdfDDMMYYYY.format(date))
        } else {
            binding.tvPftReportDate.setText("Select Date")
        }

    }

    /**
     * Retry reruns getPatientsData, which checks the network again. Back closes the activity.
     */
    fun retryGetPatientsDataApi(noInternet: Boolean = false) {
        val message =
            if (noInternet) getString(R.string.no_internet_msg) else "Server error, please try again"
        createDialog(this,
            message,
            "Retry",
            "Back",
            false, { dialog, _ ->
                dialog?.dismiss()
                getPatientsData()
            },
            { dialog, _ ->
                dialog?.dismiss()
                finish()
            })
    }


    /**
     * Retry reruns getReports; Back closes the activity.
     */
    fun retryGetReportsApi(noInternet: Boolean = false) {
        val message =
            if (noInternet) getString(R.string.no_internet_msg) else "Server error, please try again"
        createDialog(this, message, "Retry", "Back", false, { dialog, _ ->
            dialog?.dismiss()
            getReports()
        }, { dialog, _ ->
            dialog?.dismiss()
            finish()
        })
    }

    /**
     * isTypeAdd decides whether Retry calls createPftReport or updateReport. Every caller in this
     * activity passes both flags explicitly.
     */
    fun retryAddUpdateReportApi(
        noInternet: Boolean = false,
        isTypeAdd: Boolean = false,
        fev1PreValue: Float,
        fev1PostValue: Float,
        fvcPreValue: Float,
        fvcPostValue: Float
    ) {
        val message =
            if (noInternet) getString(R.string.no_internet_msg) else "Server error, please try again"
        createDialog(this, message, "Retry", "Back", false, { dialog, _ ->
            dialog?.dismiss()
            if (isTypeAdd)
                createPftReport(fev1PreValue, fev1PostValue, fvcPreValue, fvcPostValue)
            else
                updateReport(fev1PreValue, fev1PostValue, fvcPreValue, fvcPostValue)
        }, { dialog, _ ->
            dialog?.dismiss()
            finish()
        })
    }

    /**
     * Back first closes the add-patient view and shows the form again. Only when that view is
     * hidden does back finish the activity.
     */
    fun onBackEvent() {
        onBackPressedDispatcher.addCallback(
            this@EditPFTReportActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    if (binding.newPatientContainer.visibility == View.VISIBLE) {
                        showNewPatientView(false)
                    } else {
                        finish()
                    }
                }
            })

    }

}

/*
 * Shows one patient's symptom history and lets the user move between days, weeks and patients.
 * onCreate reads the patient from the intent, sets the week to the last full Sunday-to-Saturday
 * week and requests the patient list. Each server call first gets an ID token through SyncUtils
 * and then enqueues a request whose response goes to a callback class that is handed this
 * activity. The state those calls share is held in fields: the selected date, the seven-day week
 * list, the day/week mode and the per-month calendar caches. resetCalendarData empties those
 * caches when the patient changes.
 */
package `in`.fendeza.ui.tracksymptom

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.roomorama.caldroid.CaldroidFragment
import com.roomorama.caldroid.CaldroidListener
import com.roomorama.caldroid.Record
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.ControlScoreRecordRequest
import `in`.fendeza.api.model.MailSymptomDataRequest
import `in`.fendeza.api.model.PatientReportRequest
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.databinding.ActivitySymptomDetailBinding
import `in`.fendeza.databinding.DialogTrackSymptomMailDataBinding
import `in`.fendeza.ui.ProgressBarDialog
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.createDialog
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.serverErrorDialog
import `in`.fendeza.utils.timeAgo
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Symptom history of one patient: a calendar coloured by each day's control score (weekly
 * averages beside it), the report of the selected day or week, mailing the data and deleting the
 * patient.
 */
class SymptomDetailActivity : AppCompatActivity() {

    lateinit var binding: ActivitySymptomDetailBinding
    lateinit var progressBarDialog: ProgressBarDialog
    var caldroidFragment: CaldroidFragment? = null
    /**
     * Month numbers already fetched for the current patient. onChangeMonth checks this set by
     * month number alone, and resetCalendarData empties it.
     */
    val calendarRecordFetchedMonths = HashSet<Int>()
    /**
     * Weekly records per month, keyed by the midnight Date of the month's first day;
     * setWeeklyControlScore builds the same key to look a month up.
     */
    val monthsWeeklyLists = HashMap<Date, ArrayList<Record>>()
    var controlScoreRecordMap: HashMap<String?, String?>? = null
    var patientList: ArrayList<PatientData>? = null
    var patientIdMap: Map<String, PatientData>? = null
    var patientName: String? = null
    var patientId: String? = null
    var isWeekFlow = false
    /**
     * Always seven midnight dates, latest first: the first entry is the Saturday and the last is
     * the Sunday that starts the week.
     */
    val currentWeekDateList = ArrayList<Date>()
    /**
     * The selected day at midnight; it starts as today and is changed only by a calendar tap.
     */
    var currentSelection: Date = DateTime.now().withTimeAtStartOfDay().toDate()
    var daily_symptoms_reminder = true
    var weekly_symptoms_reminder = true
    var peakflow_reminder = true

    /**
     * The one date format used for request dates, the intent's DATE extra and the day keys of the
     * calendar colour map.
     */
    private val sdf = SimpleDateFormat("dd-MM-yyyy")
    private val sdfDDMMM = SimpleDateFormat("dd MMM")
    /**
     * Shows at most one decimal, so a value of 3.0 shows as "3" and 3.27 shows as "3.3".
     */
    private val numberFormat = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_symptom_detail)
        progressBarDialog = ProgressBarDialog(this)
        patientName = intent.getStringExtra("PATIENT_NAME")
        patientId = intent.getStringExtra("PATIENT_ID")
        // The screen opens on the previous full week, not on the week in progress.
        initCurrentWeekList(lastFullWeekStart())

        binding.ivBack.setOnClickListener { finish() }
        binding.rbDay.isChecked = true
        // Switching mode reloads the report: the week mode requests the week's Sunday, and the day
        // mode requests the selected day.
        binding.radioGroupPeriod.setOnCheckedChangeListener { _, checkedId ->
            isWeekFlow = checkedId == R.id.rb_week
            getPatientRecord(if (isWeekFlow) currentWeekDateList.lastOrNull() else currentSelection)
        }
        binding.ivDownloadData.setOnClickListener { showEmailDialog(false) }
        // Nothing opens until a patient name is known. The email-then-delete choice only opens the
        // mail dialog with the delete flag set.
        binding.ivDelete.setOnClickListener {
            val name = patientName ?: return@setOnClickListener
            DeletePatientDialog(this, true, name, object : DeletePatientDialog.DeletePatientListener {
                override fun onDeleteClick() = deleteUser()
                override fun onEmailThenDeleteClick() = showEmailDialog(true)
            }).show()
        }
        binding.ivReminder.setOnClickListener {
            startActivity(Intent(this, TrackSymptomReminderActivity::class.java))
        }
        // In the week flow DATE carries the week's Sunday, which matches the week start that
        // TrackSymptomActivity expects.
        binding.fabEnterSymptoms.setOnClickListener {
            startActivity(Intent(this, TrackSymptomActivity::class.java).apply {
                putExtra("PATIENT_NAME", patientName)
                putExtra("PATIENT_ID", patientId)
                putParcelableArrayListExtra("PATIENT_LIST", patientList)
                putExtra("IS_WEEK_FLOW", isWeekFlow)
                putExtra(TrackSymptomActivity.DATE,
                    sdf.format(if (isWeekFlow) currentWeekDateList.last() else currentSelection))
            })
        }
        // PEF entry always uses the selected day, whatever the mode.
        binding.fabEnterPef.setOnClickListener {
            startActivity(Intent(this, TrackPEFActivity::class.java).apply {
                putExtra("PATIENT_NAME", patientName)
                putExtra("PATIENT_ID", patientId)
                putExtra(TrackSymptomActivity.DATE, sdf.format(currentSelection))
            })
        }
        // The calendar and the spinner are not built here. initPatientSpinner and
        // initializeCalendarView need patientList and a view to fill, which come after this call.
        getPatientsData()
    }

    /** The Sunday that starts the last full Sunday-to-Saturday week. */
    private fun lastFullWeekStart(): Date {
        var date = DateTime.now().withTimeAtStartOfDay()
        if (date.dayOfWeek != DateTimeConstants.SUNDAY) {
            // Joda weeks start on Monday, so the Monday of this week minus one day is the Sunday
            // that opens the current Sunday week; on a Wednesday this gives three days back.
            // Subtracting seven more days then gives the Sunday before it.
            date = date.withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1)
        }
        return date.minusDays(7).toDate()
    }

    /** The seven days from weekStart, latest first, so the last entry is weekStart. */
    private fun initCurrentWeekList(weekStart: Date) {
        val nextWeekStart = DateTime(weekStart).withTimeAtStartOfDay().plusDays(7)
        currentWeekDateList.clear()
        // For a Sunday weekStart, i = 1 gives the Saturday six days later and i = 7 gives
        // weekStart itself. Clearing the list first keeps exactly seven entries.
        for (i in 1..7) currentWeekDateList.add(nextWeekStart.minusDays(i).toDate())
    }

    private fun getPatientsData() {
        // With no network the request is not made; the retry dialog shows the no-internet text
        // instead.
        if (!isNetworkAvailable(this)) {
            retryGetPatientsDataApi(true)
            return
        }
        progressBarDialog.show()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                // A missing token is handled like a token failure: the progress dialog is closed
                // and a retry is offered.
                idToken ?: return failure(null)
                FendezaAuthApi.getInstance().service.getAllPatients(hashMapOf<String, Any>("idToken" to idToken))
                    .enqueue(SymptomDetailPatientsDataCallback(this@SymptomDetailActivity))
            }

            override fun failure(exception: Exception?) {
                progressBarDialog.dismiss()
                retryGetPatientsDataApi()
            }
        })
    }

    fun retryGetPatientsDataApi(noInternet: Boolean = false) {
        retryDialog(noInternet) { getPatientsData() }
    }

    private fun retryDialog(noInternet: Boolean, retry: () -> Unit) {
        // This guard stops a dialog from being shown over an activity that is already closing, for
        // example after Back in an earlier dialog.
        if (isFinishing) return
        createDialog(this, if (noInternet) getString(R.string.no_internet_msg) else "Server error, please try again",
            "Retry", "Back", false, { dialog, _ ->
                dialog.dismiss()
                retry()
            }, { dialog, _ ->
                dialog.dismiss()
                // Declining a retry leaves the whole screen, because the data this screen needs is
                // missing.
                finish()
            })
    }

    fun initPatientSpinner() {
        val list = patientList ?: return
        val adapter = SymptomDetailPatientSpinnerAdapter(this, android.R.layout.simple_list_item_1)
        adapter.addAll(list.map { it.name })
        binding.spinnerPatientList.adapter = adapter
        // indexOfFirst gives -1 when the current id is not in the list; this is lifted to 0 so the
        // first patient is shown.
        val index = list.indexOfFirst { it.patientId == patientId }.coerceAtLeast(0)
        binding.spinnerPatientList.setSelection(index, false)
        binding.tvUsername.text = patientName
        binding.spinnerPatientList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val patient = patientList?.getOrNull(position) ?: return
                // Choosing the patient already on show does nothing, so it does not reset the
                // calendar or fetch again.
                if (patient.patientId == patientId) return
                patientName = patient.name
                patientId = patient.patientId
                binding.tvUsername.text = patientName
                // The old patient's colours and caches must go before the fetches, or the months
                // fetched earlier would be skipped and would still show the old patient's days.
                resetCalendarData()
                getPatientRecord(if (isWeekFlow) currentWeekDateList.lastOrNull() else currentSelection)
                // Without a calendar the current month and year stand in, so the colours of this
                // month are still requested.
                getControlScoreRecordDates(caldroidFragment?.month ?: LocalDate().monthOfYear,
                    caldroidFragment?.year ?: LocalDate().year)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.clUser.setOnClickListener { binding.spinnerPatientList.performClick() }
    }

    fun initializeCalendarView() {
        val today = LocalDate()
        val fragment = CaldroidFragment()
        fragment.arguments = Bundle().apply {
            // Caldroid's MONTH is 1-based, like Joda's monthOfYear, so today's month needs no
            // shift.
            putInt(CaldroidFragment.MONTH, today.monthOfYear)
            putInt(CaldroidFragment.YEAR, today.year)
            putInt(CaldroidFragment.THEME_RESOURCE, R.style.TrackSymptomCaldroidDefaultDark)
        }
        // Days after today cannot be selected, so a report is never requested for a future day.
        fragment.setMaxDate(today.toDate())
        fragment.setCaldroidListener(object : CaldroidListener() {
            override fun onSelectDate(date: Date?, view: View?) {
                date ?: return
                currentSelection = date
                // The week is the Sunday-to-Saturday week holding the date.
                var weekStart = DateTime(date)
                if (weekStart.dayOfWeek != DateTimeConstants.SUNDAY) {
                    weekStart = weekStart.withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1)
                }
                // The week list always follows the tapped date; isWeekFlow only decides whether
                // the day or the week's Sunday is requested.
                initCurrentWeekList(weekStart.toDate())
                getPatientRecord(if (isWeekFlow) currentWeekDateList.lastOrNull() else currentSelection)
            }

            override fun onChangeMonth(month: Int, year: Int) {
                // Months already in the set are not requested again. The weekly average is shown
                // from the cache either way, and it keeps the old text if the month has not
                // arrived yet.
                if (!calendarRecordFetchedMonths.contains(month)) getControlScoreRecordDates(month, year)
                setWeeklyControlScore()
            }
        })
        caldroidFragment = fragment
        // commitAllowingStateLoss lets this run from a network callback even after the activity
        // state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.calendar_view, fragment).commitAllowingStateLoss()
        // The opening month is requested here directly instead of waiting for a month change.
        getControlScoreRecordDates(today.monthOfYear, today.year)
    }

    fun resetCalendarData() {
        // The map is nulled and the caches are emptied, so onChangeMonth treats every month as not
        // yet fetched for the new patient.
        controlScoreRecordMap = null
        calendarRecordFetchedMonths.clear()
        monthsWeeklyLists.clear()
        // The calendar on show is cleared, not replaced: callers then fetch the month it shows
        // (a new fragment has no month until its view is made).
        caldroidFragment?.backgroundForDateTimeMap?.clear()
        caldroidFragment?.refreshView()
    }

    /** Control-score colours of every recorded day of the month (month is 1-based). */
    fun getControlScoreRecordDates(month: Int, year: Int) {
        // For month 2 of a leap year the range is 01-02-yyyy to 29-02-yyyy; withMaximumValue picks
        // the month's true last day.
        val first = LocalDate(year, month, 1)
        val startDate = sdf.format(first.toDate())
        val endDate = sdf.format(first.dayOfMonth().withMaximumValue().toDate())
        val id = patientId ?: return
        if (!isNetworkAvailable(this)) {
            retryGetControlScoreRecordApi(startDate, endDate)
            return
        }
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken ?: return
                FendezaAuthApi.getInstance().service
                    .getControlScoreRecord(ControlScoreRecordRequest(id, startDate, endDate, idToken))
                    .enqueue(SymptomDetailControlScoreRecordCallback(this@SymptomDetailActivity, startDate, endDate))
            }

            override fun failure(exception: Exception?) {
                retryGetControlScoreRecordApi(startDate, endDate)
            }
        })
    }

    fun retryGetControlScoreRecordApi(startDate: String?, endDate: String?) {
        retryDialog(false) {
            // The month and year are rebuilt by parsing the start date back with the same format.
            // A null start date closes the dialog without fetching.
            val date = startDate?.let { sdf.parse(it) } ?: return@retryDialog
            val local = LocalDate(date)
            getControlScoreRecordDates(local.monthOfYear, local.year)
        }
    }

    fun setCalendarData(scoreColorMap: Map<String?, String?>?) {
        val fragment = caldroidFragment ?: return
        // Keys are day strings in dd-MM-yyyy and values are colour strings for Color.parseColor.
        // Entries with a null side are skipped.
        scoreColorMap?.forEach { (day, color) ->
            if (day == null || color == null) return@forEach
            try {
                // A colour or day that fails to parse throws, and only that day is left
                // uncoloured. Backgrounds from earlier months stay until resetCalendarData clears
                // them.
                fragment.setBackgroundDrawableForDate(ColorDrawable(Color.parseColor(color)), sdf.parse(day))
            } catch (e: Exception) {
            }
        }
        // The calendar is redrawn once, after all the days are set, instead of once per day.
        fragment.refreshView()
    }

    /** Weekly averages of the month on show, beside the calendar rows. */
    fun setWeeklyControlScore() {
        val fragment = caldroidFragment ?: return
        // A calendar that has no month yet (-1) shows the current one.
        val monthStart = LocalDate(fragment.year.takeIf { it != -1 } ?: LocalDate().year,
            fragment.month.takeIf { it != -1 } ?: LocalDate().monthOfYear, 1).toDate()
        // A month whose weekly records have not arrived leaves the text it had before.
        val weeks = monthsWeeklyLists[monthStart] ?: return
        // Shows the last week in the list that has a control score value, or an empty text when
        // none of the weeks has one.
        binding.tvAvgControlScore.text = weeks.mapNotNull { it.controlScore?.value }.lastOrNull()?.let { numberFormat.format(it) } ?: ""
    }

    fun getPatientRecord(date: Date?) {
        // The week flow passes lastOrNull, so an empty week list makes no request.
        date ?: return
        val id = patientId ?: return
        if (!isNetworkAvailable(this)) {
            retryGetPatientRecordApi(date)
            return
        }
        progressBarDialog.show()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken ?: return
                // When no nearby station is stored, an empty station id is sent.
                val stationUid = PreferencesManager.getNearbyStationEntity()?.info?.deviceUid ?: ""
                val request = PatientReportRequest(idToken, id, stationUid, sdf.format(date))
                val service = FendezaAuthApi.getInstance().service
                // The same request goes to the week report in the week flow; the date sent is then
                // the week's Sunday, as the callers pass it.
                val call = if (isWeekFlow) service.getPatientWeekReport(request) else service.getPatientReport(request)
                call.enqueue(SymptomDetailPatientRecordCallback(this@SymptomDetailActivity, date))
            }

            override fun failure(exception: Exception?) {
                progressBarDialog.dismiss()
                retryGetPatientRecordApi(date)
            }
        })
    }

    fun retryGetPatientRecordApi(date: Date?) {
        retryDialog(false) { getPatientRecord(date) }
    }

    fun setData(patientReport: PatientReport?) {
        // The header always shows the selected day and how long ago it was; timeAgo giving null
        // leaves the second text empty.
        binding.tvDate.text = sdfDDMMM.format(currentSelection).uppercase()
        binding.tvDaysAgo.text = timeAgo(currentSelection) ?: ""
        showReport(patientReport?.report?.controlScore?.day, patientReport?.report?.peakFlowRate?.day, patientReport)
    }

    fun setWeekData(patientReport: PatientReport?) {
        val from = currentWeekDateList.lastOrNull() ?: return
        val to = currentWeekDateList.first()
        // The label runs from the Sunday to the Saturday, for example "dd MMM - dd MMM", and no
        // how-long-ago text is shown.
        binding.tvDate.text = "${sdfDDMMM.format(from)} - ${sdfDDMMM.format(to)}"
        binding.tvDaysAgo.text = ""
        showReport(patientReport?.report?.controlScore?.average, patientReport?.report?.peakFlowRate?.average, patientReport)
    }

    private fun showReport(score: PatientReport.Info?, pef: PatientReport.Info?, patientReport: PatientReport?) {
        // The card is hidden only when neither the score nor the PEF has a value.
        if (score?.value == null && pef?.value == null) {
            binding.clReport.visibility = View.GONE
            binding.tvScore.text = ""
            binding.tvScoreText.text = "No symptoms recorded"
            return
        }
        binding.clReport.visibility = View.VISIBLE
        // With only a PEF value the score shows "-".
        binding.tvScore.text = score?.value?.let { numberFormat.format(it) } ?: "-"
        binding.tvScoreText.text = score?.text ?: ""
        // The colour is set only when the server sends one; otherwise the text keeps the colour it
        // had before.
        score?.color?.let {
            binding.tvScore.setTextColor(Color.parseColor(it))
            binding.tvScoreText.setTextColor(Color.parseColor(it))
        }
        binding.linPefDay.visibility = if (pef?.value == null) View.GONE else View.VISIBLE
        // The PEF value is cut to a whole number, so 412.8 shows as "412".
        binding.tvPefDayValue.text = pef?.value?.toInt()?.toString() ?: ""
        binding.tvPefDayNormal.text = pef?.prescribed?.toString() ?: ""
        // The container is emptied first, so each call shows only the current report's
        // suggestions, score suggestions first and then PEF suggestions.
        binding.linSuggestionsContainerDay.removeAllViews()
        (score?.suggestions.orEmpty() + pef?.suggestions.orEmpty()).forEach { suggestion ->
            val view = layoutInflater.inflate(R.layout.item_suggestion, binding.linSuggestionsContainerDay, false)
            view.findViewById<TextView>(R.id.tv_suggestion).text = suggestion
            binding.linSuggestionsContainerDay.addView(view)
        }
        // Only symptoms that have a label are shown, as centred rows that wrap.
        val stats = patientReport?.report?.symptoms?.filter { it.label != null }
        if (stats.isNullOrEmpty()) {
            binding.rvStats.visibility = View.GONE
        } else {
            binding.rvStats.visibility = View.VISIBLE
            binding.rvStats.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP).apply {
                justifyContent = JustifyContent.CENTER
            }
            binding.rvStats.adapter = SymptomStatsAdapter(stats)
        }
    }

    private fun showEmailDialog(deletePatient: Boolean) {
        val dialog = Dialog(this)
        val mailBinding = DataBindingUtil.inflate<DialogTrackSymptomMailDataBinding>(
            layoutInflater, R.layout.dialog_track_symptom_mail_data, null, false)
        // requestFeature must come before setContentView, or the window throws.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 8))
        dialog.setContentView(mailBinding.root)
        // The date shown is the selected day in both modes, and mailData sends the same date.
        mailBinding.dialogSubtitle.text =
            "We will email data in excel form to the email address below for ${sdf.format(currentSelection)}"
        mailBinding.submitButton.setOnClickListener {
            val email = mailBinding.tietEmail.text
            // An invalid address keeps the dialog open and shows an error on the field; a valid
            // one sends the mail and closes the dialog.
            if (Utils.isValidEmail(email)) {
                mailData(email.toString(), deletePatient)
                dialog.dismiss()
            } else {
                mailBinding.tilEmail.error = getString(R.string.wrong_email)
            }
        }
        mailBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun mailData(email: String, deletePatient: Boolean) {
        // Mailing needs a patient id; without one nothing happens.
        val id = patientId ?: return
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        progressBarDialog.show()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken ?: return
                // The delete flag is passed on to the mail callback; it is true only when the
                // email-then-delete choice opened the dialog.
                FendezaAuthApi.getInstance().service
                    .mailSymptomData(MailSymptomDataRequest(idToken, id, email, sdf.format(currentSelection)))
                    .enqueue(SymptomDetailMailDataCallback(this@SymptomDetailActivity, deletePatient))
            }

            override fun failure(exception: Exception?) {
                progressBarDialog.dismiss()
                serverErrorDialog(this@SymptomDetailActivity)
            }
        })
    }

    fun deleteUser() {
        val id = patientId ?: return
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        progressBarDialog.show()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken ?: return
                // The endpoint takes a list of ids; only the patient on show is sent.
                FendezaAuthApi.getInstance().service
                    .deletePatient(hashMapOf<String, Any>("idToken" to idToken, "patientIds" to arrayListOf(id)))
                    .enqueue(SymptomDetailDeleteUserCallback(this@SymptomDetailActivity, id))
            }

            override fun failure(exception: Exception?) {
                progressBarDialog.dismiss()
                serverErrorDialog(this@SymptomDetailActivity)
            }
        })
    }
}

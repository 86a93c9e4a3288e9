/*
 * Shows one patient's medication adherence for a single month as a calendar grid, a weekly bar
 * chart, per-status day counts, an overall percentage and a row of medicine tabs. The patient list
 * loads first and one patient is picked; a start and end date are then worked out for the month
 * and sent as a period request. The first period response for a patient builds the month strip,
 * and every response then fills the tabs, calendar and chart. The month strip's adapter has to
 * exist before any calendar is drawn, because the day list reads its SELECTED_POSITION.
 * createdDate, selectedMonthCal, mAllAdherenceMonthList and selectedMedicine are state shared by
 * the callbacks and click handlers, and each of them changes what the next request or redraw
 * produces.
 */
package `in`.fendeza

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.AdherenceDate
import `in`.fendeza.api.model.LastestAdherenceRequest
import `in`.fendeza.api.model.LastestAdherenceResponse
import `in`.fendeza.api.model.Medicine
import `in`.fendeza.api.model.PatientListReponse
import `in`.fendeza.api.model.PeriodAdherenceRequest
import `in`.fendeza.api.model.PeriodAdherenceResponse
import `in`.fendeza.api.model.Preventer
import `in`.fendeza.common.DisplayAdapter
import `in`.fendeza.databinding.ActivityAdherenceDetailBinding
import `in`.fendeza.ui.tracksymptom.PatientData
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.bgTint
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class AdherenceDetailActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate by setContentView; every other method goes through it, so none may run
     * before onCreate.
     */
    lateinit var bind: ActivityAdherenceDetailBinding
    /**
     * Set when a patient is picked in applyPatientList or the dropdown; the month strip click
     * handler reads it first and falls back to matching the displayed name only when it is null.
     */
    var selectedPatient: PatientData? = null
    /**
     * Start of the medication period in dd/MM/yyyy. It sets the first day of the requested range
     * in the created month and decides which days count as under medication. It is overwritten by
     * the intent extra, the latest-adherence response, the month strip rebuild and the medicine
     * tab clicks.
     */
    var createdDate = ""

    /**
     * The "All" tab is the pair with an empty id; medicine tabs are compared on both id and name,
     * so two medicines with the same name but different ids stay separate selections.
     */
    var selectedMedicine: Pair<String, String> = Pair("", "All") //(id,medicinename)
    val patientId_extra by lazy { intent.getStringExtra("patient_id") ?: "" }
    val createdDate_extra by lazy { intent.getStringExtra("createdDate_extra") ?: "" }
    val id_token by lazy { intent.getStringExtra("id_token") ?: "" }
    /**
     * Defaults to "Preventer" when the extra is absent; the value is lowercased and sent as the
     * request type, so "Preventer" becomes "preventer".
     */
    val show_detail_extra by lazy {
        intent.getStringExtra("show_detail_extra") ?: "Preventer"
    }

    val mPatientData = arrayListOf<PatientData>()
    val listPopupWindow: ListPopupWindow by lazy { ListPopupWindow(this) }
    /**
     * The names are mapped once, on first use in the dropdown, which comes after the patient list
     * has loaded; map builds a new list, so later changes to mPatientData do not reach this
     * adapter.
     */
    val patientAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter<String>(
            this,
            android.R.layout.simple_list_item_1,
            mPatientData.map { it.name })
    }

    /**
     * The month strip's data. When it is empty, the next successful period response rebuilds it,
     * and the dropdown clears it on purpose to force that rebuild.
     */
    val mAllAdherenceMonthList = arrayListOf<AllAdherenceMonthModel>()
    /**
     * Ordered Sunday first so that the column index plus 1 matches Calendar.SUNDAY (1) through
     * Calendar.SATURDAY (7), which addEmptyDateSpaceIfNeeded relies on to pad the first week.
     */
    val weekList = arrayListOf("SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT")

    /**
     * Captured once when the activity is created and never moved, so it stands for "today": it
     * ends the range in the current month and marks which month is current.
     */
    val calender = Calendar.getInstance(Locale.ENGLISH)
    /**
     * The month being shown. Its month and day are reset on each request, but its year is only
     * changed by the latest-adherence response and by month strip clicks.
     */
    val selectedMonthCal = Calendar.getInstance(Locale.ENGLISH)

    /**
     * Sets up the static parts of the screen, then starts the chain of network calls with the
     * patient list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        FirebaseAnalyticsLogger.logScreenEvent(this, "AdherenceDetailActivity")
        bind = DataBindingUtil.setContentView(this, R.layout.activity_adherence_detail)

        bind.ivBack.setOnClickListener {
            onBackPressed()
        }

        createdDate = createdDate_extra
        // Seven header cells, one per weekList entry; they form the columns the day cells below
        // must line up with.
        bind.healthAdherencePreventer.incPreventerCalender.rvAdherenceCalWeek.adapter =
            DisplayAdapter(R.layout.item_preventer_cal_week_header, weekList.size) { _, holder, i ->
                holder.itemView.findViewById<TextView>(R.id.tvWeekName).text =
                    weekList[i]
            }


        patientListApi()
    }

    /**
     * With "Releiver" the preventer card is always shown and the flag only affects the medicine
     * tabs. Otherwise a null preventer swaps the preventer card for the no-data text. The reliever
     * card is hidden in both branches.
     */
    fun updateUIVisibility(isNullPreventer: Boolean = false) {
        if (show_detail_extra == "Releiver") {
            bind.cardReliever.visibility = View.GONE
            bind.cardPreventer.visibility = View.VISIBLE
            bind.tvNoAdherenceData.visibility = View.GONE
        } else {
            bind.cardReliever.visibility = View.GONE
            bind.cardPreventer.visibility = if (!isNullPreventer) View.VISIBLE else View.GONE
            bind.tvNoAdherenceData.visibility = if (!isNullPreventer) View.GONE else View.VISIBLE
        }
        // The tabs are made INVISIBLE rather than GONE, so they keep their space in the layout
        // when there is no preventer data.
        isInvisible(bind.rvMedicineList, !isNullPreventer)
    }

    fun isInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun showhideProgress(show: Boolean) {
        bind.clProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Posts the id token as the only field. A transport failure shows the no-data state, and only
     * a body status of 200 fills mPatientData and selects a patient. Any other response just hides
     * the progress bar.
     */
    private fun patientListApi() {
        showhideProgress(true)
        val map = hashMapOf<String, Any>()
        map.put("idToken", id_token)
        FendezaAuthApi.getInstance().service.getAllPatients(map)
            .enqueue(object : Callback<PatientListReponse> {
                override fun onFailure(call: Call<PatientListReponse>, t: Throwable) {
                    showhideProgress(false)
                    updateUIVisibility(true)
                }

                override fun onResponse(
                    call: Call<PatientListReponse>,
                    response: Response<PatientListReponse>
                ) {
                    showhideProgress(false)
                    if (response.isSuccessful) {
                        if (response.body()?.status == 200) {
                            val patients = response.body()?.patients
                            mPatientData.clear()
                            // The list is cleared and refilled in place, because patientAdapter
                            // and the click handlers read this same list object.
                            mPatientData.addAll(patients!!)
                            applyPatientListAndClickStuff()
                        }
                    }

                }

            })
    }


    /**
     * Only the "For " prefix gets the divider colour. With SPAN_INCLUSIVE_EXCLUSIVE, text appended
     * after the span's end is not covered, so the name keeps the view's normal colour. The month
     * strip click handler later strips "For" from this text to find a patient by name.
     */
    private fun setPatientName(
        view: TextView,
        activity: AdherenceDetailActivity,
        s: String
    ) {
        val builder = SpannableStringBuilder()

        val dividerColor = ContextCompat.getColor(activity, R.color.divider_color)
        val dividerColorSpan = ForegroundColorSpan(dividerColor)

        val start = builder.length
        builder.append("For ")
        builder.setSpan(dividerColorSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        view.text = builder.append(s)
    }

    /**
     * Sets up and shows a non-modal popup under the patient label. Picking an entry re-runs the
     * whole load for that patient, starting from the latest-adherence request instead of a direct
     * period request.
     */
    private fun patientDropdownDialog(activity: AdherenceDetailActivity) {
        activity.listPopupWindow.setAdapter(activity.patientAdapter)
        (activity.listPopupWindow).setAnchorView(activity.bind.tvForPatient)
        (activity.listPopupWindow).setModal(false)
        (activity.listPopupWindow).setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.window_dailog_bg
            )
        )
        (activity.listPopupWindow).setWidth(ListPopupWindow.WRAP_CONTENT)
        (activity.listPopupWindow).setHeight(ListPopupWindow.WRAP_CONTENT)
        (activity.listPopupWindow).setAnimationStyle(android.R.style.Animation_Toast)
        (activity.listPopupWindow).getPromptPosition()
        (activity.listPopupWindow).setVerticalOffset(-24)
        (activity.listPopupWindow).setOnItemClickListener { _, _, i, _ ->
            setPatientName(
                activity.bind.tvForPatient,
                activity,
                activity.mPatientData[i].name.capitalize(Locale.ENGLISH)
            )
            // Clearing the month list makes the next period response rebuild the strip for this
            // patient (see the isEmpty check in getPeriodAdherenceDataAPI).
            activity.selectedPatient = activity.mPatientData[i]
            // Has to happen before the request below, so that its period response finds the list
            // empty and rebuilds the month strip.
            activity.mAllAdherenceMonthList.clear()
            // The latest call moves selectedMonthCal to this patient's created date before asking
            // for a period, so the view opens on the month the medication started.
            activity.getAdherenceLastestData(activity.mPatientData[i].patientId)

            (activity.listPopupWindow).dismiss()
        }
        (activity.listPopupWindow).show()
    }

    /**
     * Picks the patient whose id matches the intent extra, or the first patient when none matches.
     * It then requests the current month straight away, using createdDate from the intent rather
     * than from a latest-adherence call.
     */
    private fun applyPatientList(activity: AdherenceDetailActivity) {
        val filter = activity.mPatientData.filter { it.patientId == activity.patientId_extra }
        val patientData = filter.ifEmpty {
            arrayListOf(activity.mPatientData[0])
        }

        activity.selectedPatient = patientData[0]

        setPatientName(
            activity.bind.tvForPatient,
            activity, patientData[0].name.capitalize(Locale.ENGLISH)
        )

        // selectedMonthCal still holds today at this point, so this asks for the current month,
        // from day 1 (or the created day) up to today.
        activity.generateDatePeriodAndGetAdherenceDataAPI(activity.selectedMonthCal.get(Calendar.MONTH),patientData[0].patientId)

        // The dropdown is wired only after a patient list has arrived, so it always has names to
        // show.
        activity.bind.tvForPatient.setOnClickListener {
            patientDropdownDialog(activity)
        }
    }

    private fun applyPatientListAndClickStuff() {
        applyPatientList(this)
    }


    /**
     * Asks for the patient's latest adherence summary. On body status 1 it takes the preventer's
     * created date when there is one, moves selectedMonthCal to that date, and requests the period
     * for that month. Any other outcome shows the no-data state.
     */
    private fun getAdherenceLastestData(patientId: String) {
        showhideProgress(true)
        // id_token is a non-null String, so this let always produces a request and the null branch
        // below is never taken.
        val latestAdherenceRequest = id_token?.let { LastestAdherenceRequest(idToken = it, patientId = patientId) }
        if (latestAdherenceRequest != null) {
            FendezaAuthApi.getInstance().service.getLastestAdherence(latestAdherenceRequest)
                .enqueue(object : Callback<LastestAdherenceResponse> {
                    override fun onFailure(call: Call<LastestAdherenceResponse>, t: Throwable) {
                        showhideProgress(false)
                        updateUIVisibility(true)
                    }

                    override fun onResponse(
                        call: Call<LastestAdherenceResponse>,
                        response: Response<LastestAdherenceResponse>
                    ) {
                        showhideProgress(false)
                        if (response.isSuccessful && response.code() == 200) {
                            if (response.body()?.status == 1) {
                                if (response.body()?.data?.preventer != null) {
                                    // If the preventer has no created date, the current
                                    // createdDate is kept so the parse below still gets a value.
                                    this@AdherenceDetailActivity.createdDate =
                                        response.body()?.data?.preventer?.all?.createdDate
                                            ?: this@AdherenceDetailActivity.createdDate
                                }

                                // Both the month and the year come from the created date here;
                                // generateDatePeriodAndGetAdherenceDataAPI then keeps that year.
                                selectedMonthCal.time =
                                    TimeUtils.calendarObj(createdDate, "dd/MM/yyyy").time
                                generateDatePeriodAndGetAdherenceDataAPI(
                                    selectedMonthCal.get(Calendar.MONTH),
                                    patientId,
                                )

                            } else {
                                updateUIVisibility(true)
                            }
                        } else {
                            updateUIVisibility(true)
                        }
                    }
                })
        }

    }

    /**
     * Turns a 0-based month index (0 is January) into a dd/MM/yyyy start and end date and requests
     * that range. The start is day 1, or the created day when the month is the created month. The
     * end is the month's last day, or today's day in the current month. For example, for a 30-day
     * month that is neither, the range is 01 to 30. For the current month with a created day of 15
     * and today the 20th, it is 15 to 20.
     */
    private fun generateDatePeriodAndGetAdherenceDataAPI(
        selectedPeriod: Int,
        patientId: String,
    ) {
        // The month is replaced on day 1, so a shorter month does not roll over into the next.
        // The year selectedMonthCal already holds is kept.
        selectedMonthCal.set(Calendar.DAY_OF_MONTH, 1)
        selectedMonthCal.set(Calendar.MONTH, selectedPeriod)
        // Labels the card with the full month name of the selected month.
        bind.healthAdherencePreventer.incPreventer.tvLast30Day.text =
            TimeUtils.updateDateFormat(selectedMonthCal.timeInMillis, "MMMM")
        // createdDate is parsed again on every call, so a medicine tab click that changed it moves
        // the start of the created month on the next request.
        val createdCal = TimeUtils.calendarObj(
            createdDate,
            "dd/MM/yyyy"
        )

        // Month and year must both match; the same month in another year does not count.
        val isCreatedMonth = selectedMonthCal.get(Calendar.MONTH) == createdCal.get(Calendar.MONTH)
                && createdCal.get(Calendar.YEAR) == selectedMonthCal.get(Calendar.YEAR)
        val isCurrentMonth = selectedMonthCal.get(Calendar.MONTH) == calender.get(Calendar.MONTH)
                && calender.get(Calendar.YEAR) == selectedMonthCal.get(Calendar.YEAR)
        // A fresh calendar with the year and month taken from the selected month.
        val fromDate = Calendar.getInstance(Locale.ENGLISH).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, selectedMonthCal.get(Calendar.YEAR))
            // The day was set to 1 before the month, so setting the month cannot roll over from,
            // say, the 31st into the next month.
            this.set(Calendar.MONTH, selectedPeriod)
            if (isCreatedMonth) {
                set(Calendar.DAY_OF_MONTH, createdCal.get(Calendar.DAY_OF_MONTH))
            } else {
                set(Calendar.DAY_OF_MONTH, 1)
            }
        }

        val toDate = Calendar.getInstance(Locale.ENGLISH)
            .apply {
                this.set(Calendar.DAY_OF_MONTH, 1)
                this.set(Calendar.YEAR, selectedMonthCal.get(Calendar.YEAR))
                this.set(Calendar.MONTH, selectedPeriod)
                if (!isCurrentMonth)
                    // getActualMaximum is read after the month is set, so it gives 28 to 31 for
                    // that month and year.
                    this.set(Calendar.DAY_OF_MONTH, this.getActualMaximum(Calendar.DAY_OF_MONTH))
                else {
                    this.set(Calendar.DAY_OF_MONTH, calender.get(Calendar.DAY_OF_MONTH))
                }
            }

        // Both dates use dd/MM/yyyy, the same pattern the created dates and the day list use.
        val toDateString = TimeUtils.updateDateFormat(toDate.timeInMillis, "dd/MM/yyyy")
        val fromDateString = TimeUtils.updateDateFormat(fromDate.timeInMillis, "dd/MM/yyyy")

        getPeriodAdherenceDataAPI(
            toDate = toDateString,
            fromDate = fromDateString,
            patientId = patientId
        )
    }

    /**
     * On a transport failure only the progress bar is hidden and the previous screen stays. On
     * body status 1 the visibility follows whether a preventer came back, and only a non-null
     * preventer goes on to the month strip and the medicine values.
     */
    private fun getPeriodAdherenceDataAPI(
        toDate: String,
        fromDate: String,
        patientId: String
    ) {
        showhideProgress(true)
        val periodAdherenceRequest = PeriodAdherenceRequest(
            endDate = toDate,
            idToken = id_token,
            patientId = patientId,
            startDate = fromDate,
            type = show_detail_extra.lowercase(
                Locale.ENGLISH
            )
        )
        FendezaAuthApi.getInstance().service.getPeriodAdherence(periodAdherenceRequest).enqueue(
            object : Callback<PeriodAdherenceResponse> {
                override fun onFailure(call: Call<PeriodAdherenceResponse>, t: Throwable) {
                    showhideProgress(false)
                }

                override fun onResponse(
                    call: Call<PeriodAdherenceResponse>,
                    response: Response<PeriodAdherenceResponse>
                ) {
                    showhideProgress(false)
                    if (response.isSuccessful && response.code() == 200) {
                        if (response.body()?.status == 1) {
                            updateUIVisibility(response.body()?.data?.preventer == null)
                            if (response.body()?.data?.preventer != null) {
                                // Builds the month strip once per patient selection. Later month
                                // clicks reuse it, so its SELECTED_POSITION is kept.
                                if (mAllAdherenceMonthList.isEmpty()) {
                                    response.body()
                                        ?.data?.preventer?.let { fromCreatedToNowMonthListData(it) }
                                }
                                // Runs after the strip is built, because drawing the calendar
                                // casts the strip's adapter and reads its selected position.
                                response.body()?.data?.preventer?.let { setPreventerMedicineValues(it) }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds the month strip from the current month back to the created month, oldest first, and
     * replaces createdDate with the overall created date. It starts from the current month and
     * steps back one month per unit of TimeUtils.getMonthsDifference, so a difference of 2 gives
     * three entries.
     */
    private fun fromCreatedToNowMonthListData(preventer: Preventer) {

        mAllAdherenceMonthList.clear()
        val monthNameCal = Calendar.getInstance(Locale.ENGLISH)
        // The overall created date becomes the range start again, which undoes any
        // medicine-specific date set by a tab click.
        createdDate = preventer.all?.createdDate ?: ""
        var createdDateInPreventer = TimeUtils.getDateTime(
            preventer.all?.createdDate,
            "dd/MM/yyyy"
        )!!
        if (preventer.all?.createdDate.isNullOrEmpty()) {
            // An empty created date makes the strip hold only the current month, because the
            // difference from now is then taken from now itself.
            createdDateInPreventer = DateTime.now()
        }

        val result = TimeUtils.getMonthsDifference(createdDateInPreventer, DateTime.now())

        // The current month always goes in first. dd_MM_yyyy is pinned to day 01 so it can later
        // be parsed to the first day of the month.
        mAllAdherenceMonthList.add(
            AllAdherenceMonthModel(
                month = monthNameCal.get(Calendar.MONTH).toString(),
                monthName = TimeUtils.updateDateFormat(monthNameCal.timeInMillis, "MMM"),
                year = monthNameCal.get(Calendar.YEAR).toString(),
                dd_MM_yyyy = "01/${
                    (TimeUtils.updateDateFormat(
                        monthNameCal.timeInMillis,
                        "MM/yyyy"
                    ))
                }",
                millis = monthNameCal.timeInMillis
            )
        )
        // monthNameCal keeps today's day and time while stepping back. In the created month, that
        // instant can fall before the created date: for example, today the 10th and created on the
        // 20th.
        for (i in 1..result) {
            monthNameCal.add(Calendar.MONTH, -1)
            // Before the created date only the created month itself is listed
            if (monthNameCal.timeInMillis < createdDateInPreventer.millis) {
                // In that case the month is still added when its abbreviation matches the created
                // month's, so the created month is not lost to a day-of-month mismatch. Any
                // earlier month is skipped.
                if (TimeUtils.updateDateFormat(monthNameCal.timeInMillis, "MMM")
                        .equals(
                            TimeUtils.updateDateFormat(
                                createdDateInPreventer.millis,
                                "MMM"
                            )
                        )
                ) {
                    mAllAdherenceMonthList.add(
                        AllAdherenceMonthModel(
                            month = monthNameCal.get(Calendar.MONTH).toString(),
                            monthName = TimeUtils.updateDateFormat(monthNameCal.timeInMillis, "MMM"),
                            year = monthNameCal.get(Calendar.YEAR).toString(),
                            dd_MM_yyyy = "01/${
                                (TimeUtils.updateDateFormat(
                                    monthNameCal.timeInMillis,
                                    "MM/yyyy"
                                ))
                            }",
                            millis = monthNameCal.timeInMillis
                        )
                    )
                }
            } else {
                mAllAdherenceMonthList.add(
                    AllAdherenceMonthModel(
                        month = monthNameCal.get(Calendar.MONTH).toString(),
                        monthName = TimeUtils.updateDateFormat(monthNameCal.timeInMillis, "MMM"),
                        year = monthNameCal.get(Calendar.YEAR).toString(),
                        dd_MM_yyyy = "01/${
                            (TimeUtils.updateDateFormat(
                                monthNameCal.timeInMillis,
                                "MM/yyyy"
                            ))
                        }",
                        millis = monthNameCal.timeInMillis
                    )
                )
            }
        }

        // Entries were added newest first; sorting by millis puts the oldest on the left, and the
        // strip then scrolls to the last (newest) entry.
        if (mAllAdherenceMonthList.size > 1) {
            mAllAdherenceMonthList.sortBy {
                it.millis
            }
        }
        // A new adapter is created, so the selected position starts again at the adapter's
        // default.
        setupPreventerMonthNameAdapter()
    }

    /**
     * Lists every day of the month at the strip's selected position, in dd/MM/yyyy so it
     * string-matches the server dates in filterRecordsAndLastSynced.
     */
    fun generatedAllDates(): ArrayList<String> {
        val list = arrayListOf<String>()
        // SELECTED_POSITION is used as a direct index into mAllAdherenceMonthList. Unlike
        // addEmptyDateSpaceIfNeeded, this method does not clamp it.
        val monthPos =
            (bind.healthAdherencePreventer.rvPreventerMonth.adapter as DisplayAdapter).SELECTED_POSITION
        val monthfromList = mAllAdherenceMonthList[monthPos]
        val c = Calendar.getInstance(Locale.ENGLISH)
        // Day 1 is set before the month and year so a short month cannot roll over.
        c.set(Calendar.DAY_OF_MONTH, 1)
        c.set(Calendar.MONTH, monthfromList.month.toInt())
        c.set(Calendar.YEAR, monthfromList.year.toInt())

        // One entry per day of that month and year, from 1 to 28, 29, 30 or 31.
        for (i in 1..c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            c.set(Calendar.DAY_OF_MONTH, i)
            list.add(TimeUtils.updateDateFormat(c.timeInMillis, "dd/MM/yyyy"))
        }
        return list
    }

    /**
     * Pads the first week, puts one cell per day with a coloured dot into the calendar grid, and
     * passes only the real days on to the bar chart and the day counts.
     */
    private fun setupPreventerMonthData(datelist: List<AdherenceDate>) {
        val monthRecord = filterRecordsAndLastSynced(datelist)
        bind.healthAdherencePreventer.incPreventerCalender.rvAdherenceCalDay.setHasFixedSize(true)
        bind.healthAdherencePreventer.incPreventerCalender.rvAdherenceCalDay.adapter =
            DisplayAdapter(R.layout.item_preventer_cal_day, monthRecord.size) { _, holder, i ->
                val day = TimeUtils.updateDateFormat(
                    monthRecord[i].date,
                    "dd/MM/yyyy",
                    "dd"
                )

                // The day comes back as "dd"; toInt drops the leading zero ("05" becomes "5").
                // Padding cells have an empty date, which gives an empty day.
                holder.itemView.findViewById<TextView>(R.id.tvWeekDay)
                    .apply {
                        this.text = if (day.isEmpty()) "" else day.toInt().toString()
                    }

                holder.itemView.findViewById<RecyclerView>(R.id.rvAdherenceCalDots).apply {
                    // Padding cells have an empty date, so their dot is hidden.
                    this.visibility = if (monthRecord[i].date.count() > 0) View.VISIBLE else View.GONE
                    setDateDots(this, getDotColor(monthRecord[i]))
                }
            }

        // Without the padding, the chart's first chunk starts on day 1 of the month instead of at
        // the first calendar column.
        val record = monthRecord.filterTo(ArrayList()) { it.date.count() > 0 }
        if (record.isNotEmpty()) {
            setPreventerBarChart(record)
            setPreventerDaysContainer(record)
        }
    }

    /**
     * Shows how many days fall in each of the three statuses, each with the days_counter plural
     * for its count.
     */
    private fun setPreventerDaysContainer(dates: ArrayList<AdherenceDate>) {
        // Status "0", "1" and "2" are no medication, at least one dose, and all doses (labels in
        // setPreventerMedicineValues). Days outside the medication period have "" and are counted
        // in none of these.
        val noMedicineDay = dates.filter { it.status == "0" }
        val oneMedicineDay = dates.filter { it.status == "1" }
        val allMedicineDay =
            dates.filter { it.status == "2" }

        bind.tvMedicineShadowContainer.tvNoMedicationDays.text =
            "${
                noMedicineDay.size
            } ${resources.getQuantityText(
                R.plurals.days_counter,
                noMedicineDay.size
            )}"

        bind.tvMedicineShadowContainer.tvOneDoseDays.text =
            "${
                oneMedicineDay.size
            } ${resources.getQuantityText(
                R.plurals.days_counter,
                oneMedicineDay.size
            )}"

        bind.tvMedicineShadowContainer.tvAllDoseDays.text =
            "${
                allMedicineDay.size
            } ${resources.getQuantityText(
                R.plurals.days_counter,
                allMedicineDay.size
            )}"
    }

    /**
     * Returns a colour resource id, not a resolved colour. bgTint gets that id in both the dots
     * and the bar chart. An empty date or an unknown status is grey.
     */
    fun getDotColor(it: AdherenceDate): Int {
        if (it.date.isEmpty())
            return R.color.color_grey

        return when (it.status) {
            "2" -> R.color.adherence_green
            "1" -> R.color.adherence_yellow
            "0" -> R.color.adherence_red
            else -> R.color.color_grey
        }
    }

    /**
     * Returns the padding cells followed by one entry per day of the selected month. A day the
     * server sent keeps its first matching entry; a day it left out becomes status "0" (red, no
     * medication) when it lies in the medication period, and "" (grey) when it does not.
     */
    private fun filterRecordsAndLastSynced(datelist: List<AdherenceDate>): ArrayList<AdherenceDate> {
        val monthRecord = arrayListOf<AdherenceDate>()
        // Padding comes first so that the day cells line up under the SUN..SAT header.
        monthRecord.addAll(addEmptyDateSpaceIfNeeded())

        for (i in generatedAllDates()) {
            val filter = datelist.filter { it.date == i }
            if (filter.isNotEmpty()) {
                if (!TimeUtils.isUnderMedicationTime(
                        createdDate, filter[0].date, "dd/MM/yyyy"
                    )
                ) {
                    // This changes the object inside the server's list, so that entry stays "" if
                    // the same data is drawn again later.
                    filter[0].status = ""
                }
                monthRecord.add(filter[0])
            } else {
                if (!TimeUtils.isUnderMedicationTime(
                        createdDate, i, "dd/MM/yyyy"
                    )
                ) {
                    monthRecord.add(AdherenceDate(i, ""))
                } else {
                    monthRecord.add(AdherenceDate(i, "0"))
                }
            }
        }
        return monthRecord
    }

    /**
     * The percentage is applied 500 ms after the call, through a Handler on the calling thread's
     * looper. The text shows it cut down to a whole number, so 72.9 shows as 72.
     */
    fun setOverallPercentage(percentage: Float) {
        Handler().postDelayed({
            bind.healthAdherencePreventer.incPreventer.incProgress.progressView.setPercentage(
                percentage
            )
            bind.healthAdherencePreventer.incPreventer.incProgress.tvPercent.text =
                percentage.toInt().toString()
        }, 500)
    }

    /**
     * Fills the legend, builds the tab row with "All" first and one tab per medicine, and draws
     * the currently selected tab. A selection that no longer matches any medicine in the new data
     * falls back to "All".
     */
    private fun setPreventerMedicineValues(preventer: Preventer?) {
        if (preventer != null) {
            bind.tvNoMedicine.tvValue.text = "No medication"
            bind.tvAtleastOne.tvValue.text = "At least 1 dose taken"
            bind.tvAllMedicine.tvValue.text = "All doses taken"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bgTint(bind.tvNoMedicine.selectorView, R.color.adherence_red)
                bgTint(bind.tvAtleastOne.selectorView, R.color.adherence_yellow)
                bgTint(bind.tvAllMedicine.selectorView, R.color.adherence_green)
            }

            // Shown at once, though setPreverterMedicineList below sets it again for the selected
            // tab.
            setOverallPercentage(preventer.all.percentage ?: 0f)
            val medicineList = preventer.medicines ?: arrayListOf()
            val tabs = arrayListOf<Pair<String, String>>()
            tabs.add(Pair("", "All"))
            tabs.addAll(medicineList.map { Pair(it.id.toString(), it.name) })

            if (selectedMedicine.second != "All") {
                if (!medicineList.map { Pair(it.id.toString(), it.name) }.contains(selectedMedicine)) {
                    // Resetting to "All" also puts createdDate back to the overall date, so the
                    // calendar's medication period matches the tab being shown.
                    createdDate = preventer.all.createdDate;
                    selectedMedicine = Pair("", "All")
                }
            }

            // Each tab is checked when it matches selectedMedicine on both fields, and
            // notifyDataSetChanged rebinds every tab so the check moves to the clicked one.
            bind.rvMedicineList.adapter =
                DisplayAdapter(R.layout.item_tab_adherence_medicine, tabs.size) { adapter, holder, i ->
                    if (holder is DisplayAdapter.DisplayHolder) {
                        (holder.view.findViewById<CheckedTextView>(R.id.tvTabName)).apply {
                            this.text = tabs[i].second.capitalize(Locale.ENGLISH)
                            isChecked =
                                tabs[i].first == selectedMedicine.first && tabs[i].second == selectedMedicine.second
                            setOnClickListener {
                                adapter.LAST_SELECTED_POSITION = i
                                // Tab 0 is "All"; tab i is medicineList[i - 1] because of that
                                // leading entry. The chosen created date then drives the
                                // medication period checks in the calendar.
                                createdDate = if (i == 0) {
                                    preventer.all.createdDate ?: ""
                                } else {
                                    medicineList[i - 1].createdDate
                                }
                                selectedMedicine = tabs[i]
                                setPreverterMedicineList(
                                    medicineList,
                                    tabs[i].second,
                                    preventer.all.percentage ?: 0f,
                                    preventer.all.dates
                                )
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

            setPreverterMedicineList(
                medicineList,
                selectedMedicine.second,
                preventer.all.percentage ?: 0f,
                preventer.all.dates
            )
        }
    }

    /**
     * With "All" it shows the per-medicine percentage list, the overall percentage and the overall
     * dates. With one name it shows that medicine's header, the summed percentage of medicines
     * with that name, and the dates of the first of them. Matching here is by name only.
     */
    fun setPreverterMedicineList(
        medicines: List<Medicine>,
        selectedMedicine: String,
        allPercent: Float,
        allDates: List<AdherenceDate>
    ) {
        var list = medicines
        if (selectedMedicine != "All")
            list = medicines.filter { it.name == selectedMedicine }

        // The per-medicine list shows only on the "All" tab, and only when there are medicines.
        bind.healthAdherencePreventer.incPreventer.rvAdherenceMed.visibility =
            if (selectedMedicine == "All" && list.isNotEmpty()) View.VISIBLE else View.GONE

        if (list.isNotEmpty()) {
            bind.healthAdherencePreventer.incPreventer.tvMedicineTimes.visibility =
                if (selectedMedicine != "All") View.VISIBLE else View.GONE
            bind.healthAdherencePreventer.incPreventer.tvMedicineName.text =
                "${list[0].name}\n${list[0].concentration ?: ""}"
            bind.healthAdherencePreventer.incPreventer.tvMedicineTimes.text = "${list[0].dose} times a day"
            bind.healthAdherencePreventer.incPreventer.tvMedicineName.visibility =
                if (selectedMedicine != "All") View.VISIBLE else View.GONE
        }

        // The adapter is replaced even when the list is empty, which clears the rows, while the
        // calendar and percentage keep their last values because of the return below.
        bind.healthAdherencePreventer.incPreventer.rvAdherenceMed
            .adapter = DisplayAdapter(R.layout.item_preventer_medicine_per, list.size) { _, holder, i ->
            if (holder is DisplayAdapter.DisplayHolder) {
                holder.view.findViewById<TextView>(R.id.tvMedicinePercent).text =
                    "${list[i].percentage.toInt()}%"
                holder.view.findViewById<TextView>(R.id.tvMedicineName).text =
                    "${list[i].name}\n${list[i].concentration ?: ""}"
                holder.view.findViewById<TextView>(R.id.tvMedicineTimes).text =
                    "${list[i].dose} times a day"
                holder.view.findViewById<View>(R.id.ivArrowNext).visibility = View.VISIBLE
                // Padding is given in raw pixels, 14 on each side.
                holder.view.findViewById<View>(R.id.llLayout).setPadding(14, 14, 14, 14)
            }
        }

        if (list.isEmpty()) return

        if (selectedMedicine == "All") {
            setOverallPercentage(allPercent)
            setupPreventerMonthData(allDates)
        } else {
            // Sums the matching medicines' percentages: one match shows its own value, and two
            // matches with 40 and 30 would show 70.
            var sumPer = 0f
            list.forEach {
                sumPer += it.percentage
            }
            setOverallPercentage(sumPer)
            setupPreventerMonthData(list[0].dates)
        }
    }

    /**
     * Returns one blank entry per weekday column before the 1st of the selected month. With
     * Calendar.SUNDAY as 1, a month that starts on Wednesday (4) gets three blanks. An empty month
     * list gives none.
     */
    private fun addEmptyDateSpaceIfNeeded(): java.util.ArrayList<AdherenceDate> {
        val list = arrayListOf<AdherenceDate>()
        if (mAllAdherenceMonthList.isNotEmpty()) {
            var monthPos =
                (bind.healthAdherencePreventer.rvPreventerMonth.adapter as DisplayAdapter).SELECTED_POSITION
            // A negative position is clamped to the first month.
            if (monthPos < 0)
                monthPos = 0
            val millis = TimeUtils.getDateMillis(
                mAllAdherenceMonthList[monthPos].dd_MM_yyyy,
                "dd/MM/yyyy"
            )
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.timeInMillis = millis
            // The weekday is taken from the first day of the selected month, because its
            // dd_MM_yyyy is always day 01.
            val week =
                getWeekNum(
                    calendar.getDisplayName(
                        Calendar.DAY_OF_WEEK,
                        Calendar.LONG,
                        Locale.ENGLISH
                    )!!
                )

            (1 until week).forEach {
                list.add(AdherenceDate("", ""))
            }
        }
        return list
    }

    /**
     * Maps an English weekday name, in any case, to the Calendar constant (SUNDAY 1 to SATURDAY
     * 7); any other text maps to Sunday.
     */
    fun getWeekNum(week: String): Int =
        when (week.uppercase(Locale.ENGLISH)) {
            "SUNDAY" -> Calendar.SUNDAY
            "MONDAY" -> Calendar.MONDAY
            "FRIDAY" -> Calendar.FRIDAY
            "SATURDAY" -> Calendar.SATURDAY
            "WEDNESDAY" -> Calendar.WEDNESDAY
            "TUESDAY" -> Calendar.TUESDAY
            "THURSDAY" -> Calendar.THURSDAY
            else -> Calendar.SUNDAY
        }

    /**
     * Shows each month's short name with its year under it and a marker on the selected one. A
     * click moves the selection, refreshes only the old and new items, and requests that month's
     * period for the current patient.
     */
    private fun setupPreventerMonthNameAdapter() {
        bind.healthAdherencePreventer.rvPreventerMonth.adapter =
            DisplayAdapter(R.layout.item_preventer_cal_month, mAllAdherenceMonthList.size) { adapter, holder, i ->
                holder.itemView.findViewById<TextView>(R.id.tvMonthName).text =
                    mAllAdherenceMonthList[i].monthName
                holder.itemView.findViewById<TextView>(R.id.tvMonthlyPercent).text =
                    mAllAdherenceMonthList[i].year
                holder.itemView.findViewById<View>(R.id.selectorView).visibility =
                    if (i == adapter.SELECTED_POSITION) View.VISIBLE else View.GONE

                holder.itemView.setOnClickListener {
                    // Saving the previous position first lets both the old and the new item be
                    // redrawn, so the marker moves.
                    adapter.LAST_SELECTED_POSITION = adapter.SELECTED_POSITION
                    adapter.SELECTED_POSITION = i
                    adapter.notifyItemChanged(adapter.LAST_SELECTED_POSITION)
                    adapter.notifyItemChanged(adapter.SELECTED_POSITION)

                    // When no patient is set, the id comes from the patient whose lowercased name
                    // equals the label with "For" removed.
                    val patientId = selectedPatient?.patientId
                        ?: mPatientData.filter {
                            it.name.lowercase(Locale.ENGLISH) == bind.tvForPatient.text.toString().replace(
                                "For",
                                ""
                            ).trim()
                                .lowercase(Locale.ENGLISH)
                        }[0].patientId

                    // The year is set here because generateDatePeriodAndGetAdherenceDataAPI
                    // changes only the month and day, so a strip spanning two years picks the
                    // right one.
                    selectedMonthCal.set(Calendar.YEAR, mAllAdherenceMonthList[i].year.toInt())
                    generateDatePeriodAndGetAdherenceDataAPI(
                        mAllAdherenceMonthList[i].month.toInt(),
                        patientId = patientId
                    )
                }
            }
        // Scrolls to the newest month, which is last after the sort.
        if (mAllAdherenceMonthList.isNotEmpty()) {
            bind.healthAdherencePreventer.rvPreventerMonth
                .scrollToPosition(mAllAdherenceMonthList.size - 1)
        }
    }

    /**
     * Splits the real days into groups of seven from day 1, one row per group labelled "Week n".
     * In a 31-day month the fifth row has three days, so bars 4 to 7 are INVISIBLE there and keep
     * their place.
     */
    private fun setPreventerBarChart(monthRecord: ArrayList<AdherenceDate>) {
        val chunked = monthRecord.chunked(7)
        bind.rvPreventerBarChart.adapter =
            DisplayAdapter(R.layout.item_preventer_medicine_barchart_label, chunked.size) { _, holder, i ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.itemView.findViewById<TextView>(R.id.tvWeekNum).text =
                        "Week ${i + 1}"
                    holder.itemView.findViewById<View>(R.id.barLine1)

                        .apply {
                            if (chunked[i].count() > 0) {
                                bgTint(
                                    this,
                                    getDotColor(chunked[i][0])
                                )
                                this.visibility = View.VISIBLE
                            } else {
                                this.visibility = View.INVISIBLE
                            }
                        }
                    holder.itemView.findViewById<View>(R.id.barLine2)
                        .apply {
                            if (chunked[i].count() > 1) {
                                this.visibility = View.VISIBLE
                                bgTint(
                                    this,
                                    getDotColor(chunked[i][1])
                                )
                            } else {
                                this.visibility = View.INVISIBLE
                            }
                        }
                    holder.itemView.findViewById<View>(R.id.barLine3)
                        .apply {
                            if (chunked[i].count() > 2) {
                                this.visibility = View.VISIBLE
                                bgTint(
                                    this,
                                    getDotColor(chunked[i][2])
                                )
                            } else {
                                this.visibility = View.INVISIBLE
                            }
                        }
                    holder.itemView.findViewById<View>(R.id.barLine4)
                        .apply {
                            if (chunked[i].count() > 3) {
                                this.visibility = View.VISIBLE
                                bgTint(
                                    this,
                                    getDotColor(chunked[i][3])
                                )
                            } else {
                                this.visibility = View.INVISIBLE
                            }
                        }
                    holder.itemView.findViewById<View>(R.id.barLine5)
                        .apply {
                            if (chunked[i].count() > 4) {
                                this.visibility = View.VISIBLE
                                bgTint(
                                    this,
                                    getDotColor(chunked[i][4])
                                )
                            } else {
                                this.visibility = View.INVISIBLE
                            }
                        }
                    holder.itemView.findViewById<View>(R.id.barLine6)
                        .apply {
                            if (chunked[i].count() > 5) {
                                this.visibility = View.VISIBLE
                                bgTint(
                                    this,
                                    getDotColor(chunked[i][5])
                                )
                            } else {
                                this.visibility = View.INVISIBLE
                            }

                        }

                    holder.itemView.findViewById<View>(R.id.barLine7)
                        .apply {
                            if (chunked[i].count() > 6) {
                                this.visibility = View.VISIBLE
                                bgTint(
                                    this,
                                    getDotColor(chunked[i][6])
                                )
                            } else {
                                this.visibility = View.INVISIBLE
                            }
                        }
                }
            }
    }

    /**
     * One dot per day cell, tinted with the colour resource from getDotColor.
     */
    fun setDateDots(rvDots: RecyclerView, color: Int) {
        rvDots.adapter = DisplayAdapter(R.layout.item_preventer_cal_dots, 1) { _, holder, _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bgTint(holder.itemView.findViewById<View>(R.id.selectorView), color)
            }
        }
    }

}

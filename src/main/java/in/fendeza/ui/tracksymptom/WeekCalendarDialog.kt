/*
 * Shows a dialog holding a Caldroid month calendar in which the user picks a whole
 * Sunday-to-Saturday week and confirms it with an OK button. The chosen week is kept in a shared
 * list of seven start-of-day dates, latest first. That list is filled by setSelection, or by a
 * default of the last completed week if it is still empty when the view is created, or by the
 * calendar listener on each tap. A helper maps a date from that list onto the calendar's week row
 * so the grid highlights it. On OK, the list's last entry, its earliest date, goes to the
 * registered listener and the dialog closes.
 */
package `in`.fendeza.ui.tracksymptom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.roomorama.caldroid.CaldroidFragment
import com.roomorama.caldroid.CaldroidListener
import com.roomorama.caldroid.CalendarHelper
import `in`.fendeza.R
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.joda.time.MutableDateTime

class WeekCalendarDialog : DialogFragment() {

    private lateinit var caldroidFragment: CaldroidFragment
    /**
     * Seven dates of the held week, latest first: index 0 is the week's last day and the last
     * entry is its first day, which OK reports.
     */
    private val currentWeekDateList = ArrayList<Date>()
    private var dateSelectedListener: OnDateSelectedListener? = null

    fun setDateSelectedListener(dateSelectedListener: OnDateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener
    }

    /**
     * Fills the list with the seven days starting at startDate's day, latest first. The day start
     * is moved 7 days ahead and then stepped back 1 to 7 days, so a start of the 7th gives the
     * 13th down to the 7th. init keeps a list that is not empty instead of the default week, so
     * calling this first carries the week into the dialog.
     */
    fun setSelection(startDate: Date) {
        val dateTime = DateTime().toMutableDateTime()
        // setDate takes only the date part of the instant and keeps the current time of day, which
        // withTimeAtStartOfDay then drops.
        dateTime.setDate(startDate.time)
        val nextSundayStart = dateTime.toDateTime().withTimeAtStartOfDay().plusDays(7)
        currentWeekDateList.clear()
        for (i in 1..7) {
            val weekDay: DateTime = nextSundayStart.minusDays(i)
            val date: Date = weekDay.toDate()
            currentWeekDateList.add(date)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.frame_layout, container, false)
        init(view)

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCancelable(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val widthPercent = 0.8
        val heightPercent = 0.6

        // Sizes the window to 80% by 60% of the screen; for example, a screen 1080 px wide gives
        // 864 px.
        val width = (resources.displayMetrics.widthPixels * widthPercent).toInt()
        val height = (resources.displayMetrics.heightPixels * heightPercent).toInt()
        dialog?.window?.setLayout(width, height)
    }

    private fun init(view: View) {
        /* initilialise  current date */
        val currentDate = LocalDate().toDateTimeAtStartOfDay().toDate()
        /* init calendar fragment */
        caldroidFragment = CaldroidFragment()
        val args = Bundle()

        args.putInt(
            CaldroidFragment.THEME_RESOURCE,
            R.style.TrackSymptomCaldroidDefaultDark
        )
        caldroidFragment.setArguments(args)
        // Finds the most recent Sunday on or before today. Joda weeks run Monday to Sunday, so for
        // Wednesday the 17th, Monday the 15th less one day is Sunday the 14th, and the max date
        // becomes Saturday the 13th.
        var nextSundayStart: DateTime = DateTime.now().withTimeAtStartOfDay()
        val dayOfWeek = nextSundayStart.dayOfWeek
        if (DateTimeConstants.SUNDAY != dayOfWeek) {
            nextSundayStart = nextSundayStart.withDayOfWeek(DateTimeConstants.MONDAY)
                .minusDays(1)
        }
        // Only fully completed weeks can be picked
        caldroidFragment.setMaxDate(nextSundayStart.minusDays(1).toDate())

        if (currentWeekDateList.isEmpty()) initCurrentWeekList()

        val dateTime = DateTime().toMutableDateTime()
        // The last entry is the week's first day, so the calendar opens on the month where the
        // week starts; today is only the fallback.
        dateTime.setDate(currentWeekDateList.lastOrNull()?.time ?: currentDate.time)

        args.putInt(
            CaldroidFragment.MONTH,
            dateTime.monthOfYear
        )
        args.putInt(
            CaldroidFragment.YEAR,
            dateTime.year
        )
        args.putBoolean(
            "IS_CHEST_SYMPTOM_CALENDAR",
            true
        )
        caldroidFragment.setArguments(args)

        caldroidFragment.setCaldroidListener(listener)
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, caldroidFragment).commit()
        caldroidFragment.setBackgroundDrawableForDate(ColorDrawable(Color.TRANSPARENT), DateTime.now().withTimeAtStartOfDay().toDate())
        caldroidFragment.refreshView()

        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // Reports the week's first day, or null if the list is empty.
            dateSelectedListener?.onDateSelected(currentWeekDateList.lastOrNull())
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    // Fills the list with the last completed Sunday-to-Saturday week, latest day first
    private fun initCurrentWeekList() {
        // Unlike init, this starts from now with its time of day, which withTimeAtStartOfDay below
        // removes; Wednesday the 17th gives Saturday the 13th down to Sunday the 7th.
        var nextSundayStart: DateTime = DateTime.now()
        val dayOfWeek = nextSundayStart.dayOfWeek
        if (DateTimeConstants.SUNDAY != dayOfWeek) {
            nextSundayStart = nextSundayStart.withDayOfWeek(DateTimeConstants.MONDAY)
                .minusDays(1)
        }
        currentWeekDateList.clear()
        for (i in 1..7) {
            val weekDay: DateTime = nextSundayStart.minusDays(i)
            val date: Date = weekDay.withTimeAtStartOfDay().toDate()
            currentWeekDateList.add(date)
        }
    }


    /**
     * Passed to the calendar in init; each tap outside the held week replaces the week and
     * re-highlights it.
     */
    val listener = object : CaldroidListener() {
        override fun onSelectDate(date: Date?, view: View?) {
            date ?: return
            // Tapping a day of the held week changes nothing.
            if (currentWeekDateList.contains(date)) return
            val dateTime  = DateTime().toMutableDateTime()
            dateTime.setDate(date.time)
            // Sunday that follows the Sunday-to-Saturday week holding the selected date
            var nextSundayStart: DateTime =  dateTime.toDateTime()
            val dayOfWeek = dateTime.toDateTime().dayOfWeek
            // Joda's withDayOfWeek(SUNDAY) moves to the end of a Monday-to-Sunday week, so Tuesday
            // the 9th gives Sunday the 14th. A tapped Sunday the 7th also gives the 14th by adding
            // 7, and the loop then fills the 13th down to the 7th.
            if (DateTimeConstants.SUNDAY != dayOfWeek) nextSundayStart = dateTime.toDateTime().withDayOfWeek(DateTimeConstants.SUNDAY)
            else nextSundayStart = dateTime.toDateTime().plusDays(7)
            currentWeekDateList.clear()
            for (i in 1..7) {
                val weekDay: DateTime = nextSundayStart.minusDays(i)
                val weekDate: Date = weekDay.withTimeAtStartOfDay().toDate()
                currentWeekDateList.add(weekDate)
            }
            // Highlights the row holding the tapped date, which lies in the new week.
            selecedWeekOfDate(date)
            caldroidFragment.refreshView()

        }

        override fun onCaldroidViewCreated() {
            super.onCaldroidViewCreated()
            caldroidFragment.setShowNavigationArrows(false)
        }
        override fun onChangeMonth(month: Int, year: Int) {

            // Re-finds the held week's latest day in the newly shown month's grid; if that grid
            // lacks it, row 0 results and the highlight clears.
            selecedWeekOfDate(currentWeekDateList[0])
            caldroidFragment.refreshView()
        }
    }

    /**
     * Receives the first day of the confirmed week, or null when no week is held.
     */
    interface OnDateSelectedListener {
        fun onDateSelected(startDate: Date?)
    }

    /**
     * Searches the six-week, Sunday-first grid of the calendar's shown month, which includes
     * spill-over days from neighbouring months, for the date's cell index.
     */
    private fun selecedWeekOfDate(date: Date) {
        val selectedCalender = Calendar.getInstance()
        selectedCalender.time = date
        val month = caldroidFragment.month
        val year = caldroidFragment.year
        val startDayOfWeek = CaldroidFragment.SUNDAY
        val index = CalendarHelper.getFullWeeks(month, year, startDayOfWeek, true).indexOf(
            CalendarHelper.convertDateToDateTime(date)
        )

        // Week rows are numbered from 1; 0 clears the selection
        if (index != -1) {
            // Seven cells per row, so index 15 gives 15 / 7 + 1 = row 3.
            caldroidFragment.setSelectedWeek(index / 7 + 1)
        } else {
            caldroidFragment.setSelectedWeek(0)
        }
    }

}

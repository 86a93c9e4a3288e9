/*
 * Shows a device's readings for one month, either as a daily bar chart when the device view model
 * reports energy, or as a calendar whose days are colored by reading. A non-null
 * monthlyDataRequest from the view model triggers fetchMonthlyData, and each monthlyData result
 * picks the view and updates averageData. selectedMonth is the fragment's month cursor. Calendar
 * paging and the arrow buttons both move it and push it to the view model through setDate. The
 * calendar child fragment can be recreated on demand, and its color maps are cleared when the type
 * changes or data comes back empty.
 */
package `in`.fendeza.ui.devicedetail.historic

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.roomorama.caldroid.CaldroidFragment
import com.roomorama.caldroid.CaldroidListener

import `in`.fendeza.R
import `in`.fendeza.api.model.BetterMonthlyReading
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.databinding.FragmentMonthlyGraphBinding
import `in`.fendeza.utils.convertDip2Pixels

import java.util.Calendar
import java.util.Date

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * A simple [Fragment] subclass.
 */
class MonthlyHistoricDataFragment : HistoricDataFragment(), MonthlyDataPresenter {
    /**
     * Set in onCreateView; the `!!` accesses below expect the view to exist.
     */
    private var binding: FragmentMonthlyGraphBinding? = null

    /**
     * Stays null when initializeCalendarView returns early (fragment not added or no context), so
     * callers check it and retry creation.
     */
    private var caldroidFragment: CaldroidFragment? = null
    /**
     * Rectangle with a 2dp black stroke. It is one shared instance whose fill is set to today's
     * reading color, so only today's cell uses it.
     */
    private var blackBorderDrawable: GradientDrawable? = null
    /**
     * Starts at now, but onCreate replaces it with the view model's month when one is held, so a
     * recreated fragment resumes that month.
     */
    private var selectedMonth = DateTime.now()

    private lateinit var viewModel: MonthlyDataViewModel

    /**
     * A tapped date opens DailyChartActivity with the device bundle plus the date as epoch
     * milliseconds. Paging the calendar moves selectedMonth and reloads.
     */
    private val listener = object : CaldroidListener() {
        override fun onSelectDate(date: Date, view: View) {
            val context = view.context
            val intent = Intent(context, DailyChartActivity::class.java)
            intent.putExtras(deviceDetailViewModel.getBundle().apply {
                putLong(DailyChartActivity.SELECTED_DATE, date.time)
            })
            context.startActivity(intent)
        }

        override fun onChangeMonth(month: Int, year: Int) {
            // The month is used directly as a Joda month-of-year, matching the MONTH argument
            // written in initializeCalendarView. Joda clamps the day, so Jan 31 becomes Feb 28 or
            // 29.
            selectedMonth = selectedMonth.withMonthOfYear(month)
            selectedMonth = selectedMonth.withYear(year)
            viewModel.setDate(selectedMonth)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the shared average view that values are per month before any data is bound.
        averageData.setPeriodType(getString(R.string.monthly))
        viewModel = ViewModelProvider(this).get(MonthlyDataViewModel::class.java)
        selectedMonth = viewModel.month.value ?: selectedMonth
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentMonthlyGraphBinding>(
            inflater,
            R.layout.fragment_monthly_graph,
            container,
            false
        )
        binding.apply {
            // Needed so LiveData expressions in the layout update with this fragment's lifecycle.
            lifecycleOwner = this@MonthlyHistoricDataFragment
            presenter = this@MonthlyHistoricDataFragment
            data = viewModel
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.dataDetailContainer?.setAverageData(averageData)
        initializeCalendarView()
        // Relies on onCreateView having already assigned binding.
        initializeParameterSelector(binding!!.typeSelectorContainer)
        // isEnergy is read only when monthlyData emits, so a later change to isEnergy switches
        // views only on the next emission.
        viewModel.monthlyData.observe(viewLifecycleOwner) {
            if (deviceDetailViewModel.isEnergy.value == true) {
                initArrows()
                showChart()
                initializeChart()
                drawDailyReadingsChart(it?.averageReadings)
                averageData.update(it?.average, deviceDetailViewModel.isEnergy.value ?: false)
            } else {
                hideChart()
                updateCalendarData(it?.averageReadings)
                averageData.update(it?.average, deviceDetailViewModel.isEnergy.value ?: false)
            }
        }
        // Null requests are ignored; each non-null one starts a fetch whose result arrives through
        // monthlyData.
        viewModel.monthlyDataRequest.observe(viewLifecycleOwner) {
            if (it != null)
                viewModel.fetchMonthlyData(it)
        }
    }

    fun showChart() {
        // The chart and calendar use INVISIBLE, so the hidden one keeps its layout space. The
        // arrows use GONE and take no space in calendar mode.
        binding?.chart?.visibility = (View.VISIBLE)
        binding?.constMonthArrows?.visibility = (View.VISIBLE)
        binding?.calendarView?.visibility = (View.INVISIBLE)
    }

    fun hideChart() {
        binding?.chart?.visibility = (View.INVISIBLE)
        binding?.constMonthArrows?.visibility = (View.GONE)
        binding?.calendarView?.visibility = (View.VISIBLE)
    }

    private fun initArrows() {

        viewModel.month.observe(viewLifecycleOwner) {
            // The right arrow is hidden for the current month and year, so paging cannot pass now.
            // The left arrow has no lower bound.
            if ((it?.monthOfYear() == DateTime.now().monthOfYear()) && (it?.year() == DateTime.now().year())) {
                binding!!.ivRightArrow.visibility = (View.GONE)
            } else {
                binding!!.ivRightArrow.visibility = (View.VISIBLE)
            }
        }

        binding!!.ivLeftArrow.setOnClickListener {
            selectedMonth = selectedMonth.minusMonths(1)
            viewModel.setDate(selectedMonth)
        }
        binding!!.ivRightArrow.setOnClickListener {
            selectedMonth = selectedMonth.plusMonths(1)
            viewModel.setDate(selectedMonth)
        }
    }

    /**
     * Annotated for ON_STOP; asks the view model to cancel its pending request.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun cancelNetworkCalls() {
        viewModel.cancelCall()
    }

    private fun initializeChart() {
        binding!!.chart.apply {
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                granularity = 1f
                // X values are day numbers, so labels are whole days. Anything above 31 gets an
                // empty label.
                valueFormatter = IAxisValueFormatter { value, axis ->
                    if (value > 31)
                        ""
                    else
                        "${value.toInt()}"
                }
            }
            axisLeft.apply {
                setDrawGridLines(false)
                // Leaves 50 percent headroom above the tallest bar.
                spaceTop = 50f
            }
            axisRight.apply {
                setDrawGridLines(false)
                spaceTop = 50f
            }
            description = Description()
            description.text = " "
            // MPAndroidChart draws bar value text only when the entry count is below this times
            // the zoom. A full month of 28 to 31 bars hides the values unless the user zooms in.
            setMaxVisibleValueCount(6)
            setDrawGridBackground(false)
            legend.isEnabled = false
        }
    }

    fun drawDailyReadingsChart(readings: List<BetterMonthlyReading>?) {
        // Cleared first, so null or empty readings leave an empty chart, not the previous month.
        binding!!.chart.clear()
        if (readings.isNullOrEmpty())
            return
        // Readings keyed by day. Readings without a day are dropped, and if two share a day the
        // later one wins.
        val readingsMap = HashMap<Int, BetterMonthlyReading>()
        readings.forEach {
            it.day?.let { day ->
                readingsMap[day] = it
            }
        }
        val entries = ArrayList<BarEntry>()
        val colors = ArrayList<Int>()
        // Falls back to now when the view model holds no month.
        val monthDateTime: DateTime = viewModel.month.value ?: DateTime()
        // Calendar months are zero-based; day 1 keeps the month from rolling over
        val daysInMonth = Calendar.getInstance().apply {
            set(Calendar.YEAR, monthDateTime.year)
            set(Calendar.MONTH, monthDateTime.monthOfYear - 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }.getActualMaximum(Calendar.DAY_OF_MONTH)
        // One bar per day of the month keeps the x positions fixed. For example, February 2023
        // gives 28 bars even if only 3 days have readings.
        for (i in 1..daysInMonth) {
            val reading = readingsMap[i]?.reading
            val colorString = readingsMap[i]?.color
            if (reading != null && colorString != null) {
                // The color string is stored as the entry's data alongside the value.
                entries.add(BarEntry(i.toFloat(), reading, colorString))
                colors.add(Color.parseColor(colorString))
            } else {
                // Empty days get a transparent white bar
                entries.add(BarEntry(i.toFloat(), 0f, "#FFFFFF"))
                // As an ARGB int, 0xFFFFFF has alpha 0, and the bar height is already 0.
                colors.add(0xFFFFFF)
            }
        }
        val barDataSet = BarDataSet(entries, "").apply {
            setHighlightEnabled(false)
            setColors(colors)
        }
        // The axis top is 1.3 times the largest reading, so a max of 10 gives 13. Both axes share
        // this scale so they line up.
        binding!!.chart.axisLeft.axisMaximum = (barDataSet.yMax * 1.3f)
        binding!!.chart.axisLeft.axisMinimum = 0f
        binding!!.chart.axisRight.axisMaximum = (barDataSet.yMax * 1.3f)
        binding!!.chart.axisRight.axisMinimum = 0f
        binding!!.chart.xAxis.setLabelCount(5)
        binding!!.chart.data = BarData(barDataSet)
        // Animates both axes over 2000 ms.
        binding!!.chart.animateXY(2000, 2000)
    }

    /**
     * Removes every day's background and text color and redraws, so the calendar shows no
     * readings.
     */
    private fun resetCaldroidFragment() {
        if (caldroidFragment == null)
            initializeCalendarView()
        caldroidFragment?.backgroundForDateTimeMap?.clear()
        caldroidFragment?.textColorForDateTimeMap?.clear()
        caldroidFragment?.refreshView()
    }

    private fun initializeCalendarView() {
        val context = context
        // Returns before creating anything when detached, leaving caldroidFragment unchanged.
        if (!isAdded || context == null)
            return
        val today = LocalDate().toDateTimeAtStartOfDay().toDate()
        caldroidFragment = CaldroidFragment()
        val args = Bundle()
        args.putInt("themeResource", R.style.FendezaCaldroidDefaultDark)
        caldroidFragment!!.apply {
            arguments = args
            // Days after today are disabled, and today gets the border drawable.
            setMaxDate(today)
            setBackgroundDrawableForDate(ContextCompat.getDrawable(context, R.drawable.border), today)
        }
        // The same Bundle was already set as arguments. Month and year are added and it is
        // reassigned so the calendar opens on selectedMonth.
        args.putInt(CaldroidFragment.MONTH, selectedMonth.monthOfYear)
        args.putInt(CaldroidFragment.YEAR, selectedMonth.year)
        caldroidFragment!!.arguments = args
        blackBorderDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
        }
        // 2dp is converted to pixels for the stroke width.
        blackBorderDrawable?.setStroke(convertDip2Pixels(requireContext(), 2), Color.BLACK)
        caldroidFragment?.setCaldroidListener(listener)
        val transaction = childFragmentManager.beginTransaction()
        // replace() swaps out any earlier calendar in the container, so repeated calls do not
        // stack fragments.
        transaction.replace(R.id.calendar_view, caldroidFragment!!).commit()
    }

    private fun updateCalendarData(betterMonthlyReadings: List<BetterMonthlyReading>?) {
        // An empty or null result clears old colors instead of keeping them.
        if (betterMonthlyReadings.isNullOrEmpty()) {
            resetCaldroidFragment()
            return
        }
        if (caldroidFragment == null)
            initializeCalendarView()
        // Each color string is parsed once, and days with the same color share one ColorDrawable.
        val colorsCache = HashMap<String?, ColorDrawable?>()
        val now = DateTime.now().withTimeAtStartOfDay().toDate()
        betterMonthlyReadings.forEach {
            val color = it.color
            val monthOfYear = it.month
            val year = it.year
            val day = it.day
            val reading = it.reading
            // Readings with a missing field or a negative value are skipped.
            if (reading == null || reading < 0f || monthOfYear == null || year == null || day == null)
                return@forEach
            // Local midnight, so it compares exactly with now, which is also truncated to the
            // start of the day.
            val date: Date = LocalDateTime(year, monthOfYear, day, 0, 0, 0, 0).toDate()
            // A null color never parses. A cache miss with a null color leaves forEach for that
            // reading.
            val colorDrawable: ColorDrawable? = colorsCache[color] ?: ColorDrawable(
                Color.parseColor(
                    color
                        ?: return@forEach
                )
            )?.also { colorsCache[color] = it }
            // Today's cell gets the shared bordered drawable, filled with its own reading color.
            if (now.compareTo(date) == 0) {
                blackBorderDrawable?.setColor(Color.parseColor(color))
                caldroidFragment?.setBackgroundDrawableForDate(blackBorderDrawable, date)
            } else {
                caldroidFragment?.setBackgroundDrawableForDate(colorDrawable, date)
            }
            // Readings outside selectedMonth get grey text; those in it get white.
            if (monthOfYear == selectedMonth.monthOfYear)
                caldroidFragment?.setTextColorForDate(R.color.color_white, date)
            else
                caldroidFragment?.setTextColorForDate(R.color.color_grey, date)
        }
        // A single refresh after all dates are set avoids redrawing per reading.
        caldroidFragment?.refreshView()
    }

    override fun parameterDetailsUpdate(details: ParameterDetails) {
        binding?.run {
            // Posted to the view's queue so setData runs after any pending layout of the range
            // chart.
            ivRangeChart.post {
                ivRangeChart.setData(details)
            }
        }
    }

    override fun selectType(type: String) {
        // Clears the previous type's calendar colors before the new type's data arrives.
        resetCaldroidFragment()
        viewModel.setSelectedType(type)
        binding?.run {
            ivRangeChart.post {
                ivRangeChart.updateCurrentType(type)
            }
        }
    }

    override fun setDeviceId(id: String) {
        // Passed to the view model, which builds the monthly requests observed above.
        viewModel.setDeviceId(id)
    }

    override fun refreshData() {
        // The view model issues the new request, which returns through monthlyData.
        viewModel.refreshData()
    }
}

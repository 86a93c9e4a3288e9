/*
 * Shows one day of a device's readings as a 24-bar hourly chart, with arrows to step a day back or
 * forward and a calendar dialog to jump to any past date. The fragment keeps its own selectedDate
 * and pushes each change to the view model through setDate. It then reacts to three view-model
 * streams: date toggles the right arrow, dailyDataRequest starts the network call, and dailyData
 * redraws the chart and the average card. onCreate must create the view model before onCreateView
 * binds it, and the chart code uses binding!!, so it may only run while the view exists.
 */
package `in`.fendeza.ui.devicedetail.historic

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import `in`.fendeza.R
import `in`.fendeza.api.model.BetterDailyReading
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.databinding.FragmentGraphBinding
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

class DailyHistoricDataFragment : HistoricDataFragment(), DailyDataPresenter {

    private lateinit var viewModel: DailyDataViewModel

    private var binding: FragmentGraphBinding? = null

    /**
     * Defaults to midnight today in the default time zone; a date argument, an arrow click or the
     * dialog replaces it.
     */
    private var selectedDate = DateTime.now().withTimeAtStartOfDay()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        averageData.setPeriodType(getString(R.string.daily))
        viewModel = ViewModelProvider(this).get(DailyDataViewModel::class.java)
        val arg = arguments
        if (arg != null) {
            // A value of -1 means no date was passed, so setDate is not called here and
            // selectedDate stays today.
            val milliseconds = arg.getLong(DailyChartActivity.SELECTED_DATE, -1)
            if (milliseconds != -1L) {
                selectedDate = DateTime(milliseconds)
                viewModel.setDate(selectedDate)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding =
                DataBindingUtil.inflate<FragmentGraphBinding>(inflater, R.layout.fragment_graph, container, false)
        // Needed so LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        binding.presenter = this
        binding.data = viewModel
        this.binding = binding
        return binding.root
    }

    private fun initArrows() {
        // Joda equals compares the exact instant and chronology, so only a start-of-day value for
        // today hides the right arrow and blocks stepping into the future.
        viewModel.date.observe(viewLifecycleOwner, Observer { date ->
            if (date == DateTime.now().withTimeAtStartOfDay()) {
                binding!!.ivRightArrow.visibility = View.GONE
            } else {
                binding!!.ivRightArrow.visibility = View.VISIBLE
            }
        })
        // The arrows step selectedDate and not the observed date, so both stay in step only
        // because every click pushes the new value to the view model.
        binding!!.ivLeftArrow.setOnClickListener {
            selectedDate = selectedDate.minusDays(1)
            viewModel.setDate(selectedDate)
        }
        binding!!.ivRightArrow.setOnClickListener {
            selectedDate = selectedDate.plusDays(1)
            viewModel.setDate(selectedDate)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.dataDetailContainer?.averageData = averageData
        initializeChart()
        initializeParameterSelector(binding!!.typeSelectorContainer)
        initArrows()
        viewModel.dailyData.observe(viewLifecycleOwner, Observer {
            drawDailyReadingsChart(it?.averageReadings)
            averageData.update(it?.average, deviceDetailViewModel.isEnergy.value ?: false)
        })
        // A null request is skipped, so no call is made until the view model has built one.
        viewModel.dailyDataRequest.observe(viewLifecycleOwner, Observer {
            if (it != null) viewModel.makeNetworkCall(it)
        })
    }

    private fun initializeChart() {
        binding!!.chart.apply {
            with(xAxis) {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                granularity = 1f // one label per hour
                // Maps a bar's x value to an hour label, for example 13 becomes "1PM". Fractions
                // are truncated, and values above 23 get an empty label.
                valueFormatter = IAxisValueFormatter { value, _ ->
                    if (value > 23) "" else LocalDateTime().withHourOfDay(value.toInt())
                            .toString("ha").uppercase()

                }

            }
            with(axisLeft) {
                setDrawGridLines(false)
                // Leaves 50 percent headroom above the tallest bar on both axes.
                spaceTop = 50f
            }

            with(axisRight) {
                setDrawGridLines(false)
                spaceTop = 50f
            }

            description = Description().apply { text = " " }
            // MPAndroidChart draws value labels only when fewer than this many entries are
            // visible, so all 24 bars show none unless the chart is zoomed.
            setMaxVisibleValueCount(6)
            setDrawGridBackground(false)
            legend.isEnabled = false
            setBackgroundResource(R.drawable.daily_bg)

        }
    }

    fun drawDailyReadingsChart(readings: List<BetterDailyReading>?) {
        // The chart is cleared first, so null or empty readings leave a blank chart rather than
        // the previous day's bars.
        binding!!.chart.clear()
        if (readings.isNullOrEmpty()) return

        val data = HashMap<Int, BetterDailyReading>()

        // Readings with a null hour are dropped, and a later reading for the same hour overwrites
        // an earlier one.
        readings.forEach { if (it.hour != null) data[it.hour!!] = it }

        val values = ArrayList<BarEntry>()
        val colors = ArrayList<Int>()

        // Always builds exactly 24 entries. An hour with no reading or no color gets a zero-height
        // bar with color 0xFFFFFF, whose alpha is zero, so it is transparent.
        for (hour in 0 until 24) {
            if (data[hour]?.reading == null || data[hour]?.color == null) {
                values.add(BarEntry(hour.toFloat(), 0f, "#FFFFFF"))
                colors.add(0xFFFFFF)
            } else {
                values.add(BarEntry(hour.toFloat(), data[hour]?.reading!!, data[hour]!!.color))
                // Color.parseColor needs a format such as "#RRGGBB".
                colors.add(Color.parseColor(data[hour]!!.color))
            }

        }


        val set1 = BarDataSet(values, "")
        set1.isHighlightEnabled = false
        set1.colors = colors

        with(binding!!.chart.axisLeft) {
            // For example, a tallest bar of 40 sets the axis range to 0–52.
            axisMaximum = set1.yMax * 1.3f
            axisMinimum = 0f
        }

        with(binding!!.chart.axisRight) {
            axisMaximum = set1.yMax * 1.3f
            axisMinimum = 0f
        }

        with(binding!!.chart.xAxis) {
            labelCount = 5
        }

        val dataSets = ArrayList<IBarDataSet>().apply {
            add(set1)
        }

        val barData = BarData(dataSets)

        with(binding!!.chart) {
            setData(barData)
            // draw points over time
            animateXY(2000, 2000)
        }

    }

    override fun onCalendarIconClicked() {
        // Returns early when the fragment is detached, because the dialog needs a context.
        context ?: return
        val datePickerDialog = DatePickerDialog(
                requireContext(),
                dateSetListener,
                selectedDate.year,
                selectedDate.monthOfYear - 1,
                selectedDate.dayOfMonth
        )
        datePickerDialog.setCancelable(true)
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    private val dateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                val date = LocalDateTime(year, month + 1, day, 0, 0).toLocalDate()
                selectedDate = date.toDateTimeAtStartOfDay()
                viewModel.setDate(selectedDate)
            }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun cancelNetworkCalls() {
        // Asks the view model to cancel any call still in flight.
        viewModel.cancelCall()
    }

    override fun parameterDetailsUpdate(details: ParameterDetails) {
        if (binding != null)
            // The update is posted, so it runs on the UI thread after any pending layout of the
            // range chart.
            binding!!.ivRangeChart.post {
                binding!!.ivRangeChart.setData(details)
            }
    }

    override fun selectType(type: String) {
        // The view model gets the type first, then the range chart is updated, but only while the
        // view exists.
        viewModel.setSelectedType(type)
        if (binding != null)
            binding!!.ivRangeChart.post { binding!!.ivRangeChart.updateCurrentType(type) }
    }

    override fun setDeviceId(id: String) {
        viewModel.setDeviceId(id)
    }

    override fun refreshData() {
        viewModel.refreshData()
    }
}

/*
 * Shows a device's hourly readings as a line chart next to an average panel and a range chart.
 * onCreate gets the view model, and onCreateView binds it to the layout with this fragment as
 * presenter. onViewCreated sets up the chart and observes two LiveData streams. hourlyDataRequest
 * starts a fetch, and hourlyData redraws the chart and the averages. Hour clicks, type selection,
 * device id and refresh only forward to the view model.
 */
package `in`.fendeza.ui.devicedetail.historic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import `in`.fendeza.R
import `in`.fendeza.api.model.BetterHourlyReading
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.databinding.FragmentHourlyGraphBinding
import `in`.fendeza.utils.ParseUtils
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.XAxisDateFormatter
import `in`.fendeza.utils.convertDip2Pixels

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

import timber.log.Timber

class HourlyHistoricDataFragment : HistoricDataFragment(), HourlyDataPresenter {

    /**
     * Set in onCreate, so it must exist before onCreateView binds it as the layout's data.
     */
    private lateinit var viewModel: HourlyDataViewModel
    /**
     * Null until onCreateView runs; the non-null assertions in onViewCreated and
     * initializeLineChart depend on that order.
     */
    private var binding: FragmentHourlyGraphBinding? = null

    override fun onHoursClicked(hours: Int) {
        viewModel.setHours(hours)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        averageData.setPeriodType(getString(R.string.hourly))
        viewModel = ViewModelProvider(this).get(HourlyDataViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hourly_graph, container, false)
        return binding?.apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = this@HourlyHistoricDataFragment
            presenter = this@HourlyHistoricDataFragment
            data = viewModel
        }?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.dataDetailContainer?.setAverageData(averageData)
        initializeLineChart()
        initializeParameterSelector(binding!!.typeSelectorContainer)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched after that.
        viewModel.hourlyData.observe(viewLifecycleOwner, Observer {
            // A null result reaches updateChart as null, which leaves the chart cleared.
            updateChart(it?.averageReadings)
            averageData.update(
                it?.average,
                deviceDetailViewModel.isEnergy.value ?: false
            )
        })

        // A null request is skipped instead of being fetched.
        viewModel.hourlyDataRequest.observe(viewLifecycleOwner, Observer { viewModel.fetchHourlyData(it ?: return@Observer) })
    }

    private fun initializeLineChart() {
        binding!!.chart.apply {
            // Both Y axes start at zero, so readings are drawn from a zero baseline.
            axisLeft.axisMinimum = 0f
            axisRight.axisMinimum = 0f
            xAxis.apply {
                setDrawGridLines(false)
                labelCount = 4
                yOffset = convertDip2Pixels(requireContext(), 2).toFloat()
                position = XAxis.XAxisPosition.BOTTOM
            }

            description = Description().apply { text = " " }
            setDrawGridBackground(false)
            legend.isEnabled = false
            extraBottomOffset = convertDip2Pixels(requireContext(), 2).toFloat()
        }
    }

    private fun updateChart(readingList: List<BetterHourlyReading>?) {
        // Clearing first means every early return below leaves an empty chart rather than stale
        // data.
        binding?.chart?.clear()

        if (readingList.isNullOrEmpty()) return

        // The first reading's time is the reference point for every X value; if it does not parse,
        // nothing is drawn.
        val startTime =
            TimeUtils.getBetterDateTime(readingList[0].time, "yyyy-MM-dd HH:mm:ss")?.millis

        startTime ?: return

        // Any parse failure is logged and the chart stays empty.
        val entries = try {
            ParseUtils.parseHourlyData(
                readingList,
                startTime
            )
        } catch (e: Exception) {
            Timber.d("Couldn't parse time in hourly data - List : $readingList , ReferenceTime - $startTime")
            return
        }

        val dataSet = LineDataSet(entries, "").apply {
            color = ContextCompat.getColor(requireContext(), R.color.color_dark_gray)
            // Each point's circle gets its own colour from its reading.
            setCircleColors(ParseUtils.getColors(readingList))
            setCircleColorHole(Color.WHITE)
            setDrawHighlightIndicators(false)
            setDrawValues(false)
        }

        val lineData = LineData(dataSet)

        val xAxis = binding?.chart?.xAxis ?: return
        // X values are millis relative to the first reading
        xAxis.apply {
            valueFormatter =
                XAxisDateFormatter(startTime)
            labelCount = 4
            // Two minutes is 120000 ms, the smallest step between X labels.
            granularity = TimeUnit.MINUTES.toMillis(2).toFloat()
            setAvoidFirstLastClipping(true)
            // The axis runs up to the current time, so a first reading three hours ago gives a
            // maximum of 10800000 ms.
            axisMaximum = DateTime.now().millis.minus(startTime).toFloat()
        }

        binding?.chart?.apply {
            // Twenty percent headroom, so a peak of 50 gives an axis top of 60.
            axisLeft?.axisMaximum = lineData.yMax * 1.2f
            axisRight?.axisMaximum = lineData.yMax * 1.2f
            data = lineData
            animateX(1500, Easing.EasingOption.Linear)
        }
    }

    /**
     * Cancels the view model's request when a lifecycle this fragment is registered with stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun cancelNetworkCalls() = viewModel.cancelCall()

    override fun parameterDetailsUpdate(details: ParameterDetails) {
        // Posting defers the update until the range chart's view can run queued work.
        binding?.ivRangeChart?.post { binding?.ivRangeChart!!.setData(details) }
    }

    override fun selectType(type: String) {
        // Clears the old type's chart right away, before the new type's data arrives.
        binding?.chart?.clear()
        viewModel.setSelectedType(type)
        binding?.ivRangeChart?.post { binding?.ivRangeChart?.updateCurrentType(type) }
    }

    override fun setDeviceId(id: String) = viewModel.setDeviceId(id)

    override fun refreshData() = viewModel.refreshData()

}

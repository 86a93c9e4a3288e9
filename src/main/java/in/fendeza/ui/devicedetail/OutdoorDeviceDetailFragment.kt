/*
 * Shows a device's details from the DeviceDetailViewModel scoped to the host activity, so any
 * fragment of that activity asking for the same class gets the same instance. The top container
 * binds the view model directly, a flexbox recycler shows the non-weather readings, a second
 * recycler shows the weather values, and a tab pager shows history when the monitor's permission
 * allows it. Readings arrive through recentDataReadings and are drawn only once deviceInfo is also
 * loaded. Pull-to-refresh calls viewModel.refresh, and isLoading drives the progress view.
 */
package `in`.fendeza.ui.devicedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import `in`.fendeza.R
import `in`.fendeza.databinding.FragmentOutdoorDeviceDetailBinding
import `in`.fendeza.ui.devicedetail.historic.DailyHistoricDataFragment
import `in`.fendeza.ui.devicedetail.historic.HourlyHistoricDataFragment
import `in`.fendeza.ui.devicedetail.historic.MonthlyHistoricDataFragment
import `in`.fendeza.ui.home.ReadingAdapter
import `in`.fendeza.ui.home.WeatherReadingsAdapter
import `in`.fendeza.utils.bindToReadingsAdapterWithLimits
import `in`.fendeza.utils.getParamWithoutWeather
import `in`.fendeza.utils.getWeatherParams
import `in`.fendeza.utils.monitorPermission
import `in`.fendeza.utils.provideRepository

/**
 * Detail of a station or an outdoor monitor, on the activity's DeviceDetailViewModel: the AQI top
 * card, the pollutant and weather readings and the historic tabs.
 */
class OutdoorDeviceDetailFragment : Fragment() {

    private lateinit var binding: FragmentOutdoorDeviceDetailBinding
    private lateinit var viewModel: DeviceDetailViewModel
    /**
     * Created with the fragment instance, not the view, so the same adapter is attached again when
     * the view is recreated.
     */
    private val readingsAdapter = ReadingAdapter(true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_outdoor_device_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, the LiveData bound in the layout would not push updates to
        // the views.
        binding.lifecycleOwner = viewLifecycleOwner
        val factory = DeviceDetailViewModelFactory(
            provideRepository(requireActivity().applicationContext), requireActivity().applicationContext
        )
        // The factory is used only when the activity has no DeviceDetailViewModel yet; otherwise
        // the existing instance and its state are returned.
        viewModel = ViewModelProvider(requireActivity(), factory).get(DeviceDetailViewModel::class.java)
        binding.deviceDetailTopContainer.data = viewModel
        // The included top container has its own binding, so it needs its own lifecycle owner for
        // its LiveData expressions to update.
        binding.deviceDetailTopContainer.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once, and loading is shown by the container's
            // progress view through isLoading.
            binding.swipeRefresh.isRefreshing = false
            viewModel.refresh()
        }
        binding.deviceDetailTopContainer.rvParametersContainer.layoutManager =
            FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP).apply {
                justifyContent = JustifyContent.CENTER
            }
        binding.deviceDetailTopContainer.rvParametersContainer.adapter = readingsAdapter

        // Before deviceId is set, the lookup runs with an empty id.
        val permission = monitorPermission(requireActivity(), viewModel.deviceId.value ?: "")
        // A null permission counts as allowed, so history is hidden only when a permission exists
        // and denies historic data.
        if (permission == null || permission.isHistoricData) {
            binding.cardHistoricData.visibility = View.VISIBLE
            binding.viewpager.adapter = HistoricPagerAdapter(childFragmentManager)
            // A limit of 2 keeps both neighbours of the current page, so all three history pages
            // stay alive.
            binding.viewpager.offscreenPageLimit = 2
            // The tab labels come from the adapter's getPageTitle.
            binding.dataViewTabLayout.setupWithViewPager(binding.viewpager)
        } else binding.cardHistoricData.visibility = View.GONE

        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.deviceDetailTopContainer.progress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        viewModel.recentDataReadings.observe(viewLifecycleOwner) { readings ->
            val info = viewModel.deviceInfo.value
            // Only a change in readings runs this observer, so readings that arrive before
            // deviceInfo are not drawn until the readings change again.
            if (readings == null || info == null) return@observe
            val parameters = getParamWithoutWeather(readings)
            binding.deviceDetailTopContainer.rvParametersContainer.visibility =
                if (parameters.isEmpty()) View.INVISIBLE else View.VISIBLE
            if (parameters.isNotEmpty()) bindToReadingsAdapterWithLimits(readingsAdapter, parameters, info.isOutdoor, false)
            val weather = getWeatherParams(readings)
            if (weather.isNotEmpty()) {
                // Exactly two weather values get a two-column grid, and any other count gets
                // centred, wrapping rows.
                binding.deviceDetailTopContainer.weatherReadingsContainer.layoutManager =
                    if (weather.size == 2) GridLayoutManager(requireContext(), 2)
                    else FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP).apply {
                        justifyContent = JustifyContent.CENTER
                    }
                binding.deviceDetailTopContainer.weatherReadingsContainer.adapter =
                    WeatherReadingsAdapter(weather, info.isOutdoor, viewModel.isMonitor.value != true, false)
            }
        }
    }

    /** Daily, monthly and hourly history, in the order of the tab titles. */
    private inner class HistoricPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The title order must match the positions in getItem, or the tabs would label the wrong
         * page.
         */
        private val titles = intArrayOf(R.string.daily, R.string.monthly, R.string.hourly)

        /**
         * Any position above 1 gives the hourly page.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> DailyHistoricDataFragment()
            1 -> MonthlyHistoricDataFragment()
            else -> HourlyHistoricDataFragment()
        }

        override fun getCount() = titles.size

        /**
         * getString belongs to the outer fragment, which this inner class can reach.
         */
        override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
    }
}

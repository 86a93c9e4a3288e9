package `in`.fendeza.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `in`.fendeza.api.model.Forecast
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.databinding.FragmentHomeBinding
import `in`.fendeza.ui.dashboard.DashboardViewModel
import `in`.fendeza.ui.dashboard.DashboardViewModelFactory
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.provideRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class HomeFragment : Fragment(), View.OnClickListener, ForecastPresenter,
    StationPresenter, SavedStationPagerAdapter.DataInterface, SwipeRefreshLayout.OnRefreshListener,
    MonitorPagerAdapter.AdapterInterface {

    private lateinit var binding: FragmentHomeBinding
    private var dashboardViewModel: DashboardViewModel? = null
    private var forecastData: Forecast? = null
    private var lastMonitorRefreshTime: Long = 0
    private var selectedMonitorId: String? = null
    private var savedStationPagerAdapter: SavedStationPagerAdapter? = null
    private var monitorPagerAdapter: MonitorPagerAdapter? = null
    private var parameterDetails: ParameterDetails? = null
    private val handler = CoroutineExceptionHandler { _, _ -> }
    private var internetStatus = true

    private val recentDataStationViewModel = RecentDataStationViewModel()

    private val monitorStationViewModel = MonitorStationViewModel()

    private var nearbyStationData: StationEntity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState; a missing value falls
            // back to 0.
            lastMonitorRefreshTime = savedInstanceState.getLong("pref_last_refresh_time", 0)
        }

        initViews()
        clicks()
        lifecycleScope.launch(Dispatchers.IO) {
                parameterDetails = PreferencesManager.getParameterDetails()
                // Parameter details are fetched from the network only when nothing is cached.
                if (parameterDetails == null) {
                    fetchParameterDetails()
                }
            }

        //nearby station
        lifecycleScope.launch(Dispatchers.IO) {
            nearbyStationData = PreferencesManager.getNearbyStationEntity()
            withContext(Dispatchers.Main) {
                loadNearbyStationOnMain(this@HomeFragment)
            }
            // The nearby card is loaded on the main thread even when nothing is cached; the view
            // model update and card refresh run only when a stored station exists.
            if(nearbyStationData != null) {
                // The view model is updated on the IO dispatcher, and the card is refreshed only
                // after that, back on the main thread.
                recentDataStationViewModel.updateNearbyStationData(nearbyStationData!!.recentData, Utils.preferredAqiType)
                withContext(Dispatchers.Main) {
                    refreshNearbyStationOnMain(this@HomeFragment)
                }
            }
        }
        
        /**
         * load forecast data
         */
        lifecycleScope.launch {
            forecastData = PreferencesManager.getForecastData()
            if(forecastData != null) {
                // A cached forecast is shown only if it was fetched for the current location; a
                // different location or an empty cache triggers a fresh fetch.
                if(isLastForecastLocationSame()) {
                    bindForecastData()
                }
                else {
                    fetchForecastData()
                }
            }
            else {
                fetchForecastData()
            }
        }

        /**
         * load recommended products
         */
        lifecycleScope.launch {
            makeListProductsCall()
        }

        /**
         * load articles for you
         */
        lifecycleScope.launch {
            makeBlogPostsCall()
        }

        removeNearbyCard()
        //handle positions of slots
        handlePositions()

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and not stacked when it is recreated.
        monitorStationViewModel.projectMonitorStationFailed.observe(viewLifecycleOwner, {
            if(it == true) {
                monitorPagerAdapter?.hideLoader()
            }
        })

        monitorStationViewModel.projectMonitorStationData.observe(viewLifecycleOwner, {
            if(it != null) {
                proceedToAdapterShow(it.projects, it.monitorStations)
            }
        })

        InternetConnectivity.observe(viewLifecycleOwner, {
            // internetStatus starts as true and a null emission counts as connected, so a first
            // "online" emission triggers no refresh; only an actual change of state does.
            val previousStatus = internetStatus
            internetStatus = it ?: true
            /**
             * refresh data whenever the connection state changes
             */
            if (previousStatus != internetStatus) {
                binding.homeSwipeRefresh.isRefreshing = true
                refresh(true)
            }
            setInternetViewVisibility(!internetStatus)
            if(internetStatus) {
                viewLifecycleOwner.lifecycleScope.launch(SupervisorJob() + handler) {
                    delay(1000)
                }
            }
        })

        /**
         * initialize dashboard view model to update air quality card with new location data
         */
        val application = requireActivity().applicationContext
        val dashboardViewModelFactory = DashboardViewModelFactory(application.provideRepository())
        // Scoping to the activity shares this view model with the other fragments of the same
        // activity.
        dashboardViewModel = ViewModelProvider(requireActivity(), dashboardViewModelFactory).get(DashboardViewModel::class.java)
        binding.nearbyAirQualityCard.setViewmodel(dashboardViewModel)
    }

    /**
     * initialize click listeners
     */
    private fun clicks() {
        binding.productHeading.btnViewAll.setOnClickListener(this)
        binding.buyMonitorContainer.btnBuyMonitorViewAll.setOnClickListener(this)
        binding.stationHeading.addStationButton.setOnClickListener(this)
        binding.addStationCard.addStationCardButton.setOnClickListener(this)
        binding.monitorHeading.btnManageDevices.setOnClickListener(this)
        binding.btnViewAllArticles.setOnClickListener(this)
        binding.tvRetryArticlesForYou.setOnClickListener(this)
        binding.tvRetryRecommendedProducts.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so the fragment receives events
        // only while started.
        EventBus.getDefault().register(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keep this key in sync with the one read in onViewCreated.
        outState.putLong("pref_last_refresh_time", lastMonitorRefreshTime)
        super.onSaveInstanceState(outState)
    }
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        //update device manager
        savedStationPagerAdapter?.let { adapter ->
            adapter.getStations()?.let {
                //update the station list
                DeviceManager2.getInstance().updateStations(it)
            }
            // The selected device is pushed to DeviceManager2 only when the station adapter
            // exists, and the sensor id is derived from that same device id.
            selectedMonitorId?.let {
                DeviceManager2.getInstance().selectedDevice = it
                DeviceManager2.getInstance().selectedSensorId = DeviceManager2.getInstance().getSensorIdFromDeviceId(it)
            }
        }
        super.onStop()
    }

}

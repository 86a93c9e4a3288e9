/*
 * Builds the home screen as a pull-to-refresh scroll of sections: the user's monitors, saved
 * stations, a nearby-station air quality card with readings, forecast and historic comparison,
 * recommended products, and blog articles. onViewCreated first fills each section from values
 * cached in PreferencesManager. It then starts coroutines that fetch fresh data on the IO
 * dispatcher and switch to Main to bind views. refresh throttles reloads with
 * lastMonitorRefreshTime, and a forced refresh also reloads history, forecast, products and
 * articles; pull-to-refresh and connectivity changes both force one. The monitor and station
 * pagers get their contents from DeviceManager2, local card stores and a view model's LiveData,
 * and handlePositions reorders sections whenever their counts change.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.AqiHistoricData
import `in`.fendeza.api.model.BlogPost
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.DeviceLimits
import `in`.fendeza.api.model.Forecast
import `in`.fendeza.api.model.ForecastItem
import `in`.fendeza.api.model.MonitorData
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.api.model.RecentData
import `in`.fendeza.api.model.Station
import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.InfoEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.MonitorsProjectsModel
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.databinding.FragmentHomeBinding
import `in`.fendeza.event.CallbackEvent
import `in`.fendeza.event.DownloadDataEvent
import `in`.fendeza.ui.common.StationFlowActivity
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.dashboard.DashboardViewModel
import `in`.fendeza.ui.dashboard.DashboardViewModelFactory
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.ui.devicedetail.EnergyDetailActivity
import `in`.fendeza.ui.manage.MonitorManagerActivity
import `in`.fendeza.ui.monitorflow.AddMonitorActivity
import `in`.fendeza.ui.shop.ProductsPagerAdapter
import `in`.fendeza.ui.shop.ShopActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomLoginActivity
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.SnackBarHelper
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.CommonApiUtil
import `in`.fendeza.utils.convertDip2Pixels
import `in`.fendeza.utils.createDialog
import `in`.fendeza.utils.getWeatherParams
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.provideRepository
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Implements the pager adapters' callback interfaces, so the pagers can report size changes,
 * deletions and station opens back here; every header button is routed through onClick by view id.
 */
class HomeFragment : Fragment(), View.OnClickListener, ForecastPresenter, StationPresenter, SavedStationPagerAdapter.DataInterface, SwipeRefreshLayout.OnRefreshListener, MonitorPagerAdapter.AdapterInterface {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding
    private var dashboardViewModel: DashboardViewModel? = null
    private var forecastLayoutManager: GridLayoutManager? = null
    internal var savedStationPagerAdapter: SavedStationPagerAdapter? = null
    internal var monitorPagerAdapter: MonitorPagerAdapter? = null
    lateinit var productsAdapter: ProductsPagerAdapter
    internal var forecastAdapter: ForecastAdapter? = null
    lateinit var blogAdapter: HomeBlogAdapter

    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField var monitorHeader: View? = null
    @JvmField var stationHeader: View? = null
    @JvmField var monitorViewPager: ViewPager2? = null
    @JvmField var savedStationViewPager: ViewPager2? = null
    @JvmField var addStationContainer: View? = null
    @JvmField var buyMonitorContainer: View? = null
    @JvmField var nestedScrollView: VerticalScrollView? = null
    @JvmField var homeContainer: LinearLayout? = null
    @JvmField var spinnerHistoricParam: Spinner? = null
    @JvmField var productHeader: View? = null
    @JvmField var clRecommendedProducts: ConstraintLayout? = null
    @JvmField var productViewPager: ViewPager2? = null
    @JvmField var rvHomeBlogs: RecyclerView? = null
    @JvmField var clArticlesForYou: ConstraintLayout? = null
    @JvmField var progressArticlesForYou: ProgressBar? = null
    @JvmField var clArticlesForYouError: ConstraintLayout? = null
    @JvmField var tvRetryArticlesForYouError: TextView? = null
    @JvmField var grpArticlesForYouError: Group? = null
    @JvmField var progressRecommendedProducts: ProgressBar? = null
    @JvmField var clRecommendedProductsError: ConstraintLayout? = null
    @JvmField var tvRetryRecommendedProductsError: TextView? = null
    @JvmField var grpRecommendedProductsError: Group? = null
    @JvmField var linMonitorSection: LinearLayout? = null
    @JvmField var linStationSection: LinearLayout? = null
    @JvmField var nearbyAirQualitySection: View? = null

    /**
     * Created by initReadingRV only once a nearby station is shown, so it stays null until then
     * and bindReadingsData creates it on demand.
     */
    private var homeReadingsAdapter: ReadingAdapter? = null
    private var snackBar: Snackbar? = null
    /**
     * Read from preferences in onViewCreated, or fetched when nothing is cached; bindReadingsData
     * uses its rangeList to turn reading types into display names.
     */
    var parameterDetails: ParameterDetails? = null
    /**
     * Updated on every monitor page selection and written back to DeviceManager2 in onStop; when
     * null, selectSelectedMonitorPage falls back to the manager's selected device.
     */
    internal var selectedMonitorId: String? = null
    /**
     * Cached nearby station, loaded from preferences on start; bindNearbyView sets it back to null
     * when the station should not be shown.
     */
    internal var nearbyStationData: StationEntity? = null
    /**
     * Holds either the cached forecast or the last successful response; cleanForecastData replaces
     * its list in place with one item per day.
     */
    private var forecastData: Forecast? = null

    /**
     * Epoch milliseconds of the last forecast request, compared against the forced refresh
     * interval in fetchForecastData; 0 lets the next call through.
     */
    private var lastForecastRefreshTime: Long = 0
    /**
     * Epoch milliseconds of the last accepted refresh, saved in onSaveInstanceState so that
     * recreating the fragment does not bypass the throttle in refresh.
     */
    private var lastMonitorRefreshTime: Long = 0

    /**
     * Coroutines launched with this handler only log an uncaught exception's message, so the
     * failure does not reach the thread's default handler.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        Log.e("Exception_CorExp", exception.message.toString())
    }

    val nearByStationHandler = CoroutineExceptionHandler { _, exception ->
        Log.e("Exception_CorExp", exception.message.toString())
    }

    /**
     * Used by the forecast and product fetches; the inner try discards anything log itself throws.
     */
    private val forecastProductBlogHandler = CoroutineExceptionHandler { ctx, throwable ->
        try {
            log(throwable.message ?: "Unknown exception while fetching forecast, blog, products")
        } catch (e: Exception) {
        }
    }

    val paramDetailHandler = CoroutineExceptionHandler { _, exception ->
        Log.e("Exception_CorExp", exception.message.toString())
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        return binding.root
    }

    /**
     * A single builder is created on first use and reused, so each showNotifyDialog call
     * overwrites the previous title, message and dismiss listener; first access needs an attached
     * activity.
     */
    val notifyDialog: AlertDialog.Builder by lazy {
        AlertDialog.Builder(requireActivity())
    }

    /**
     * Starts as true, so a first connectivity report of online is not a change; refresh returns
     * early while it is false.
     */
    private var internetStatus: Boolean = true

    /**
     * These three plain instances are bound into the nearby card in initViews, so their observable
     * fields drive that card directly.
     */
    internal val nearbyStationViewModel = NearbyStationViewModel()
    val recentDataStationViewModel = RecentDataStationViewModel()
    /**
     * Scoped to this fragment through viewModels(); its LiveData is observed in onViewCreated and
     * feeds proceedToAdapterShow.
     */
    private val monitorStationViewModel: MonitorStationViewModel by viewModels()
    val forecastViewModel = ForecastViewModel()

    // True when the stored location matches the location of the loaded forecast.
    // Without a stored location the forecast card is removed unless the forecast has a source.
    private fun isLastForecastLocationSame(): Boolean {
        val mLat = PreferencesManager.getString("latitude", "")
        val mLon = PreferencesManager.getString("longitude", "")

        return when {
            mLat!!.isEmpty() || mLon!!.isEmpty() -> {
                if ((forecastData != null &&  (forecastData?.source != null))) {
                    false
                }else{
                    removeForecastContainer()
                    false
                }

            }
            else -> {
                // A forecast whose stored coordinates are missing is treated as a different
                // location, so onViewCreated fetches a new one instead of binding it.
                if (forecastData!!.latitude.isNullOrEmpty()
                        || forecastData!!.longitude.isNullOrEmpty()) {
                    false
                } else {
                    // This compares by containment: a stored preference of 28.61394 contains the
                    // saved forecast latitude 28.613, so the two count as the same place.
                    mLat.contains(forecastData?.latitude ?: "0") && mLon.contains(forecastData?.longitude ?: "0")
                }
            }
        }
    }

    /**
     * 7 or 30: the range of the history shown and the days every history load asks for.
     */
    internal var lastSelectedRange = 7

    private var blogPosts: List<BlogPost> = emptyList()

    /**
     * withContext returns only after its child launch completes, so the caller stays suspended
     * until the details are fetched and the monitors refreshed.
     */
    private suspend fun fetchParameterDetails() {
        withContext(Dispatchers.IO + paramDetailHandler){
            launch(block = fetchParameterDetailsBlock())
        }
    }

    /**
     * When the fetch returns null, parameterDetails keeps its old value and nothing is refreshed.
     */
    private fun fetchParameterDetailsBlock(): suspend CoroutineScope.() -> Unit = {
        CommonApiUtil.fetchParameterDetails()?.let {
            parameterDetails = it
            // Switches to Main because refreshing the monitors touches views.
            withContext(Dispatchers.Main) { refreshParameterMonitors() }
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Runs synchronously first: it restores the throttle time, builds the views and wires the
     * clicks, then starts independent launches for parameter details, nearby station, forecast,
     * products and articles. After that it observes LiveData for monitors and connectivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, a rotation would reset the timestamp to 0 and the next non-forced refresh
        // would always pass the throttle.
        if (savedInstanceState != null) {
            lastMonitorRefreshTime = savedInstanceState.getLong(PREF_LAST_REFRESH_TIME, 0)
        }

        initViews()
        clicks()
        // The preference read runs on IO; the network fetch happens only when nothing was cached.
        lifecycleScope.launch(Dispatchers.IO + paramDetailHandler) {
                parameterDetails = PreferencesManager.getParameterDetails()
                if (parameterDetails == null) {
                    fetchParameterDetails()
                }
            }

        //nearby station
        lifecycleScope.launch(Dispatchers.IO) {
            nearbyStationData = PreferencesManager.getNearbyStationEntity()
            withContext(Dispatchers.Main) {
                bindHomeViews()
            }
            if(nearbyStationData != null) {
                recentDataStationViewModel.updateNearbyStationData(nearbyStationData!!.recentData, Utils.getPreferredAqiType())
                withContext(Dispatchers.Main) {
                    pushNearbyStationData()
                }
            }
        }
        
        /**
         * load forecast data
         */
        lifecycleScope.launch {
            forecastData = PreferencesManager.getForecastData()
            if(forecastData != null) {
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

        // Hides the nearby card until bindNearbyView decides it should show, and clears the
        // nearby_station_set flag.
        removeNearbyCard()
        //handle positions of slots
        handlePositions()

        // On failure only the monitor pager's loader is hidden; the cards already shown stay as
        // they are.
        monitorStationViewModel.projectMonitorStationFailed.observe(viewLifecycleOwner, {
            if(it == true) {
                monitorPagerAdapter?.hideLoader()
            }
        })

        // Each emission carries both the projects and the monitor stations, and both go to
        // proceedToAdapterShow together.
        monitorStationViewModel.projectMonitorStationData.observe(viewLifecycleOwner, {
            if(it != null) {
                proceedToAdapterShow(it.projects, it.monitorStations)
            }
        })

        InternetConnectivity.observe(viewLifecycleOwner, {
            val previousStatus = internetStatus
            // A null value counts as online.
            internetStatus = it ?: true
            /**
             * refresh data whenever the connection state changes
             */
            if (previousStatus != internetStatus) {
                binding.homeSwipeRefresh.isRefreshing = true
                refresh(true)
            }
            // The offline banner follows the current status on every emission, not only on
            // changes.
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
        // Obtained from the activity's ViewModelProvider, so every fragment of the same activity
        // that asks for it receives this instance.
        val dashboardViewModelFactory = DashboardViewModelFactory(provideRepository(application))
        dashboardViewModel = ViewModelProvider(requireActivity(), dashboardViewModelFactory).get(DashboardViewModel::class.java)
        binding.nearbyAirQualityCard.setViewmodel(dashboardViewModel)
    }

    /**
     * initialize click listeners
     */
    private fun clicks() {
        // Every listener is this fragment, so onClick branches on the clicked view's id.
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
        // Subscribers are sticky, so an event posted while the fragment was stopped is delivered
        // as soon as this registration runs.
        EventBus.getDefault().register(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the throttle timestamp is saved; everything else is reloaded from preferences and
        // the network.
        outState.putLong(PREF_LAST_REFRESH_TIME, lastMonitorRefreshTime)
        super.onSaveInstanceState(outState)
    }
    override fun onStop() {
        // After unregistering, and only if the station adapter exists, the current station list
        // and selected monitor are pushed into DeviceManager2; the sensor id is derived from the
        // selected device id.
        EventBus.getDefault().unregister(this)
        //update device manager
        savedStationPagerAdapter?.let { adapter ->
            adapter.stations?.let {
                //update the station list
                DeviceManager2.getInstance().updateStations(it)
            }
            selectedMonitorId?.let {
                DeviceManager2.getInstance().setSelectedDevice(it)
                DeviceManager2.getInstance().setSelectedSensorId(DeviceManager2.getInstance().getSensorIdFromDeviceId(it))
            }
        }
        super.onStop()
    }


    // Reorders the home screen sections depending on whether monitors and saved stations are present.
    private fun handlePositionsOld() {
        // False when the pager or adapter is missing or the adapter has no items.
        val hasMonitor =
            binding.monitorPager?.let {
                (monitorPagerAdapter?.itemCount ?: 0) > 0
            } ?: false
        // Views are moved only when the visible container disagrees with hasMonitor, meaning the
        // monitor state changed since the last layout.
        if (binding.buyMonitorContainer.rootBuyMonitor
                ?.visibility == View.VISIBLE && hasMonitor ||
            binding.monitorPager?.visibility == View.VISIBLE && !hasMonitor
        ) {
            Timber.d("Handling positions")
            binding.buyMonitorContainer.rootBuyMonitor
                ?.visibility = if (hasMonitor) View.GONE else View.VISIBLE
            binding.monitorPager.visibility = if (hasMonitor) View.VISIBLE else View.GONE

            // The heading is removed and reinserted at the index of whichever container is now
            // visible, which puts it directly above that container.
            binding.homeContainer?.removeView(binding.monitorHeading.rootMonitorHeading)
            binding.homeContainer?.addView(
                binding.monitorHeading.rootMonitorHeading,
                if (hasMonitor) {
                    binding.homeContainer!!.indexOfChild(binding.monitorPager)
                } else {
                    binding.homeContainer!!.indexOfChild(
                        binding.buyMonitorContainer.rootBuyMonitor,
                    )
                },
            )
        }
        binding.monitorHeading.btnManageDevices.setText(
            if (hasMonitor) R.string.manage_monitor else R.string.plus_monitor,
        )
        // Articles are moved to the end of the container, and recommended products are then
        // inserted just before them.
        binding.homeContainer?.removeView(binding.clArticlesForYou)
        binding.homeContainer?.addView(
            binding.clArticlesForYou,
            binding.homeContainer!!.childCount,
        )

        binding.homeContainer?.removeView(binding.clRecommendedProducts)
        binding.homeContainer?.addView(
            binding.clRecommendedProducts,
            binding.homeContainer!!.indexOfChild(binding.clArticlesForYou),
        )

        val buyMonitorBinding = binding.buyMonitorContainer!!
        buyMonitorBinding.btnBuyMonitorViewAll.visibility = View.INVISIBLE
        binding.productHeading.rootRecommendedProduct.visibility = View.VISIBLE
        val hasStation =
            binding.savedStationPager?.let {
                (savedStationPagerAdapter?.itemCount ?: 0) > 0
            } ?: false
        // With no monitor but at least one station, the station pager and its heading are moved
        // above the monitor heading, articles follow, and the method returns early.
        if (binding.buyMonitorContainer.rootBuyMonitor
                ?.visibility == View.VISIBLE && !hasMonitor && hasStation
        ) {
            binding.homeContainer?.removeView(binding.savedStationPager)
            binding.homeContainer?.addView(
                binding.savedStationPager,
                binding.homeContainer!!.indexOfChild(binding.monitorHeading.rootMonitorHeading),
            )
            binding.homeContainer?.removeView(binding.stationHeading.rootStationHeading)
            binding.homeContainer?.addView(
                binding.stationHeading.rootStationHeading,
                binding.homeContainer!!.indexOfChild(binding.savedStationPager),
            )
            buyMonitorBinding.btnBuyMonitorViewAll.visibility = View.VISIBLE
            binding.productHeading.rootRecommendedProduct?.visibility = View.GONE
            binding.homeContainer?.removeView(binding.clArticlesForYou)
            binding.homeContainer?.addView(
                binding.clArticlesForYou,
                binding.homeContainer!!.indexOfChild(binding.monitorHeading.rootMonitorHeading),
            )
            return
        }

        // The default order puts the station pager just before the add-station card and the
        // station heading just before the pager.
        binding.homeContainer?.removeView(binding.savedStationPager)
        binding.homeContainer?.addView(
            binding.savedStationPager,
            binding.homeContainer!!.indexOfChild(binding.addStationCard.rootAddStation),
        )
        binding.homeContainer?.removeView(binding.stationHeading.rootStationHeading)
        binding.homeContainer?.addView(
            binding.stationHeading.rootStationHeading,
            binding.homeContainer!!.indexOfChild(binding.savedStationPager),
        )
        // With neither monitors nor stations, the recommended products block is moved just above
        // the station heading and its own heading is hidden.
        if (!hasMonitor && !hasStation) {
            buyMonitorBinding.btnBuyMonitorViewAll.visibility = View.VISIBLE
            binding.productHeading.rootRecommendedProduct?.visibility = View.GONE
            binding.homeContainer?.removeView(binding.clRecommendedProducts)
            binding.homeContainer?.addView(
                binding.clRecommendedProducts,
                binding.homeContainer!!.indexOfChild(binding.stationHeading.rootStationHeading),
            )
        }
    }

    // ---------- Helper Methods ----------
    fun handlePositions() {
        // Monitors count as shown only when the pager has items and a user is signed in. Their
        // section is then placed just above the nearby air quality card with the products heading
        // visible. Otherwise it is placed just above recommended products, with the buy-monitor
        // button shown instead.
        val firebaseAuth = FirebaseAuth.getInstance()
        val firebaseUser = firebaseAuth.currentUser
        with(binding) {
            val showMonitor = (monitorPager != null &&
                    monitorPagerAdapter != null &&
                    monitorPagerAdapter!!.itemCount > 0) && firebaseUser != null
            if (savedStationPager != null) {
                savedStationPagerAdapter?.itemCount
            }

            // Returns without changing anything when the monitor heading is missing from the
            // binding.
            val btnManageDevices = monitorHeading?.btnManageDevices ?: return
            btnManageDevices.setText(
                if (showMonitor) {
                    R.string.manage_monitor
                } else {
                    R.string.plus_monitor
                }
            )
            // Visibility is flipped only when the current state disagrees with showMonitor, so
            // repeated calls with the same state do not toggle anything.
            if (buyMonitorContainer.rootBuyMonitor?.isVisible == true && showMonitor
                || (monitorPager.isVisible && !showMonitor)
            ) {
                Timber.d("Handling positions")
                buyMonitorContainer.rootBuyMonitor?.isVisible = !showMonitor
                monitorPager.isVisible = showMonitor
            }
            // Inside this block, this is the buy-monitor view-all button, whose visibility is set
            // below.
            with(buyMonitorContainer.btnBuyMonitorViewAll) {
                if (showMonitor) {
                    // Each branch removes the section before re-adding it, because addView on a
                    // view that already has a parent throws.
                    homeContainer?.removeView(linMontiorSection)
                    homeContainer?.addView(
                        linMontiorSection,
                        homeContainer.indexOfChild(nearbyAirQualityCard.rootNearbyAqi)
                    )
                    this.visibility = View.INVISIBLE
                    productHeading.rootRecommendedProduct?.isVisible = true
                } else {
                    homeContainer?.removeView(linMontiorSection)
                    homeContainer?.addView(
                        linMontiorSection,
                        homeContainer.indexOfChild(clRecommendedProducts)
                    )
                    this.visibility = View.VISIBLE
                    productHeading.rootRecommendedProduct?.isVisible = false
                    homeContainer?.invalidate()

                }

            }
        }
    }

    // ---------- Private Methods -----------
    private fun initViews() {
        // The monitor adapter is set before the station adapter because setStationAdapter calls
        // handlePositions, which reads monitorPagerAdapter.
        initMonitors()
        initSavedSations()
        setStationAdapter()

        // Cached project and building cards are loaded only when the AUTH_CHANGED flag is not set;
        // fetchMonitorAndStations clears that flag for signed-in users.
        if (!PreferencesManager.getBoolean("AUTH_CHANGED", false)) {
            getProjectAndBuildingData()
        }

        with(binding) {
            addStationCard.rootAddStation.setOnClickListener(this@HomeFragment)
            with(homeSwipeRefresh) {
                // The user has to drag 64 pixels before the pull triggers onRefresh.
                setDistanceToTriggerSync(DISTANCE_TO_TRIGGER_REFRESH)
                setOnRefreshListener(this@HomeFragment)
                setColorSchemeResources(
                    R.color.color_fendeza_green,
                    R.color.color_fendeza_green_dark
                )
            }
            with(homeScrollView) {
                this.isSmoothScrollingEnabled = true
            }
            // Binds the observable view models and this fragment as lifecycle owner, so the card
            // updates itself when their fields change.
            with(nearbyAirQualityCard) {
                station = nearbyStationViewModel
                airData = recentDataStationViewModel
                forecast = forecastViewModel
                nearbyStationCardContent.setPresenter(this@HomeFragment)
                lifecycleOwner = this@HomeFragment
            }
        }
        // initReadingRV returns early here unless a nearby station is already loaded and shown;
        // bindReadingsData calls it again later.
        initReadingRV()
        initForecastContainer()
        initProductPager()
        initBlogAdapter()

    }

    /**
     * Neighbouring product pages stay laid out (up to three off screen) and drawn outside the
     * padding, so they peek in beside the current one.
     */
    private fun initProductPager() {
        binding.productPager?.apply {
            offscreenPageLimit = 3
            clipChildren = false
            clipToPadding = false
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }
        // The 18 dp side padding leaves room for the neighbours; the transformer then shifts a
        // page at position p left by p times (margin + 2 × padding), so the page at position 1
        // moves that far toward the centre.
        val pagePadding = convertDip2Pixels(requireContext(), 18)
        binding.productPager?.setPadding(pagePadding, 0, pagePadding, 0)
        val margin = resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._8sdp).toFloat()
        val padding = resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._1sdp).toFloat()
        val compositePageTransformer = CompositePageTransformer().apply {
            addTransformer { page, position ->
                page.translationX = position * -(2.times(padding) + margin)
            }
        }
        binding.productPager.setPageTransformer(compositePageTransformer)
    }

    /**
     * Wires the 7-day and 30-day tabs and the parameter spinner of the historic comparison. Each
     * triggers loadAqiHistoricData on IO with the selected parameter (default "AQI") and range,
     * and only when a nearby station is loaded.
     */
    internal fun initAqiHistoricData() {
        binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.rvAqiHistory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.linLastSevenDays.setOnClickListener(View.OnClickListener {
            // While the history progress bar is visible a load is already running, so taps are
            // ignored; tapping the tab already selected is ignored too.
            if (binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.progressBarAqiHistory.isVisible) return@OnClickListener
            if (lastSelectedRange == 7) return@OnClickListener
            lastSelectedRange = 7
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.tvLastSevenDays.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black))
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.lineLastSevenDays.isInvisible = false
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.tvLastMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_blue_semi_transparent))
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.lineLastMonth.isInvisible = true
            if (nearbyStationData != null) lifecycleScope.launch(Dispatchers.IO) { loadAqiHistoricData(nearbyStationData?.info?.deviceUid, binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.spinnerHistoricParam.selectedItem?.toString() ?: "AQI", 7) }
        })
        binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.linLastMonth.setOnClickListener(View.OnClickListener {
            if (binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.progressBarAqiHistory.isVisible) return@OnClickListener
            if (lastSelectedRange == 30) return@OnClickListener
            lastSelectedRange = 30
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.tvLastMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black))
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.lineLastMonth.isInvisible = false
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.tvLastSevenDays.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_blue_semi_transparent))
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.lineLastSevenDays.isInvisible = true
            if (nearbyStationData != null) lifecycleScope.launch(Dispatchers.IO) { loadAqiHistoricData(nearbyStationData?.info?.deviceUid, binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.spinnerHistoricParam.selectedItem?.toString() ?: "AQI", 30) }
        })
        // Offers AQI, PM2.5 and PM10; the spinner's selected text is what is sent to the history
        // load.
        val adapterParam: ArrayAdapter<String> = object : ArrayAdapter<String>(requireContext(), R.layout.spinner_historic_item, listOf("AQI", "PM2.5", "PM10")) {
            // Highlights the currently selected parameter in the dropdown
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view: View = super.getDropDownView(position, convertView, parent)
                if (position == binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.spinnerHistoricParam.selectedItemPosition) {
                    (view as TextView).setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                }
                return view
            }
        }
        // Spinner reports its initial selection once laid out, so setting this listener can
        // trigger a load for the default item as well.
        adapterParam.setDropDownViewResource(R.layout.spinner_historic_dropdown_item)
        binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.spinnerHistoricParam.adapter = adapterParam
        binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.spinnerHistoricParam.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                if (binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.progressBarAqiHistory.isVisible) return
                val item: String = parent!!.getItemAtPosition(pos).toString()
                // Uses the current lastSelectedRange, so changing the parameter keeps the chosen
                // 7- or 30-day range.
                if (nearbyStationData != null) lifecycleScope.launch(Dispatchers.IO) { loadAqiHistoricData(nearbyStationData?.info?.deviceUid, item, lastSelectedRange) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Readings are laid out in centred rows that wrap; tapping any reading opens the nearby
     * station's detail screen, but only when it has a device uid.
     */
    private fun initReadingRV() {
        if (nearbyStationData == null || !nearbyStationViewModel.show.get()) return
        binding.nearbyAirQualityCard.nearbyStationCardContent.rvParams.apply {
            val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(this@HomeFragment.context, FlexDirection.ROW, FlexWrap.WRAP).apply {
                justifyContent = JustifyContent.CENTER
            }
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            homeReadingsAdapter = ReadingAdapter()
            homeReadingsAdapter!!.setAdapterInterface(object : ReadingAdapter.AdapterInterface {
                override fun onItemClick(type: String) {
                    val infoEntity: InfoEntity? = nearbyStationData?.info
                    if (infoEntity?.deviceUid != null) open(nearbyStationData!!.info.deviceUid, nearbyStationData!!.info.deviceName, nearbyStationData?.info?.city)
                }
            })
            // Stable ids must be set before setAdapter, because RecyclerView refuses the change
            // once observers are registered.
            homeReadingsAdapter!!.setHasStableIds(true)
            setAdapter(homeReadingsAdapter)
        }
    }

    /**
     * Returns early without a context or without a non-empty list of readings. It names readings
     * from parameterDetails, fills the weather grid and hides humidity or temperature when they
     * are missing. The remaining pollutant readings go into the reading adapter.
     */
    internal fun bindReadingsData() {
        if (context == null) return
        if (nearbyStationData == null) return
        if (nearbyStationData?.recentData == null) return
        if (nearbyStationData!!.recentData.readings == null) return
        if (nearbyStationData!!.recentData.readings!!.isEmpty()) return

        // Maps each parameter type to its display name; a type missing from rangeList gets a null
        // name below.
        var parameterList: Map<String?, String?>? = null
        if (parameterDetails != null && parameterDetails?.rangeList != null) {
            parameterList = parameterDetails?.rangeList?.map { it.type to it.name }?.toMap()
        }
        // Names are assigned only when the recent data has a creation time.
        if (nearbyStationData!!.recentData!!.created_dt != null) nearbyStationData!!.recentData.readings?.forEach {
            it.name = parameterList?.get(it.type)
        }
        if (nearbyStationData!!.recentData.readings != null) {
            val mParams = getWeatherParams(nearbyStationData!!.recentData.readings!!)
            // Fewer than three weather values use one column and three or more use two, so 2
            // values give 1 column and 4 give 2.
            val spanCount = if (mParams.size < 3) 1 else 2
            binding.nearbyAirQualityCard.nearbyStationCardContent.weatherReadingsContainer.layoutManager = GridLayoutManager(getContext(), spanCount)
            binding.nearbyAirQualityCard.nearbyStationCardContent.weatherReadingsContainer.adapter = WeatherReadingsAdapter(mParams, true, true)
        }

        // getReadingsMap must not be null here, or the !! throws.
        if (!nearbyStationData!!.recentData.getReadingsMap()!!.containsKey("humidity")) {
            binding.nearbyAirQualityCard.nearbyStationCardContent.tvHumidity.visibility = View.GONE
            binding.nearbyAirQualityCard.nearbyStationCardContent.tvHumidity.text = ""
        }
        if (!nearbyStationData!!.recentData.getReadingsMap()!!.containsKey("temperature")) {
            binding.nearbyAirQualityCard.nearbyStationCardContent.tvTemp.visibility = View.GONE
            binding.nearbyAirQualityCard.nearbyStationCardContent.tvTemp.text = ""
        }


        // The adapter may still be missing if the card was not shown when initViews ran.
        if (homeReadingsAdapter == null) initReadingRV()
        if (nearbyStationData == null || !nearbyStationViewModel.show.get()) return

        var list: List<ReadingEntity> = mutableListOf<ReadingEntity>()
        if (nearbyStationData!!.recentData.readings != null)
            // Drops weather and other non-pollutant types, and keeps values of zero or more plus
            // exactly -2: a pm value of 12.5 or -2 stays, -1 is dropped.
            list = nearbyStationData!!.recentData.readings!!.filter { it: ReadingEntity -> it.type != "temperature" && it.type != "humidity" && it.type != "aqi" && it.type != "ws" && it.type != "wd" && it.type != "rainfall" && it.type != "noise" && it.type != "lux" && it.type != "DL Visi" && (it.value >= 0f || it.value == -2f) }
        homeReadingsAdapter!!.swapData(list)
    }


    /**
     * Starts with the cached forecast list, or an empty one, in a 4-column grid; bindForecastData
     * later sets the real column count.
     */
    internal fun initForecastContainer() {
        val forecastList = forecastData?.forecastList ?: arrayListOf()
        val forecastRecycler = binding.nearbyAirQualityCard.forecastRecycler
        forecastAdapter = ForecastAdapter(requireContext(), forecastList)
        forecastLayoutManager = GridLayoutManager(context, 4)
        forecastRecycler.adapter = forecastAdapter
        forecastRecycler.layoutManager = forecastLayoutManager
        forecastRecycler.isNestedScrollingEnabled = false
        binding.nearbyAirQualityCard.forecastSource.setOnClickListener {
            openFaq()
        }
    }

    /**
     * Requires an attached fragment and a forecast list. It trims the list to one entry per day
     * and pushes the forecast to forecastViewModel. It then titles the card "for <location>" with
     * the location in bold.
     */
    internal fun bindForecastData() {
        if (!isAdded) return
        if (forecastData == null || forecastData!!.forecastList == null)
            return
        cleanForecastData()
        forecastViewModel.update(forecastData!!)
        if (binding.nearbyAirQualityCard == null)
            return
        binding.nearbyAirQualityCard.header.text = SpannableStringBuilder()
            .append("for ")
            .append(
                forecastData!!.location,
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        // One column per forecast day, so 3 days give 3 columns; an empty list keeps 4 so the span
        // count stays positive.
        forecastLayoutManager!!.spanCount =
            if (forecastData!!.forecastList!!.size < 1) 4 else forecastData!!.forecastList!!.size
        forecastAdapter!!.swapData(forecastData!!.forecastList!!)
    }

    /**
     * Each item date must parse with TIME_FORMAT or the !! throws. When several items fall on one
     * day, the last one in list order wins.
     */
    private fun cleanForecastData() {
        if (forecastData == null || forecastData!!.forecastList == null) return
        val cleanForecastData: MutableList<ForecastItem> = ArrayList()
        if (forecastData!!.forecastList!!.size > 0) {
            // One forecast per day, keyed by the start of that day
            val map = hashMapOf<DateTime, ForecastItem>()
            for (forecastItem in forecastData!!.forecastList!!) {
                map[TimeUtils.getDateTime(forecastItem.date, TIME_FORMAT)!!.withTimeAtStartOfDay()] =
                    forecastItem
            }
            // HashMap keys have no defined order, so they are sorted chronologically before the
            // walk.
            val list = ArrayList(map.keys)
            list.sortWith(DateTimeComparator.getInstance())
            // Example with today as day D and keys D, D+1, D+3: D is added, D+1 is added, D+2 has
            // no key so the date advances, D+3 is added, and the list ends with 3 items.
            var currentDate = DateTime.now().withTimeAtStartOfDay()
            // The list is non-empty here, so reading its last element is safe.
            val lastDate = list[list.size - 1].withTimeAtStartOfDay()
            var i = 0
            // Keep only the days from today up to the last forecast day
            while (i < list.size) {
                val key: DateTime = list[i]
                // Stops once the walk passes the last forecast day; if every key is before today,
                // none are kept and the list becomes empty.
                if (currentDate.isAfter(lastDate)) break
                if (key == currentDate) {
                    val value = map[key]
                    if (value != null) cleanForecastData.add(value)
                    currentDate = currentDate.plusDays(1)
                    i++
                    continue
                }
                // Days before today are skipped without moving currentDate.
                if (key.isBefore(currentDate)) {
                    i++
                    continue
                }
                // No forecast for this day: the date moves forward while the same key is tried
                // again on the next pass.
                currentDate = currentDate.plusDays(1)
            }
            forecastData!!.forecastList = cleanForecastData
        } else {
            removeForecastContainer()
        }
    }

    /**
     * Sticky events are removed on receipt so they are not delivered again at the next onStart.
     * Sync and add events refresh the pagers, and share events open a detail screen with the
     * shared device; the event data must then be a Device.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCallbackEvent(callbackEvent: CallbackEvent<*>?) {

        if (callbackEvent == null) return
        EventBus.getDefault().removeStickyEvent(callbackEvent)
        when (callbackEvent.event) {
            // A sync refreshes both stations and monitors; MONITOR_ADD_EVENT below refreshes
            // monitors only.
            CallbackEvent.DEVICE_SYNC_EVENT -> {
                refreshMonitorStations(false)
            }
            CallbackEvent.MONITOR_ADD_EVENT -> {
                refreshMonitors(false)
            }
            // Started from the activity, so the result arrives in the activity's onActivityResult
            // with RC_MONITOR_DETAIL.
            CallbackEvent.MONITOR_SHARE_EVENT -> {
                activity?.let {
                    if (it.isFinishing) return
                    it.startActivityForResult(
                        Intent(it, DeviceDetailActivity::class.java).apply {
                            putExtra("TYPE", "DEVICE")
                            putExtra("DEVICE", callbackEvent.data as Device)
                            putExtra("extra_shared_monitor", true)
                        },
                        DashboardActivity.RC_MONITOR_DETAIL
                    )
                }
            }
            CallbackEvent.LEADERBOARD_SHARE_EVENT -> {
                (activity as DashboardActivity).selectTab(DashboardActivity.MAP_LEADERBOARD_FRAGMENT_NO)
            }
            CallbackEvent.ENERGY_SHARE_EVENT -> {
                activity?.let {
                    if (it.isFinishing) return
                    val device = callbackEvent.data as Device
                    val intent = Intent(it, EnergyDetailActivity::class.java).apply {
                        putExtra("ENERGY_ID", device.id)
                        putExtra("ENERGY_NAME", device.name)
                        putExtra("extra_shared_monitor", true)
                    }
                    it.startActivityForResult(
                        intent,
                        121
                    )
                }
            }
        }
    }

    /**
     * Each download state is shown as a snackbar except SERVER_ERROR, which dismisses any snackbar
     * and opens a dialog instead.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDownloadDataEvent(event: DownloadDataEvent?) {
        // Ignores the event when the host activity is finishing; it is removed only after this
        // check, so an ignored event stays sticky.
        if (event == null || activity != null && requireActivity().isFinishing) return
        EventBus.getDefault().removeStickyEvent(event)
        when (event.event) {
            DownloadDataEvent.SUCCESS -> showSnackBar(R.string.download_data_email_sent)
            // The in-progress message stays until dismissed or replaced, and the two-argument
            // showSnackBar adds an OK button for it.
            DownloadDataEvent.IN_PROGRESS -> showSnackBar(
                R.string.sending_mail,
                Snackbar.LENGTH_INDEFINITE
            )
            DownloadDataEvent.NO_DATA_ERROR -> showSnackBar(R.string.no_download_data)
            DownloadDataEvent.EMAIL_ERROR -> showSnackBar(R.string.unknown_error)
            DownloadDataEvent.SERVER_ERROR -> {
                snackBar?.dismiss()
                DialogHelper.showMessageDialog(
                    context,
                    getString(R.string.download_data_timeout),
                    getString(R.string.ok)
                )
            }
            DownloadDataEvent.NO_INTERNET_ERROR -> showSnackBar(R.string.download_data_internet_error)
            DownloadDataEvent.UNKNOWN_ERROR -> showSnackBar(R.string.unknown_error)
        }
    }

    /**
     * Any snackbar already showing is dismissed first, so at most one is visible; nothing new is
     * shown while the fragment is not visible.
     */
    private fun showSnackBar(message: Int) {
        if (snackBar != null && snackBar!!.isShown) {
            snackBar!!.dismiss()
        }
        if (!isVisible) {
            return
        }
        // Anchors to the window's snackbar_position view when one exists, otherwise to the root
        // view.
        var baseView: View? = binding.root.rootView
            ?.findViewById(R.id.snackbar_position)
        if (baseView == null) {
            baseView = binding.root.rootView
        }
        snackBar = Snackbar.make(baseView!!, message, Snackbar.LENGTH_LONG)
        SnackBarHelper.configSnackBar(context, snackBar)
        snackBar!!.show()
    }

    /**
     * Works like the one-argument version but takes a Snackbar duration.
     */
    private fun showSnackBar(message: Int, duration: Int) {
        if (snackBar != null && snackBar!!.isShown) {
            snackBar!!.dismiss()
        }
        if (!isVisible) {
            return
        }
        var baseView: View? = binding.root.rootView
            ?.findViewById(R.id.snackbar_position)
        if (baseView == null) {
            baseView = binding.root.rootView
        }
        snackBar = Snackbar.make(baseView!!, message, duration)
        SnackBarHelper.configSnackBar(context, snackBar)
        // An indefinite snackbar never times out, so it gets an OK action in white that dismisses
        // it.
        if (duration == Snackbar.LENGTH_INDEFINITE) {
            snackBar!!.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.color_white))
            snackBar!!.setAction(R.string.ok) { snackBar!!.dismiss() }
        }
        snackBar!!.show()
    }

    /**
     * Animates the pager from its current height to the target over 150 ms. Each frame writes the
     * new height back into layoutParams, which requests a new layout. Hardware layers are used
     * only while the animation runs.
     */
    private fun animateHeightChange(height: Int, viewPager: ViewPager2) {
        val animator = ValueAnimator.ofInt(viewPager.height, height)
        animator.interpolator = LinearInterpolator()
        animator.duration = 150
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = viewPager.layoutParams
            layoutParams.height = value
            viewPager.layoutParams = layoutParams
        }
        val set = AnimatorSet()
        set.doOnStart {
            viewPager.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        set.doOnEnd {
            binding.root.setLayerType(View.LAYER_TYPE_NONE, null)
            viewPager.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        set.play(animator)
        set.start()
    }


    /**
     * Sets up the monitor pager. Each page selection updates the loader, resizes the pager to that
     * page's content and records the selected id in DeviceManager2. Neighbouring pages peek in
     * shrunken at the sides.
     */
    private fun initMonitors() {
        setMonitorAdapter()
        binding.monitorPager
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    monitorPagerAdapter!!.updateLoaderVisibility(binding.monitorPager)
                    updateViewPager2Height(position)

                    // The id is read from the adapter by position; DeviceManager2 receives it
                    // immediately, and onStop writes it again.
                    selectedMonitorId = monitorPagerAdapter!!.getSelectedIdByPosition(position)
                    DeviceManager2.getInstance().setSelectedDevice(selectedMonitorId)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            })

        // Keeping three pages off screen lets the neighbours bind and show while they peek in.
        with(binding.monitorPager) {
            offscreenPageLimit = 3
            clipChildren = false
            clipToPadding = false
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }

        val pageMarginPx = resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._10sdp).toFloat()
        val offsetPx = resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._1sdp).toFloat()

        // Scale is 0.85 + (1 − |position|) × 0.17: the centre page (0) gets 1.02, pages at ±1 get
        // 0.85 and a page halfway gets 0.935.
        val transformer = CompositePageTransformer()
        // Shrink neighbouring pages and pull them towards the current one so they peek in
        transformer.addTransformer { page, position ->
            page.scaleY = 0.85f + (1 - abs(position)) * 0.17f
            page.translationX = -(pageMarginPx + 2 * offsetPx) * position
        }

        val positionOffset = convertDip2Pixels(requireContext(), 20)
        binding.monitorPager.setPadding(positionOffset, 0, positionOffset, 0)
        binding.monitorPager.setPageTransformer(transformer)

        // Reapplies the transformer after every layout change, such as a height animation, so
        // scales stay consistent; runCatching discards any failure.
        binding.monitorPager.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            kotlin.runCatching { binding.monitorPager.requestTransform() }
        }
    }

    /**
     * Finds the view shown at this position and measures it at its current width with unbounded
     * height. The pager is then animated to that height. Project and building pages are found by a
     * tag built from the hash of their deviceUids (0 when null); energy and monitor pages through
     * the adapter's bindings.
     */
    internal fun updateViewPager2Height(position: Int) {
        val isEnergyView = monitorPagerAdapter!!.isEnergyView(position)
        val isProjectView = monitorPagerAdapter!!.isProjectView(position)
        val isBuildingView = monitorPagerAdapter!!.isBuildingView(position)
        val cardData = monitorPagerAdapter?.getCardData()
        // Nothing is resized while the adapter has no card data.
        if (cardData != null && cardData.isNotEmpty()) {
            val view: View? = if (isProjectView) {
                val data = monitorPagerAdapter!!.getCardData()!![position] as ProjectCardData
                binding.monitorPager.findViewWithTag(
                    MonitorPagerAdapter.buildProjectTag(data.deviceUids?.hashCode() ?: 0)
                )
            } else if (isBuildingView) {
                val data = monitorPagerAdapter!!.getCardData()!![position] as IndoorBuildingCard
                binding.monitorPager.findViewWithTag(
                    MonitorPagerAdapter.buildBuildingTag(data.deviceUids?.hashCode() ?: 0)
                )
            } else if (isEnergyView) {
                val deviceId = monitorPagerAdapter?.getSelectedIdByPosition(position)
                deviceId?.let {
                    monitorPagerAdapter?.getBindingByEnergyId(binding.monitorPager, it)?.root
                }
            } else {
                val deviceId = monitorPagerAdapter?.getSelectedIdByPosition(position)
                deviceId?.let {
                    monitorPagerAdapter?.getBindingByMonitorId(binding.monitorPager, it)?.root
                }
            }

            // Posted so that measuring happens after the page has been laid out with its content.
            view?.post {
                // Re-measure the view to get the new height
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val newHeight = view.measuredHeight
                // Compared against layoutParams rather than the current height, so no animation
                // starts when the height is already set.
                if (binding.monitorPager.layoutParams.height != view.measuredHeight) {
                    animateHeightChange(newHeight, binding.monitorPager)
                }
            }
        }
    }

    /**
     * Applies the same peeking layout as the monitor pager, with 18 dp padding instead of 20.
     */
    private fun initSavedSations() {
        val savedStationPager = binding.savedStationPager
        if (savedStationPager != null) {
            with(savedStationPager) {
                offscreenPageLimit = 3
                clipChildren = false
                clipToPadding = false
                getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        val pageMarginPx = resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._10sdp).toFloat()
        val offsetPx = resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._1sdp).toFloat()

        val transformer = CompositePageTransformer()
        transformer.addTransformer { page, position ->
            page.scaleY = 0.85f + (1 - Math.abs(position)) * 0.17f
            page.translationX = -(pageMarginPx + 2 * offsetPx) * position
        }

        val positionOffset = convertDip2Pixels(requireContext(), 18)
        binding.savedStationPager!!.setPadding(positionOffset, 0, positionOffset, 0)
        binding.savedStationPager!!.setPageTransformer(transformer)
    }

    /**
     * Shows the nearby card only when Utils accepts the station. Otherwise it hides the card,
     * drops the cached station and stores nearby_station_set as false.
     */
    internal fun bindNearbyView() {
        val nearbyStationData = this.nearbyStationData
        if (nearbyStationData != null && Utils.checkIfNearbyStationShouldShow(nearbyStationData)) {
            nearbyStationViewModel.show.set(true)
            handlePositions()
        } else {
            removeNearbyCard()
            this.nearbyStationData = null
            PreferencesManager.putBoolean("nearby_station_set", false)
            Timber.d("Not binding nearby view since there is no data")
        }
    }

    /**
     * Reads the stored coordinates; when both are present, it fetches the nearest station on IO,
     * with failures logged by nearByStationHandler.
     */
    fun fetchNearbyStation() {
        val latitude = PreferencesManager.getString("latitude", "")
        val longitude = PreferencesManager.getString("longitude", "")

        if (latitude!!.isNotEmpty() && longitude!!.isNotEmpty()) {
            val lat = latitude.toDouble()
            val lng = longitude.toDouble()
            lifecycleScope.launch(Dispatchers.IO + nearByStationHandler) {
                fetchNearbyStationData(lat, lng, this)
            }
        } else {
            // Without a location the card is removed only when no station is cached, so a cached
            // station stays visible.
            PreferencesManager.putBoolean("nearby_station_set", false)
            if (nearbyStationData == null)
                removeNearbyCard()
        }
    }

    /**
     * Does nothing while the fragment is not visible; otherwise it hides the card through its view
     * model and clears the flag.
     */
    fun removeNearbyCard() {
        if (!isVisible) return
        nearbyStationViewModel.show.set(false)
        PreferencesManager.putBoolean("nearby_station_set", false)
    }

    /**
     * Each call creates a fresh adapter, so cards held by a previous adapter are dropped and must
     * be loaded again.
     */
    private fun setMonitorAdapter() {
        monitorPagerAdapter = MonitorPagerAdapter(requireContext())
        monitorPagerAdapter!!.setAdapterInterface(this)
        binding.monitorPager.adapter = monitorPagerAdapter
    }

    /**
     * Runs on a new scope not tied to any lifecycle, so the purge and deletions continue after the
     * fragment goes away.
     */
    internal fun clearProjectAndIndoor() {
        CoroutineScope(Dispatchers.IO).launch {
            DeviceManager2.getInstance().purgeCache()
            provideRepository(requireContext().applicationContext).deleteAllIndoorCard()
            provideRepository(requireContext().applicationContext).deleteAllProjectCard()
        }
    }

    /**
     * Loads cached project and indoor building cards from the repository and energy and monitor
     * entities from DeviceManager2, then hands all four lists to notifyMonitorDataInAdapter.
     */
    private fun getProjectAndBuildingData(){
        try {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + SupervisorJob() + handler) {
                var indoorData: List<IndoorBuildingCard>? = null
                var projectDeviceData: List<ProjectCardData>? = null
                var monitorData: List<MonitorEntity>? = null
                var energyData: List<EnergyEntity>? = null
                // Each card type is loaded in parallel; withContext waits for all of them
                withContext(Dispatchers.IO) {
                    async(Dispatchers.IO) {
                        projectDeviceData = ArrayList(provideRepository(requireContext().applicationContext).getProjectCard())
                    }
                    async(Dispatchers.IO) {
                        indoorData = ArrayList(
                            provideRepository(requireContext().applicationContext).getIndoorCard()
                        )
                    }
                    async(Dispatchers.IO) {
                        energyData = ArrayList(
                            DeviceManager2.getInstance().energyHashMap.values
                        )
                    }
                    async(Dispatchers.IO) {
                        monitorData = ArrayList(
                            DeviceManager2.getInstance().monitorHashMap.values
                        )
                    }
                }
                // If any loader fails, withContext cancels the others and throws, so this call is
                // skipped and handler logs the error.
                notifyMonitorDataInAdapter(
                    projectDeviceData ?: ArrayList(),
                    indoorData ?: ArrayList(),
                    energyData ?: ArrayList(),
                    monitorData ?: ArrayList()
                )
            }
        } catch (e: CancellationException) {
        }
    }

    /**
     * Rebuilds the saved-station pager from DeviceManager2's added station ids, sorted. The
     * add-station card shows only when there are none.
     */
    private fun setStationAdapter() {
        val addedStationIds = DeviceManager2.getInstance().addedStations
        // Sorting before building a LinkedHashSet gives the pager a stable alphabetical order
        // without duplicates.
        val addedStations = addedStationIds.sorted()
        val stations = DeviceManager2.getInstance().stationEntities
        if(stations?.isEmpty() == true){

        }
        // Set before the adapter is created, so the card state matches the id list even if binding
        // fails.
        if(addedStations.size > 0) binding.addStationCard.rootAddStation!!.visibility = View.GONE
        else binding.addStationCard.rootAddStation!!.visibility = View.VISIBLE
        savedStationPagerAdapter = SavedStationPagerAdapter(context = requireContext())
        binding.savedStationPager?.adapter = savedStationPagerAdapter
        savedStationPagerAdapter!!.setDataInterface(this)
        savedStationPagerAdapter!!.swapData(LinkedHashSet(addedStations))
        handlePositions()
    }

    /**
     * Only when no user is signed in: clears the monitor cache and, while a context is attached,
     * deletes stored indoor and project cards.
     */
    fun clearIndoorOrProjectData() {
        viewLifecycleOwner.lifecycleScope.launch(SupervisorJob() + handler) {
            if (FirebaseAuth.getInstance().currentUser == null) {
                DeviceManager2.getInstance().purgeMonitorCache()
                if (context != null) {
                    provideRepository(requireContext().applicationContext).deleteAllIndoorCard()
                    provideRepository(requireContext().applicationContext).deleteAllProjectCard()
                }
            }
        }
    }

    /**
     * Stops the spinner right away when offline. Otherwise it throttles by time since the last
     * accepted refresh. A forced refresh also reloads history, forecast, products and articles.
     * Every accepted refresh reloads the nearby station and the pagers, then handles any pending
     * DeviceManager2 event.
     */
    fun refresh(force: Boolean) {
        if(!internetStatus){
            binding.homeSwipeRefresh!!.isRefreshing = false
            return
        }

        Timber.d("Home page refresh called ${!internetStatus} - forced - %s", force)
        val currentMs = System.currentTimeMillis()
        // One second is added to the elapsed time, so a refresh 4 s after the last gives diff 5000
        // ms, which is then compared with the normal or forced interval.
        val diff = currentMs - lastMonitorRefreshTime + Companion.REFRESH_DELAY
        if(!force && diff < DashboardActivity.HOME_DATA_REFRESH_INTERVAL){
            Timber.d("Not refreshing HomeFragment : time_diff - %s", currentMs - lastMonitorRefreshTime)
            binding.homeSwipeRefresh!!.isRefreshing = false
            return
        } else if(force && diff < DashboardActivity.FORCE_DATA_REFRESH_INTERVAL) {
            Timber.d("Not refreshing HomeFragment : force time_diff - %s", currentMs - lastMonitorRefreshTime)
            binding.homeSwipeRefresh!!.isRefreshing = false
            return
        }


        // Stamped before any work starts, so a refresh that later fails still counts toward the
        // throttle.
        lastMonitorRefreshTime = currentMs

        // These loads start asynchronously and are not awaited before the spinner is stopped
        // below.
        if(force){
            if(nearbyStationData != null){
                lifecycleScope.launch(Dispatchers.IO) {
                    val deviceId = nearbyStationData?.info?.deviceUid
                    val selectedItem = (binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner
                        .spinnerHistoricParam?.selectedItem ?: "AQI").toString()
                    fetchAqiHistoricData(deviceId, lastSelectedRange, selectedItem)
                }
            }

            lifecycleScope.launch {
                fetchForecastData()
            }
            lifecycleScope.launch {
                makeListProductsCall()
            }
            lifecycleScope.launch {
                makeBlogPostsCall()
            }

        }

        // Runs on every accepted refresh, forced or not; the monitor adapter is rebound only when
        // forced.
        fetchNearbyStation()
        refreshMonitorStations(isNeedToRefreshAdapter = force)

        // Cleared once the loads are started; results arrive later through their own callbacks.
        binding.homeSwipeRefresh!!.isRefreshing = false

        // A station change scrolls to the bottom. A monitor change scrolls to the top and resets
        // the selection to DeviceManager2's selected device before selecting its page.
        if(DeviceManager2.getInstance().isDirty) {
            val eventType = DeviceManager2.getInstance().dirtyEvent
            Timber.d("Device manager is dirty, event - %s", eventType)
            if(eventType == "station_change_event")
                scrollHomeView(View.FOCUS_DOWN)
            else if(eventType == "monitor_change_event")  {
                scrollHomeView(View.FOCUS_UP)
                selectedMonitorId = null
                selectSelectedMonitorPage()
            }
            DeviceManager2.getInstance().resetDirty()
        }
    }


    /**
     * Requests a forecast only when the forced refresh interval has passed, counting the extra
     * second of REFRESH_DELAY. It runs on IO with forecastProductBlogHandler. A sourced result is
     * trimmed, saved and bound; one without a source is saved and the card is removed.
     */
    suspend fun fetchForecastData() {
        val now = System.currentTimeMillis()
        if (now - lastForecastRefreshTime + REFRESH_DELAY >= DashboardActivity.FORCE_DATA_REFRESH_INTERVAL) {
            // This is stamped before the request, so a failed fetch still waits out a full
            // interval.
            lastForecastRefreshTime = now
            withContext(Dispatchers.IO + forecastProductBlogHandler) {
                // If the fragment is not attached, the fetch is skipped and the stamp is cleared.
                if (!isAdded) { lastForecastRefreshTime = 0; return@withContext }
                // Without stored coordinates the forecast card is removed only when the current
                // forecast has no source, so a sourced cached forecast keeps showing.
                val lat: String = PreferencesManager.getString("latitude", "")
                val lon = PreferencesManager.getString("longitude", "")
                if (lat.isEmpty() || lon.isEmpty()) {
                    if (forecastData?.source == null) {
                        withContext(Dispatchers.Main) {
                            removeForecastContainerFirst()
                        }
                    }
                    return@withContext
                }
                // The Geocoder lookup blocks, which is why it runs here on IO.
                val locationName = getLocationName(lat.toDouble(), lon.toDouble())
                var response: Response<Forecast>? = null
                // Any exception from execute leaves response null, and the existing forecast is
                // left untouched.
                try {
                    response = FendezaAuthApi.getInstance().service.getNewAirForecast(
                        lat, lon, Utils.getPreferredAqiType(), locationName
                    ).execute()
                } catch (e: Exception) {
                }

                // An unsuccessful response also changes nothing; lastForecastRefreshTime stays
                // stamped.
                if (response != null && response.isSuccessful) {
                    forecastData = response.body()
                    if (forecastData?.source != null) {
                        // The coordinates are kept to three decimals, e.g. 28.61394 becomes
                        // "28.613".
                        forecastData?.latitude = trimCoordinate(lat)
                        forecastData?.longitude = trimCoordinate(lon)
                        PreferencesManager.putObject("pref_forecast_data", forecastData)
                        withContext(Dispatchers.Main) {
                            bindForecastDataOnce()
                        }
                    } else {
                        // Saved even without a source, so the next start reads this forecast from
                        // preferences.
                        PreferencesManager.putObject("pref_forecast_data", forecastData)
                        withContext(Dispatchers.Main) {
                            removeForecastContainerSecond()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only hides the card through its observable flag; forecastData is kept.
     */
    fun removeForecastContainer() {
        forecastViewModel.show.set(false)
    }

    // Keeps at most three decimals of the stored text, so the result is a prefix of it.
    private fun trimCoordinate(value: String): String {
        // take clamps to the length, so -77.2090123 becomes -77.209, 28.6 stays 28.6, and a value
        // without a dot is returned unchanged.
        val dot = value.indexOf('.')
        return if (dot < 0) value else value.take(dot + 4)
    }


    /**
     * Posts a full scroll 700 ms later on the calling thread's looper, which is the main thread
     * here.
     */
    fun scrollHomeView(direction: Int) {
        Handler().postDelayed({
            binding.homeScrollView.fullScroll(direction)
        }, 700)
    }

    /**
     * Refreshes the saved stations: an empty or missing adapter is rebuilt, otherwise the sorted
     * ids are swapped in. The monitor adapter is rebound when asked and recreated if the pager has
     * none, then both data sets are fetched and sections reordered.
     */
    private fun refreshMonitorStations(isNeedToRefreshAdapter: Boolean) {
        var monitors: HashMap<String, Device>?
        val stations = DeviceManager2.getInstance().addedStations.sorted()
        // The !! assumes the adapter's station list is never null once the adapter exists.
        if (savedStationPagerAdapter != null) {
            if (savedStationPagerAdapter?.stations!!.isEmpty()) {
                setStationAdapter()
            } else {
                savedStationPagerAdapter?.swapData(LinkedHashSet(stations))
            }
        } else {
            setStationAdapter()
        }
        monitors = DeviceManager2.getInstance().deviceHashMap
        // Rebinding takes the selection from DeviceManager2, replacing the one from the last page
        // swipe.
        if (isNeedToRefreshAdapter) {
            monitorPagerAdapter!!.rebindAll(binding.monitorPager)
            selectedMonitorId = DeviceManager2.getInstance().selectedDeviceId
        }
        if (binding.monitorPager.adapter == null) {
            setMonitorAdapter()
        }
        // A NoSuchElementException from the fetch is discarded, and handlePositions still runs.
        try {
            fetchMonitorAndStations(monitors!!.keys.toList(), stations.toList())
        } catch (e: NoSuchElementException) {
        }

        handlePositions()
    }

    /**
     * The old adapter is detached first so the pager drops its views before the fresh adapter is
     * attached.
     */
    fun resetMonitorPager() {
        binding.monitorPager.adapter = null
        setMonitorAdapter()
        clearIndoorOrProjectData()
    }

    /**
     * Refreshes only the monitor side: rebinds when asked, then fetches with the current device
     * ids and no station ids before reordering sections.
     */
    fun refreshMonitors(isNeedToRefreshAdapter: Boolean) {
        Timber.d("Refreshing monitors")
        // A null map becomes an empty one, so this path never throws on a missing map.
        val monitors: HashMap<String, Device>? = DeviceManager2.getInstance().deviceHashMap
        val deviceMap = monitors.orEmpty().toMutableMap()
        if (isNeedToRefreshAdapter) {
            monitorPagerAdapter!!.rebindAll(binding.monitorPager)
            selectedMonitorId = DeviceManager2.getInstance().selectedDeviceId
        }
        fetchMonitorAndStations(deviceMap.keys.toList(), null)
        handlePositions()
    }

    /**
     * Reapplies the saved-station pager setup, then swaps in the sorted station ids or builds the
     * adapter when none exists.
     */
    fun swapHomePagerData() {
        Timber.d("Refreshing stations")
        initSavedSations()
        val stations = DeviceManager2.getInstance().addedStations.sorted()
        if (savedStationPagerAdapter != null) {
            savedStationPagerAdapter?.swapData(LinkedHashSet(stations))
        } else {
            setStationAdapter()
        }

        // The add-station card follows the id count: 0 stations shows it, any station hides it.
        binding.addStationCard.rootAddStation.visibility =
            if (stations.size == 0) View.VISIBLE else View.GONE
    }


    /**
     * Prefers the id chosen on this screen and falls back to DeviceManager2's selected device;
     * with neither, the current page is kept.
     */
    private fun selectSelectedMonitorPage() {
        var selectedDeviceId = selectedMonitorId
        if (selectedDeviceId == null)
            selectedDeviceId = DeviceManager2.getInstance().selectedDeviceId
        if (selectedDeviceId == null)
            return
        val positionById = monitorPagerAdapter!!.getPositionBySelectedId(selectedDeviceId)
        // The adapter returns -1 for an id it does not hold, and the page is then left as is.
        if (positionById != -1)
            binding.monitorPager.currentItem = positionById
    }

    /**
     * Before the fragment has a view, this does nothing.
     */
    private fun setInternetViewVisibility(visible: Boolean) {
        val view: View = this.view ?: return
        view.findViewById<View>(R.id.no_internet_view).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Called by the saved-station adapter: a size of 0 shows the add-station card, any other size
     * hides it, then sections are reordered.
     */
    override fun onSavedStationSizeChanged(newSize: Int) {
        val rootAddStation = binding.addStationCard.rootAddStation
        val isAddStationCardVisible = newSize == 0
        rootAddStation.visibility =
            if (isAddStationCardVisible) View.VISIBLE else View.GONE
        handlePositions()
    }

    /**
     * Called by the monitor adapter whenever its data changes, so monitor visibility and section
     * order stay in step with the item count.
     */
    override fun onDataChange(newSize: Int) {
        handlePositions()
    }

    override fun onBuildingDelete(
        deviceId: String,
        buildingData: IndoorBuildingCard?
    ) {
        deleteMonitor(deviceId, buildingData)
    }

    /**
     * Offline, it opens a retry dialog and returns. Online, it shows the activity's progress
     * indicator and requests a user id token; DeleteMonitorTokenListener receives the device id,
     * this fragment and the building data.
     */
    fun deleteMonitor(
        deviceId: String,
        buildingData: IndoorBuildingCard?
    ) {
        // The retry dialog's Retry button calls deleteMonitor again, so the connectivity check
        // repeats on every retry.
        if (!isNetworkAvailable(context)) {
            val msg = getString(R.string.no_internet_msg)
            retryDeleteApi(deviceId, buildingData, msg, true)
            return
        }
        showProgress()
        Timber.d("Deleting monitor %s to the server", deviceId)
        SyncUtils.fetchUserIdToken(
            DeleteMonitorTokenListener(
                deviceId,
                this@HomeFragment,
                buildingData
            )
        )
    }

    /**
     * The dialog can be cancelled; any dismissal, including Okay, runs onDismiss.
     */
    fun showNotifyDialog(msg: String, onDismiss: () -> Unit) {
        notifyDialog
            .setTitle("Device cannot be deleted")
            .setMessage(msg)
            .setCancelable(true)
            .setPositiveButton(
                "Okay"
            ) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { onDismiss() }
            .create()
            .show()
    }

    /**
     * Does nothing once detached from an activity. Add-station taps start the station flow for a
     * result, the two shop buttons open the shop, view-all-articles switches to the blog tab, and
     * the retry buttons relaunch their fetch.
     */
    override fun onClick(v: View) {
        if (activity == null) return
        val viewId = v.id
        // Three ids share this path: the heading button, the card's button and the card itself.
        if (viewId == R.id.add_station_button || viewId == R.id.add_station_card_button || viewId == R.id.add_station_card) {
            val stationsIntent = Intent(context, StationFlowActivity::class.java)
            requireActivity().startActivityForResult(stationsIntent, DashboardActivity.STATION_CARD_INTENT)
        } else if (viewId == R.id.btn_manage_devices) {
            // With at least one monitor, this opens the manager. Otherwise it starts the
            // add-monitor flow, going through login first when signed out. Both add paths use
            // request code RC_ADD_MONITOR. monitorPagerAdapter must already be set here.
            if (binding.monitorPager != null && monitorPagerAdapter!!.itemCount > 0) {
                val intent =
                    Intent(context, MonitorManagerActivity::class.java)
                activity?.startActivityForResult(
                    intent,
                    DashboardActivity.RC_MANAGE_DEVICES
                )
                return
            }
            if (FirebaseAuth.getInstance().currentUser == null) {
                val intent = Intent(context, TrackSymptomLoginActivity::class.java)
                intent.putExtra(
                    TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                    TrackSymptomLoginActivity.FLOW_ADD_MONITOR_LOGIN
                )
                activity?.startActivityForResult(intent, DashboardActivity.RC_ADD_MONITOR)
            } else {
                val intent = Intent(context, AddMonitorActivity::class.java)
                activity?.startActivityForResult(intent, DashboardActivity.RC_ADD_MONITOR)
            }
        } else if (viewId == R.id.btn_view_all) {
            startActivity(Intent(context, ShopActivity::class.java))
        } else if (viewId == R.id.btn_buy_monitor_view_all) {
            val intent = Intent(context, ShopActivity::class.java)
            startActivity(intent)
        } else if (viewId == R.id.btn_view_all_articles) {
            // The tab switch happens only when the host is a DashboardActivity.
            val activity = activity
            if (activity != null && activity is DashboardActivity) activity.selectTab(DashboardActivity.BLOG_FRAGMENT_NO)
        } else if (viewId == R.id.tv_retry_articles_for_you) {
            lifecycleScope.launch {
                makeBlogPostsCall()
            }
        } else if (viewId == R.id.tv_retry_recommended_products) {
            lifecycleScope.launch {
                makeListProductsCall()
            }
        }
    }

    /**
     * Lets the nearby card update its saved state after a station is removed from the saved pager.
     */
    override fun onStationRemoved(stationId: String) {
        nearbyStationViewModel.updateSaveStatus(stationId)
    }

    /**
     * Starts a device sync and then forces a refresh of this screen.
     */
    override fun onRefresh() {
        SyncUtils.fetchMonitorsAndDevices(false)
        refresh(true)
    }

    // Signed-in users load monitors and stations together; guests only load their saved stations.
    private fun fetchMonitorAndStations(monitorIds: List<String>, stationIds: List<String>?) {
        // The sign-in state is checked at call time, so the same call serves both signed-in users
        // and guests.
        if (FirebaseAuth.getInstance().currentUser != null) {
            // Clearing the flag lets the next initViews load cached project and building cards.
            PreferencesManager.putBoolean("AUTH_CHANGED", false)
            if (monitorPagerAdapter != null) {
                monitorPagerAdapter!!.showLoader(binding.monitorPager)
            }
            // Results come back through the projectMonitorStationData and
            // projectMonitorStationFailed observers set up in onViewCreated.
            monitorStationViewModel.fetchMonitorStation()
        } else {
            fetchStationsData()
        }
    }

    /**
     * Posts the added station ids and the preferred AQI type and, on a response with a body, hands
     * the stations to loadStationsForAdapter on IO.
     */
    private fun fetchStationsData() {
        val list = DeviceManager2.getInstance().addedStations
        // Ids are joined with commas, so ids a and b are sent as "a,b"; with no stations, an empty
        // string is sent.
        val stations = TextUtils.join(",", list)
        val body = JsonObject()
        body.addProperty("stations", stations)
        body.addProperty(
            "aqiType",
            Utils.getPreferredAqiType()
        )
        // enqueue runs the request off the main thread and calls back on the main thread, where
        // view is safe to read.
        FendezaAuthApi.getInstance().service.getStationData(body)
            .enqueue(object : Callback<MonitorStationsModel?> {
                override fun onResponse(
                    call: Call<MonitorStationsModel?>,
                    response: Response<MonitorStationsModel?>
                ) {
                    // A missing body or missing stations ends the callback; failures are dropped
                    // in onFailure as well.
                    val stations = response.body()?.stations ?: return
                    if (view != null) viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { loadStationsForAdapter(this@HomeFragment, stations) }
                }

                override fun onFailure(call: Call<MonitorStationsModel?>, t: Throwable) {
                }
            })
    }

    // Clears all cached monitor, project and indoor data when nobody is signed in.
    internal val isUserNull: Boolean
        get() {
            // Every read while signed out repeats the reset, purge and deletion, so reading this
            // property is not free of side effects.
            if (FirebaseAuth.getInstance().currentUser == null) {
                resetMonitorPager()
                DeviceManager2.getInstance().purgeCache()
                clearProjectAndIndoor()
                return true
            }
            return false
        }

    /**
     * Hides the monitor loader first, so it stops even when the method returns early for a
     * signed-out user or a missing view.
     */
    private fun proceedToAdapterShow(projectData: MonitorsProjectsModel?, monitorStation: MonitorStationsModel?) {
        monitorPagerAdapter?.hideLoader()
        if (isUserNull || view == null || !isAdded)
            return
        try {
            val stations = monitorStation?.stations ?: ArrayList()
                // Stations are loaded with an empty list when the response has none, so the saved
                // pager is still updated.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    loadStationsForAdapter(this@HomeFragment, stations)
                }

            // Projects load in a separate coroutine, so station loading and project loading do not
            // wait for each other.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO+ SupervisorJob()) {
                loadProjectsForAdapter(this, projectData, monitorStation, stations)
            }

        } catch (_: Exception) {
        }
    }

    /**
     * Passes the cards, together with two new empty lists, to launchMonitorDataUpdate on IO.
     */
    internal fun notifyMonitorDataInAdapter(projectCards: List<ProjectCardData>, indoorCards: List<IndoorBuildingCard>, energyCards: List<EnergyEntity>, monitors: List<MonitorEntity>) {
        val monitorsWithoutProject: ArrayList<MonitorEntity> = ArrayList()
        val energyNotInProject: ArrayList<EnergyEntity> = ArrayList()
        lifecycleScope.launch(Dispatchers.IO) {
            launchMonitorDataUpdate(
                this@HomeFragment, monitors,
                monitorsWithoutProject,
                energyNotInProject,
                energyCards,
                projectCards,
                indoorCards
            )
        }
    }

    /**
     * Reads DeviceManager2's focus id on IO; an empty id changes nothing, otherwise it becomes the
     * selected monitor and is applied on Main.
     */
    internal fun checkIfRecentlyAddedMonitor() {
        lifecycleScope.launch(Dispatchers.IO) {
            val focusId = DeviceManager2.getInstance().monitorIdForHomeFocus
            if (focusId.isEmpty())
                return@launch
            else
                selectedMonitorId = focusId

            if (selectedMonitorId != null)
                withContext(Dispatchers.Main) {
                    applyRecentlyAddedMonitor()
                }

        }
    }

    override fun fetchMonitorRecentData() {
        refreshMonitors(false)
    }

    /**
     * Passes the current connectivity status so the page can show its offline state.
     */
    fun updateMonitorPage(deviceId: String, recentData: RecentData?, info: MonitorInfo?) {
        monitorPagerAdapter!!.updateMonitor(deviceId, recentData, info, binding.monitorPager, internetStatus)
    }

    /**
     * The adapter must exist before this is called, or the !! throws.
     */
    fun updateSavedStationPage(
        deviceId: String,
        stationData: StationEntity?
    ) {
        savedStationPagerAdapter!!.updateSavedStation(
            deviceId, stationData, binding.savedStationPager, internetStatus
        )
    }

    /**
     * Logs a FAQ screen event, then opens the forecast FAQ page with its translated title.
     */
    override fun openFaq() {
        FirebaseAnalyticsLogger.logScreenEvent(context, "FAQScreen")
        Utils.openWebPage(
            context, "https://www.aqvendor.example/resources/faq/faq_forecast.html",
            getString(R.string.faq_forecast)
        )
    }

    /**
     * Starts the detail screen as a plain activity, not for a result, with the station wrapped as
     * a Serializable and TYPE set to STATION_POS.
     */
    override fun open(deviceId: String, deviceName: String?, city: String?) {
        val i = Intent(context, DeviceDetailActivity::class.java)
        i.putExtra("DEVICE", Station(deviceId, deviceName, city) as Serializable)
        i.putExtra("TYPE", "STATION_POS")
        requireContext().startActivity(i)
    }


    // Moves the nearby station into the saved stations, or drops the nearby card when there is none.
    override fun save(deviceId: String) {

        val stationEntity = nearbyStationData
        if (stationEntity == null) {
            removeNearbyCard()
            nearbyStationData = null
            return
        }

        // The entity is stored before its id is added, so the station pager has data to bind when
        // the new id appears.
        DeviceManager2.getInstance().updateStationEntity(stationEntity)

        DeviceManager2.getInstance().addStation(stationEntity.info.deviceUid)
        // Swaps in the full sorted list, so the new station takes its alphabetical place rather
        // than going last.
        savedStationPagerAdapter!!.swapData(
            LinkedHashSet(DeviceManager2.getInstance().addedStations.sorted())
        )
        binding.homeScrollView?.fullScroll(View.FOCUS_DOWN)
        nearbyStationViewModel.isSaved.set(true)
    }

    fun rebindMonitors() {
        monitorPagerAdapter?.rebindAll(binding.monitorPager)
    }

    /**
     * indexOf returns -1 for an id not in the list; ViewPager2 clamps the item into range, which
     * selects the first page.
     */
    fun scrollToLatestSaveStation(deviceId: String) {
        binding.savedStationPager!!.setCurrentItem(
            savedStationPagerAdapter!!.stations.indexOf(deviceId),
            true
        )
    }

    /**
     * Suspends until the load finishes; the arguments are passed to loadAqiHistoricData in the
     * order id, pollutant, days.
     */
    internal suspend fun fetchAqiHistoricData(
        deviceId: String?,
        days: Int,
        pollutant: String
    ) {

        withContext(Dispatchers.IO) {
            loadAqiHistoricData(deviceId, pollutant, days)
        }
    }

    /**
     * Runs on Main. It shows the comparison group, binds the data to a new YearlyAqiAdapter for
     * this range and pollutant, and sets the summary label when all three label fields are
     * present.
     */
    internal suspend fun bindAqiHistoricData(
        aqiHistoricData: AqiHistoricData,
        days: Int,
        apiPollutant: String
    ) {
        withContext(Dispatchers.Main) {

            binding.nearbyAirQualityCard.nearbyStationCardContent.historicComparisonGroup.visibility =
                View.VISIBLE
            hideAqiHistory(false)
            // A null data list leaves the previous adapter in place.
            if (aqiHistoricData.data != null) {
                binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.rvAqiHistory.adapter =
                    YearlyAqiAdapter(days, apiPollutant)
                (binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.rvAqiHistory.adapter as YearlyAqiAdapter).swapData(
                    aqiHistoricData.data!!,
                    days,
                    apiPollutant
                )

            }

            // A labelColor that Color.parseColor cannot read throws IllegalArgumentException here.
            if (aqiHistoricData.labelColor != null && aqiHistoricData.label1 != null && aqiHistoricData.label2 != null) {
                binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.tvPercentIncreaseAqi.text =
                    getHistoricLabel(
                        aqiHistoricData.labelColor!!,
                        aqiHistoricData.label1!!,
                        aqiHistoricData.label2!!
                    )
            }
            // An empty, non-null list hides the whole comparison group again.
            if (aqiHistoricData.data != null && aqiHistoricData.data!!.isEmpty()) {
                binding.nearbyAirQualityCard.nearbyStationCardContent.historicComparisonGroup.visibility =
                    View.GONE
            }

        }
    }


    internal suspend fun hideAqiHistory(hide: Boolean) {
        withContext(Dispatchers.Main) {
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicComparisonGroup.visibility =
                if (hide) View.GONE else View.VISIBLE
        }
    }

    /**
     * The progress bar is shown only while the comparison group is visible; its visibility also
     * blocks the tab and spinner handlers from starting a second load.
     */
    internal suspend fun showAqiHistoryProgessBar(isVisible: Boolean) {
        withContext(Dispatchers.Main) {
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.progressBarAqiHistory.visibility =
                if (binding.nearbyAirQualityCard.nearbyStationCardContent.historicComparisonGroup.visibility == View.VISIBLE && isVisible) View.VISIBLE else View.GONE
        }

    }


    /**
     * Loading state: the status container is shown with the progress bar and no retry controls,
     * and the product pager is hidden.
     */
    internal fun showLoaderRecommendedProducts() {
        binding.clRecommendedProductsError?.visibility = View.VISIBLE
        binding.productPager?.visibility = View.GONE
        binding.grpRecommendedProductsRetry?.visibility = View.GONE
        binding.progressBarRecommendedProducts?.visibility = View.VISIBLE
    }

    internal fun hideLoaderRecommendedProducts() {
        binding.progressBarRecommendedProducts?.visibility = View.GONE
    }

    /**
     * Error state: the same container shows the retry group instead of the progress bar.
     */
    internal fun showRetryRecommendedProducts() {
        binding.clRecommendedProductsError?.visibility = View.VISIBLE
        binding.productPager?.visibility = View.GONE
        binding.grpRecommendedProductsRetry?.visibility = View.VISIBLE
        binding.progressBarRecommendedProducts?.visibility = View.GONE
    }

    internal fun hideRetryRecommendedProducts() {
        binding.grpRecommendedProductsRetry?.visibility = View.GONE
    }

    /**
     * Content state: the status container is hidden and the pager shown.
     */
    internal fun showProductViewPager() {
        binding.clRecommendedProductsError?.visibility = View.GONE
        binding.productPager?.visibility = View.VISIBLE
    }

    /**
     * Articles use the same three states as products: loading, retry and content.
     */
    internal fun showLoaderArticlesForYou() {
        binding.clArticlesForYouError?.visibility = View.VISIBLE
        binding.rvHomeBlogs?.visibility = View.GONE
        binding.grpArticlesForYouRetry?.visibility = View.GONE
        binding.progressBarArticlesForYou?.visibility = View.VISIBLE
    }

    internal fun hideLoaderArticlesForYou() {
        binding.progressBarArticlesForYou?.visibility = View.GONE
    }

    internal fun showRetryArticlesForYou() {
        binding.clArticlesForYouError?.visibility = View.VISIBLE
        binding.rvHomeBlogs?.visibility = View.GONE
        binding.grpArticlesForYouRetry?.visibility = View.VISIBLE
        binding.progressBarArticlesForYou?.visibility = View.GONE
    }

    internal fun hideRetryArticlesForYou() {
        binding.grpArticlesForYouRetry?.visibility = View.GONE
    }

    internal fun showArticlesForYouRV() {
        binding.clArticlesForYouError?.visibility = View.GONE
        binding.rvHomeBlogs?.visibility = View.VISIBLE
    }

    /**
     * Shows the product loader, runs the request synchronously on IO, and then shows either the
     * products or the retry view. runCatching and forecastProductBlogHandler keep any failure from
     * reaching the caller.
     */
    private suspend fun makeListProductsCall() {

        withContext(Dispatchers.IO + forecastProductBlogHandler) {
            runCatching {
                // UI changes are switched to Main because this block runs on IO.
                withContext(Dispatchers.Main) { ShowLoaderRecommendedProducts(this@HomeFragment)() }

                val response = try {
                    FendezaAuthApi.getInstance().service.listProducts().execute()
                } catch (e: Exception) {
                    null
                }

                // Stops without touching views once the fragment is detached.
                if (!isAdded) return@withContext

                // An exception in execute gives a null response, which takes the retry branch like
                // an unsuccessful one.
                if (response?.isSuccessful == true) {
                    withContext(Dispatchers.Main) { ShowRecommendedProducts(this@HomeFragment, response)() }
                } else {
                    withContext(Dispatchers.Main) { ShowRetryRecommendedProducts(this@HomeFragment)() }
                }
            }
        }
    }

    fun showProgress() {
        (activity as? DashboardActivity)?.showProgress()
    }

    fun hideProgress() {
        (activity as? DashboardActivity)?.hideProgress()
    }

    /**
     * Returns without a context. The dialog shows the message, or an empty string when it is null.
     * Retry repeats deleteMonitor with the same arguments; Back only dismisses.
     */
    private fun retryDeleteApi(deviceId: String, buildingData: IndoorBuildingCard?, error_msg: String?, noInternet: Boolean = false) {
        if (context == null) return
        createDialog(
                requireContext(),
                (if (noInternet && error_msg == null) "" else error_msg) ?: "",
                "Retry",
                "Back",
                false,
                { dialog, _ ->
                    dialog?.dismiss()
                    deleteMonitor(deviceId, buildingData)
                },
                { dialog, _ ->
                    dialog?.dismiss()
                }
        )
    }

    // INITIALISE BLOG ADAPTER
    private fun initBlogAdapter() {
        // Starts with whatever is in blogPosts, which is empty until a fetch succeeds, in a
        // horizontal list.
        blogAdapter = HomeBlogAdapter(blogPosts.toMutableList(), requireContext())
        binding.rvHomeBlogs?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHomeBlogs?.adapter = blogAdapter
    }

    // MAKE A CALL TO GET BLOG POSTS
    private suspend fun makeBlogPostsCall() {
        // Shows the article loader and fetches posts synchronously on IO. On success the posts are
        // bound and then written to preferences; on an exception or a failed response the retry
        // view is shown.
        withContext(Dispatchers.IO) {
            // Show Blog Posts Shimmer
            withContext(Dispatchers.Main) { showLoaderArticlesForYou() }

            runCatching {
                val response = try {
                    FendezaAuthApi.getInstance().service.listBlogPosts().execute()
                } catch (e: Exception) {
                    null
                }

                // Stops without touching views once the fragment is detached.
                if (!isAdded) return@withContext

                if (response?.isSuccessful == true) {
                    withContext(Dispatchers.Main) {
                        hideLoaderArticlesForYou()
                        // A null body becomes an empty list, which is also what gets stored.
                        blogPosts = response.body() ?: emptyList()
                        hideRetryArticlesForYou()
                        showArticlesForYouRV()
                        blogAdapter.swapData(blogPosts)
                    }
                    // STORE IN SHARED PREFERENCES
                    PreferencesManager.putObject("pref_blog_posts_key", blogPosts)
                } else {
                    withContext(Dispatchers.Main) { hideLoaderArticlesForYou(); ShowRetryArticlesForYou(this@HomeFragment)() }
                }
            }
        }
    }

    internal fun log(log: String) {
    }

    /**
     * The suppression covers the blocking getFromLocation overload that Android deprecated; this
     * must run off the main thread.
     */
    @Suppress("DEPRECATED", "DEPRECATION")
    fun getLocationName(latitude: Double, longitude: Double): String {
        var locality = "Not Found"
        val geoCoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            // Up to 10 addresses are checked, and the locality of the last one that has a
            // non-empty locality wins.
            val addresses = geoCoder.getFromLocation(latitude, longitude, 10) ?: emptyList()
            // With no match, an IOException or a main-thread network error, the result stays "Not
            // Found", and that string is then sent as the location name.
            for (address in addresses) {
                if (address != null) {
                    val city = address.locality
                    if (city != null && city != "") {
                        locality = city
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NetworkOnMainThreadException) {
            e.printStackTrace()
        }
        return locality
    }

    companion object {
        private const val DISTANCE_TO_TRIGGER_REFRESH = 64
        private const val MIN_ALPHA = 0.5f
        private const val MIN_SCALE = 0.75f
        private const val PREF_LAST_REFRESH_TIME = "pref_last_refresh_time"
        /**
         * One second added to every elapsed time before it is compared with a refresh interval.
         */
        private val REFRESH_DELAY = TimeUnit.SECONDS.toMillis(1)

        const val REQUEST_LOCATION_PERMISSION = 111
        private const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"


        // Bold, colored first label followed by a space and the plain second label.
        fun getHistoricLabel(labelColor: String, label1: String, label2: String): SpannableStringBuilder {
            // On a new builder both starts are 0, so both spans cover exactly label1; for example
            // "#FF0000", "12%", "higher" gives "12% higher" with "12%" bold and red.
            val builder = SpannableStringBuilder()
            // parseColor accepts #RRGGBB, #AARRGGBB or a known color name and throws
            // IllegalArgumentException otherwise.
            val colorSpan = ForegroundColorSpan(Color.parseColor(labelColor))
            val colorStart = builder.length
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldStart = builder.length
            builder.append(label1)
            builder.setSpan(boldSpan, boldStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(colorSpan, colorStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // label2 is appended after both spans are set, so it keeps the default style.
            return builder.append(" ").append(label2)
        }
    }
}

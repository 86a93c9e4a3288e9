/*
 * Shows the user's monitoring locations on a Google map, with a horizontal strip of buildings and
 * a bottom sheet that lists the monitors of the selected building. Signed-out users, and users
 * whose monitor plus energy count is zero, get a product pager instead. Locally stored project and
 * building cards load first. MonitorStationViewModel then fetches stations from the network, and
 * compareProjectBuildingResponse passes the response to compareProjectBuildingCards, while the
 * marker code reads the DeviceManagerViewModel maps (locationList, projectCards, indoorCards,
 * nearestDataList, monitorEntities). getMarkerIcon turns one building into marker options, and
 * setMarkerOnMap places them tagged with their key. A tap on a marker or strip item runs
 * buildingClick, which moves the camera and starts marker plotting and detail setup, while flags
 * such as loadLocalDataFirstTime and showRefreshProgressBar decide whether fetches start and which
 * progress indicator shows.
 */
package `in`.fendeza.ui.manage

import kotlin.jvm.internal.Ref
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.InfoEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.NearestStationDataEntity
import `in`.fendeza.common.Event
import `in`.fendeza.databinding.ActivityMonitorManager2Binding
import `in`.fendeza.ui.home.MonitorStationViewModel
import `in`.fendeza.ui.shop.ProductsPagerAdapter
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.isNetworkAvailable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.Station
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.common.EventObserver
import `in`.fendeza.ui.configuration.MonitorConfigurationActivity
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.ui.deviceinfo.MonitorInfoActivity
import `in`.fendeza.ui.monitorflow.AddMonitorActivity
import `in`.fendeza.ui.shop.ShopActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomLoginActivity
import `in`.fendeza.utils.createDialog
import androidx.core.view.isVisible
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.MonitorsProjectsModel
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import android.app.SearchManager
import android.content.Context
import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import `in`.fendeza.api.model.projects.ReadingEntity
import android.graphics.Color
import `in`.fendeza.utils.AqiAveraging
import kotlinx.coroutines.DelicateCoroutinesApi
import androidx.constraintlayout.widget.ConstraintLayout
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.Product
import `in`.fendeza.api.model.ProductResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import `in`.fendeza.api.model.RecentDataReading
import `in`.fendeza.ui.common.DynamicHeightViewPager
import `in`.fendeza.utils.convertDip2Pixels
import java.util.Locale



/**
 * The activity is the DataInterface for both monitor adapters and the query listener of its
 * SearchView, so list actions and typed queries arrive as calls on this class. Many helpers it
 * calls, such as loadProjectAndBuildingData, plotAllMarkers and compareProjectBuildingCards,
 * receive the activity itself as a parameter.
 */
@DelicateCoroutinesApi
class MonitorManagerActivity : AppCompatActivity(), MonitorManagerAdapter.DataInterface,
    SearchView.OnQueryTextListener {

    /**
     * Pairs the indoor and outdoor marker details for one map coordinate; either half may be null,
     * and isSingleMarker reads the id lists of both.
     */
    class MonitorMarkerData(val indoorData: MarkerData?, val outdoorData: MarkerData?)

    companion object {
        /**
         * Key of the result extra set in the widget flow when the user confirms a monitor; its
         * value is the monitor's deviceUid.
         */
        const val EXTRA_DEVICE_ID = "extra_device_id"
        /**
         * Holds the same string that initArgs reads literally.
         */
        const val EXTRA_FLOW_TYPE = "extra_flow"
        /**
         * Request codes for startActivityForResult; onActivityResult here reacts only to
         * RC_DETAIL_SCREEN and RC_MONITOR_INFO.
         */
        const val RC_ADD_MONITOR_BY_ID = 100
        const val RC_CONFIGURE_WIFI = 200
        const val RC_DETAIL_SCREEN = 300
        const val RC_MONITOR_INFO = 500
        /**
         * Extras read in onCreate; a missing coordinate defaults to 0.0 and a missing CARD_ID to
         * 0, in which case no building is preselected.
         */
        val LOCATION_LAT = "LOCATION_LAT"
        val LOCATION_LNG = "LOCATION_LNG"
        val CARD_ID = "CARD_ID"

        /**
         * Returns an upper-case ordinal suffix in the default locale. 11, 12 and 13 give TH;
         * otherwise the last digit decides, so 1 gives ST, 22 gives ND, 23 gives RD and 14 gives
         * TH. A negative number has a negative remainder, so -1 falls through to TH.
         */
        @JvmStatic
        fun getIntSuffix(number: Int): String {
            return if (number in 11..13) "th".uppercase(Locale.getDefault()) else when (number % 10) {
                1 -> "st".uppercase(Locale.getDefault())
                2 -> "nd".uppercase(Locale.getDefault())
                3 -> "rd".uppercase(Locale.getDefault())
                else -> "th".uppercase(Locale.getDefault())
            }
        }

        /**
         * True only when the exceeding readings are exactly temperature alone, humidity alone, or
         * one of each. Null or empty gives false. [temperature] and [temperature, humidity] give
         * true. [humidity, pm] gives false because the size-2 case needs both types. Any list of
         * three or more entries gives false.
         */
        fun isTempOrHumindityOnly(exceedingList: ArrayList<RecentDataReading>?): Boolean {
            if (exceedingList.isNullOrEmpty())
                return false
            val isTemperatureAffected = exceedingList.filter { it.type == "temperature" }
                .toList().isNotEmpty()
            val isHumidityAffected = exceedingList.filter { it.type == "humidity" }
                .toList().isNotEmpty()
            if (exceedingList.size == 1 && (isTemperatureAffected || isHumidityAffected))
                return true
            if (exceedingList.size == 2 && isTemperatureAffected && isHumidityAffected)
                return true
            return false
        }
    }

    /**
     * Assigned first in onCreate; every setup method and most callbacks reach views through it, so
     * nothing that touches binding may run before setContentView.
     */
    lateinit var binding: ActivityMonitorManager2Binding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Part of the snapshot that saveLocationOnScreenChange takes before another screen opens,
     * together with selectedDeviceId and currentBuildingSelection.
     */
    private var bottomSheetState: Int? = null
    lateinit var buildingsAdapter: BuildingsAdapter
    /**
     * Read from the "extra_flow" intent extra. The value "widget_monitor_flow_type" turns item
     * clicks into pick-and-return and leaves swipe-to-delete off.
     */
    private var flowType: String? = null
    internal var showNotificationBadge = false
    /**
     * Milliseconds of the last loadMoreMonitors call; 0 means no call yet.
     */
    private var lastLoadMonitorsTime: Long = 0
    internal var loadMoreMonitors: Boolean = false
    /**
     * Null until getMapAsync delivers the map, so every use goes through a safe call.
     */
    var map: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    lateinit var monitorManagerAdapter: MonitorManagerAdapter
    lateinit var monitorManagerAdapterSearch: MonitorManagerAdapter
    /**
     * Building to open first, built in onCreate when the launch intent carries a non-zero CARD_ID.
     */
    internal var openBuildingLoc: BuildingsAdapter.BuildingKey? = null
    private var prevMarkerEntry: Pair<LatLng, List<Marker>>? = null
    private var selectedDeviceId: String? = null
    /**
     * When true, showProgress shows the thin refresh bar instead of the full overlay.
     * refreshRunnable sets it and hideProgress clears it.
     */
    private var showRefreshProgressBar: Boolean = false
    lateinit var viewModel: DeviceManagerViewModel
    /**
     * Stays true until the first local load finds data. While it is true, connectivity events and
     * onResume do not start a station fetch.
     */
    private var loadLocalDataFirstTime = true
    /**
     * Bound to the main looper, so refreshRunnable runs on the UI thread.
     */
    private val refreshHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Created with its constructor rather than through ViewModelProvider, so each activity
     * instance gets a new one, including after a configuration change.
     */
    private val monitorStationViewModel = MonitorStationViewModel()
    /**
     * Periodic refresh: it saves the current selection, switches progress to the small bar and
     * refetches stations. It is posted 90 seconds out by scheduleRefreshData. In this class it is
     * posted again from onResume and the retry dialog, not by the runnable itself.
     */
    private val refreshRunnable: Runnable by lazy {
        Runnable {
            saveLocationOnScreenChange(null)
            showRefreshProgressBar = true
            monitorStationViewModel.fetchMonitorStation()
        }
    }
    /**
     * One lazily built builder shared by every showNotifyDialog call; each call overwrites its
     * title, message and listeners before creating a new dialog.
     */
    val notifyDialog: AlertDialog.Builder by lazy { AlertDialog.Builder(this) }
    /**
     * Added to coroutines launched on lifecycleScope so that an uncaught exception in them is
     * logged with Timber instead of reaching the default handler.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }
    /**
     * Insertion-ordered map from a coordinate to its indoor and outdoor marker details.
     */
    private var markerData: MutableMap<LatLng, MonitorMarkerData> = LinkedHashMap()
    /**
     * Station data keyed by building coordinate, kept as public fields for the helpers that fill
     * and read them.
     */
    var nearestStationWithSameLocAsBuildingList: HashMap<LatLng, NearestStationDataEntity> = HashMap()
    var nearestStationBuildingsList: HashMap<LatLng, NearestStationDataEntity> = HashMap()
    var preferredForBuildingLocList: HashMap<LatLng, NearestStationDataEntity> = HashMap()
    /**
     * Index of the selected building in the strip, where -1 means none; written by
     * saveLocationOnScreenChange.
     */
    var currentBuildingSelection = -1
    internal val limitPagerListner = LimitPagerListener(this)

    private var productsAdapter: ProductsPagerAdapter? = null

    /**
     * Every typed change goes into viewModel.filterText, and the observer in eventObservers passes
     * it to the search adapter's filter. Returning false keeps the SearchView's default handling.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        viewModel.filterText.value = newText
        return false
    }

    /**
     * Called by the adapters through DataInterface. Monitors and energy entries go to separate
     * delete paths with separate token listeners.
     */
    override fun removeMonitor(monitor: MonitorEntity) {
        deleteMonitor(monitor)
    }

    override fun removeEnergy(monitor: EnergyEntity) {
        deleteEnergy(monitor)
    }

    /**
     * call api to delete the monitor
     */
    fun deleteMonitor(monitor: MonitorEntity) {
        // With no network the retry dialog opens at once. Its Retry button calls deleteMonitor
        // again, so the user can repeat until online or leave with Back, which finishes the
        // activity.
        if (!isNetworkAvailable(this)) {
            retryDeleteApi(
                monitor, getString(R.string.no_internet_msg), true
            )
            return
        }
        // Progress stays visible until something hides it. The token listener receives the monitor
        // and this activity, and the delete request runs once a user id token arrives.
        showProgress()
        Timber.d("Deleting monitor %s to the server", monitor.info.deviceUid)
        SyncUtils.fetchUserIdToken(
            DeleteMonitorTokenListener(
                monitor, this
            )
        )
    }

    /**
     * Same flow as deleteMonitor for energy entries: the monitorUid is logged and
     * DeleteEnergyTokenListener completes the request.
     */
    fun deleteEnergy(monitor: EnergyEntity) {
        if (!isNetworkAvailable(this)) {
            retryDeleteApi(
                monitor, getString(R.string.no_internet_msg), true
            )
            return
        }
        showProgress()
        Timber.d("Deleting monitor %s to the server", monitor.info.monitorUid)
        SyncUtils.fetchUserIdToken(
            DeleteEnergyTokenListener(
                monitor, this
            )
        )
    }

    /**
     * onDismiss runs however the dialog goes away: the Okay button, a back press or an outside
     * tap, since the dialog is cancelable.
     */
    fun showNotifyDialog(msg: String, onDismiss: () -> Unit) {
        notifyDialog
            .setTitle("Device cannot be deleted")
            .setMessage(msg)
            .setCancelable(true)
            .setPositiveButton("Okay") { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener {
                onDismiss()
            }
            .create().show()
    }


    /**
     * Outside the widget flow a tap opens the detail screen. In the widget flow it asks for
     * confirmation; Yes returns RESULT_OK with EXTRA_DEVICE_ID set to the monitor uid and
     * finishes, and No does nothing.
     */
    override fun onMonitorItemClick(data: MonitorEntity) {
        if (flowType != "widget_monitor_flow_type") {
            openDetailActivity(data)
        } else {
            val info = data.info
            // Falls back to the uid when the monitor has no name.
            val monitorName = info.deviceName ?: info.deviceUid
            DialogHelper.showYesNoDialog(
                this,
                getString(R.string.pick_this_monitor, monitorName),
                getString(R.string.yes),
                getString(R.string.no),
                {
                    val intent = Intent().apply {
                        putExtra(EXTRA_DEVICE_ID, info.deviceUid)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                },
                {}
            )
        }
    }

    /**
     * Saves the screen state with no device id, then posts a one-shot Event. The
     * openDetailsOfMonitor observer decides whether a screen actually opens.
     */
    private fun openDetailActivity(data: MonitorEntity) {
        saveLocationOnScreenChange(null)
        viewModel.openDetailsOfMonitor.value = Event(data)
    }


    /**
     * Records the device uid in the saved state, then posts an Event that the observer turns into
     * a MonitorInfoActivity launch with request code RC_MONITOR_INFO.
     */
    override fun onViewInfoClick(monitorInfo: InfoEntity) {
        saveLocationOnScreenChange(monitorInfo.deviceUid)
        viewModel.openInfoOfMonitor.value =
            Event(MonitorInfo(monitorInfo.deviceUid, monitorInfo.deviceName, monitorInfo.macAddress))
    }

    /**
     * The observer starts MonitorConfigurationActivity without passing the uid; only the saved
     * state keeps it.
     */
    override fun onConfigureClick(deviceUid: String) {
        saveLocationOnScreenChange(deviceUid)
        viewModel.configureMonitor.value = Event(deviceUid)
    }

    /**
     * Only records the screen state; nothing is opened from here.
     */
    override fun onSetAlertsLimitClick(deviceUid: String) {
        saveLocationOnScreenChange(deviceUid)
    }

    /**
     * Allows further loads and hides progress through a Main-dispatched coroutine, so the view
     * change happens on the UI thread whichever thread calls this.
     */
    override fun onLoadedData() {
        loadMoreMonitors = true
        lifecycleScope.launch(Dispatchers.Main) {
            hideProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_manager2)
        FirebaseAnalyticsLogger.logScreenEvent(this, "ManageMonitorScreen")
        onBackEvent()
        val lat = intent.getDoubleExtra(LOCATION_LAT, 0.0)
        val lng = intent.getDoubleExtra(LOCATION_LNG, 0.0)
        val cardId = intent.getIntExtra(CARD_ID, 0)
        // a card id means the screen should open on a specific building
        if (cardId != 0) {
            openBuildingLoc = BuildingsAdapter.BuildingKey(LatLng(lat, lng), cardId)
        }
        // Must run before setUpRecyclerView and setUpSearchView, because both pass flowType to the
        // adapters they create.
        initArgs()
        setUpBottomSheet()
        setUpBuildingRV()
        setUpRecyclerView()
        setUpSearchView()
        setUpMap()
        // The listeners set up above read viewModel only when they fire. eventObservers and the
        // connectivity observer below read it at once, so this line must stay ahead of them.
        viewModel = ViewModelProvider(this)[DeviceManagerViewModel::class.java]
        // A signed-out user sees the product pager; a signed-in user gets local project and
        // building data first.
        if (FirebaseAuth.getInstance().currentUser == null) {
            showProductView()
        } else {
            getProjectAndBuildingData()
        }
        // On each connected event, stations are refetched only after a local load has found data,
        // and the view model refreshes every time. A null state is displayed as connected.
        InternetConnectivity.observe(this) { isConnected ->
            if (isConnected == true) {
                if (!loadLocalDataFirstTime) {
                    monitorStationViewModel.fetchMonitorStation()
                }
                viewModel.refresh()
            }
            binding.internetStatus = isConnected ?: true
        }
        // A failed station fetch hides progress and opens the retry dialog, which shows the
        // no-internet message when the network is down.
        monitorStationViewModel.projectMonitorStationFailed.observe(this) { failed ->
            if (failed == true) {
                hideProgress()
                retryFetchData(!isNetworkAvailable(this))
            }
        }
        // Each non-null response is compared against the current cards; null values are ignored.
        monitorStationViewModel.projectMonitorStationData.observe(this) { data ->
            if (data != null) {
                compareProjectBuildingResponse(data.projects, data.monitorStations)
            }
        }
        eventObservers()
        clickListeners()
    }

    /**
     * Returns true at most once per 5-second window. A rejected call also moves the timestamp, so
     * steady calls keep the window closed. For example, calls at 0 s and 3 s give allowed and
     * rejected. A call at 7 s is rejected because it is only 4 s after 3 s, and a call at 13 s is
     * allowed.
     */
    fun loadMoreMonitors(): Boolean {
        val now = System.currentTimeMillis()
        if (lastLoadMonitorsTime != 0L && (now - lastLoadMonitorsTime) <= TimeUnit.SECONDS.toMillis(
                5
            )
        ) {
            lastLoadMonitorsTime = now
            return false
        }
        // The allowed path records the time of this load.
        lastLoadMonitorsTime = now
        return true
    }



    /**
     * Used with no signed-in user or no monitors. The map takes the full height, the monitor sheet
     * is replaced by the no-monitor sheet, and the product list is requested.
     */
    private fun showProductView() {
        updatesViewHeights(true)
        binding.limitLayout.visibility = View.GONE
        binding.ivInfo.visibility = View.GONE
        binding.linBottomSheet.visibility = View.GONE
        binding.linBottomSheetNoMonitor.visibility = View.VISIBLE
        initProductPager()
        makeListProductsCall()
    }

    /**
     * Both manage-device paths use request code 145; a signed-out user goes through login with the
     * add-monitor flow type first.
     */
    private fun clickListeners() {
        binding.ivInfo.setOnClickListener {
            createDialog(this, "Color of each parameter on this page is based on alert limits for each monitor. These can be changed by going to 'Set Alert Limits' action on each monitor.", "Ok", null, true, { dialog, which -> dialog?.dismiss() })
        }
        binding.productHeading.btnViewAll.setOnClickListener {
            startActivity(Intent(this@MonitorManagerActivity, ShopActivity::class.java))
        }
        binding.monitorHeading.btnManageDevices.setOnClickListener {
            if (FirebaseAuth.getInstance().currentUser == null) {
                val loginIntent = Intent(this@MonitorManagerActivity, TrackSymptomLoginActivity::class.java)
                loginIntent.putExtra(TrackSymptomLoginActivity.LOGIN_FLOW_TYPE, TrackSymptomLoginActivity.FLOW_ADD_MONITOR_LOGIN)
                startActivityForResult(loginIntent, 145)
            } else {
                startActivityForResult(Intent(this@MonitorManagerActivity, AddMonitorActivity::class.java), 145)
            }

        }
    }

    private fun eventObservers() {
        // Opens the detail screen only when the monitor has readings. If an "aqi" entry exists,
        // its value must be non-null and at least 0, so an aqi of -1 blocks the screen while a
        // monitor with no aqi entry still opens.
        viewModel.openDetailsOfMonitor.observe(this, EventObserver { monitor ->
            if (monitor.recentData?.readings != null) {
                // An AQI entry without a non-negative value keeps the details closed
                if (monitor.recentData?.getReadingsMap()?.get("aqi") != null) {
                    val aqiValue = monitor.recentData?.getReadingsMap()?.get("aqi")?.value
                    if (aqiValue == null || aqiValue < 0f) {
                        return@EventObserver
                    }
                }
                val intent = Intent(this@MonitorManagerActivity, DeviceDetailActivity::class.java)
                // Uids that DeviceManager2 does not report as monitors are sent as a Station with
                // TYPE "STATION_POS"; known monitors go as a Device with TYPE "DEVICE".
                if (!DeviceManager2.getInstance().isMonitor(monitor.info.deviceUid)) {
                    intent.putExtra("TYPE", "STATION_POS")
                    intent.putExtra("DEVICE", Station(monitor.info.deviceUid, monitor.info.deviceName, monitor.info.city))
                } else {
                    intent.putExtra("TYPE", "DEVICE")
                    intent.putExtra("DEVICE", Device(monitor.info))
                }
                startActivityForResult(intent, RC_DETAIL_SCREEN)
            }

        })
        viewModel.openInfoOfMonitor.observe(this, EventObserver {
            val intent = Intent(this@MonitorManagerActivity, MonitorInfoActivity::class.java)
            intent.putExtra("extra_monitor_data", it)
            startActivityForResult(intent, RC_MONITOR_INFO)

        })
        viewModel.configureMonitor.observe(this, EventObserver {
            val intent = Intent(this@MonitorManagerActivity, MonitorConfigurationActivity::class.java)
            startActivityForResult(intent, RC_CONFIGURE_WIFI)
        })

        // Energy entries count too. Zero monitors and two energy entries still show the monitor
        // sheet; only a total of 0 switches to the product view.
        viewModel.loadMonitors().observe(this) {
            it?.let {
                val total = it.size + DeviceManager2.getInstance().getEnergyHashMap().size
                if (total == 0) {
                    showProductView()
                } else {
                    binding.linBottomSheet.visibility = View.VISIBLE
                    binding.linBottomSheetNoMonitor.visibility = View.GONE
                }
            }
        }

        viewModel.averagedMonitorData.observe(this) { monitorData ->
            monitorData?.let {}
        }


        // The flag is reset before acting, so one true value triggers one fetch; the false
        // emission that follows fails the check and is ignored.
        viewModel.refreshData.observe(this) {
            if (it == true) {
                viewModel.refreshData.value = false
                showProgress()
                monitorStationViewModel.fetchMonitorStation()
            }
        }


        viewModel.filterText?.observe(this) {
            monitorManagerAdapterSearch.filter.filter(it)
        }
    }

    /**
     * The strip adapter starts with no data, and every tap on an item goes to buildingClick.
     */
    private fun setUpBuildingRV() {
        buildingsAdapter = BuildingsAdapter(null, object : BuildingsAdapter.OnBuildingClickListener{
            override fun onClick(key: BuildingsAdapter.BuildingKey) {
                buildingClick(key)
            }
        })
        binding.rvBuildings.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvBuildings.adapter = buildingsAdapter
    }

    /**
     * Publishes the key and makes sure the sheet is visible, then moves the camera. It then starts
     * marker plotting and detail setup as two parallel IO coroutines, with no order between them.
     */
    fun buildingClick(key: BuildingsAdapter.BuildingKey) {
        viewModel.visualLayoutLatLng.value = key
        showBottomShhetIfHidden()
        if (key?.latLng != null) {
            // A key at exactly (0.0, 0.0) leaves the camera where it is; onCreate builds that
            // value when the intent has no coordinates. The map may still be null if getMapAsync
            // has not returned.
            if (key.latLng != LatLng(0.0, 0.0))
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(key.latLng, 16f))

        }
        lifecycleScope.launch(Dispatchers.IO) {
            launch(Dispatchers.IO) {
                buildingClickPlotMarkers(key)
            }
            launch(Dispatchers.IO) {
                buildingClickSetUpDetails(key)
            }
        }
    }

    private fun initArgs(){
        flowType = intent?.getStringExtra("extra_flow")

    }

    /**
     * Get Projects
     * Get Indoor Projects
     * render on main thread
     */

    private fun getProjectAndBuildingData() {
        try {
            // lifecycleScope runs this on the main thread by default. Only the load itself moves
            // to IO, and the string passed to renderDataLoading is just a label for its log
            // message.
            lifecycleScope.launch(handler) {
                renderDataLoading(true, "583")
                var buildingsData: List<IndoorBuildingCard>? = null
                var projectsData: List<ProjectCardData>? = null
                mainThread {
                    viewModel.loadingLimits.value = true
                    showProgress()
                }
                // loadProjectAndBuildingData writes its results into the two Ref holders, which
                // are copied out before the IO block ends.
                withContext(Dispatchers.IO) {
                    val buildingsRef = Ref.ObjectRef<List<IndoorBuildingCard>?>()
                    val projectsRef = Ref.ObjectRef<List<ProjectCardData>?>()
                    loadProjectAndBuildingData(this@MonitorManagerActivity, buildingsRef, projectsRef)
                    buildingsData = buildingsRef.element
                    projectsData = projectsRef.element
                }

                // The flag is left unchanged when no data was found at all
                if (viewModel.monitorEntities.value.isNullOrEmpty()) {
                    if (projectsData.isNullOrEmpty().not()) {
                        loadLocalDataFirstTime = false
                    } else if (buildingsData.isNullOrEmpty().not()) {
                        loadLocalDataFirstTime = false
                    }
                } else loadLocalDataFirstTime = false

                // Null results become empty lists, so proceedToAdapterShow always receives lists.
                proceedToAdapterShow(
                    projectCards = projectsData ?: ArrayList(),
                    indoorCards = buildingsData ?: ArrayList()
                )
            }
        } catch (ignored: CancellationException) {
            lifecycleScope.launch(Dispatchers.Main) {
                loadLocalDataFirstTime = false
                renderDataLoading(false, "619")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches stations when local data was found but no building locations exist yet.
        if (!loadLocalDataFirstTime && viewModel.locationList.values.isNullOrEmpty()) {
            monitorStationViewModel.fetchMonitorStation()
        }
        // Replaces any pending refresh with a new one 90 seconds out.
        scheduleRefreshData()
    }

    internal fun scheduleRefreshData() {
        // Removing first keeps at most one refresh pending, so repeated calls postpone it instead
        // of stacking runs.
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.postDelayed(refreshRunnable, TimeUnit.SECONDS.toMillis(90))
    }

    fun compareProjectBuildingResponse(
        projectData: MonitorsProjectsModel,
        monitorStation: MonitorStationsModel,
    ) {
        // Runs on IO. The two empty lists are filled by compareProjectBuildingCards, which also
        // receives this coroutine scope and the activity, and join makes the outer coroutine wait
        // for it.
        lifecycleScope.launch(Dispatchers.IO) {
            mainThread {
                log("projectData: ${projectData.project.size}, monitorStation: ${monitorStation.indoors?.size}")
                log("old: ${viewModel.projectCards.value?.size}, indoorCards: ${viewModel.indoorCards.value?.size}")
                viewModel.loadingLimits.value = true
            }
            var projectCards = ArrayList<ProjectCardData>()

            val indoorCards: ArrayList<IndoorBuildingCard> = ArrayList()
            launch(Dispatchers.IO) {
                compareProjectBuildingCards(
                    this,
                    projectData,
                    monitorStation,
                    projectCards,
                    this@MonitorManagerActivity,
                    indoorCards
                )
            }.join()
        }
    }

    /**
     * Changes the overlay only when its visibility differs from show, and hiding it also sets
     * loadingLimits to false. A repeated hide does nothing, so loadingLimits keeps whatever value
     * it had. The log argument is only a label in the message.
     */
    internal suspend fun renderDataLoading(show: Boolean, log: String) {
        log("renderLoading.isVisible = $show in $log")
        withContext(Dispatchers.Main) {
            if (binding.renderLoading.isVisible != show) {
                binding.renderLoading.isVisible = show
                if (!show) {
                    viewModel.loadingLimits.value = false
                }
            }
        }
    }

    private fun showRetry() {
        viewModel.showRetry.value = true
    }

    internal fun showProgress() {
        if (showRefreshProgressBar)
            binding.refreshDataProgressBar.visibility = View.VISIBLE
        else
            binding.clProgress.visibility = View.VISIBLE
    }

    /**
     * Builds a ProceedToAdapterShowLambda for these cards and invokes it right away.
     */
    internal suspend fun proceedToAdapterShow(
        projectCards: List<ProjectCardData>,
        indoorCards: List<IndoorBuildingCard>
    ) = ProceedToAdapterShowLambda(this, projectCards, indoorCards)()

    internal fun handleMonitorError() {
        hideProgress()
        showRetry()
    }

    internal fun hideProgress() {
        // Resetting the flag means the next showProgress uses the full overlay unless
        // refreshRunnable sets the flag again.
        showRefreshProgressBar = false
        binding.clProgress.visibility = View.GONE
        binding.refreshDataProgressBar.visibility = View.GONE
    }

    fun onBackEvent() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Back is swallowed while the full progress overlay is visible. An expanded sheet
                // collapses; otherwise all activity coroutines are cancelled before finishing.
                override fun handleOnBackPressed() {
                    if (binding.clProgress.isVisible) {
                        return
                    }
                    if (bottomSheetBehavior.state == STATE_EXPANDED) {
                        bottomSheetBehavior.state = STATE_COLLAPSED
                        binding.toolbar.visibility = View.GONE
                    } else {
                        lifecycleScope.cancel()
                        finish()
                    }
                }
            },
        )
    }

    /**
     * runCatching keeps an exception here from leaving onCreate. If one occurs, the rest of this
     * method is skipped, including the creation of monitorManagerAdapterSearch.
     */
    private fun setUpSearchView() = runCatching {
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView: SearchView = binding.searchView
        searchView.setOnQueryTextListener(this)
        searchView.setSearchableInfo(
            searchManager.getSearchableInfo(componentName),
        )
        // Opening search fills the search list with all monitors followed by all energy entries,
        // but only when the monitor map exists. The map then takes the full height and the sheet
        // is hidden.
        searchView.setOnSearchClickListener {
            binding.bgSearch.visibility = View.VISIBLE
            binding.rvSearchMonitor.visibility = View.VISIBLE
            viewModel.isSearchOpen.value = true
            if (viewModel.monitorEntities.value?.values != null) {
                val list = mutableListOf<Any>()
                list.addAll(viewModel.monitorEntities.value?.values?.toMutableList() ?: mutableListOf())
                list.addAll(viewModel.energyEntities.value?.values?.toMutableList() ?: mutableListOf())
                monitorManagerAdapterSearch.swapData(list, true)
            }
            updatesViewHeights(true)
            // The sheet has to be hideable before STATE_HIDDEN is requested;
            // showBottomShhetIfHidden turns this off again.
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.state = STATE_HIDDEN
        }
        // Returning false lets the SearchView run its own close handling. The sheet comes back
        // only when a building is selected.
        searchView.setOnCloseListener {
            binding.bgSearch.visibility = View.GONE
            binding.rvSearchMonitor.visibility = View.GONE
            viewModel.isSearchOpen.value = false
            if (buildingsAdapter.currentSelection != -1) {
                showBottomShhetIfHidden()
            }
            false
        }

        // A separate adapter instance from the floor list, so filtering search results leaves the
        // floor list unchanged.
        monitorManagerAdapterSearch = MonitorManagerAdapter(this@MonitorManagerActivity, lifecycleScope, mutableListOf(), flowType).apply {
            setDataInterface(this@MonitorManagerActivity)
        }
        binding.rvSearchMonitor.apply {
            layoutManager = LinearLayoutManager(this@MonitorManagerActivity)
            adapter = monitorManagerAdapterSearch
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    fun updateBuildingListAndFloors(location: BuildingsAdapter.BuildingInfo?) {
        log("updateBuildingListAndFloors")
        // A null location is ignored; otherwise the work goes to the overload that takes the
        // activity, on IO.
        location ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            updateBuildingListAndFloors(location, this@MonitorManagerActivity)
        }
    }

    internal fun setUpBuildingsData() {
        log("setUpBuildingsData")
        lifecycleScope.launch(Dispatchers.IO + handler) {
            // Sorts a snapshot of the location map's values with BuildingInfoSortedByComparator;
            // an empty list leaves the strip as it is.
            val list = viewModel.locationList.values.toList().sortedWith(BuildingInfoSortedByComparator())
            if (list.isNotEmpty()) {
                launch(Dispatchers.IO) {
                    SetUpBuildingsDataLambda(this@MonitorManagerActivity, list)()
                }
                log("setUpBuildingsData Done")
            }
        }
    }

    suspend fun populateDataSelection(
        key: BuildingsAdapter.BuildingKey?,
        index: Int? = 0,
    ): Job = coroutineScope {
        // A null key returns a new Job without selecting anything. Otherwise selectBuilding runs
        // on Main, and its result is returned after it finishes.
        key ?: return@coroutineScope Job()
        async(Dispatchers.Main) {
            selectBuilding(key, index)
        }.await()
    }

    internal fun hideSearchViewIfShown() {
        // Applies the same view changes as the SearchView close listener, for callers outside the
        // SearchView.
        binding.bgSearch.visibility = View.GONE
        binding.rvSearchMonitor.visibility = View.GONE
        viewModel.isSearchOpen.value = false
        if (buildingsAdapter.currentSelection != -1) {
            showBottomShhetIfHidden()
        }
    }

    private fun moveBuildingSelectionToFirst() {
        buildingsAdapter.updateSelection(0)
        binding.rvBuildings.scrollToPosition(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results from the detail or monitor-info screen trigger a refresh; cancelled
        // results change nothing.
        if ((requestCode == RC_DETAIL_SCREEN || requestCode == RC_MONITOR_INFO) && resultCode == RESULT_OK) {
            viewModel.refreshData.value = true
        }
    }

    private fun setUpBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.linBottomSheet)
        // Peek height is 40% of the screen, so on a 2000-pixel-tall screen the collapsed sheet
        // shows 800 pixels.
        bottomSheetBehavior.setPeekHeight(
            (this.getScreenHeight() * 0.40).toInt(), false)
        // Closing collapses rather than hides, so the sheet stays on screen.
        binding.ibtnCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.toolbar.visibility = View.GONE
        }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanded shows the toolbar and a flat light blue background, and hides the
                // location and count labels with INVISIBLE so their space is kept. Collapsed
                // restores the rounded background and the labels. Other states change nothing
                // here.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.linBottomSheet.setBackgroundColor(
                            ContextCompat.getColor(
                                this@MonitorManagerActivity,
                                R.color.light_blue
                            )
                        )
                        binding.toolbar.visibility = View.VISIBLE
                        binding.tvLocationName.visibility = View.INVISIBLE
                        binding.tvNoOfBuildingMonitors.visibility = View.INVISIBLE
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.linBottomSheet.background =
                            ContextCompat.getDrawable(
                                this@MonitorManagerActivity,
                                R.drawable.bg_top_round_eff
                            )
                        binding.toolbar.visibility = View.GONE
                        binding.tvLocationName.visibility = View.VISIBLE
                        binding.tvNoOfBuildingMonitors.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }

            // Any drag shows the location name again, before the new state is reported.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.tvLocationName.visibility = View.VISIBLE
            }
        })
    }

    private fun setUpRecyclerView() {
        val context = this
        // The floor list resizes with its content, and swipe-to-delete is attached only outside
        // the widget flow.
        monitorManagerAdapter = MonitorManagerAdapter(
            context,
            this.lifecycleScope,
            ArrayList(),
            flowType
        )
        monitorManagerAdapter.setDataInterface(this)
        binding.rvFloorMonitors.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MonitorManagerActivity.monitorManagerAdapter
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }
        if (flowType != "widget_monitor_flow_type") {
            attachSwipeToDelete()
        }
    }

    private fun setUpMap() {
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Views are sized for a visible sheet before the map is ready. The map callback does
        // nothing when the activity is already finishing.
        updatesViewHeights(false)
        mapFragment?.getMapAsync { googleMap ->
            if (isFinishing) return@getMapAsync
            map = googleMap
            map?.setMaxZoomPreference(40f)
            map?.setMinZoomPreference(3f)
            // Tapping empty map clears the building selection, gives the map the full screen,
            // hides the sheet and replots all markers on IO.
            map?.setOnMapClickListener {
                buildingsAdapter.updateSelection(-1)
                updatesViewHeights(true)
                bottomSheetBehavior.isHideable = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                lifecycleScope.launch(Dispatchers.IO) {
                    setUpMapMarkers()
                }
            }
            // Every marker must carry a BuildingKey tag, as setMarkerOnMap sets, or monitorKey!!
            // throws. Returning true consumes the click, so the map skips its default centering
            // and info window.
            map?.setOnMarkerClickListener { marker: Marker ->
                val monitorKey = marker.tag as BuildingsAdapter.BuildingKey?
                val buildingInfoList = buildingsAdapter.buildingList?.filter { building ->
                    building?.latLng == monitorKey?.latLng && building?.idHash == monitorKey?.idHash
                }
                if(!buildingInfoList.isNullOrEmpty()) {
                    val position = buildingsAdapter.buildingList?.indexOf(buildingInfoList[0])
                    // Tapping the building that is already selected does nothing further.
                    if(position == buildingsAdapter.currentSelection) return@setOnMarkerClickListener true
                    if (position != null && position != -1) {
                        buildingsAdapter.updateSelection(position)
                        binding.rvBuildings.scrollToPosition(position)
                    }
                }
                buildingClick(monitorKey!!)
                true
            }
        }
    }

    fun getMarkersCenter(locations: List<LatLng>): LatLngBounds {
        log("getMarkersCenter")
        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so
        // callers must pass at least one location.
        val builder = LatLngBounds.Builder()
        for (latLng in locations) {
            builder.include(latLng)
        }
        val bounds = builder.build()
        log("getMarkersCenter end")
        return bounds
    }

    private fun createMarkerOption(latLng: LatLng?, bitmap: Bitmap?): MarkerOptions? {
        // Returns null when the bitmap is null. A null position makes the !! throw inside the try,
        // which also yields null. Callers wrap the result in listOfNotNull, so such markers are
        // simply left out.
        return try {
            log("createMarkerOption")
            if (bitmap == null) {
                return null
            }
            MarkerOptions()
                .position(latLng!!)
                .title(null)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        } catch (e: Exception) {
            null
        }
    }

    private fun List<ReadingEntity>?.getAqiData(): ReadingEntity? {
        // Returns the first reading whose type is "aqi", or null for a null list or when none
        // matches.
        if (this != null) {
            for (reading in this) {
                if (reading.type == "aqi") {
                    return reading
                }
            }
        }
        return null
    }
    private var contentContainerWidth: Int = 0
    private var contentContainerHeight: Int = 0
    private var dynamicContainerWidth: Int = 0
    private var dynamicContainerHeight: Int = 0
    private var dynamicContainerBottom: Int = 0
    private var contentContainerTop: Int = 0

    /**
     * getMarkerIcon handles PROJECT, INDOOR and NEAREST by name. ENERGY, OUTDOOR and UNSPECIFIED
     * all take the branch that matches monitors by uid hash.
     */
    enum class LocationType {
        PROJECT, INDOOR, ENERGY, OUTDOOR, NEAREST, UNSPECIFIED
    }

    private val addedMarker by lazy { hashMapOf<BuildingsAdapter.BuildingKey, MutableList<Marker>>() }

    internal fun getMarkerIcon(key: BuildingsAdapter.BuildingKey?, isSelected: Boolean): List<MarkerOptions> {
        // Builds the marker options for one building in viewModel.locationList, and an unknown key
        // gives an empty list. An outdoor project adds one marker per coordinate its monitors
        // share; other branches add at most one. Color.parseColor and buildingInfo.latLng!! are
        // evaluated as arguments before createMarkerOption runs, so an unparseable color string or
        // a null position throws out of this method.
        log("getMarkerIcon")
        val markerList = mutableListOf<MarkerOptions>()
        if (key == null) return markerList
        // Get the corresponding BuildingInfo for the given key
        val buildingInfo = viewModel.locationList[key] ?: return markerList

        // Set when every monitor of the building is offline or excluded
        var allOffline = false

        // Determine the data and color to display
        when (buildingInfo.type) {

            LocationType.PROJECT -> {
                val projectCardDataList =
                    viewModel.projectCards.value?.filter { it.id == buildingInfo.idHash }
                        ?: return markerList.also { log("getMarkerIcon end") }

                if (projectCardDataList.isEmpty()) return markerList.also { log("getMarkerIcon end") }


                // When offline plus excluded devices equal the device count, the project counts as
                // all offline. With 5 devices, 3 offline and 2 excluded, 5 == 5, so markers show
                // "NA" in a fixed color. A card with no devices and no counts also gives 0 == 0.
                allOffline =
                    (projectCardDataList.firstOrNull()?.offlineCount ?: 0) + (projectCardDataList.firstOrNull()?.exlcudedDeviceUids?.size ?: 0) == (projectCardDataList.firstOrNull()?.deviceUids?.size ?: 0)

                // Outdoor projects plot their monitors at the monitors' own coordinates; other
                // projects get one marker at the building position.
                if (projectCardDataList.first().isOutdoorProject()) {
                    val monitorEntities =
                        viewModel.monitorEntities.value?.values?.filter {
                            projectCardDataList.first().deviceUids!!.contains(it.info.deviceUid)
                                    && it.info.latLng != null
                        } ?: return markerList

                    // Monitors are grouped by exact coordinate, and each group becomes one marker.
                    val monitorData = monitorEntities.groupBy { it.info.latLng }

                    monitorData.forEach { (_, monitorList) ->
                        if (monitorList.size == 1) {
                            // A lone monitor with no AQI data is skipped, and the remaining
                            // groups are still drawn.
                            val aqiData = monitorList.first().recentData.readings.getAqiData()
                                ?: return@forEach
                            val markerDataColor = if (allOffline) Color.parseColor("#B1B1B1")
                            else Color.parseColor(aqiData.color)
                            val latLng = monitorList.first().info.latLng!!
                            markerList.addAll(listOfNotNull(
                                createMarkerOption(
                                    latLng,
                                    createSingleMarker(
                                        this,
                                        markerDataColor,
                                        ContextCompat.getColor(
                                            this,
                                            R.color.color_white
                                        ),
                                        if (allOffline) "NA" else aqiData.value.toInt().toString(),
                                        isSelected
                                    )
                                )
                            ))
                        } else {
                            // Groups of two or more average all their readings with AqiAveraging.
                            // Every member of a group has the same coordinate, so the bounds
                            // collapse to that point and their center is that coordinate.
                            val allData = mutableListOf<ReadingEntity>()
                            monitorList.forEach {
                                allData.addAll(it.recentData.readings)
                            }
                            val aqiAveraging = AqiAveraging(allData)
                            val markerPoint = mutableListOf<LatLng>()
                            monitorList.forEach {
                                markerPoint.add(it.info.latLng!!)
                            }
                            val mBounds =
                                getMarkersCenter(
                                    markerPoint
                                )
                            val markerDataColor = if (allOffline) {
                                Color.parseColor("#B1B1B1")
                            } else {
                                Color.parseColor(aqiAveraging.getAqiColor)
                            }
                            markerList.addAll(listOfNotNull(
                                createMarkerOption(
                                    mBounds?.center,
                                    createSingleMarker(
                                        this,
                                        markerDataColor,
                                        ContextCompat.getColor(
                                            this,
                                            R.color.color_white
                                        ),
                                        if (allOffline) "NA" else aqiAveraging
                                            .getAqiValue.toInt().toString(),
                                        isSelected
                                    )
                                )
                            ))
                        }
                    }
                } else {
                    // The project card's own AQI is the primary value, and the nearest station,
                    // matched by deviceUid, supplies a second value when its data is loaded. A
                    // missing primary AQI gives empty text; a missing station AQI gives "NA" and a
                    // fixed fallback color.
                    val primaryData = projectCardDataList.first().readings
                    val primaryAqiData = primaryData?.getAqiData()
                    val nearestData =
                        viewModel.nearestDataList.values.firstOrNull { it?.deviceUid == projectCardDataList.first().nearestStationData?.deviceUid }

                    // Without station data, the single indoor marker shows only the project limit
                    // color and value.
                    if (nearestData == null) {
                        markerList.addAll(listOfNotNull(
                            createMarkerOption(
                                buildingInfo.latLng!!,
                                createSingleIndoorMarker(
                                    this,
                                    Color.parseColor(buildingInfo.limitColor),
                                    ContextCompat.getColor(this, R.color.color_white),
                                    if (allOffline) "NA" else primaryAqiData?.value?.toInt()
                                        ?.toString() ?: "",
                                    isSelected
                                )
                            )
                        ))
                    } else {
                        val secondaryData = nearestData.readings
                        val secondaryAqiData =
                            secondaryData?.getAqiData()
                        markerList.addAll(listOfNotNull(
                            createMarkerOption(
                                buildingInfo.latLng!!,
                                createMultiMarker(
                                    this,
                                    Color.parseColor(buildingInfo.limitColor),
                                    Color.parseColor(secondaryAqiData?.color ?: "#B8B8B8"),
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_white
                                    ),
                                    if (allOffline) "NA" else primaryAqiData?.value?.toInt()
                                        ?.toString() ?: "",
                                    secondaryAqiData?.value?.toInt()?.toString() ?: "NA",
                                    isSelected
                                )
                            )
                        ))
                    }
                }
            }

            LocationType.INDOOR -> {
                // Indoor cards are matched through idHashCode. Here, all offline means that
                // offline plus outdoor devices equal the device count.
                val indoorCardDataList =
                    viewModel.indoorCards.value?.filter { it.idHashCode() == buildingInfo.idHash }
                        ?: return markerList.also { log("getMarkerIcon end") }

                if (indoorCardDataList.isEmpty()) return markerList.also { log("getMarkerIcon end") }

                allOffline = (indoorCardDataList.firstOrNull()?.offlineCount ?: 0) +
                        (indoorCardDataList.firstOrNull()?.outdoorCount ?: 0) ==
                        (indoorCardDataList.firstOrNull()?.deviceUids?.size ?: 0)

                val primaryData = indoorCardDataList.first().readings
                val primaryAqiData = primaryData?.getAqiData()
                // A building with exactly one monitor always gets the single indoor marker; others
                // pair with the nearest station when its data is loaded.
                if (buildingInfo.noOfMonitors != 1) {
                    val nearestData =
                        viewModel.nearestDataList.values.firstOrNull { it?.deviceUid == indoorCardDataList.first().nearestStationData?.deviceUid }
                    if (nearestData == null) {
                        markerList.addAll(listOfNotNull(
                            createMarkerOption(
                                buildingInfo.latLng!!,
                                createSingleIndoorMarker(
                                    this,
                                    Color.parseColor(buildingInfo.limitColor),
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_white
                                    ),
                                    if (allOffline) "NA" else primaryAqiData?.value?.toInt()
                                        ?.toString() ?: "",
                                    isSelected
                                )
                            )
                        ))
                    } else {

                        val secondaryData = nearestData.readings
                        val secondaryAqiData =
                            secondaryData?.getAqiData()
                        markerList.addAll(listOfNotNull(
                            createMarkerOption(
                                buildingInfo.latLng!!,
                                createMultiMarker(
                                    this,
                                    Color.parseColor(buildingInfo.limitColor),
                                    Color.parseColor(secondaryAqiData?.color ?: "#B8B8B8"),
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_white
                                    ),
                                    if (allOffline) "NA" else primaryAqiData?.value?.toInt()
                                        ?.toString() ?: "",
                                    secondaryAqiData?.value?.toInt()?.toString() ?: "NA",
                                    isSelected
                                )
                            )
                        ))
                    }
                } else {
                    markerList.addAll(listOfNotNull(
                        createMarkerOption(
                            buildingInfo.latLng!!,
                            createSingleIndoorMarker(
                                this,
                                Color.parseColor(buildingInfo.limitColor),
                                ContextCompat.getColor(this, R.color.color_white),
                                if (allOffline) "NA" else primaryAqiData?.value?.toInt()?.toString() ?: "",
                                isSelected
                            )
                        )
                    ))
                }
            }

            else -> {
                if (buildingInfo.type == LocationType.NEAREST) {
                    // A station matches when the hashCode of its uid equals idHash, and a null uid
                    // counts as 0. A station without AQI still gets a marker, showing "NA".
                    val nearestDataList =
                        viewModel.nearestDataList.values.filter { (it?.deviceUid?.hashCode() ?: 0) == buildingInfo.idHash }
                    if (nearestDataList.isEmpty()) return markerList.also { log("getMarkerIcon end") }
                    val stationData = nearestDataList.first()
                    val aqiData = if (stationData?.readings != null) {
                        stationData.readings!!.getAqiData()
                    } else {
                        null
                    }
                    markerList.addAll(listOfNotNull(
                        createMarkerOption(
                            buildingInfo.latLng!!,
                            createSingleMarker(
                                this,
                                Color.parseColor(aqiData?.color ?: "#B8B8B8"),
                                ContextCompat.getColor(this, R.color.color_white),
                                aqiData?.value?.toInt()
                                    ?.toString() ?: "NA",
                                isSelected
                            )
                        )
                    ))
                } else {
                    // Monitors whose device uid hash matches the building id
                    val monitorList = viewModel.monitorEntities.value?.values?.filter {
                        it.info.deviceUid.hashCode() == buildingInfo.idHash
                    }.orEmpty()

                    // Only the first matching monitor is drawn, and no match adds nothing.
                    if (monitorList.isNotEmpty()) {
                        val monitorEntity = monitorList.firstOrNull()
                        val aqiData = if (monitorEntity?.recentData != null) {
                            val readings = monitorList.first().recentData.readings
                            readings.getAqiData()
                        } else {
                            null
                        }

                        markerList.addAll(listOfNotNull(
                            createMarkerOption(
                                buildingInfo.latLng!!,
                                createSingleMarker(
                                    this,
                                    Color.parseColor(aqiData?.color ?: "#B8B8B8"),
                                    ContextCompat.getColor(this, R.color.color_white),
                                    aqiData?.value?.toInt()
                                        ?.toString() ?: "NA",
                                    isSelected
                                )
                            )
                        ))
                    }
                }
            }

        }

        log("getMarkerIcon end")

        return markerList // Return the generated marker options
    }

    /**
     * -- Screen
     * */
    fun showBottomShhetIfHidden() {
        //checks if bottom sheet is hidden or visible
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            // Acts only on a hidden sheet. Heights return to the sheet-visible layout, the sheet
            // collapses, and it stops being hideable so a swipe cannot dismiss it; code that hides
            // it sets isHideable to true first.
            updatesViewHeights(isBottomSheetHidden = false)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.isHideable = false
        }
    }

    private fun updatesViewHeights(isBottomSheetHidden: Boolean) {
        // With the sheet hidden, the map takes the whole screen height and the strip sits 1% above
        // the bottom. Otherwise the map takes 65% and the strip sits 41% up, just above the 40%
        // peek. On a 2000-pixel screen that gives map 2000 with margin 20, or map 1300 with margin
        // 820. Without a map view, the height is left unchanged.
        val layoutParams = mapFragment?.view?.layoutParams

        layoutParams?.let {
            it.height = if (isBottomSheetHidden) getScreenHeight() else
                (getScreenHeight() * 0.65).toInt()
        }

        mapFragment?.view?.layoutParams = layoutParams
        // The cast requires the strip's layout params to be ConstraintLayout params.
        val params = binding.rvBuildings.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            0,
            0,
            0,
            (getScreenHeight() * (if (isBottomSheetHidden) 0.01 else 0.41)).toInt()
        )
        binding.rvBuildings.layoutParams = params
    }

    private fun isSingleMarker(markerData: MonitorMarkerData): String? {
        val indoorData = markerData.indoorData
        val outdoorData = markerData.outdoorData
        // Returns the one id when the indoor and outdoor lists hold at most one id between them,
        // else null. Indoor [a] with no outdoor gives "a"; [a] and [b] give null; two empty sides
        // give null.
        return if ((indoorData?.idList?.size ?: 0) + (outdoorData?.idList?.size ?: 0) <= 1) {
            return indoorData?.idList?.firstOrNull() ?: outdoorData?.idList?.firstOrNull()
        } else {
            null
        }
    }

    /**
     * -- Marker
     * */
    fun createMapMarkers() {
        log("createMapMarkers start")
        // Clearing locationIconData first makes plotAllMarkers build every icon again.
        // PlotOpenBuildingOnError runs when the plotting job ends, whether it finished, failed or
        // was cancelled, and receives the cause.
        viewModel.locationIconData.clear()
        lifecycleScope.launch(Dispatchers.IO + handler) {
            launch {
                plotAllMarkers(this@MonitorManagerActivity)
            }.invokeOnCompletion(PlotOpenBuildingOnError(this, this@MonitorManagerActivity))
        }
    }

    suspend fun plotMarkers(
        key: BuildingsAdapter.BuildingKey?,
        showAll: Boolean = false
    ): Unit =
        coroutineScope {
            // Returns early when no icons are cached or the map is not ready. Old markers are
            // cleared on the main thread, then the plotting overload runs in a separate
            // lifecycleScope coroutine, so this function returns without waiting for the new
            // markers.
            log("plotMarkers")
            // This local handler prints stack traces and shadows the class-level handler inside
            // this function.
            val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
            val data = viewModel.locationIconData
            if (data.isEmpty()) return@coroutineScope
            val map = map ?: return@coroutineScope
            mainThread(ClearMarkersAction(map))

            //Marker Creation
            lifecycleScope.launch(Dispatchers.IO + handler, block = {
                plotMarkers(this, showAll, handler, key, map)
            })
        }

    /**
     * Adds the marker on the main thread and returns it
     * */
    suspend fun setMarkerOnMap(
        data: MarkerOptions?,
        googleMap: GoogleMap,
        tag: BuildingsAdapter.BuildingKey
    ): Marker? = withContext(Dispatchers.Main) {
        // The tag links the marker back to its building for the marker click listener. Null
        // options add nothing and return null.
        log("setMarkerOnMap")
        data?.let {
            return@withContext googleMap.addMarker(data)?.apply { this.tag = tag }
        }
        return@withContext null
    }

    /**
     * Runs the task on the main thread
     * */
    suspend fun mainThread(task: () -> Unit): Unit = coroutineScope {
        mainThreadBody(task)
    }


    fun setupMonitorsListAndBuildingName(key: BuildingsAdapter.BuildingKey?) {
        // Determines the building name, shows progress and sets the floor text. It then counts
        // monitors on IO and writes the count on the main thread. A null key does nothing.
        log("setupMonitorsListAndBuildingName")
        key ?: return
        lifecycleScope.launch(Dispatchers.IO + handler) {
            var buildingName: String? = null
            // When the pager adapter exists, this is the adapter's own list, so filling it below
            // also changes the adapter's data. With no adapter, names come from the location
            // entry, and the !! throws when the key has no entry.
            var buildingNames: ArrayList<String> =
                (binding.pagerLimit.adapter as ScreenSlidePagerAdapter?)?.buildingList
                    ?: arrayListOf()
            if (buildingNames.isEmpty()) {
                buildingNames.addAll(viewModel.locationList[key]?.buildingList!!)
            }
            // The Ref holders carry values back from the main-thread and IO helpers to this
            // coroutine.
            val monitorCountText = Ref.ObjectRef<String>()
            val building = Ref.ObjectRef<String>()
            mainThread {
                readBuildingName(building, Ref.ObjectRef<ArrayList<String>>().apply { element = buildingNames })
                ShowMonitorProgress(this@MonitorManagerActivity)()
            }
            buildingName = building.element
            // Falls back to the first name when readBuildingName left the holder empty. With no
            // names at all, nothing after this runs.
            if (buildingName == null && buildingNames.isNotEmpty()) {
                buildingName = buildingNames.first()
            }
            log("setupMonitorsListAndBuildingName _building " + buildingName)
            buildingName?.let {
                mainThread { setFloorText(it) }
                launch(Dispatchers.IO) {
                    loadMonitorCount(this, key, monitorCountText, it)
                }.join()
                mainThread(MonitorCountUpdater(this@MonitorManagerActivity, monitorCountText))
            }
        }
    }

    suspend fun setUpDetails(key: BuildingsAdapter.BuildingKey) = coroutineScope {
        log("setUpDetails")
        // The cast throws when the key has no location entry. Location details load on IO while
        // visibility updates run on Main in parallel, and coroutineScope returns only after both
        // finish.
        val info = viewModel.locationList[key] as BuildingsAdapter.BuildingInfo
        launch(Dispatchers.IO) {
            updateDetailsLocation(info, key)
        }
        launch(Dispatchers.Main) {
            updateDetailsVisibility(info)
        }
    }

    fun swapFloorMonitorData(
        list: List<Any>,
        addNearbyMonitor: Boolean = false,
    ) {
        // toMutableList hands the overload its own copy, so later changes to the caller's list do
        // not reach it.
        lifecycleScope.launch(Dispatchers.IO) {
            this@MonitorManagerActivity.swapFloorMonitorData(
                list.toMutableList(),
                this@MonitorManagerActivity,
                addNearbyMonitor = addNearbyMonitor
            )
        }
    }

    private fun attachSwipeToDelete() {
        // Right swipe only, with no drag; a completed swipe removes the item at its adapter
        // position from the floor adapter.
        val swipeHandler = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            // The icon, colors and paint are created once per callback, not on every frame.
            private val deleteIcon = AppCompatResources.getDrawable(
                this@MonitorManagerActivity,
                R.drawable.ic_delete_white
            )!!
            private val intrinsicWidth = deleteIcon.intrinsicWidth
            private val intrinsicHeight = deleteIcon.intrinsicHeight
            private val background = ColorDrawable()
            private val backgroundColor =
                ContextCompat.getColor(this@MonitorManagerActivity, R.color.colorAccent)
            private val clearPaint =
                Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            private val deleteIconMargin =
                resources.getDimension(R.dimen.large_margin)

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                monitorManagerAdapter.removeItem(position)
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean,
            ) {
                val itemView = viewHolder.itemView
                val itemHeight = itemView.bottom - itemView.top
                // When the swipe is released with dX left of the item's left edge, that strip is
                // cleared and only the default movement is drawn.
                val isCanceled = dX < itemView.left && !isCurrentlyActive

                if (isCanceled) {
                    clearCanvas(
                        c,
                        itemView.left.toFloat(),
                        itemView.top.toFloat(),
                        itemView.left + dX,
                        itemView.bottom.toFloat()
                    )
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                    return
                }

                // The background spans from the item's left edge to the current swipe offset. The
                // icon is centered vertically, so a 200-pixel item with a 48-pixel icon places it
                // 76 pixels below the item top, one large_margin in from the left.
                background.color = backgroundColor
                background.setBounds(
                    itemView.left,
                    itemView.top,
                    itemView.left + dX.toInt(),
                    itemView.bottom
                )
                background.draw(c)

                val deleteIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
                val deleteIconLeft: Int = itemView.left + deleteIconMargin.toInt()
                val deleteIconRight: Int = intrinsicWidth + deleteIconLeft
                val deleteIconBottom = deleteIconTop + intrinsicHeight
                deleteIcon.setBounds(
                    deleteIconLeft,
                    deleteIconTop,
                    deleteIconRight,
                    deleteIconBottom
                )
                deleteIcon.draw(c)

                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }

            private fun clearCanvas(
                c: Canvas?,
                left: Float,
                top: Float,
                right: Float,
                bottom: Float,
            ) {
                c?.drawRect(left, top, right, bottom, clearPaint)
            }

        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.rvFloorMonitors)
    }

    private fun getScreenHeight(): Int {
        // Height in pixels from the default display's metrics; the peek height, map height and
        // strip margin are fractions of it.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun saveLocationOnScreenChange(deviceId: String?) {
        // Snapshot of building selection, device id and sheet state, taken before another screen
        // opens.
        currentBuildingSelection = buildingsAdapter.currentSelection
        selectedDeviceId = deviceId
        bottomSheetState = bottomSheetBehavior.state
    }

    private fun retryFetchData(noInternet: Boolean? = false) {
        // The dialog cannot be cancelled. Retry reschedules the 90-second refresh and fetches
        // stations at once, and Back finishes the activity.
        createDialog(
            this,
            if (noInternet == true) getString(R.string.no_internet_msg) ?: ""
            else "Server error, please try again",
            "Retry",
            "Back",
            false,
            { dialog, _ ->
                dialog?.dismiss()
                scheduleRefreshData()
                monitorStationViewModel.fetchMonitorStation()
            },
            { dialog, _ ->
                dialog?.dismiss()
                finish()
            }
        )
    }

    private fun retryDeleteApi(monitor: Any, error_message: String?, noInternet: Boolean = false) {
        // Retry repeats the delete for a MonitorEntity or EnergyEntity; any other type is only
        // dismissed. Back finishes the whole activity.
        createDialog(
            this,
            if (noInternet && error_message == null) "" else error_message ?: "",
            "Retry",
            "Back",
            false,
            { dialog, _ ->
                dialog?.dismiss()
                if (monitor is MonitorEntity) {
                    deleteMonitor(monitor)
                } else if (monitor is EnergyEntity) {
                    deleteEnergy(monitor)
                }
            },
            { dialog, _ ->
                dialog?.dismiss()
                finish()
            }
        )
    }

    private fun makeListProductsCall() {
        showLoaderRecommendedProducts()
        // Retrofit delivers these callbacks on the Android main thread, so views are changed
        // directly. A response with no body, such as an error status, shows the retry state just
        // like a network failure.
        FendezaAuthApi.getInstance().service.listProducts().enqueue(object :
            Callback<ProductResponse> {
            override fun onResponse(
                call: Call<ProductResponse>,
                response: Response<ProductResponse>,
            ) {
                hideLoaderRecommendedProducts()
                response.body()?.let {
                    hideRetryRecommendedProducts()
                    showProductViewPager()
                    val products: List<Product> = it.products
                    binding.productPagerOnHome?.adapter = null
                    productsAdapter = ProductsPagerAdapter(
                        context = binding.productPagerOnHome.context,
                        productList = products
                    )
                    binding.productPagerOnHome?.adapter = productsAdapter
                    productsAdapter?.notifyDataSetChanged()
                } ?: kotlin.run {
                    showRetryRecommendedProducts()
                }
            }

            override fun onFailure(call: Call<ProductResponse>, t: Throwable) {
                showRetryRecommendedProducts()
            }
        })
    }

    private fun showLoaderRecommendedProducts() {
        // The loader uses the error container as its frame: the container and spinner show, while
        // the pager and the retry group stay hidden.
        binding.clRecommendedProductsError?.visibility = View.VISIBLE
        binding.productPagerOnHome?.visibility = View.GONE
        binding.grpRecommendedProductsRetry?.visibility = View.GONE
        binding.progressBarRecommendedProducts?.visibility = View.VISIBLE
    }

    private fun hideLoaderRecommendedProducts() {
        // Only the spinner is hidden; the container stays until showProductViewPager or the retry
        // state changes it.
        binding.progressBarRecommendedProducts?.visibility = View.GONE
    }

    private fun showRetryRecommendedProducts() {
        binding.clRecommendedProductsError?.visibility = View.VISIBLE
        binding.productPagerOnHome?.visibility = View.GONE
        binding.grpRecommendedProductsRetry?.visibility = View.VISIBLE
        binding.progressBarRecommendedProducts?.visibility = View.GONE
    }

    private fun hideRetryRecommendedProducts() {
        binding.grpRecommendedProductsRetry?.visibility = View.GONE
    }

    private fun showProductViewPager() {
        binding.clRecommendedProductsError?.visibility = View.GONE
        binding.productPagerOnHome?.visibility = View.VISIBLE
    }

    /**
     * Builds one AllFloorsMonitorFragment per building name, each given the key's coordinate and
     * idHash.
     */
    class ScreenSlidePagerAdapter(
        fm: FragmentManager,
        val key: BuildingsAdapter.BuildingKey?,
        val buildingList: ArrayList<String>
    ) :
        FragmentStatePagerAdapter(
            fm
        ) {
        /**
         * Last position that was remeasured; -1 means none yet.
         */
        private var mCurrentPosition = -1

        override fun getCount(): Int {
            return buildingList.size
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0 && buildingList.size > 1) {
                AllFloorsMonitorFragment.newInstance(
                    key?.latLng, key?.idHash,
                    buildingList[position]
                )
            } else {
                AllFloorsMonitorFragment.newInstance(
                    key?.latLng,
                    key?.idHash,
                    buildingList[position]
                )
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)

            // remeasure the pager for the newly shown page
            if (position != mCurrentPosition && container is DynamicHeightViewPager) {
                val fragment = obj as Fragment
                val pager = container
                if (fragment.view != null) {
                    mCurrentPosition = position
                    pager.measureCurrentView(fragment.view)
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return buildingList[position]
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged rebuild every page.
         */
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

        /**
         * Returning null means no page state is restored after recreation.
         */
        override fun saveState(): Parcelable? {
            //dont save anything
            return null
        }
    }

    fun log(log: String) {}

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    private fun initProductPager() {
        // Neighbouring pages stay visible: clipping is off, 15 dp of padding sits on each side,
        // and each page is shifted against its position.
        binding.productPagerOnHome.apply {
            offscreenPageLimit = 3
            clipChildren = false
            clipToPadding = false
            // The first child of a ViewPager2 is its internal RecyclerView, and turning off its
            // overscroll removes the edge glow.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }
        val hPadding = convertDip2Pixels(binding.productPagerOnHome.context!!, 15)
        binding.productPagerOnHome.setPadding(hPadding, 0, hPadding, 0)
        binding.productPagerOnHome.clipToPadding = false

        //A little space between pages
        val pageMargin =
            resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._8sdp).toFloat()

        val pageMargin2 =
            resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._1sdp).toFloat()
        // With 8sdp at 16 pixels and 1sdp at 2 pixels, the shift is 16 + 2 + 2 = 20 pixels per
        // position. The next page moves 20 pixels left and the previous one 20 pixels right.
        val pageTranslation = pageMargin + (pageMargin2 + pageMargin2)
        val mCompositePageTransformer = CompositePageTransformer()
        mCompositePageTransformer.addTransformer { page, position ->
            page.translationX = -pageTranslation * position
        }
        binding.productPagerOnHome.setPageTransformer(mCompositePageTransformer)
    }

    override fun onDestroy() {
        // Removing the pending refresh keeps it from running after destroy; the scope is cancelled
        // before super.onDestroy.
        refreshHandler.removeCallbacks(refreshRunnable)
        lifecycleScope.cancel()
        super.onDestroy()
    }

    data class LocationMapData(
        val idHash: Int,
        val type: LocationType,
        val project_name: String,
        val location_name: String,
        var noOfMonitors: Int,
        var color: String = "#FFFFFF"
    )

    /**
     * idList holds the ids behind one marker; isSingleMarker counts them across the indoor and
     * outdoor halves.
     */
    data class MarkerData(
        val idList: List<String>,
        val data: String,
        var color: String,
    )

    /**
     * Marker options for one building in selected and unselected form.
     */
    data class LocationIconData(
        val selected: List<MarkerOptions>,
        val unselected: List<MarkerOptions>
    )

    data class LocationIcon(val latLng: LatLng?, val bitmap: Bitmap?)
}

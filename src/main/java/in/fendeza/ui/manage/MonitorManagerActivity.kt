package `in`.fendeza.ui.manage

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

class MonitorManagerActivity : AppCompatActivity(), MonitorManagerAdapter.DataInterface,
    SearchView.OnQueryTextListener {

    class MonitorMarkerData(val indoorData: MarkerData?, val outdoorData: MarkerData?)

    companion object {
        const val EXTRA_DEVICE_ID = "extra_device_id"
        const val EXTRA_FLOW_TYPE = "extra_flow"
        const val RC_ADD_MONITOR_BY_ID = 100
        const val RC_CONFIGURE_WIFI = 200
        const val RC_DETAIL_SCREEN = 300
        const val RC_MONITOR_INFO = 500
        val LOCATION_LAT = "LOCATION_LAT"
        val LOCATION_LNG = "LOCATION_LNG"
        val CARD_ID = "CARD_ID"
    }

    private lateinit var binding: ActivityMonitorManager2Binding
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var bottomSheetState: Int? = null
    private lateinit var buildingsAdapter: BuildingsAdapter
    private var flowType: String? = null
    private var lastLoadMonitorsTime: Long = 0
    private var loadMoreMonitors: Boolean = false
    private var map: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    private lateinit var monitorManagerAdapter: MonitorManagerAdapter
    private lateinit var monitorManagerAdapterSearch: MonitorManagerAdapter
    private var openBuildingLoc: BuildingsAdapter.BuildingKey? = null
    private var prevMarkerEntry: Pair<LatLng, List<Marker>>? = null
    private var selectedDeviceId: String? = null
    private var showRefreshProgressBar: Boolean = false
    private lateinit var viewModel: DeviceManagerViewModel
    private var loadLocalDataFirstTime = true
    private val refreshHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val monitorStationViewModel = MonitorStationViewModel()
    private val refreshRunnable: Runnable by lazy {
        Runnable {
            saveLocationOnScreenChange(null)
            // The flag is set before fetching, so the refresh progress bar state is already in
            // place when results arrive.
            showRefreshProgressBar = true
            monitorStationViewModel.fetchMonitorStation()
        }
    }
    val notifyDialog: AlertDialog.Builder by lazy { AlertDialog.Builder(this) }
    /**
     * Uncaught coroutine errors are only logged, not shown to the user.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }
    /**
     * LinkedHashMap keeps markers in insertion order.
     */
    private var markerData: MutableMap<LatLng, MonitorMarkerData> = LinkedHashMap()
    var nearestStationWithSameLocAsBuildingList: HashMap<LatLng, NearestStationDataEntity> = HashMap()
    var nearestStationBuildingsList: HashMap<LatLng, NearestStationDataEntity> = HashMap()
    var preferredForBuildingLocList: HashMap<LatLng, NearestStationDataEntity> = HashMap()
    /**
     * -1 means no building is selected.
     */
    private var currentBuildingSelection = -1
    private val limitPagerListner = LimitPagerListener(this)

    private var productsAdapter: ProductsPagerAdapter? = null

    override fun onQueryTextChange(newText: String?): Boolean {
        viewModel.filterText.value = newText
        // Returning false lets SearchView carry out its default action, such as showing
        // suggestions. The filter is applied only by updating the view model.
        return false
    }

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
        // When offline, the retry prompt is shown and no progress indicator is started. The delete
        // request is made only after an ID token is fetched.
        if (!isNetworkAvailable(this)) {
            retryDeleteApi(
                monitor, getString(R.string.no_internet_msg), true
            )
            return
        }
        showProgress()
        Timber.d("Deleting monitor %s to the server", monitor.info.deviceUid)
        SyncUtils.fetchUserIdToken(
            DeleteMonitorListener(
                monitor, this
            )
        )
    }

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
            DeleteEnergyListener(
                monitor, this
            )
        )
    }

    fun showNotifyDialog(msg: String, onDismiss: () -> Unit) {
        // This reuses the single lazy builder, so each call overwrites the title, message and
        // listeners from the previous call.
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


    override fun onMonitorItemClick(data: MonitorEntity) {
        // In the widget flow, a tap returns the picked device UID to the caller and closes the
        // screen instead of opening details. Choosing No does nothing.
        if (flowType != "widget_monitor_flow_type") {
            openDetailActivity(data)
        } else {
            val info = data.info
            // Falls back to the UID when the monitor has no name.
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

    private fun openDetailActivity(data: MonitorEntity) {
        saveLocationOnScreenChange(null)
        viewModel.openDetailsOfMonitor.value = Event(data)
    }


    override fun onViewInfoClick(monitorInfo: InfoEntity) {
        saveLocationOnScreenChange(monitorInfo.deviceUid)
        viewModel.openInfoOfMonitor.value =
            Event(MonitorInfo(monitorInfo.deviceUid, monitorInfo.deviceName, monitorInfo.macAddress))
    }

    override fun onConfigureClick(deviceUid: String) {
        saveLocationOnScreenChange(deviceUid)
        viewModel.configureMonitor.value = Event(deviceUid)
    }

    override fun onSetAlertsLimitClick(deviceUid: String) {
        saveLocationOnScreenChange(deviceUid)
    }

    override fun onLoadedData() {
        loadMoreMonitors = true
        // hideProgress is sent to the main dispatcher so the view is touched on the UI thread,
        // whatever thread called this.
        lifecycleScope.launch(Dispatchers.Main) {
            hideProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_manager2)
        FirebaseAnalyticsLogger.logScreenEvent(this, "ManageMonitorScreen")
        onBackEvent()
        // Missing extras default to 0.0 and 0, and a card id of 0 means no building is
        // preselected.
        val lat = intent.getDoubleExtra(LOCATION_LAT, 0.0)
        val lng = intent.getDoubleExtra(LOCATION_LNG, 0.0)
        val cardId = intent.getIntExtra(CARD_ID, 0)
        // a card id means the screen should open on a specific building
        if (cardId != 0) {
            openBuildingLoc = BuildingsAdapter.BuildingKey(LatLng(lat, lng), cardId)
        }
        initArgs()
        setUpBottomSheet()
        setUpBuildingRV()
        setUpRecyclerView()
        setUpSearchView()
        setUpMap()
        // The view model is created before the login check, the connectivity observer and the
        // event observers, all of which use it.
        viewModel = ViewModelProvider(this)[DeviceManagerViewModel::class.java]
        // A signed-out user sees the product view instead of project and building data.
        if (FirebaseAuth.getInstance().currentUser == null) {
            showProductView()
        } else {
            getProjectAndBuildingData()
        }
        InternetConnectivity.observe(this) { isConnected ->
            if (isConnected == true) {
                // The station fetch is skipped while loadLocalDataFirstTime is true. The device
                // refresh still runs on every reconnect.
                if (!loadLocalDataFirstTime) {
                    monitorStationViewModel.fetchMonitorStation()
                }
                viewModel.refresh()
            }
            // A null connectivity value is shown as connected.
            binding.internetStatus = isConnected ?: true
        }
        monitorStationViewModel.projectMonitorStationFailed.observe(this) { failed ->
            if (failed == true) {
                hideProgress()
                // The retry offer depends on whether the network is currently reachable.
                retryFetchData(isNetworkAvailable(this))
            }
        }
        monitorStationViewModel.projectMonitorStationData.observe(this) { data ->
            if (data != null) {
                compareProjectBuildingResponse(data.projects, data.monitorStations)
            }
        }
        eventObservers()
        clickListeners()
    }

    fun loadMoreMonitors(): Boolean {
        val now = System.currentTimeMillis()
        // Throttles loading more monitors. It refuses only when a previous time is recorded and no
        // more than 5 seconds have passed, and a refusal moves that time to now, so steady calls
        // keep getting refused. For example, with a last time of 10000 and now 13000, 3000 <= 5000
        // gives false and the last time becomes 13000. While the last time is 0, this always
        // returns true.
        if (lastLoadMonitorsTime != 0L && (now - lastLoadMonitorsTime) <= TimeUnit.SECONDS.toMillis(
                5
            )
        ) {
            lastLoadMonitorsTime = now
            return false
        }
        // The allowed path leaves lastLoadMonitorsTime unchanged.
        return true
    }


}

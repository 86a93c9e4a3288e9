package `in`.fendeza.ui.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.api.model.RecentData
import `in`.fendeza.api.model.Station
import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.MonitorsProjectsModel
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.databinding.FragmentHomeBinding
import `in`.fendeza.ui.common.StationFlowActivity
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.ui.manage.MonitorManagerActivity
import `in`.fendeza.ui.monitorflow.AddMonitorActivity
import `in`.fendeza.ui.shop.ShopActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomLoginActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.Utils
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Fragment for showing Latest and forecast AQI.
 */
class HomeFragment : Fragment(), View.OnClickListener, ForecastPresenter,
    StationPresenter, SavedStationPagerAdapter.DataInterface,
    SwipeRefreshLayout.OnRefreshListener, MonitorPagerAdapter.AdapterInterface {
    internal lateinit var binding: FragmentHomeBinding
    private var internetStatus = false
    val nearbyStationViewModel: NearbyStationViewModel by viewModels()
    private val monitorStationViewModel: MonitorStationViewModel by viewModels()

    private var monitorPagerAdapter: MonitorPagerAdapter? = null
    internal var savedStationPagerAdapter: SavedStationPagerAdapter? = null

    private var selectedMonitorId: String? = null

    override fun onSavedStationSizeChanged(newSize: Int) {
        val rootAddStation = binding.addStationCard.rootAddStation
        // The add-station card is shown only when no stations are saved.
        val isAddStationCardVisible = newSize == 0
        rootAddStation.visibility =
            if (isAddStationCardVisible) View.VISIBLE else View.GONE
        handlePositions()
    }

    override fun onDataChange(newSize: Int) {
        handlePositions()
    }

    override fun onBuildingDelete(
        deviceId: String?,
        buildingData: IndoorBuildingCard?
    ) {
        // A null device id is ignored.
        if (deviceId != null) deleteMonitor(deviceId, buildingData)
    }

    fun deleteMonitor(
        deviceId: String,
        buildingData: IndoorBuildingCard?
    ) {
        // When offline, no progress is shown; the retry path gets the no-internet message and the
        // flag set to true.
        val isNetworkAvailable = isNetworkAvailable(context)
        if (!isNetworkAvailable) {
            val msg = getString(R.string.no_internet_msg)
            retryDeleteApi(deviceId, buildingData, msg, true)
            return
        }
        // Progress is shown before the token fetch, whose listener finishes the delete for this
        // fragment.
        showProgress()
        Timber.d("Deleting monitor %s to the server", deviceId)
        SyncUtils.fetchUserIdToken(
            deleteMonitorListener(
                deviceId,
                this@HomeFragment,
                buildingData
            )
        )
    }

    /**
     * Both the button and a cancel end in dismissal, so onDismiss runs in either case.
     */
    fun showNotifyDialog(msg: String, onDismiss: () -> Unit) {
        val dialog = notifyDialog
            .setTitle("Device cannot be deleted")
            .setMessage(msg)
            .setCancelable(true)
            .setPositiveButton(
                "Okay"
            ) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { onDismiss() }
            .create()

        dialog.show()
    }

    override fun onClick(v: View) {
        // Guards the requireActivity call below, which throws when detached.
        if (activity == null) return
        val viewId = v.id
        if (viewId == R.id.add_station_button || viewId == R.id.add_station_card_button || viewId == R.id.add_station_card) {
            val stationsIntent = Intent(context, StationFlowActivity::class.java)
            // The request is started from the activity, so the result goes to the activity's
            // onActivityResult, not this fragment's.
            requireActivity().startActivityForResult(stationsIntent, 5000)
        } else if (viewId == R.id.btn_manage_devices) {
            // With at least one monitor, this opens the manager. Otherwise it starts the
            // add-monitor flow, going through login first when signed out. Both add paths use
            // request code 145. monitorPagerAdapter must already be set here.
            if (binding.monitorPager != null && monitorPagerAdapter!!.itemCount > 0) {
                val intent =
                    Intent(context, MonitorManagerActivity::class.java)
                activity?.startActivityForResult(
                    intent,
                    141
                )
                return
            }
            if (FirebaseAuth.getInstance().currentUser == null) {
                val intent = Intent(context, TrackSymptomLoginActivity::class.java)
                intent.putExtra(
                    TrackSymptomLoginActivity.LOGIN_FLOW_TYPE,
                    TrackSymptomLoginActivity.FLOW_ADD_MONITOR_LOGIN
                )
                activity?.startActivityForResult(intent, 145)
            } else {
                val intent = Intent(context, AddMonitorActivity::class.java)
                activity?.startActivityForResult(intent, 145)
            }
        } else if (viewId == R.id.btn_view_all) {
            startActivity(Intent(context, ShopActivity::class.java))
        } else if (viewId == R.id.btn_buy_monitor_view_all) {
            val intent = Intent(context, ShopActivity::class.java)
            startActivity(intent)
        } else if (viewId == R.id.btn_view_all_articles) {
            val activity = activity
            // Switches tab only when hosted by DashboardActivity.
            if (activity != null && activity is DashboardActivity) activity.selectTab(3)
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

    override fun onStationRemoved(stationId: String) {
        nearbyStationViewModel.updateSaveStatus(stationId)
    }

    override fun onRefresh() {
        SyncUtils.fetchMonitorsAndDevices(false)
        refresh(true)
    }

    // Signed-in users load monitors and stations together; guests only load their saved stations.
    private fun fetchMonitorAndStations(dataProjects: List<String>, dataStations: List<String>) {
        if (FirebaseAuth.getInstance().currentUser != null) {
            // The auth-changed flag is cleared as soon as a signed-in fetch starts.
            PreferencesManager.putBoolean("AUTH_CHANGED", false)
            if (monitorPagerAdapter != null) {
                monitorPagerAdapter!!.showLoader(binding.monitorPager)
            }
            monitorStationViewModel.fetchMonitorStation()
        } else {
            fetchStationsData()
        }
    }

    private fun fetchStationsData() {
        val list = DeviceManager2.getInstance().addedStations
        // Station ids are sent as one comma-joined string, e.g. ["a", "b"] becomes "a,b".
        val stations = TextUtils.join(",", list)
        val body = JsonObject()
        body.addProperty("stations", stations)
        body.addProperty(
            "aqiType",
            Utils.getPreferredAqiType()
        )
        FendezaAuthApi.getInstance().service.getStationData(body)
            .enqueue(object : Callback<List<StationEntity>?> {
                override fun onResponse(
                    call: Call<List<StationEntity>?>,
                    response: Response<List<StationEntity>?>
                ) {
                }

                override fun onFailure(call: Call<List<StationEntity>?>, t: Throwable) {
                }
            })
    }

    // Clears all cached monitor, project and indoor data when nobody is signed in.
    internal val isUserNull: Boolean
        get() {
            if (FirebaseAuth.getInstance().currentUser == null) {
                resetMonitorPager()
                DeviceManager2.getInstance().purgeCache()
                clearProjectAndIndoor()
                return true
            }
            return false
        }

    private fun proceedToAdapterShow(projectData: MonitorsProjectsModel?, monitorStation: MonitorStationsModel?) {
        monitorPagerAdapter?.hideLoader()
        // Reading isUserNull is not a pure check: when nobody is signed in it resets the pager and
        // purges cached data before returning true. The loader is hidden first so it never stays
        // visible after an early return.
        if (isUserNull || view == null || !isAdded)
            return
        // This only catches exceptions thrown while launching. Exceptions inside the coroutines
        // below are not caught here.
        try {
            // A missing station list becomes an empty list, so both loaders always get a non-null
            // list.
            val stations = monitorStation?.stations ?: ArrayList()
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    loadStationsForAdapter(stations, this@HomeFragment)
                }

            // Passing a Job here replaces the lifecycle scope's job as parent, so this load is not
            // cancelled when the view is destroyed, and a failure in it does not cancel the
            // scope's other coroutines.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO+ SupervisorJob()) {
                loadProjectsForAdapter(projectData, monitorStation, this@HomeFragment, stations)
            }

        } catch (_: Exception) {
        }
    }

    internal fun notifyMonitorDataInAdapter(projectCards: MutableList<ProjectCardData>, indoorCards: MutableList<IndoorBuildingCard>, energyCards: MutableList<EnergyEntity>, monitors: MutableList<MonitorEntity>) {
        val tempMonitorForIndoor: MutableList<Any?> = ArrayList()
        val tempMonitorList: MutableList<Any> = ArrayList()
        // The lists are created here and filled by the collector on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            notifyMonitorDataCollector(
                monitors,
                tempMonitorForIndoor,
                tempMonitorList,
                energyCards,
                projectCards,
                indoorCards, this@HomeFragment
            )
        }
    }

    internal fun checkIfRecentlyAddedMonitor() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Reads the focus id off the main thread. Focusing runs on Main because it touches
            // views. An empty id leaves selectedMonitorId unchanged.
            val focusId = DeviceManager2.getInstance().monitorIdForHomeFocus
            if (focusId.isEmpty())
                return@launch
            else
                selectedMonitorId = focusId

            if (selectedMonitorId != null)
                withContext(Dispatchers.Main) {
                    focusSelectedMonitor(this@HomeFragment)
                }

        }
    }

    override fun fetchMonitorRecentData() {
        refreshMonitors(false)
    }

    fun updateMonitorPage(deviceId: String, recentData: RecentData?, info: MonitorInfo?) {
        // Requires the monitor adapter to exist. Passes the current value of internetStatus.
        monitorPagerAdapter!!.updateMonitor(deviceId, recentData, info, binding.monitorPager, internetStatus)
    }

    fun updateSavedStationPage(
        deviceId: String,
        monitorData: StationEntity?
    ) {
        // Requires the saved-station adapter to exist.
        savedStationPagerAdapter!!.updateSavedStation(
            deviceId, monitorData, binding.savedStationPager, internetStatus
        )
    }

    override fun openFaq() {
        FirebaseAnalyticsLogger.logScreenEvent(context, "FAQScreen")
        Utils.openWebPage(
            context, "https://www.aqvendor.example/resources/faq/faq_forecast.html",
            getString(R.string.faq_forecast)
        )
    }

    override fun open(deviceId: String, deviceName: String?, city: String?) {
        val i = Intent(context, DeviceDetailActivity::class.java)
        // The cast selects the Serializable overload of putExtra. "TYPE" marks the extra as a
        // station.
        i.putExtra("DEVICE", Station(deviceId, deviceName, city) as Serializable)
        i.putExtra("TYPE", "STATION_POS")
        requireContext().startActivity(i)
    }

    companion object {
        fun getHistoricLabel(
            labelColor: String,
            label1: String,
            label2: String
        ): SpannableStringBuilder {
            val ssb = SpannableStringBuilder()
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            val color = Color.parseColor(labelColor)
            val col = ForegroundColorSpan(color)
            var start = ssb.length
            val bold = StyleSpan(Typeface.BOLD)
            start = ssb.length
            ssb.append(label1)
            // EXCLUSIVE_EXCLUSIVE keeps the spans from spreading to text appended later. For
            // ("#FF0000", "Good", "Today") the result is "Good Today", with only "Good" bold and
            // red.
            ssb.setSpan(bold, start, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(col, start, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ssb.append(" ").append(label2)
        }
    }
}

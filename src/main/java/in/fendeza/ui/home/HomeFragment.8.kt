package `in`.fendeza.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.databinding.FragmentHomeBinding
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.utils.provideRepository
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class HomeFragment : Fragment(), View.OnClickListener, ForecastPresenter, StationPresenter,
        SwipeRefreshLayout.OnRefreshListener, MonitorPagerAdapter.AdapterInterface, SavedStationPagerAdapter.DataInterface {

    lateinit var binding: FragmentHomeBinding
    private var savedStationPagerAdapter: SavedStationPagerAdapter? = null

    private var lastSelectedRange = 0
    private var nearbyStationData: StationEntity? = null
    private var selectedMonitorId: String? = null
    private var internetStatus = false
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Timber.e("process_%s", throwable.localizedMessage)
    }

    /**
     * Starts at 0, so the first refresh is never throttled, because the time since the epoch is
     * far above any interval.
     */
    private var lastMonitorRefreshTime = 0L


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
                        projectDeviceData = ArrayList(getProjectDeviceList(context))
                    }
                    async(Dispatchers.IO) {
                        indoorData = ArrayList(
                            getIndoorBuildingCards(context)
                        )
                    }
                    async(Dispatchers.IO) {
                        energyData = ArrayList(
                            getEnergyDeviceList(context)
                        )
                    }
                    async(Dispatchers.IO) {
                        monitorData = ArrayList(
                            getDeviceList(context)
                        )
                    }
                }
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

    private fun setStationAdapter() {
        val addedStationIds = DeviceManager2.getInstance().addedStations
        val addedStations = addedStationIds.sorted()
        val stations = DeviceManager2.getInstance().stationEntities
        if(stations?.isEmpty() == true){

        }
        // The add-station card is shown only when no station is saved.
        if(addedStations.size > 0) binding.addStationCard.rootAddStation!!.visibility = View.GONE
        else binding.addStationCard.rootAddStation!!.visibility = View.VISIBLE
        // A new adapter is built on every call, so no earlier pager state is kept.
        savedStationPagerAdapter = SavedStationPagerAdapter(context = requireContext())
        binding.savedStationPager?.adapter = savedStationPagerAdapter
        savedStationPagerAdapter!!.setDataInterface(this)
        // The set keeps the sorted order and drops duplicate station ids.
        savedStationPagerAdapter!!.swapData(LinkedHashSet(addedStations))
        handlePositions()
    }

    fun clearIndoorOrProjectData() {
        viewLifecycleOwner.lifecycleScope.launch(SupervisorJob() + handler) {
            // Cached monitor, indoor and project data is cleared only when no user is signed in.
            if (FirebaseAuth.getInstance().currentUser == null) {
                DeviceManager2.getInstance().purgeMonitorCache()
                // Checked because the fragment may already be detached when this coroutine runs.
                if (context != null) {
                    requireContext().applicationContext.provideRepository().deleteAllIndoorCard()
                    requireContext().applicationContext.provideRepository().deleteAllProjectCard()
                }
            }
        }
    }

    fun refresh(force: Boolean) {
        // Offline, this only stops the spinner and leaves lastMonitorRefreshTime alone, so the
        // next refresh once online is not throttled.
        if(!internetStatus){
            binding.homeSwipeRefresh!!.isRefreshing = false
            return
        }

        Timber.d("Home page refresh called ${!internetStatus} - forced - %s", force)
        val currentMs = System.currentTimeMillis()
        // Adding REFRESH_DELAY counts the wait as one second longer than it was, so the throttle
        // lets a refresh through one second early. For example, 4000 ms since the last refresh is
        // compared as 5000 ms.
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


        // Set before any fetch starts, so a fetch that fails still counts toward the throttle.
        lastMonitorRefreshTime = currentMs

        if(force){
            if(nearbyStationData != null){
                lifecycleScope.launch(Dispatchers.IO) {
                    val deviceId = nearbyStationData?.info?.deviceUid
                    // Falls back to "AQI" when there is no spinner or nothing is selected in it.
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

        fetchNearbyStation()
        refreshMonitorStations(force = force)

        binding.homeSwipeRefresh!!.isRefreshing = false

        // The dirty event is handled once and then reset. Events other than the two named ones are
        // reset without any scrolling.
        if(DeviceManager2.getInstance().isDirty) {
            val eventType = DeviceManager2.getInstance().dirtyEvent
            Timber.d("Device manager is dirty, event - %s", eventType)
            if(eventType == "station_change_event")
                scrollHomeView(View.FOCUS_DOWN)
            else if(eventType == "monitor_change_event")  {
                scrollHomeView(View.FOCUS_UP)
                // Clearing the id before selecting the page leaves no earlier monitor id for that
                // selection to go back to.
                selectedMonitorId = null
                selectSelectedMonitorPage()
            }
            DeviceManager2.getInstance().resetDirty()
        }
    }

    companion object {
        @JvmStatic
        private val REFRESH_DELAY = TimeUnit.SECONDS.toMillis(1)
    }

}

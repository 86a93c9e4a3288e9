/*
 * Loads monitor projects and indoor buildings into a manager screen and turns them into map
 * cluster items. getProjectAndBuildingData reads both card lists from the local database on the IO
 * dispatcher and hands them to proceedToAdapterShow. That method stores the lists in
 * DeviceManagerViewModel, then either compares monitor station data or rebuilds the shared
 * locations list for clusterManager. compareProjectBuildingResponse builds cards from network
 * models and may replace the indoor card list with a sorted copy. renderDataLoading switches the
 * loading view and viewModel.loadingLimits together, and onResume may fetch stations before
 * re-arming a 90 second refresh.
 */
package `in`.fendeza.ui.manage

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.MonitorsProjectsModel
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.databinding.ActivityMonitorManager2Binding
import `in`.fendeza.ui.home.MonitorStationViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MonitorManagerActivity : AppCompatActivity(),
    MonitorManagerAdapter.DataInterface,
    SearchView.OnQueryTextListener {

    lateinit var binding: ActivityMonitorManager2Binding

    lateinit var monitorManagerAdapter: MonitorManagerAdapter
    private var showRefreshProgressBar = false
    lateinit var viewModel: DeviceManagerViewModel
    /**
     * Stays true until a local load finds stored projects, stored buildings or existing monitor
     * entities. While it is true, onResume does not fetch monitor stations.
     */
    private var loadLocalDataFirstTime = true

    /**
     * Created directly as a field rather than obtained from a ViewModel provider, so it lives only
     * as long as this activity instance.
     */
    private val monitorStationViewModel = MonitorStationViewModel()

    /**
     * Shared by every coroutine launched here: an uncaught exception is only logged, and the
     * screen is not otherwise told about it.
     */
    val handler =
        CoroutineExceptionHandler { _, e ->
            log(e.toString())
        }

    /**
     * Get Projects
     * Get Indoor Projects
     * render on main thread
     */

    private fun getProjectAndBuildingData() {
        try {
            lifecycleScope.launch(handler) {
                // Both the show and hide calls pass a tag to renderDataLoading, which only goes
                // into its log line.
                renderDataLoading(true, "583")
                var buildingsData: List<IndoorBuildingCard>? = null
                var projectsData: List<ProjectCardData>? = null
                mainThread {
                    viewModel.loadingLimits.value = true
                    showProgress()
                }
                // The two DAO reads run off the main thread. Either result stays null when its DAO
                // is absent or an error is caught inside the within block.
                withContext(Dispatchers.IO) {
                    within(handler) {
                        localDatabase {
                            buildingsData = indoorProjectsCardsDao()?.getAllBuildingProjects()
                            projectsData = projectCardsDao()?.getAllMonitorProjects()
                        }
                    }
                }

                // The flag is left unchanged when no data was found at all
                if (viewModel.monitorEntities.value.isNullOrEmpty()) {
                    if (projectsData.isNullOrEmpty().not()) {
                        loadLocalDataFirstTime = false
                    } else if (buildingsData.isNullOrEmpty().not()) {
                        loadLocalDataFirstTime = false
                    }
                } else loadLocalDataFirstTime = false

                // Null results become empty lists, so proceedToAdapterShow never receives null.
                proceedToAdapterShow(
                    projectCards = projectsData ?: ArrayList(),
                    indoorCards = buildingsData ?: ArrayList()
                )
                renderDataLoading(false, "619")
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
        if (!loadLocalDataFirstTime && viewModel.locationList.values.isNullOrEmpty()) {
            monitorStationViewModel.fetchMonitorStation()
        }
        scheduleRefreshData()
    }

    private fun scheduleRefreshData() {
        // Removing the queued runnable first keeps repeated onResume calls from stacking several
        // refreshes; only the latest 90000 ms delay stays pending.
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.postDelayed(refreshRunnable, TimeUnit.SECONDS.toMillis(90))
    }

    fun compareProjectBuildingResponse(
        projectData: MonitorsProjectsModel,
        monitorStation: MonitorStationsModel,
    ) {
        // The outer coroutine runs on IO, and the join below makes it wait until the main-thread
        // card building has finished.
        lifecycleScope.launch(Dispatchers.IO) {
            mainThread {
                log("projectData: ${projectData.size}, monitorStation: ${monitorStation.size}")
                log("old: ${viewModel.projectCards.value?.size}, indoorCards: ${viewModel.indoorCards.value?.size}")
                viewModel.loadingLimits.value = true
            }
            var projectCards = ArrayList<ProjectCardData>()

            val indoorCards: ArrayList<IndoorBuildingCard> = ArrayList()
            launch(Dispatchers.Main) {
                within(handler) {
                    // createCardList receives projectCards and indoorCards, and indoorCards is
                    // read after this call. When it returns a result, its monitorsEntities replace
                    // the view model's monitor entities.
                    createCardList(
                        projectData,
                        monitorStation,
                        projectCards,
                        this@MonitorManagerActivity,
                        indoorCards
                    )?.let {
                        viewModel.monitorEntities.value = it.monitorsEntities
                    }
                    // The indoor list is replaced only when buildings are known but no monitor
                    // entities are set.
                    if (viewModel.buildings.value.isNullOrEmpty()
                            .not() && viewModel.monitorEntities.value.isNullOrEmpty()
                    ) {
                        val myList = ArrayList(indoorCards)
                        // Sorts ascending by averageAqi, so cards with 120, 45 and 80 end up as
                        // 45, 80, 120; null averages sort first. The live data is assigned only
                        // when the sorted list differs, which avoids needless observer updates.
                        myList.sortBy {
                            it.averageAqi
                        }
                        if (myList != viewModel.indoorCards.value) {
                            viewModel.indoorCards.value = myList
                        }
                    }
                }
            }.join()
        }
    }

    private suspend fun renderDataLoading(show: Boolean, log: String) {
        log("renderLoading.isVisible = $show in $log")
        withContext(Dispatchers.Main) {
            // Acts only when the visibility actually changes. As a result, loadingLimits is reset
            // to false only when a visible loader is hidden.
            if (binding.renderLoading.isVisible != show) {
                binding.renderLoading.isVisible = show
                if (!show) {
                    viewModel.loadingLimits.value = false
                }
            }
        }
    }

    private fun proceedToAdapterShow(
        projectCards: List<ProjectCardData>,
        indoorCards: List<IndoorBuildingCard>,
    ) {
        log("proceedToAdapterShow")
        lifecycleScope.launch {
            // Assigns only on inequality so observers are not woken for identical lists.
            if (viewModel.projectCards.value != projectCards) {
                viewModel.projectCards.value = projectCards
            }
            if (viewModel.indoorCards.value != indoorCards) {
                viewModel.indoorCards.value = indoorCards
            }
            // The nearest-station and preferred lists and the adapter's preferred device are reset
            // before each rebuild, so results from earlier cards do not carry over.
            nearestStationWithSameLocAsBuildingList.clear()
            nearestStationBuildingsList.clear()
            preferredForBuildingLocList.clear()
            monitorManagerAdapter.setPreferredMonitorDeviceId(null)
            lifecycleScope.launch(Dispatchers.IO + handler) {
                within(handler) {
                    // Built lazily, so the mapping runs only if the condition below or the
                    // indoor-card loop reads it. Each monitor entity becomes a MonitorsModelItem
                    // with defaults: an empty id, aqi 0, coordinates 0.0 and the type "Indoor".
                    val monitorsModels by lazy {
                        viewModel.monitorEntities.value?.values?.map { monitorEntity ->
                            MonitorsModelItem(
                                monitorEntity.id ?: "",
                                monitorEntity.aqi?.toInt() ?: 0,
                                monitorEntity.humidity ?: "",
                                monitorEntity.temperature ?: "",
                                monitorEntity.lat ?: 0.0,
                                monitorEntity.lng ?: 0.0,
                                monitorEntity.type ?: "Indoor",
                                json = if (indoorCards.isNotEmpty()) {
                                    // With indoor cards present, json comes only from a card whose
                                    // coordinates exactly equal the entity's; with no such card it
                                    // is null rather than the entity's own json.
                                    indoorCards.firstOrNull {
                                        monitorEntity.lat == it.location.latitude &&
                                                monitorEntity.lng == it.location.longitude
                                    }?.json?.toString()
                                } else monitorEntity.json
                            )
                        }
                    }
                    // The stored indoor list was set to this same list just above, unless another
                    // update replaced it meanwhile. Station comparison runs only when there are
                    // indoor cards and at least one monitor model.
                    if (indoorCards == viewModel.indoorCards.value &&
                        indoorCards.isNotEmpty() &&
                        monitorsModels?.isNotEmpty().beTrue()
                    ) {
                        monitorsModels?.let {
                            compareMonitorStationData(it)
                        }
                    } else {
                        // The shared locations list is cleared before being refilled, so each
                        // rebuild starts from empty rather than adding to old cluster items.
                        locations.clear()
                        // Projects with a blank name or no entries are skipped. Each remaining
                        // monitor entity is passed through ifLocIsValid before being added.
                        projectCards
                            .filter { it.name.isNotBlank() }
                            .filter { !it.projects.isNullOrEmpty() }
                            .forEach { monitorsProjectsModelItem ->
                                monitorsProjectsModelItem.projects.forEach { monitorEntity ->
                                    locations.add(
                                        monitorEntity.ifLocIsValid {
                                            CustomClusterItem(
                                                type = monitorEntity.monitorType?.capitalize()
                                                    ?: "Outdoor",
                                                json = monitorEntity.json,
                                                deviceId = monitorEntity.id,
                                                aqi = monitorEntity.aqi ?: 0f,
                                                monitorStatus = "",
                                                title = monitorEntity.deviceName ?: "",
                                                snippet = "",
                                                position = LatLng(
                                                    monitorEntity.location.lat,
                                                    monitorEntity.location.lng
                                                ),
                                                searchKeys = arrayListOf(
                                                    monitorEntity.deviceName ?: "",
                                                    monitorEntity.location.name ?: "",
                                                    monitorEntity.monitorType ?: "",
                                                    (monitorEntity.aqi ?: 0f).toString()
                                                ),
                                                monitorEntity = monitorEntity
                                            )
                                        }
                                    )
                                }
                            }
                        // Adds one item per building with a valid location. These items have an
                        // empty deviceId and are linked to the first monitor model at exactly the
                        // same coordinates, if any.
                        indoorCards.filter { it.location.isLocationValid() }.forEach {
                            locations.add(
                                CustomClusterItem(
                                    type = "Indoor",
                                    json = it.json,
                                    deviceId = "",
                                    aqi = it.averageAqi ?: 0f,
                                    monitorStatus = "",
                                    title = it.name,
                                    snippet = "",
                                    position = it.location,
                                    searchKeys = arrayListOf(
                                        it.name,
                                        it.address ?: "",
                                        it.type ?: "",
                                    ),
                                    monitorEntity = monitorsModels?.firstOrNull { lcl ->
                                        lcl.lat == it.location.latitude &&
                                                lcl.lng == it.location.longitude
                                    }
                                )
                            )
                        }
                        // Adds one item per monitor inside each building whose latitude and
                        // longitude both pass validation. Each item records the building's
                        // position as parentLocation, and its search keys come from the building.
                        indoorCards.forEach { it ->
                            it.monitors.filter { it.lat.isValidLat() && it.lng.isValidLng() }
                                ?.forEach { indoorBuildingInfo ->
                                    locations.add(
                                        CustomClusterItem(
                                            type = "Indoor",
                                            json = indoorBuildingInfo.json,
                                            deviceId = indoorBuildingInfo.id,
                                            aqi = indoorBuildingInfo.aqi.toFloat(),
                                            monitorStatus = "",
                                            title = "",
                                            snippet = "",
                                            position = LatLng(
                                                indoorBuildingInfo.lat,
                                                indoorBuildingInfo.lng
                                            ),
                                            searchKeys = arrayListOf(
                                                it.name,
                                                it.address,
                                                it.type
                                            ),
                                            monitorEntity = indoorBuildingInfo,
                                            parentLocation = it.location
                                        )
                                    )
                                }
                        }
                        // A click emits the current list flag and then flips it. A non-null but
                        // empty projectCards list still toggles; only null shows the toast.
                        binding.toolbarTitle.setOnClickOnce {
                            viewModel.projectCards.value?.let {
                                listIsShowing.onNext(viewModel.isShowingProjectsList)
                                viewModel.isShowingProjectsList = !viewModel.isShowingProjectsList
                            } ?: run {
                                toast("No projects found")
                            }
                        }
                        // Cluster items are added and reclustered on the main thread after the IO
                        // work has filled locations.
                        lifecycleScope.launch(Dispatchers.Main) {
                            clusterManager?.addItems(locations)
                            clusterManager?.cluster()
                            setLocationListeners()
                        }
                    }
                }
            }
        }
    }

    private fun showRetry() {
        viewModel.showRetry.value = true
    }

    private fun showProgress() {
        // showRefreshProgressBar chooses between the small refresh bar and the full clProgress
        // overlay.
        if (showRefreshProgressBar)
            binding.refreshDataProgressBar.visibility = View.VISIBLE
        else
            binding.clProgress.visibility = View.VISIBLE
    }
}

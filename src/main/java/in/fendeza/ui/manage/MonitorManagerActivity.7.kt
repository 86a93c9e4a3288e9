package `in`.fendeza.ui.manage

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.fendeza.databinding.ActivityMonitorManager2Binding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MonitorManagerActivity : AppCompatActivity(), MonitorManagerAdapter.DataInterface,
    SearchView.OnQueryTextListener {

    lateinit var binding: ActivityMonitorManager2Binding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    var map: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    lateinit var viewModel: DeviceManagerViewModel
    private val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    class MonitorMarkerData(
        val indoorData: MarkerData?,
        val outdoorData: MarkerData?
    )

    /**
     * -- Screen
     * */
    fun showBottomShhetIfHidden() {
        //checks if bottom sheet is hidden or visible
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            // Resize the map and list before the sheet appears, so the layout already leaves room
            // for it.
            updatesViewHeights(isBottomSheetHidden = false)
            // The sheet leaves the hidden state before hiding is turned off, so once shown the
            // user cannot swipe it away again.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.isHideable = false
        }
    }

    private fun updatesViewHeights(isBottomSheetHidden: Boolean) {
        val layoutParams = mapFragment?.view?.layoutParams

        layoutParams?.let {
            // On a 2000 px tall screen the map is 2000 px with the sheet hidden, or 1300 px (65%)
            // with it shown.
            it.height = if (isBottomSheetHidden) getScreenHeight() else
                (getScreenHeight() * 0.65).toInt()
        }

        mapFragment?.view?.layoutParams = layoutParams
        val params = binding.rvBuildings.layoutParams as ConstraintLayout.LayoutParams
        // The list's bottom margin keeps it above the sheet: 20 px (1%) when hidden, 820 px (41%)
        // when shown, on a 2000 px screen.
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
        // Counts ids across both lists. One id in total returns that id, none returns null, and
        // two or more return null.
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
        // Cleared before the reload starts, so plotMarkers returns early until new icon data
        // arrives.
        viewModel.locationIconData.clear()
        lifecycleScope.launch(Dispatchers.IO + handler) {
            launch {
                createMapMarkersLoad(this@MonitorManagerActivity)
            }.invokeOnCompletion {
                createMapMarkersCompletion(
                    it,
                    this@MonitorManagerActivity
                )
            }
        }
    }

    suspend fun plotMarkers(
        key: BuildingsAdapter.BuildingKey,
        showAll: Boolean = false
    ): Unit =
        coroutineScope {
            log("plotMarkers")
            val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
            val data = viewModel.locationIconData
            if (data.isEmpty()) return@coroutineScope
            val map = map ?: return@coroutineScope
            // The main-thread task finishes before marker creation starts on IO.
            mainThread(plotMarkersTask(map))

            //Marker Creation
            lifecycleScope.launch(Dispatchers.IO + handler, block = {
                plotMarkersLoad(showAll, handler, key, map)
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
        log("setMarkerOnMap")
        data?.let {
            // The building key is stored on the marker so a tapped marker can be traced back to
            // its building.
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


    fun setupMonitorsListAndBuildingName(key: BuildingsAdapter.BuildingKey) {
        log("setupMonitorsListAndBuildingName")
        lifecycleScope.launch(Dispatchers.IO + handler) {
            var _building: String? = null
            // Reuses the pager adapter's list when there is one. Otherwise the key must exist in
            // locationList.
            var _buildingList: ArrayList<String> =
                (binding.pagerLimit.adapter as ScreenSlidePagerAdapter?)?.buildingList
                    ?: arrayListOf()
            if (_buildingList.isEmpty()) {
                _buildingList.addAll(viewModel.locationList[key]?.buildingList!!)
            }
            var enabledMonitorId: String? = ""
            mainThread(setupMonitorsTask1(_building, _buildingList))
            // With no building chosen, the first one in the list is used.
            if (_building == null && _buildingList.isNotEmpty()) {
                _building = _buildingList.first()
            }
            log("setupMonitorsListAndBuildingName _building " + _building)
            _building?.let {
                mainThread(setupMonitorsTask2(it))
                launch(Dispatchers.IO) {
                    setupMonitorsLoad(key, enabledMonitorId, it)
                }
                mainThread(setupMonitorsTask3(enabledMonitorId))
            }
        }
    }

}

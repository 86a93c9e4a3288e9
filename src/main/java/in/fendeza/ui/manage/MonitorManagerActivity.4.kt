package `in`.fendeza.ui.manage

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import `in`.fendeza.databinding.ActivityMonitorManager2Binding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MonitorManagerActivity : AppCompatActivity(),MonitorManagerAdapter.DataInterface, SearchView.OnQueryTextListener {
    private var flowType: String? = null
    private var showRefreshProgressBar = false


    lateinit var binding: ActivityMonitorManager2Binding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private val handler: CoroutineExceptionHandler
    lateinit var viewModel: DeviceManagerViewModel

    lateinit var monitorManagerAdapterSearch: MonitorManagerAdapter


    lateinit var buildingsAdapter: BuildingsAdapter

    internal fun hideProgress() {
        showRefreshProgressBar = false
        binding.clProgress.visibility = View.GONE
        binding.refreshDataProgressBar.visibility = View.GONE
    }

    fun onBackEvent() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are ignored while the progress overlay is visible, so loading
                    // cannot be interrupted by leaving.
                    if (binding.clProgress.isVisible) {
                        return
                    }
                    // The first back press collapses an expanded sheet and hides the toolbar; only
                    // a second press leaves the screen.
                    if (bottomSheetBehavior.state == STATE_EXPANDED) {
                        bottomSheetBehavior.state = STATE_COLLAPSED
                        binding.toolbar.visibility = View.GONE
                    } else {
                        // Cancelling the scope before finishing stops any building or floor loads
                        // still running in it.
                        lifecycleScope.cancel()
                        finish()
                    }
                }
            },
        )
    }

    /**
     * Any failure during setup is swallowed by runCatching, which leaves the search view only
     * partly wired.
     */
    private fun setUpSearchView() = runCatching {
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView: SearchView = binding.searchView
        searchView.setOnQueryTextListener(this)
        searchView.setSearchableInfo(
            searchManager.getSearchableInfo(componentName),
        )
        searchView.setOnSearchClickListener {
            binding.bgSearch.visibility = View.VISIBLE
            binding.rvSearchMonitor.visibility = View.VISIBLE
            viewModel.isSearchOpen.value = true
            // The search list is rebuilt only once monitor entities exist. Monitors come first,
            // then energy entities. Otherwise the adapter keeps its previous data.
            if (viewModel.monitorEntities.value?.values != null) {
                val list = mutableListOf<Any>()
                list.addAll(viewModel.monitorEntities.value?.values?.toMutableList() ?: mutableListOf())
                list.addAll(viewModel.energyEntities.value?.values?.toMutableList() ?: mutableListOf())
                monitorManagerAdapterSearch.swapData(list, true)
            }
            updatesViewHeights(true)
            // The sheet must be made hideable before it is asked to take STATE_HIDDEN.
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.state = STATE_HIDDEN
        }
        searchView.setOnCloseListener {
            binding.bgSearch.visibility = View.GONE
            binding.rvSearchMonitor.visibility = View.GONE
            viewModel.isSearchOpen.value = false
            // -1 means no building is selected, so the sheet stays hidden.
            if (buildingsAdapter.currentSelection != -1) {
                showBottomShhetIfHidden()
            }
            // Returning false lets SearchView carry out its own close handling.
            false
        }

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
        location ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            updateBuildingListAndFloorsLoad(location, this@MonitorManagerActivity)
        }
    }

    internal fun setUpBuildingsData() {
        log("setUpBuildingsData")
        // The child launch inherits this context, so the handler also covers failures in
        // loadBuildingsData.
        lifecycleScope.launch(Dispatchers.IO + handler) {
            val list = viewModel.locationList.values.toList().sortedWith(BuildingInfoSortedByComparator())
            // With no locations, nothing is loaded and the buildings list keeps its current state.
            if (list.isNotEmpty()) {
                launch(Dispatchers.IO) {
                    loadBuildingsData(this@MonitorManagerActivity, list)
                }
                // This is logged once loading has been started, not when it finishes.
                log("setUpBuildingsData Done")
            }
        }
    }

    suspend fun populateDataSelection(
        key: BuildingsAdapter.BuildingKey,
        index: Int? = 0,
    ): Job = coroutineScope {
        // Selection work runs on the main thread, and the caller suspends until it returns the
        // Job.
        async(Dispatchers.Main) {
            populateDataSelectionTask(this@MonitorManagerActivity, key, index)
        }.await()
    }

    internal fun hideSearchViewIfShown() {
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
        // Only OK results for request codes 300 or 500 trigger a refresh; cancelled results change
        // nothing.
        if ((requestCode == 300 || requestCode == 500) && resultCode == RESULT_OK) {
            viewModel.refreshData.value = true
        }
    }

}

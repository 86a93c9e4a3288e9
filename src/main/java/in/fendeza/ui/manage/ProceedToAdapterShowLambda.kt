package `in`.fendeza.ui.manage

import androidx.lifecycle.lifecycleScope
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds the location list from the fetched cards and refreshes the buildings adapter.
 */
internal class ProceedToAdapterShowLambda(
    private val activity: MonitorManagerActivity,
    private val projectCards: List<ProjectCardData>,
    private val indoorCards: List<IndoorBuildingCard>
) {
    suspend operator fun invoke() {
        activity.renderDataLoading(true, "724")
        withContext(Dispatchers.IO) {
            // Populate location list from already fetched data
            activity.log("updateLocationList")
            // Joined so the location list and adapter are updated before refreshBuildingsUi runs.
            launch(Dispatchers.IO) {
                activity.viewModel.updateLocationList(projectCards, indoorCards)
                
                // Sorted by sortOrder, so the comparison below depends on order as well as
                // content.
                val newLocationItems = activity.viewModel.locationList.values.toList()
                    .sortedBy { it.sortOrder }
                
                // The adapter is rebuilt only when the sorted list differs from what it already
                // shows.
                if (activity.buildingsAdapter.buildingList != newLocationItems) {
                    // Adapter updates run on Main; join keeps the refresh after them.
                    launch(Dispatchers.Main) {
                        MonitorManagerUIHelper.updateBuildingAdapter(
                            activity, newLocationItems, activity.showNotificationBadge
                        )
                    }.join()
                }
                    
            }.join()
            withContext(Dispatchers.IO) {
                MonitorManagerUIHelper.refreshBuildingsUi(activity)
             }
        }
    }
}

/** Type of the entries of the floor monitor list (monitor and energy cards). */
typealias FloorHashMap = Any

/** Building-list steps of proceedToAdapterShow. */
internal object MonitorManagerUIHelper {

    /** Shows the new building list; the badge flag is passed through from the activity. */
    fun updateBuildingAdapter(
        activity: MonitorManagerActivity,
        list: List<BuildingsAdapter.BuildingInfo>,
        showBadge: Boolean
    ) {
        activity.log("updateBuildingAdapter badge=$showBadge")
        activity.updateBuildingList(list)
    }

    /** Markers and building selection for the refreshed location list. */
    fun refreshBuildingsUi(activity: MonitorManagerActivity) {
        activity.loadAdapterData(activity.lifecycleScope)
    }
}

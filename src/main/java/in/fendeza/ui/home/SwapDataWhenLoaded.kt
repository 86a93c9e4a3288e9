/*
 * Moves the swap onto the main dispatcher, because the caller is a completion handler that can run
 * on an IO thread, and the fragment's adapter and views belong to the main thread.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Swaps the monitor data into the fragment on the main thread.
 */
fun CoroutineScope.swapDataWhenLoaded(
    homeFragment: HomeFragment,
    projectDataList: List<ProjectCardData>,
    indoorBuildingCards: List<IndoorBuildingCard>,
    energyUidsNotInProject: ArrayList<EnergyEntity>,
    allMonitorsWithoutProject: ArrayList<MonitorEntity>
) {
    // This launches in the receiver scope, so if that scope is already cancelled the block never
    // runs and no swap happens.
    launch(Dispatchers.Main) {
        homeFragment.swapMonitorData(
            projectDataList,
            indoorBuildingCards,
            energyUidsNotInProject,
            allMonitorsWithoutProject
        )
    }
}

/*
 * Filters the monitor and energy lists on the IO dispatcher, then hands them to the fragment
 * through swapDataWhenLoaded. The two ArrayLists are shared: combineMonitorData fills them in
 * place, and the completion handler passes those same instances on for display.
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
 * Combines the monitor data on the IO dispatcher and, once that job completes
 * (successfully or not), swaps the result into the fragment.
 */
fun CoroutineScope.launchMonitorDataUpdate(
    homeFragment: HomeFragment,
    allMonitorData: List<MonitorEntity>,
    allMonitorsWithoutProject: ArrayList<MonitorEntity>,
    energyUidsNotInProject: ArrayList<EnergyEntity>,
    allEnergyMonitors: List<EnergyEntity>,
    projectDataList: List<ProjectCardData>,
    indoorBuildingCards: List<IndoorBuildingCard>
) {
    // The job returns nothing; its results exist only in the two passed-in ArrayLists.
    val job = launch(Dispatchers.IO) {
        combineMonitorData(
            allMonitorData,
            allMonitorsWithoutProject,
            energyUidsNotInProject,
            allEnergyMonitors,
            projectDataList,
            indoorBuildingCards
        )
    }

    // This runs after success, failure or cancellation alike, so the swap may receive partly
    // filled or empty lists.
    job.invokeOnCompletion {
        swapDataWhenLoaded(
            homeFragment,
            projectDataList,
            indoorBuildingCards,
            energyUidsNotInProject,
            allMonitorsWithoutProject
        )
    }
}

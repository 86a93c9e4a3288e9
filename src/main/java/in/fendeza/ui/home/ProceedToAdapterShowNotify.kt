/*
 * Shows freshly built project and indoor cards in the home adapters and caches them through the
 * repository, but only while the fragment is attached and a user is present. The adapter update
 * comes first, the database writes follow on Dispatchers.IO, and a check for a recently added
 * monitor runs last, after a pause.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.utils.provideRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.notifyMonitorsAndSave(
    projectDataList: ArrayList<ProjectCardData>,
    indoorDataList: ArrayList<IndoorBuildingCard>,
    energyData: List<EnergyEntity>,
    monitorList: List<MonitorEntity>
) {
    if (isAdded && !isUserNull) {
        log("notifyMonitorDataInAdapter api")
        // Receives a new mutable copy of monitorList, so changes made through it do not reach the
        // caller's list.
        notifyMonitorDataInAdapter(
            projectDataList,
            indoorDataList,
            energyData,
            monitorList.toMutableList()
        )
        withContext(Dispatchers.IO) {
            // The attachment and user checks are repeated because the fragment can detach while
            // the adapter update runs; requireContext below depends on them.
            if (context != null && isAdded && !isUserNull) {
                log("SaveDb 1851")
                try {
                    provideRepository(requireContext().applicationContext)
                        .addProjectCards(projectDataList)
                    provideRepository(requireContext().applicationContext)
                        .addIndoorCard(indoorDataList)
                } catch (e: Throwable) {
                    // Failures while caching the cards are ignored
                }
            }
            // The delay and the recently-added check run even when the save was skipped or failed,
            // and the caller stays suspended for these 700 ms.
            delay(700)
            checkIfRecentlyAddedMonitor()
        }
    }
}

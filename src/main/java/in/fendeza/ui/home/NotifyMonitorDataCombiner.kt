package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Collects the monitors and energy cards that do not belong to any project or indoor building card
 * into [allMonitorsWithoutProject] and [energyUidsNotInProject].
 */
suspend fun CoroutineScope.combineMonitorData(
    allMonitorData: List<MonitorEntity>,
    allMonitorsWithoutProject: ArrayList<MonitorEntity>,
    energyUidsNotInProject: ArrayList<EnergyEntity>,
    allEnergyMonitors: List<EnergyEntity>,
    projectDataList: List<ProjectCardData>,
    indoorBuildingCards: List<IndoorBuildingCard>
) {
    // Load indoor and project cards in parallel using async
    val projectEnergyUidsAsync = async(Dispatchers.IO) { ProjectEnergyUids(projectDataList)() }
    // All four loads run concurrently on the IO dispatcher. A failure in any of them surfaces at
    // its await below.
    val indoorEnergyUidsAsync = async(Dispatchers.IO) { IndoorEnergyUids(indoorBuildingCards)() }
    val projectUidsAsync = async(Dispatchers.IO) { ProjectDeviceUids(projectDataList)() }
    val indoorUidsAsync = async(Dispatchers.IO) { IndoorDeviceUids(indoorBuildingCards)() }

    // Wait for all operations to complete
    val energyProjectUids = projectEnergyUidsAsync.await() + indoorEnergyUidsAsync.await()
    // Monitors are matched by deviceUid against these card UIDs. Energy entities are matched by
    // monitorUid against the other set, so keep the two apart.
    val monitorProjectUids = projectUidsAsync.await() + indoorUidsAsync.await()

    // Filter monitors not in any project using closure
    val filteredMonitors = ArrayList<MonitorEntity>().apply {
        allMonitorData.forEach { monitor ->
            if (!monitorProjectUids.contains(monitor.info.deviceUid)) {
                add(monitor)
            }
        }
    }
    // Results are appended, not replaced, so the caller must pass an empty list or earlier entries
    // remain. Only monitors are sorted.
    allMonitorsWithoutProject.addAll(filteredMonitors.sortedWith(MonitorIndoorComparator()))

    // Filter energy entities not in any project
    val filteredEnergy = ArrayList<EnergyEntity>().apply {
        allEnergyMonitors.forEach { energyEntity ->
            if (!energyProjectUids.contains(energyEntity.info.monitorUid)) {
                add(energyEntity)
            }
        }
    }
    // Energy entities keep the order of allEnergyMonitors, and duplicates are kept.
    energyUidsNotInProject.addAll(filteredEnergy)
}

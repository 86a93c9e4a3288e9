/*
 * Feeds downloaded station, project, indoor and energy data into the home screen. Station entities
 * get reading names from the fragment's parameter ranges, are stored through DeviceManager2 and
 * are pushed to their pager pages one at a time. When all of that finishes, the pager receives the
 * sorted set of station ids and may scroll to a pending selected station. Project and indoor cards
 * are built on Dispatchers.IO and handed to notifyMonitorsAndSave, and widgets are updated only
 * after that.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.IndoorEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.MonitorsProjectsModel
import `in`.fendeza.api.model.projects.ProjectEntity
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts one coroutine in the receiver scope and returns without suspending, so the page updates,
 * pager swap and scroll all happen after the caller has moved on.
 */
internal fun CoroutineScope.loadStationsForAdapter(
    homeFragment: HomeFragment, stationEntities: List<StationEntity>,
) {
    launch {
        for (stationEntity in stationEntities) {
            // The type-to-name map is rebuilt on every pass, so it reflects parameterDetails at
            // that moment; if parameterDetails or its rangeList is null, every reading name
            // becomes null.
            val parameterMap =
                homeFragment.parameterDetails?.rangeList?.map { it.type to it.name }?.toMap()
            // Stations with an empty deviceUid are not renamed, stored or shown on a page, but
            // they still reach the id list in the completion handler.
            if (stationEntity.info.deviceUid.isNotEmpty()) {
                stationEntity.recentData.readings.forEach { recentReading ->
                    recentReading.name = parameterMap?.get(recentReading.type)
                }
                DeviceManager2.getInstance().updateStationEntity(stationEntity)
                launch(Dispatchers.Main) {
                    homeFragment.updateSavedStationPage(
                        stationEntity.info.deviceUid, stationEntity
                    )
                }
            }
        }
    }.invokeOnCompletion {
        // The handler runs once the outer job and all its child Main launches have finished,
        // whether normally, by failure or by cancellation. Ids are sorted, then LinkedHashSet
        // keeps that order and drops duplicates: ids b, a, b give {a, b}.
        launch(Dispatchers.Main) {
            homeFragment.savedStationPagerAdapter?.swapData(LinkedHashSet(stationEntities.map { it.info.deviceUid }
                .sorted()))
        }
        if (!DeviceManager2.getInstance().selectedStationId.isNullOrEmpty()) {
            val idList = stationEntities.map { it.info.deviceUid }
            val index =
                idList.indexOf(DeviceManager2.getInstance().selectedStationId)
            // idList[index] is the selected id itself. The selection is reset even when it matched
            // no station, so it is acted on at most once.
            if (index != -1) homeFragment.scrollToLatestSaveStation(idList[index])
            DeviceManager2.getInstance().resetSelectedStationId()
        }
    }
}

/**
 * Reads the lists from the models, builds card data on Dispatchers.IO,
 * then shows the adapters and updates the widgets.
 */
suspend fun HomeFragment.loadProjectsForAdapter(
    scope: CoroutineScope,
    projectData: MonitorsProjectsModel?,
    monitorStation: MonitorStationsModel?,
    stations: List<StationEntity>
) {
    // Missing models give empty lists, so both card builders still run, with empty input.
    val projects: List<ProjectEntity> = projectData?.project ?: ArrayList()
    val projectMonitors: List<MonitorEntity> = projectData?.monitors ?: ArrayList()
    val projectEnergy: List<EnergyEntity> = projectData?.energy ?: ArrayList()
    val indoors: List<IndoorEntity> = monitorStation?.indoors ?: ArrayList()
    val monitors: List<MonitorEntity> = monitorStation?.monitors ?: ArrayList()
    val energy: List<EnergyEntity> = monitorStation?.energy ?: ArrayList()

    // Build cards off the main thread
    val projectCards = scope.async(Dispatchers.IO) { buildProjectCards(projects, projectMonitors, projectEnergy) }.await()
    // Each async is awaited at once, so project cards are fully built before indoor cards start;
    // the two builds do not overlap.
    val indoorCards = scope.async(Dispatchers.IO) { buildIndoorBuildingCards(indoors, monitors, energy) }.await()

    // Widgets are updated only after this returns, which includes its 700 ms delay.
    withContext(Dispatchers.IO) { notifyMonitorsAndSave(projectCards, indoorCards, energy, monitors) }

    // Widget updates off main thread
    withContext(Dispatchers.IO) { updateWidgets(stations, monitors) }
}

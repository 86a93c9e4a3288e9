package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.IndoorEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.MonitorsProjectsModel
import `in`.fendeza.api.model.projects.ProjectEntity
import `in`.fendeza.api.model.projects.StationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Reads the lists from the models, builds card data on Dispatchers.IO,
 * then shows the adapters and updates the widgets.
 */
suspend fun HomeFragment.proceedToAdapterShow(
    scope: CoroutineScope,
    projectData: MonitorsProjectsModel?,
    monitorStation: MonitorStationsModel?,
    stations: List<StationEntity>
) {
    // A null model gives empty lists, so card building, adapters and widgets still run with
    // nothing to show.
    val projects: List<ProjectEntity> = projectData?.project ?: ArrayList()
    val projectMonitors: List<MonitorEntity> = projectData?.monitors ?: ArrayList()
    val projectEnergy: List<EnergyEntity> = projectData?.energy ?: ArrayList()
    val indoors: List<IndoorEntity> = monitorStation?.indoors ?: ArrayList()
    val monitors: List<MonitorEntity> = monitorStation?.monitors ?: ArrayList()
    val energy: List<EnergyEntity> = monitorStation?.energy ?: ArrayList()

    // Build cards off the main thread
    val projectCards = scope.async(Dispatchers.IO) { buildProjectCards(projects, projectMonitors, projectEnergy) }.await()
    // Each await finishes before the next async starts, so project and indoor cards are built one
    // after another, not in parallel.
    val indoorCards = scope.async(Dispatchers.IO) { buildIndoorBuildingCards(indoors, monitors, energy) }.await()

    // Runs only after both card lists are ready. Widgets are updated only after this returns.
    withContext(Dispatchers.IO) { showAdapters(projectCards, indoorCards, energy, monitors) }

    // Widget updates off main thread
    withContext(Dispatchers.IO) { updateWidgets(stations, monitors) }
}

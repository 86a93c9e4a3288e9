/*
 * Turns the nullable cloud models into project and indoor cards for the manager screen. Project
 * cards are built on IO and awaited first. A second IO coroutine then builds the indoor cards and
 * shows the adapter with both lists, and once that job finishes it saves both lists to the
 * repository. Both card lists belong to the caller and are filled in place, so the project list is
 * complete before indoor building starts.
 */
package `in`.fendeza.ui.manage

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.IndoorEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.utils.buildIndoorCards
import `in`.fendeza.utils.provideRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.MonitorsProjectsModel
import kotlinx.coroutines.async

/**
 * Builds the indoor cards and shows the adapter on IO; once that job completes,
 * stores the project and indoor cards in the repository.
 */
internal fun CoroutineScope.compareProjectBuildingCards(
    activity: MonitorManagerActivity,
    indoorCards: ArrayList<IndoorBuildingCard>,
    indoors: List<IndoorEntity>,
    monitors: List<MonitorEntity>,
    energy: List<EnergyEntity>,
    projectCards: ArrayList<ProjectCardData>
) {
    // The completion handler runs whether this job succeeds, fails or is cancelled, so the save
    // step is attempted even when display fails.
    launch(Dispatchers.IO) {
        indoorCards.addAll(indoors.buildIndoorCards(activity, monitors, ArrayList(), energy))
        activity.proceedToAdapterShow(projectCards, indoorCards)
    }.invokeOnCompletion {
        launch(Dispatchers.IO) {
            if (activity.applicationContext != null) {
                provideRepository(activity.applicationContext).addProjectCards(projectCards)
                provideRepository(activity.applicationContext).addIndoorCard(indoorCards)
            }
            delay(1000)
        }
    }
}

suspend fun compareProjectBuildingCards(
    scope: CoroutineScope,
    projectData: MonitorsProjectsModel?,
    monitorStation: MonitorStationsModel?,
    projectCards: ArrayList<ProjectCardData>,
    activity: MonitorManagerActivity,
    indoorCards: ArrayList<IndoorBuildingCard>
) {
    // A null model gives empty lists, so the card builders run on no data instead of failing.
    val projectCloudList = projectData?.project ?: arrayListOf()
    val monitorCloudList =
        projectData?.monitors ?: arrayListOf()
    val energyCloudList = projectData?.energy ?: arrayListOf()

    val indoorStationData = monitorStation?.stations ?: arrayListOf()
    val indoorMonitorList = monitorStation?.indoors ?: arrayListOf()
    val indoorMonitorDataList =
        monitorStation?.monitors ?: arrayListOf()
    val indoorEnergyList =
        monitorStation?.energy ?: arrayListOf()

    val projectJob = scope.async(Dispatchers.IO) {
        activity.buildProjectCardsAsync(
            projectCloudList,
            monitorCloudList,
            energyCloudList
        )
    }
    // This suspends the caller until the project cards exist and rethrows any exception from
    // building them.
    projectCards.addAll(projectJob.await())
    scope.launch(Dispatchers.IO) {
        // This resolves to the CoroutineScope extension above, with the launched coroutine's scope
        // as its receiver.
        compareProjectBuildingCards(
            activity,
            indoorCards,
            indoorMonitorList,
            indoorMonitorDataList,
            indoorEnergyList,
            projectCards
        )
    }
}

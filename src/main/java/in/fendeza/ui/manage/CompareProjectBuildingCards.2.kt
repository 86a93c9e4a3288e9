package `in`.fendeza.ui.manage

import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.MonitorsProjectsModel
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun compareProjectBuildingCards(
    scope: CoroutineScope,
    projectData: MonitorsProjectsModel?,
    monitorStation: MonitorStationsModel?,
    projectCards: ArrayList<ProjectCardData>,
    activity: MonitorManagerActivity,
    indoorCards: ArrayList<IndoorBuildingCard>
) {
    // A null model or field falls back to an empty list, so both jobs still run and simply produce
    // no cards from it.
    val projectCloudList = projectData?.project ?: arrayListOf()
    val monitorCloudList =
        projectData?.monitors ?: arrayListOf()
    val energyCloudList = projectData?.energy ?: arrayListOf()

    val indoorStationData = monitorStation?.stations ?: arrayListOf()
    val indoorMonitorList = monitorStation?.indoors ?: arrayListOf()
    val indoorMonitorDataList =
        monitorStation?.monitors ?: arrayListOf()
    val indoorEnergyMap =
        monitorStation?.energy ?: arrayListOf()

    val projectJob = scope.async(Dispatchers.IO) {
        projectCardsJob(
            projectCloudList,
            activity,
            monitorCloudList,
            energyCloudList
        )
    }
    // Project cards are awaited and added first because the indoor job below is handed
    // projectCards to read.
    projectCards.addAll(projectJob.await())
    // This is launched, not awaited, so the function returns before indoorCards is filled.
    scope.launch(Dispatchers.IO) {
        indoorCardsJob(
            indoorCards,
            indoorMonitorList,
            activity,
            indoorMonitorDataList,
            indoorEnergyMap,
            projectCards
        )
    }
}

package `in`.fendeza.ui.manage

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.ProjectEntity
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.utils.buildProjectCards

/** Builds the project cards for the given projects, monitors and energy entries. */
internal suspend fun MonitorManagerActivity.buildProjectCardsAsync(
    projects: List<ProjectEntity>,
    projectMonitors: List<MonitorEntity>,
    projectEnergy: List<EnergyEntity>
): ArrayList<ProjectCardData> = projects.buildProjectCards(this, projectMonitors, projectEnergy)

package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.ProjectEntity
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.utils.buildProjectCards

/**
 * Builds ProjectCardData list from raw API data.
 * Called from Dispatchers.IO.
 */
suspend fun HomeFragment.buildProjectCards(
    projects: List<ProjectEntity>,
    monitors: List<MonitorEntity>,
    energy: List<EnergyEntity>
): ArrayList<ProjectCardData> = projects.buildProjectCards(requireActivity(), monitors, energy)

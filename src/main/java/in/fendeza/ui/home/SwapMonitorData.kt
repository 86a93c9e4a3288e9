/*
 * Builds one mixed list in a fixed order (projects, indoor buildings, energy entities, then
 * unassigned monitors), gives it to the pager adapter, then refreshes positions.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData

/**
 * Hands all cards to the monitor pager adapter, if the fragment is still added.
 */
fun HomeFragment.swapMonitorData(
    projectDataList: List<ProjectCardData>,
    indoorBuildingCards: List<IndoorBuildingCard>,
    energyUidsNotInProject: ArrayList<EnergyEntity>,
    allMonitorsWithoutProject: ArrayList<MonitorEntity>
) {
    // Stops before binding is read when the fragment is no longer added.
    if (!isAdded) return

    log("MonitorPagerAdapter?.swapData")
    // The order of these addAll calls sets the item order the adapter receives.
    val list = ArrayList<Any>().apply {
        addAll(projectDataList)
        addAll(indoorBuildingCards)
        addAll(energyUidsNotInProject)
        addAll(allMonitorsWithoutProject)
    }
    monitorPagerAdapter?.swapData(list, binding.monitorPager)
    handlePositions()
}

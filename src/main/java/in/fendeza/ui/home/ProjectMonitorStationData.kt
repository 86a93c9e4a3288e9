/*
 * Pairs a projects model with a monitor stations model so both travel together as one value.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.MonitorsProjectsModel

data class ProjectMonitorStationData(
    val projects: MonitorsProjectsModel,
    val monitorStations : MonitorStationsModel
)

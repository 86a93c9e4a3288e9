/*
 * Gives a project's outdoor data the same way as for an indoor space, building OutdoorData from
 * the project's device uids, outdoor settings, nearest-station data and monitors.
 */
package `in`.fendeza.utils

import android.content.Context
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.NearestStationDataEntity
import `in`.fendeza.api.model.projects.ProjectEntity

suspend fun projectOutdoorData(
    project: ProjectEntity,
    context: Context,
    projectAllMonitor: List<MonitorEntity>,
): NearestStationDataEntity? {
    // A project_type of 2 returns null without building OutdoorData at all.
    return if (project.project_type == 2) null
    else
        OutdoorData(
            context = context,
            deviceUids = project.deviceUids,
            defaultOutdooor = project.defaultOutdooor,
            backupOutdooor = project.backupOutdooor,
            nearestStationData = project.nearestStationData,
            monitors = projectAllMonitor
        ).getNearestData()

}

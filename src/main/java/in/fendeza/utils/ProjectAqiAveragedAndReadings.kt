/*
 * Averages a project's readings through getAveragedReadingsData using monitors only, because the
 * station list is empty. The last flag is true only when project_type is 2.
 */
package `in`.fendeza.utils

import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.ProjectEntity
import `in`.fendeza.api.model.projects.ReadingEntity

suspend fun projectAqiAveragedAndReadings(
    project: ProjectEntity,
    projectAllMonitor: List<MonitorEntity>,
): Pair<AqiAveraging, List<ReadingEntity>> {
    return getAveragedReadingsData(
        project.deviceUids,
        projectAllMonitor,
        emptyList(),
        project.project_type == 2
    )
}

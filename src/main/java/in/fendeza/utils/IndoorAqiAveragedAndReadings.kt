/*
 * Averages an indoor space's readings by passing its device uids, all monitors and all stations to
 * getAveragedReadingsData, with the last flag fixed at false.
 */
package `in`.fendeza.utils

import `in`.fendeza.api.model.projects.IndoorEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.StationEntity

suspend fun indoorAqiAveragedAndReadings(
    indoor: IndoorEntity,
    allMonitor: List<MonitorEntity>,
    allStations: List<StationEntity>
): Pair<AqiAveraging, List<ReadingEntity>> {
    return getAveragedReadingsData(indoor.deviceUids, allMonitor, allStations, false)
}

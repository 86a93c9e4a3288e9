/*
 * Averages AQI across a set of devices by indexing monitors and stations by device UID, combining
 * their readings and building an AqiAveraging over them. With one UID, the returned readings are
 * that monitor's own recent data. With several, each aqi reading in the combined list gets the
 * averaged value and color.
 */
package `in`.fendeza.utils

import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.StationEntity

/**
 * This method will accept this number of station & monitors and perform aqi averaging over
 * their combined readings.
 */
suspend fun averagedReadingsData(
    deviceUids: List<String>,
    monitors: List<MonitorEntity>,
    stations: List<StationEntity>,
    includeOutdoor: Boolean,
    includeOfflineForNearestData: Boolean
): Pair<AqiAveraging, List<ReadingEntity>> {
    // If a device UID appears twice, the last entity wins because later puts overwrite earlier
    // ones.
    val pullUidToMonitorMap: MutableMap<String, MonitorEntity> = LinkedHashMap()
    monitors.forEach { monitorEntity -> pullUidToMonitorMap[monitorEntity.info.deviceUid] = monitorEntity }
    val pullUidToStationMap: MutableMap<String, StationEntity> = LinkedHashMap()
    stations.forEach { stationEntity ->
        pullUidToStationMap[stationEntity.info.deviceUid] = stationEntity
    }
    val readings = combineAllReadings(
        deviceUids, pullUidToMonitorMap, pullUidToStationMap, includeOutdoor, includeOfflineForNearestData
    )
    // An empty UID list takes the else branch, so the combined readings come back unchanged.
    val mReadings: List<ReadingEntity> = if (deviceUids.size == 1) {
        val data = monitors.getDataOf(deviceUids[0])
        data?.recentData?.readings ?: ArrayList()
    } else {
        readings
    }
    // The averaging always uses the combined readings, even when only one device was asked for.
    val aqiAveraging = AqiAveraging(readings)
    val formattedValue = aqiAveraging.getAqiValue
    val aqiSeverity = aqiAveraging.getAqiSeverity
    val aqiColor = aqiAveraging.getAqiColor
    val aqiStatusText = aqiAveraging.getAqiText

    // change aqi value & color if deviceUids size > 1
    if (deviceUids.size > 1) {
        for (readingEntity in mReadings) {
            if (readingEntity.type == "aqi") {
                readingEntity.value = formattedValue
                readingEntity.color = aqiColor
            }
        }
    }
    return Pair(aqiAveraging, mReadings)
}

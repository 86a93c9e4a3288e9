/*
 * Chooses which devices' latest readings to merge, then averages them. Each uid is matched against
 * monitors first and stations second. A monitor whose latest timestamp TimeUtils judges old is set
 * aside unless includeOfflineForNearestData is set. Other monitors with readings are kept if they
 * are indoor, or if they are outdoor and includeOutdoor is set. Stations with readings are kept
 * without an age check. Set-aside monitors are used only when nothing else was kept, and the
 * merged list goes to averagingReadingData.
 */
package `in`.fendeza.utils

import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.StationEntity

suspend fun combineAllReadings(
    deviceUids: List<String>,
    monitors: Map<String, MonitorEntity>,
    includeOfflineForNearestData: Boolean,
    includeOutdoor: Boolean,
    stations: Map<String, StationEntity>
): List<ReadingEntity> {
    val deviceWithData = ArrayList<Any>()
    val recentOldData = ArrayList<Any>()
    deviceUids.forEach { deviceUid ->
        when {
            monitors.containsKey(deviceUid) -> {
                val monitor = monitors[deviceUid]!!
                val dateTime = monitor.recentData?.created_dt ?: ""
                // The pattern is picked by whether the timestamp contains a "T".
                val newFormat = if (dateTime.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'"
                else "yyyy-MM-dd HH:mm:ss"

                // Only a timestamp whose length matches the pattern without its quotes is parsed:
                // 20 characters for the "T" form, 19 for the space form. Any other timestamp is
                // blanked.
                val checkedDateFormat =
                    if (dateTime.length == newFormat.replace("'", "").length) dateTime
                    else ""

                val parsedDate =
                    TimeUtils.getDateTime(checkedDateFormat, newFormat)

                // A date that did not parse counts as not old, so the monitor is treated as
                // current.
                val isOldGmt = if (parsedDate != null) TimeUtils.isRecentDataOldGmt(parsedDate) else false
                val recentDataNotAvailable =
                    isOldGmt && !includeOfflineForNearestData
                when {
                    // Old monitors are set aside before the indoor/outdoor check, so an outdoor
                    // one can still reach the fallback even when includeOutdoor is false.
                    recentDataNotAvailable -> {
                        recentOldData.add(monitor)
                    }

                    !(monitor.info.isOutdoor) ||
                            monitor.info.isOutdoor && includeOutdoor -> {
                        //indoor monitors, or outdoor monitors when outdoor ones are included
                        if (monitor.recentData?.readings != null) {
                            deviceWithData.add(monitor)
                        }
                    }
                }
            }

            // Reached only when the uid is not a monitor key, so a monitor entry wins over a
            // station with the same uid.
            stations.containsKey(deviceUid) -> {
                if (stations[deviceUid]?.recentData?.readings != null)
                    deviceWithData.add(stations[deviceUid]!!)
            }
        }
    }
    val originalReadings = arrayListOf<ReadingEntity>()
    // The fallback is used only when no device was kept and at least one monitor was set aside as
    // old.
    if (deviceWithData.isEmpty() && recentOldData.isNotEmpty()) {
        //if no monitors with recent data then show all monitors with old data
        recentOldData.forEach {
            when (it) {
                is MonitorEntity -> {
                    originalReadings.addAll(it.recentData!!.readings)
                }

                is StationEntity -> originalReadings.addAll(it.recentData!!.readings)
            }
        }
    } else {
        deviceWithData.forEach {
            when (it) {
                is MonitorEntity -> {
                    originalReadings.addAll(it.recentData!!.readings)
                }

                is StationEntity -> originalReadings.addAll(it.recentData!!.readings)
            }
        }
    }
    return averagingReadingData(originalReadings)
}

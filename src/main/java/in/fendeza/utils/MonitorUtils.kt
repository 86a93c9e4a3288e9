/*
 * Turns monitor, energy meter and station data into card data for projects and indoor buildings,
 * and drives the per-monitor overflow menu. The two card builders run AQI averaging and the
 * nearest outdoor lookup concurrently for each item. They then call the compare*WithLimit
 * functions, which update the passed project, building or monitor entities and their readings in
 * place: exceedance flags, offline, outdoor and energy-offline counters, and a tag.
 * isOfflineDevice, built on TimeUtils, is the shared staleness test. Counters are only ever
 * incremented here, so a second pass over the same entity adds to the first. The menu half loads a
 * Permission synchronously and routes each menu item to an activity, a dialog or a fragment.
 */
package `in`.fendeza.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.IndoorEntity
import `in`.fendeza.api.model.projects.LimitEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.Permission
import `in`.fendeza.api.model.projects.ProjectEntity
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.ui.configuration.MonitorConfigurationActivity
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.ui.devicedetail.EnergyDetailActivity
import `in`.fendeza.ui.devicedisplaysetting.DeviceDisplaySettingActivity
import `in`.fendeza.ui.deviceinfo.MonitorInfoActivity
import `in`.fendeza.ui.home.DownloadDataFragment
import `in`.fendeza.ui.home.MonitorPagerAdapter2
import `in`.fendeza.ui.limits.MonitorAlertsActivity
import `in`.fendeza.ui.manage.MonitorManagerActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomLoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Runs averagedReadingsData on the IO dispatcher and returns its AQI averaging together with its
 * reading list. includeOfflineForNearestData defaults to false and is passed through unchanged.
 */
suspend fun getAveragedReadingsData(
    deviceUids: List<String>,
    monitors: List<MonitorEntity>,
    stations: List<StationEntity>,
    includeOutdoor: Boolean,
    includeOfflineForNearestData: Boolean = false,
): Pair<AqiAveraging, List<ReadingEntity>> {
    return withContext(Dispatchers.IO) {
        averagedReadingsData(
            deviceUids,
            monitors,
            stations,
            includeOutdoor,
            includeOfflineForNearestData
        )
    }
}

/**
 * Builds one ProjectCardData per project, in input order. Projects are handled one after another,
 * but within a project the AQI averaging and the outdoor lookup run as two concurrent async
 * children of this scope. Both are awaited before the card is built, so a failure in either
 * cancels the whole build.
 */
suspend fun List<ProjectEntity>.buildProjectCards(
    context: Context,
    monitors: List<MonitorEntity>,
    energyList: List<EnergyEntity>,

    ): ArrayList<ProjectCardData> {
    return coroutineScope {
        val projectCards = ArrayList<ProjectCardData>()

        for (p in this@buildProjectCards) {
            // Only monitors whose uid is listed in the project take part; listed uids with no
            // matching monitor are dropped without notice.
            val allMonitors = monitors.filter { p.deviceUids.contains(it.info.deviceUid) }
            val split = filterProjectDevices(allMonitors)
            // With project_type 1 the indoor monitors (indoor == 1) are averaged and compared. For
            // any other type the roles swap and the indoor ones become the excluded group. A
            // monitor whose indoor value is neither 0 nor 1 falls into neither half.
            val indoorMonitors = if (p.project_type == 1) split.first else split.second
            val outdoorMonitors = if (p.project_type == 1) split.second else split.first
            val outdoorIds = outdoorMonitors.map { it.info.deviceUid }
            // Both jobs start here and keep running while the energy average below is computed.
            val aqiDeferred = async { projectAqiAveragedAndReadings(p, indoorMonitors) }
            val outdoorDeferred = async { projectOutdoorData(p, context, allMonitors) }
            // Only meters of this project that isOfflineDevice judges offline are averaged. A
            // missing energyUids list is treated as empty, and a missing lastUpdate is passed as
            // empty text.
            val energyOfflineList = energyList.filter {
                (p.energyUids ?: ArrayList()).contains(it.info.monitorUid) && isOfflineDevice(
                    it.info.lastUpdate ?: "", false
                )
            }
            val averageEnergy = energyOfflineList.map {
                // Only digits and dots are kept, and the rest is parsed as a decimal. So "12 kWh"
                // gives 12, and "12.5 kWh" gives 12.5.
                val usageString = it.info.energyUsedToday.filter { char ->
                    char.isDigit() || char == '.'
                }
                // Text that is still not a number after filtering, such as "1.2.3", counts as 0.0
                // and so lowers the average instead of being skipped.
                usageString.toDoubleOrNull() ?: 0.0
            }.average()
            val (aqiAverage, exceedingReadings) = aqiDeferred.await()
            val outdoorNearest = outdoorDeferred.await()
            // result is the same object p after compareProjectMonitorWithLimit has updated its
            // counters, flags, location and tag in place, so the card reads those values. Only the
            // main group's uids are passed, so excluded monitors add nothing to the exceedance or
            // offline counts. An empty main group returns p unchanged.
            val result = indoorMonitors.compareProjectMonitorWithLimit(
                p,
                indoorMonitors.map { it.info.deviceUid },
                energyList
            )

            // Build the ProjectCardData object
            val projectData = ProjectCardData(
                deviceUids = p.deviceUids,
                energyUids = p.energyUids,
                exlcudedDeviceUids = outdoorIds,
                id = result.id,
                nearestStationData = outdoorNearest,
                address = result.address,
                aqi = result.aqi,
                city = result.city,
                country = result.country ?: "",
                aqiSeverity = aqiAverage.getAqiSeverity,
                combined_aqi_severity = aqiAverage.getAqiSeverity,
                aqiColor = aqiAverage.getAqiColor,
                combined_aqi_color = aqiAverage.getAqiColor,
                aqiText = aqiAverage.getAqiText,
                readings = exceedingReadings,
                latitude = result.latitude,
                location = result.location,
                location_type = result.location_type,
                longitude = result.longitude,
                name = result.name,
                permission = result.permission,
                project_type = result.project_type,
                state = result.state ?: "",
                exceedingLimit1 = result.exceedingLimit1,
                exceedingLimit2 = result.exceedingLimit2,
                exceedingLimit1Count = result.exceedingLimit1Count,
                exceedingLimit2Count = result.exceedingLimit2Count,
                offlineCount = result.offlineCount,
                outdoorCount = result.outdoorCount,
                energyOfflineCount = result.energyOfflineCount,
                energyUsed = if (averageEnergy.isNaN()) "0" else averageEnergy.toString(),
                energyUnit = "kWh",
                tag = result.tag ?: ""
            )


            projectCards.add(projectData)
        }


        projectCards
    }
}

/**
 * Builds one IndoorBuildingCard per building, in input order, the same way buildProjectCards
 * builds its cards. AQI averaging and the outdoor lookup run concurrently per building and are
 * awaited before the card is assembled. A null stations list is replaced with an empty one.
 */
suspend fun List<IndoorEntity>.buildIndoorCards(
    context: Context,
    monitors: List<MonitorEntity>,
    stations: List<StationEntity>?,
    energyList: List<EnergyEntity>,
): ArrayList<IndoorBuildingCard> {
    val indoorlist : ArrayList<IndoorBuildingCard> = ArrayList()
    coroutineScope {

        for (p in this@buildIndoorCards) {

            val aqiDeferred = async { indoorAqiAveragedAndReadings(p, monitors, stations ?: emptyList()) }
            val outdoorDeferred = async { indoorOutdoorData(context, p, monitors) }
             val (aqiAverage, exceedingReadings) = aqiDeferred.await()
             val outdoorNearest = outdoorDeferred.await()
            // The card's location name and coordinates all come from the first building monitor
            // that has a location name. When there is none, all three fields are set to null.
            val locatedMonitors = monitors.filter {
                p.deviceUids.contains(it.info.deviceUid) && it.info.locationName != null && it.info.locationName != null && it.info.locationName != null
            }
             val location = IndoorBuildingCard.LocationEntity()
             location.name = locatedMonitors.firstOrNull()?.info?.locationName
             location.lat = locatedMonitors.firstOrNull()?.info?.lat
             location.long = locatedMonitors.firstOrNull()?.info?.lng
            // energyItem holds every meter of the building, but only the offline ones feed the
            // average. They are parsed as in buildProjectCards, with unparseable text counting as
            // 0.0.
            val energyItem = energyList.filter { (p.energyUids ?: ArrayList()).contains(it.info.monitorUid) }
            val energyOfflineList = energyItem.filter {
                isOfflineDevice(
                    it.info.lastUpdate ?: "", false
                )
            }
            val averageEnergy = energyOfflineList.map {
                val usageString = it.info.energyUsedToday.filter { char ->
                    char.isDigit() || char == '.'
                }
                usageString.toDoubleOrNull() ?: 0.0
            }.average()
             // Unlike the project path, every building monitor is considered here, outdoor ones
             // included: they are counted as outdoor and their limits are skipped. result is the
             // same building object p, updated in place.
             val result = monitors.compareIndoorMonitorWithLimit(
               p,

                energyList
            )

            // Build the IndoorBuildingCard object
            val indoorCard= IndoorBuildingCard( deviceUids = result.deviceUids,
                energyUids = result.energyUids?: ArrayList(),
                location = location,
                nearestStationData = outdoorNearest,
                aqiSeverity = aqiAverage.getAqiSeverity,
                combined_aqi_severity = aqiAverage.getAqiSeverity,
                aqiColor = aqiAverage.getAqiColor,
                combined_aqi_color = aqiAverage.getAqiColor,
                aqiText = aqiAverage.getAqiText,
                readings = exceedingReadings,
                exceedingLimit1 = result.exceedingLimit1,
                exceedingLimit2 = result.exceedingLimit2,
                exceedingList = result.exceedingList,
                exceedingLimit1Count = result.exceedingLimit1Count,
                exceedingLimit2Count = result.exceedingLimit2Count,
                isOffline = result.isOffline,
                offlineCount = result.offlineCount,
                energyOfflineCount = result.energyOfflineCount,
                outdoorCount = result.outdoorCount,
                energyUsed = if (averageEnergy.isNaN()) "0" else averageEnergy.toString(),
                energyUnit = "kWh",
                tag = result.tag ?: "")
            try {
                indoorlist.add(indoorCard)
            } catch (e: Exception) {
            }
        }


    }
    return  indoorlist
}


 /**
  * Moves the reading merge to the IO dispatcher. The argument types differ from this function's,
  * so the call goes to the combineAllReadings overload that takes the flags before the station
  * map, with includeOfflineForNearestData third and includeOutdoor fourth.
  */
 suspend fun combineAllReadings(
    deviceUids: List<String>,
    monitors: Map<String, MonitorEntity>,
    stations: Map<String, StationEntity>,
    includeOutdoor: Boolean,
    includeOfflineForNearestData: Boolean = false
): List<ReadingEntity> {
    return withContext(Dispatchers.IO) {
        combineAllReadings(
            deviceUids,
            monitors,
            includeOfflineForNearestData,
            includeOutdoor,
            stations
        )
    }
}


/**
 * Returns the first monitor whose deviceUid equals deviceId, or null when none does. The whole
 * list is filtered even after a match.
 */
suspend fun List<MonitorEntity>.getDataOf(
    deviceId: String,
): MonitorEntity? {
    val matchedList = filter { it.info.deviceUid == deviceId }
    return if (matchedList.isEmpty()) null else matchedList[0]
}

/**
 * Updates the passed IndoorEntity in place and returns it. It sets the outdoor, offline and
 * energy-offline counters, the per-device limit counts, isOffline, the building-level exceedance
 * flag with its list, and the tag. An empty deviceUids list returns the building untouched, so its
 * energy meters are not checked either.
 */
suspend fun List<MonitorEntity>.compareIndoorMonitorWithLimit(
    indoor: IndoorEntity,
    energyList: List<EnergyEntity>,
): IndoorEntity {
    if (indoor.deviceUids.isEmpty()) return indoor
    val exceedingReadingListL2: ArrayList<ReadingEntity> = ArrayList()
    val exceedingReadingListL1: ArrayList<ReadingEntity> = ArrayList()
    for (deviceUid in indoor.deviceUids) {
        val monitorEntityList = filter { it.info.deviceUid == deviceUid }
         // Devices missing from the list, or without readings, are skipped without touching any
         // counter.
         if (monitorEntityList.firstOrNull()?.recentData?.readings == null) continue
        // removableReadings is taken from recentData.readings before the limit pass and is written
        // back after the flag merge below.
        val removableReadings = if (monitorEntityList.isNotEmpty()) {
            monitorEntityList[0].recentData.readings
        } else ArrayList()
        val isOutdoor: Boolean = monitorEntityList[0].info.indoor == 0
        // Cleared for each device so that the level counts below reflect only this device's
        // readings.
        exceedingReadingListL2.clear();exceedingReadingListL1.clear()
        // isOffline is overwritten for each device, so after the loop it holds the value of the
        // last device that got this far. A device with an empty reading list counts as offline
        // when its created_dt cannot be parsed.
        indoor.isOffline = isOfflineDevice(monitorEntityList[0].recentData?.created_dt?:"",monitorEntityList[0].recentData?.readings.isNullOrEmpty())
        var isOfflineOrOutdoor = false
        // Outdoor is checked before offline, so an outdoor device is counted as outdoor only. An
        // offline device is counted and skipped only when monitors plus meters number more than
        // one. One monitor and no meters gives 1 + 0 = 1, so a lone offline monitor is still
        // compared against its limits.
        when {
            isOutdoor -> {
                indoor.outdoorCount++; isOfflineOrOutdoor = true
            }
            indoor.isOffline -> {
                if (indoor.deviceUids.size + (indoor.energyUids?.size?:0) > 1){
                    indoor.offlineCount++; isOfflineOrOutdoor = true
                }

                else isOfflineOrOutdoor = false
            }
            else -> isOfflineOrOutdoor = false
        }
        if (!isOfflineOrOutdoor) {
            val limitEntityList = monitorEntityList[0].alertLimit?.limits?.filterNotNull()
                ?: emptyList()
            // Every reading goes through the four-argument compareIndoorMonitorWithLimit together
            // with both level lists, and each call is dispatched to Dispatchers.IO.
            for (reading in monitorEntityList[0].recentData.readings) {
                withContext(Dispatchers.IO) {
                    compareIndoorMonitorWithLimit(
                        limitEntityList,
                        reading,
                        exceedingReadingListL1,
                        exceedingReadingListL2
                    )
                }
            }
            when {
                // Level 2 is checked first, so a device with readings over both levels adds only
                // to exceedingLimit2Count.
                exceedingReadingListL2.size > 0 -> {
                    indoor.exceedingLimit2Count++
                }
                exceedingReadingListL1.size > 0 -> {
                    indoor.exceedingLimit1Count++
                }
            }
        }

        // copy back values from removableReadings
        for (reading in removableReadings) {
            for (readingClone in monitorEntityList[0].recentData.readings) {
                if (readingClone.type == reading.type) {
                    // aqi, temperature and humidity readings are left as they are. For other types
                    // a set exceedance flag is never cleared. exceedingLimit1 is copied only while
                    // neither level is set, and exceedingLimit2 only while it is unset.
                    // limitDisabled is copied while unset, or reset to false when the matching
                    // reading is enabled and within both limits.
                    if (readingClone.type != "aqi" && readingClone.type != "temperature" && readingClone.type != "humidity") {
                        if (!reading.exceedingLimit2 && !reading.exceedingLimit1) reading.exceedingLimit1 =
                            readingClone.exceedingLimit1
                        if (!reading.exceedingLimit2) reading.exceedingLimit2 =
                            readingClone.exceedingLimit2
                        if (!reading.limitDisabled) reading.limitDisabled =
                            readingClone.limitDisabled
                        if (reading.limitDisabled && !readingClone.limitDisabled && !readingClone.exceedingLimit2 && !readingClone.exceedingLimit1) reading.limitDisabled =
                            readingClone.limitDisabled
                    }
                }
            }
        }
        // An empty reading list is not written back.
        if (removableReadings.isNotEmpty()) {
            monitorEntityList[0].recentData.readings =
                removableReadings
        }
    }
    // Each meter uid is checked against the first energy entity with that uid. Uids with no entity
    // are ignored, and a missing lastUpdate is passed as empty text.
    for (energyUid in (indoor.energyUids?:ArrayList())) {
        val energyItem = energyList.filter { it.info.monitorUid == energyUid }
        if (energyItem.isNotEmpty()) {
            val isEnergyOffline = isOfflineDevice(
                energyItem.first().info.lastUpdate ?: "",
                false
            )
            if (isEnergyOffline) {
                indoor.energyOfflineCount++
            }
        }
    }
    when {
        // Level 2 takes precedence over level 1, and exceedingList is replaced by a fresh list
        // rather than appended to.
        exceedingReadingListL2.size > 0 -> {

            indoor.exceedingLimit2 = true
            indoor.exceedingList = ArrayList()
            indoor.exceedingList?.addAll(exceedingReadingListL2)
        }
        exceedingReadingListL1.size > 0 -> {

            indoor.exceedingLimit1 = true
            indoor.exceedingList = ArrayList()
            indoor.exceedingList?.addAll(exceedingReadingListL1)
        }
    }
    // Only device uids feed the building tag; energy uids do not.
    indoor.tag = MonitorPagerAdapter2.buildBuildingTag(indoor.deviceUids.hashCode())
    return indoor
}
private fun isOfflineDevice(dateString: String, isNullReading: Boolean): Boolean {
    // A string containing a T is read with the ISO-style pattern ending in a literal Z; any other
    // string uses the space-separated pattern. Without their quotes the patterns are 20 and 19
    // characters long, so a 19-character string containing a T fails the length check.
    var dateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    if (!dateString.contains("T")) dateFormat = "yyyy-MM-dd HH:mm:ss"
    val length = dateString.length
    val correctLength = dateFormat.replace("'", "").length
    // The input must have exactly the length of the chosen pattern without its quotes, or it is passed as
    // empty. When TimeUtils returns no date, the device counts as offline only if it has no
    // readings.
    val dateTime = TimeUtils.getDateTime(if ((length == correctLength)) dateString else "", dateFormat)
    // A parsed time counts as offline when TimeUtils.isRecentDataOldGmt reports it as old. The
    // energy checks pass false for isNullReading, so a meter with an unreadable timestamp counts
    // as online.
    return if (dateTime != null) {
        TimeUtils.isRecentDataOldGmt(dateTime)
    } else {
        (isNullReading)
    }
}



/**
 * Project version of compareIndoorMonitorWithLimit, run only over the uids passed in. Outdoor
 * monitors are counted and still compared, meters do not count toward the offline skip, and only
 * flags are set, with no exceedance list. An empty project location is filled from the first
 * monitor that has a location name. Any exception ends the pass, and the project is returned with
 * the updates made so far.
 */
suspend fun List<MonitorEntity>.compareProjectMonitorWithLimit(
    project: ProjectEntity,
    deviceUids: List<String>,
    energyList: List<EnergyEntity>,
): ProjectEntity {
    // An empty uid list returns the project untouched: no meter check and no tag.
    if (deviceUids.isEmpty()) return project
    try {
        val exceedingReadingListL2: ArrayList<ReadingEntity> = ArrayList()
        val exceedingReadingListL1: ArrayList<ReadingEntity> = ArrayList()
        for (deviceUid in deviceUids) {
            val monitorEntity = getDataOf(deviceUid)
            // This runs before the readings check, so a monitor with no readings can still supply
            // the location.
            if (project.location.isNullOrEmpty()) {
                if (!monitorEntity?.info?.locationName.isNullOrEmpty()) {
                    project.location = monitorEntity!!.info.locationName
                }
            }
            // Devices without a monitor or without readings are skipped. The elvis continue also
            // smart-casts monitorEntity to non-null for the code below.
            monitorEntity?.recentData?.readings ?: continue

            val removableReadings = if (monitorEntity != null) {
                monitorEntity.recentData.readings
            } else ArrayList()
            val isOutdoor: Boolean = monitorEntity.info.indoor == 0
            exceedingReadingListL2.clear();exceedingReadingListL1.clear()

            val isOffline = isOfflineDevice(monitorEntity.recentData?.created_dt?:"",monitorEntity.recentData?.readings.isNullOrEmpty())
            // outdoor monitors are counted but still compared; only offline ones are skipped
            var isSkippedOffline = false
            if (isOutdoor) project.outdoorCount++
            if (isOffline && deviceUids.size > 1) {
                // Unlike the building path, only passed monitor uids count toward the
                // more-than-one test. A project with one monitor and one meter therefore still
                // compares an offline monitor.
                project.offlineCount++; isSkippedOffline = true
            }
            if (!isSkippedOffline) {
                val limitEntityList = monitorEntity.alertLimit?.limits?.filterNotNull() ?: emptyList()
                for (reading in monitorEntity.recentData.readings) {
                    withContext(Dispatchers.IO) {
                        compareProjectMonitorLimits(limitEntityList, reading, exceedingReadingListL1, exceedingReadingListL2)
                    }
                }
                when {
                    // At most one count per device, and level 2 is counted in preference to level
                    // 1.
                    exceedingReadingListL2.size > 0 -> {
                        project.exceedingLimit2Count++
                    }
                    exceedingReadingListL1.size > 0 -> {
                        project.exceedingLimit1Count++
                    }
                }
            }
            // copy back values from removableReadings
            for (reading in removableReadings) {
                // Same flag merge as in compareIndoorMonitorWithLimit: exceedance flags that are
                // set are kept, and aqi, temperature and humidity are left alone.
                for (readingClone in monitorEntity.recentData.readings) {
                    if (readingClone.type == reading.type) {
                        if (readingClone.type != "aqi" && readingClone.type != "temperature" && readingClone.type != "humidity") {
                            if (!reading.exceedingLimit2 && !reading.exceedingLimit1) reading.exceedingLimit1 = readingClone.exceedingLimit1
                            if (!reading.exceedingLimit2) reading.exceedingLimit2 = readingClone.exceedingLimit2
                            if (!reading.limitDisabled) reading.limitDisabled = readingClone.limitDisabled
                            if (reading.limitDisabled && !readingClone.limitDisabled && !readingClone.exceedingLimit2 && !readingClone.exceedingLimit1) reading.limitDisabled = readingClone.limitDisabled
                        }
                    }
                }
            }
            if (removableReadings.isNotEmpty()) monitorEntity.recentData.readings = removableReadings
        }

        // Meters are counted from project.energyUids whichever monitors were passed in.
        for (energyUid in (project.energyUids?:ArrayList())) {
            val energyItem = energyList.filter { it.info.monitorUid == energyUid }
            if (energyItem.isNotEmpty()) {
                val isEnergyOffline = isOfflineDevice(
                    energyItem.first().info.lastUpdate ?: "",
                    false
                )
                if (isEnergyOffline) {
                    project.energyOfflineCount++
                }
            }
        }
        when {
            // Only the boolean flags are set at project level, with level 2 taking precedence over
            // level 1.
            exceedingReadingListL2.size > 0 -> {
                project.exceedingLimit2 = true
            }
            exceedingReadingListL1.size > 0 -> {
                project.exceedingLimit1 = true
            }
        }
        // The tag hashes the project's full deviceUids, not the subset passed in, so excluded
        // monitors still affect it.
        project.tag = MonitorPagerAdapter2.buildProjectTag(project.deviceUids.hashCode())
    } catch (e: Exception) {
    }

    return project
}


/**
 * For each monitor, fresh lists collect the readings that compareMonitorLimits finds over a limit.
 * recentData then gets the level flag, a new exceedingList and a count increase, with level 2
 * taking precedence over level 1. Every monitor gets a tag from its uid, even without readings.
 * The list is updated in place and returned as is.
 */
suspend fun List<MonitorEntity>.compareMonitorWithLimit(): List<MonitorEntity> {
    for (monitor in this) {
        val exceedingReadingListL2: ArrayList<ReadingEntity> = ArrayList()
        val exceedingReadingListL1: ArrayList<ReadingEntity> = ArrayList()
        if (monitor.recentData?.readings != null) {
            val limitEntityList = (monitor.alertLimit?.limits?.filterNotNull() ?: emptyList())
            for (reading in monitor.recentData.readings) {
                withContext(Dispatchers.IO) {
                    compareMonitorLimits(
                        limitEntityList,
                        reading,
                        exceedingReadingListL1,
                        exceedingReadingListL2
                    )
                }
            }
            when {
                exceedingReadingListL2.size > 0 -> {

                    monitor.recentData.exceedingLimit2 = true
                    monitor.recentData.exceedingList = ArrayList()
                    monitor.recentData.exceedingList?.addAll(exceedingReadingListL2)
                    // The count is incremented on every call, so repeated passes over the same
                    // monitor keep raising it.
                    monitor.recentData.exceedingLimit2Count++
                }
                exceedingReadingListL1.size > 0 -> {

                    monitor.recentData.exceedingLimit1 = true
                    monitor.recentData.exceedingList = ArrayList()
                    monitor.recentData.exceedingList?.addAll(exceedingReadingListL1)
                    monitor.recentData.exceedingLimit1Count++
                }
            }
        }
        monitor.tag = MonitorPagerAdapter2.buildTag(monitor.info.deviceUid)
    }
    // Return the modified list of MonitorEntity objects
    return this
}
/**
 * Checks one reading against the first limit in this list with the same type. It sets flags on the
 * reading and returns the pair (level 1 readings, level 2 readings), and at most one of the two
 * lists holds the reading. A flag that is already true is never cleared.
 */
suspend fun List<LimitEntity>.compareLimit(
    reading: ReadingEntity,
): Pair<ArrayList<ReadingEntity>, ArrayList<ReadingEntity>> {
    val listL2: ArrayList<ReadingEntity> = ArrayList();val listL1: ArrayList<ReadingEntity> = ArrayList()
     // aqi readings are never compared or flagged here.
     when (reading.type) {
        "temperature", "humidity" -> {
            val limitEntityList1 =
                filter { lim -> lim.type == reading.type }
            // Temperature and humidity use one band with inclusive bounds. With low 18 and high
            // 26, values of 26 or 17 are level 1 and 20 is unflagged.
            if (limitEntityList1.isNotEmpty() && limitEntityList1[0].enabled && (reading.value >= limitEntityList1[0].high || reading.value <= limitEntityList1[0].low)) {
                listL1.add(reading)
                reading.exceedingLimit1 = true
            } else if (limitEntityList1.isNotEmpty() && !limitEntityList1[0].enabled) {
                // A disabled limit marks the reading limitDisabled, and a missing limit sets it to
                // false. An enabled limit that is not crossed leaves every flag as it was.
                reading.limitDisabled = true
            } else if (limitEntityList1.isEmpty()) {
                reading.limitDisabled = false
            }
        }
        "aqi" -> {

        }
        else -> {
            val limitEntityList1 =
                filter { lim -> lim.type == reading.type }
            // Other types are one-sided: above high is level 2, and above low but not above high
            // is level 1. With low 50 and high 100, 120 is level 2, 75 is level 1, and 50 is
            // unflagged.
            if (limitEntityList1.isNotEmpty() && limitEntityList1[0].enabled && reading.value > limitEntityList1[0].high) {
                listL2.add(reading)
                reading.exceedingLimit2 = true
            } else if (limitEntityList1.isNotEmpty() && limitEntityList1[0].enabled && reading.value > limitEntityList1[0].low) {
                listL1.add(reading)
                reading.exceedingLimit1 = true
            } else if (limitEntityList1.isNotEmpty() && !limitEntityList1[0].enabled) {
                reading.limitDisabled = true
            } else if (limitEntityList1.isEmpty()) {
                reading.limitDisabled = false
            }
        }
    }
    // The pair is ordered level 1 first, then level 2.
    return Pair(listL1, listL2)
}

/**
 * Splits monitors into (indoor, outdoor) by info.indoor values 1 and 0; any other value lands in
 * neither list.
 */
fun filterProjectDevices(
    monitors: List<MonitorEntity>,
): Pair<List<MonitorEntity>, List<MonitorEntity>> {
    val outdoorMonitors = monitors.filter { it.info.indoor == 0 }
    val indoorMonitors = monitors.filter { it.info.indoor == 1 }
    return Pair(indoorMonitors, outdoorMonitors)
}


 /**
  * Maps the counts to a hex color, checking grey, then red, then yellow, then green. Grey needs
  * more than one device and all of them offline: 3 of 3 offline is grey, while 1 of 1 offline
  * falls through to the exceedance checks.
  */
 fun getOverallLimitColor(totalsize: Int,offlineCount: Int,exceedingLimit2Count: Int, exceedingLimit1Count:Int):String {
    return when {
        totalsize > 1 && offlineCount!=0 && offlineCount == totalsize -> {
            "#B8B8B8" // Grey
        }
        exceedingLimit2Count > 0 -> {
            "#CE2121" // Red
        }
        exceedingLimit1Count > 0 -> {
            "#D9C235" // Yellow
        }
        else -> {
            "#17AF35" // Green
        }
    }
}



/**
 * Blocks the calling thread while a job on Dispatchers.IO lets fetchMonitorPermission fill a Ref.
 * It then returns what the Ref holds, or null when nothing was set.
 */
fun monitorPermission(context: Context, deviceId: String): Permission? = runBlocking {
    var permission: Permission? = null
    val loadJob = CoroutineScope(Dispatchers.IO).launch {
        val found = Ref.ObjectRef<Permission?>()
        fetchMonitorPermission(found, context, deviceId)
        permission = found.element
    }
    loadJob.join()

    return@runBlocking permission
}

fun overflowOptions(
    context: Context,
    overflowIcon: ImageView,
    deviceId: String,
    name: String,
    isOutDoor: Boolean,
    showAlert: Boolean,
    onDeleteMonitor: () -> Unit
) {
    // The permission is loaded once, when the listener is installed, and every later click reuses
    // that value.
    val permission = monitorPermission(context, deviceId)
    overflowIcon.setOnClickListener { v: View? ->
        //showing popup menu

        val popup = PopupMenu(context, v)
        //inflating menu from xml resource
        popup.menuInflater.inflate(R.menu.layout_menu_monitor, popup.menu)
        // setGravity needs API 23, so older devices keep the default popup alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) popup.setGravity(Gravity.END)

        // Display settings are hidden for outdoor monitors, and the limits item shows only when
        // showAlert is set.
        popup.menu.findItem(R.id.display_setting).isVisible = !isOutDoor
        popup.menu.findItem(R.id.set_limits).isVisible =  (showAlert)

        popup.setOnMenuItemClickListener { item: MenuItem ->
            overflowActions(context, item.itemId, permission, deviceId, name, onDeleteMonitor)
        }
        popup.show()
    }
}

/**
 * Handles one overflow menu choice and returns true when the item was handled, otherwise false.
 * Only an explicit false in the permission blocks edit, download or share. A null permission, or a
 * null flag, allows the action and sends is_edit as true.
 */
fun overflowActions(
    context: Context,
    itemId: Int,
    permission: Permission?,
    deviceId: String,
    name: String,
    onDeleteMonitor: () -> Unit
): Boolean {
    return if (itemId == R.id.display_setting) {
        val intent = Intent(context, DeviceDisplaySettingActivity::class.java)
        intent.putExtra("device_uid", deviceId)
        intent.putExtra(
            "is_edit",
            !(permission?.isEdit == false)
        )
        context.startActivity(intent)
        true

    } else if (itemId == R.id.set_limits) {
        val intent = Intent(context, MonitorAlertsActivity::class.java)
        val bundle = Bundle()

        bundle.putString("extra_device_id_key", deviceId)
        bundle.putBoolean(
            "is_edit",
            !(permission?.isEdit == false)
        )
        intent.putExtras(bundle)
        context.startActivity(intent)
        true
    } else if (itemId == R.id.delete) {
        // Without edit rights an OK dialog explains the denial. Otherwise a yes/no dialog calls
        // onDeleteMonitor only on yes.
        if (permission?.isEdit == false) {
            val title = context.getString(R.string.project_permission)
            val message = context.getString(R.string.edit_permission_msg)
            createDialogWithTitle(context,
                title,
                message,
                "Ok",
                null,
                false,
                { dialog: DialogInterface?, id: Int ->
                    dialog?.dismiss()
                },
                null)
        } else {
            val yesButton = context.resources.getString(R.string.yes)
            val noButton = context.resources.getString(R.string.no)

            val message =
                context.resources.getString(R.string.are_you_sure_delete, name)
            DialogHelper.showYesNoDialog(context, message, yesButton, noButton, {
                onDeleteMonitor()
            }, {

            })
        }
        true
    } else if (itemId == R.id.modify) {
        // Without a signed-in Firebase user, the login flow is started under the same request
        // code, RC_CONFIGURE_WIFI, as the configuration screen. The context must be an Activity.
        if (FirebaseAuth.getInstance().currentUser == null) {
            val loginIntent = Intent(context, TrackSymptomLoginActivity::class.java)
            loginIntent.putExtra(
                TrackSymptomLoginActivity.Companion.LOGIN_FLOW_TYPE,
                TrackSymptomLoginActivity.Companion.FLOW_CONFIGURE_MONITOR_LOGIN
            )
            (context as Activity).startActivityForResult(
                loginIntent,
                DashboardActivity.RC_CONFIGURE_WIFI
            )
        } else {
            // A uid found in DeviceManager2's energy map opens the configuration screen with the
            // energy meter type. The !! throws if no map is returned.
            val energyHashMap = DeviceManager2.getInstance().getEnergyHashMap()
            val isEnergyMap = energyHashMap!!.containsKey(deviceId)
            val intent = Intent(context, MonitorConfigurationActivity::class.java)
            if (isEnergyMap) intent.putExtra("ADD_TYPE", "TYPE_ENERGY_METER")
            (context as Activity).startActivityForResult(
                intent,
                DashboardActivity.RC_CONFIGURE_WIFI
            )
        }
        true
    } else if (itemId == R.id.view_id) {
        val intent = Intent(context, MonitorInfoActivity::class.java)
        val energyHashMap = DeviceManager2.getInstance().getEnergyHashMap()
        val isEnergyMap = energyHashMap!!.containsKey(deviceId)
        // When DeviceManager2 has no MonitorInfo for the uid, a MonitorInfo is built from the uid,
        // the given name and empty text.
        val monitorInfo = DeviceManager2.getInstance().getMonitorInfo(deviceId)
        intent.putExtra(
            "extra_monitor_data",
            monitorInfo ?: MonitorInfo(deviceId, name, "")
        )
        intent.putExtra(
            MonitorInfoActivity.Companion.IS_EDIT,
            !(permission?.isEdit == false)
        )

        if (isEnergyMap) intent.putExtra("ADD_TYPE", "TYPE_ENERGY_METER")
        (context as Activity).startActivityForResult(
            intent,
            DashboardActivity.RC_MONITOR_INFO
        )
        true
    } else if (itemId == R.id.action_download_data) {
        // The download sheet opens only when the context is one of the four activities checked
        // below. With any other context nothing is shown, yet the item still counts as handled.
        if (permission?.isDownloadData == false) {
            val title = context.getString(R.string.project_permission)
            val message = context.getString(R.string.download_permission_msg)
            createDialogWithTitle(context,
                title,
                message,
                "Ok",
                null,
                false,
                { dialog: DialogInterface?, id: Int ->
                    dialog?.dismiss()
                },
                null)
        } else {
            val downloadDataFragment = DownloadDataFragment()
            val downloadData = Bundle()

            downloadData.putString("extra_device_id_for_download", deviceId)
            downloadData.putString("extra_device_name", name)
            downloadDataFragment.setArguments(downloadData)
            if (context is DashboardActivity) downloadDataFragment.show(
                context.supportFragmentManager,
                null
            )
            else if (context is MonitorManagerActivity) downloadDataFragment.show(
                context.supportFragmentManager,
                null
            )
            else if (context is DeviceDetailActivity) downloadDataFragment.show(
                context.supportFragmentManager,
                null
            )
            else if (context is EnergyDetailActivity) downloadDataFragment.show(
                context.supportFragmentManager,
                null
            )
        }
        true
    } else if (itemId == R.id.share_monitor) {
        // Share returns true only when permission is denied. Otherwise it returns false, whether
        // shareDevice ran or nothing happened because the activity was finishing.
        if (permission?.isShare == false) {
            val title = context.getString(R.string.project_permission)
            val message = context.getString(R.string.share_permission_msg)
            createDialogWithTitle(context,
                title,
                message,
                "Ok",
                null,
                false,
                { dialog: DialogInterface?, id: Int ->
                    dialog?.dismiss()
                },
                null)
            true
        } else {
            if (context is Activity &&
                context.isFinishing
            ) false
            else {

                DeviceDetailActivity.shareDevice(context, deviceId, name)
                false
            }

        }
    } else {
        false
    }
}

/**
 * Returns a state code (3, 2, 1 or 0) with the same precedence as getOverallLimitColor, but grey
 * also applies when energy meters push the total above one. Totalsize 1, energyCount 1 and
 * offlineCount 1 give 1 + 1 = 2 with every monitor offline, so 3. With energyCount 0 the same
 * counts fall through to the exceedance checks.
 */
fun getOverallLimit(totalsize: Int,offlineCount: Int, exceedingLimit2Count: Int, exceedingLimit1Count: Int, energyCount: Int): Int {
    return when {
        (totalsize > 1 && offlineCount != 0 && offlineCount >= totalsize) || (energyCount+totalsize>1 && offlineCount != 0 &&offlineCount == totalsize) -> {
            3 // grey
        }
        exceedingLimit2Count > 0 -> {
            2 // red
        }
        exceedingLimit1Count > 0 -> {
            1 // yellow
        }
        else -> {
            0 // green
        }
    }
}

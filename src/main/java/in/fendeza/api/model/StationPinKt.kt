@file:JvmName("StationPinKt")

package `in`.fendeza.api.model

import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.utils.TimeUtils
import org.joda.time.DateTimeZone

/**
 * This method will provide Station data which not have
 * info and recent data null.
 * @param list -> MapListStation
 *
 * @return MapListStation
 */
fun getNotNullStationList(list: MapListStation): MapListStation {
    val stationsWithData = list.stations.filter {
        it.info != null &&
                it.recentData != null
    }
    // Kotlin's filter builds an ArrayList, so this cast holds.
    return MapListStation().apply { stations = stationsWithData as ArrayList<StationEntity> }
}

/**
 * This method will provide list of stations which data
 * is not old. A single station is returned as it is.
 *
 * @param stations -> List<StationEntity>
 */
fun filterOnlineStations(stations: List<StationEntity>):
        List<StationEntity> {
    // A lone station is kept even when its data is old or undated.
    return if (stations.size == 1) stations
    else stations.filter {
        val dt = TimeUtils.getDateTime(
            it.recentData.created_dt,
            DateTimeZone.UTC
        )
        // Stations whose created time cannot be parsed are dropped.
        dt != null && !TimeUtils.isRecentDataOld(dt)
    }
}

/**
 * This method will provide grouping of stations by
 * state (type 2), country (type 3) or city (any other type).
 * Groups with several stations are sorted by the time of
 * their recent data.
 *
 * @param stations -> ArrayList<StationEntity>
 * @return Map<String?, List<StationEntity>>
 */

fun groupStation(stations: ArrayList<StationEntity>, type: Int):
        Map<String?, List<StationEntity>> {
    // Stations without info, or without the chosen field, share the null key.
    val groupData: Map<String?, List<StationEntity>> = stations.groupBy {
        when (type) {
            2 -> it.info?.state
            3 -> it.info?.country
            else -> it.info?.city
        }
    }

    // A HashMap does not keep the first-seen order that groupBy gives.
    val sortedData: MutableMap<String?, List<StationEntity>> = HashMap()
    for ((key, value) in groupData) {
        if (value.size == 1) sortedData[key] = value
        else {
            // Oldest first; stations without a recent time sort ahead of the rest.
            val sortedGroup = value.sortedWith { o1, o2 ->
                compareValues(o1.recentData?.created_dt, o2.recentData?.created_dt)
            }
            if (sortedGroup.isEmpty()) sortedData[key] = value
            else sortedData[key] = sortedGroup
        }
    }
    return sortedData
}

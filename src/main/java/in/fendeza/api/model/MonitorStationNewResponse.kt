/*
 * Holds a response with monitor and station readings keyed by string, a list of indoor entries,
 * and per-key device limits that start null and can be set after construction.
 */
package `in`.fendeza.api.model

import `in`.fendeza.data.database.entity.IndoorBuildingData

import java.util.ArrayList
import java.util.HashMap

data class MonitorStationNewResponse(
    val status: Int?,
    val monitors: HashMap<String, MonitorData>,
    val stations: HashMap<String, MonitorData>,
    val indoors: ArrayList<IndoorNewData>,
    var multipleLimits: HashMap<String, DeviceLimits>? = null,
) {
    /**
     * Each indoor entry pairs its device uids with up to three optional outdoor station records.
     */
    data class IndoorNewData(
        val backupOutdooor: IndoorBuildingData.NearestStationData?,
        val defaultOutdooor: IndoorBuildingData.NearestStationData?,
        val deviceUids: List<String>,
        val nearestStationData: IndoorBuildingData.NearestStationData?
    )
}

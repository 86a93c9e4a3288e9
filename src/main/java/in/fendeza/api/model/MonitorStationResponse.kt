/*
 * Has the same shape as the newer response, except that indoors holds IndoorBuildingData directly;
 * multipleLimits is a var that defaults to null.
 */
package `in`.fendeza.api.model

import `in`.fendeza.data.database.entity.IndoorBuildingData

import java.util.ArrayList
import java.util.HashMap

data class MonitorStationResponse(
    val status: Int?,
    val monitors: HashMap<String, MonitorData>,
    val stations: HashMap<String, MonitorData>,
    val indoors: ArrayList<IndoorBuildingData>,
    var multipleLimits: HashMap<String, DeviceLimits>? = null,
)

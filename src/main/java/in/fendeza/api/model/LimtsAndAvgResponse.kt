/*
 * Every field is nullable and defaults to null, so each must be null-checked before use; monitor
 * and multipleLimits map string keys to their values.
 */
package `in`.fendeza.api.model

import `in`.fendeza.data.database.entity.IndoorBuildingData

data class LimtsAndAvgResponse(
    var status: Int? = null,
    var monitor: HashMap<String, MonitorData>? = null,
    var multipleLimits: HashMap<String, DeviceLimits>? = null,
    var indoor: ArrayList<IndoorBuildingData>? = null,
    var outdoor: ArrayList<IndoorBuildingData>? = null,
    var aqiFromPm: List<AqiAverageResult>? = null
)

/*
 * Bundles an indoor building's stored data with limit-exceeding flags, the exceeding readings,
 * their counts and the offline state.
 */
package `in`.fendeza.api.model

import `in`.fendeza.data.database.entity.IndoorBuildingData

/**
 * Every property is mutable and has a default, so callers can build an empty instance and fill it
 * in later.
 */
data class HomeIndoorBuilding(
    var indoorData: IndoorBuildingData? = null,
    var exceedingLimit1: Boolean = false,
    var exceedingLimit2: Boolean = false,
    var exceedingList: ArrayList<RecentDataReading>? = null,
    var exceedingLimit1Count: Int = 0,
    var exceedingLimit2Count: Int = 0,
    var isOffline: Boolean = false,
    var offlineCount: Int = 0,
    var outdoorCount: Int = 0,
    var tag: String = ""
)

/*
 * Holds what an indoor building card displays: device and energy ids, a location, nearest-station
 * data, AQI severity and colour, readings, and exceed and offline counters. Readings can be looked
 * up by type through a map built on first access, and idHashCode gives a key from coordinates
 * alone.
 */
package `in`.fendeza.data.database.entity

import `in`.fendeza.api.model.projects.NearestStationDataEntity
import `in`.fendeza.api.model.projects.ReadingEntity

data class IndoorBuildingCard(
    var deviceUids: List<String>? = null,
    var energyUids: List<String>? = null,
    var location: LocationEntity,
    var nearestStationData: NearestStationDataEntity? = null,
    var aqiSeverity: Int? = null,
    var combined_aqi_severity: Int? = null,
    var aqiColor: String? = null,
    var combined_aqi_color: String? = null,
    var aqiText: String? = null,
    var readings: List<ReadingEntity>? = null,
    var exceedingLimit1: Boolean = false,
    var exceedingLimit2: Boolean = false,
    var exceedingList: List<ReadingEntity>? = null,
    var exceedingLimit1Count: Int = 0,
    var exceedingLimit2Count: Int = 0,
    var isOffline: Boolean = false,
    var offlineCount: Int = 0,
    var energyOfflineCount: Int? = null,
    var outdoorCount: Int = 0,
    var energyUsed: String? = null,
    var energyUnit: String? = null,
    var tag: String = ""
) {

    // Built from readings on first access and cached once non-null
    var readingsMap: Map<String, ReadingEntity>? = null
        get() {
            if (field == null) {
                // If two readings share a type, the later one wins; readings changed after caching
                // are not reflected.
                field = readings?.map { it.type to it }?.toMap()
            }
            return field
        }
        private set

    /**
     * Example: lat 12.5 and long 77.1 hash the string "12.577.1"; a null coordinate contributes
     * "null".
     */
    fun idHashCode() = (location.lat.toString() + location.long).hashCode()

    /**
     * As a plain class, it compares by reference, so the card's generated equals only matches
     * cards sharing the same location instance.
     */
    class LocationEntity {
        var name: String? = null
        var lat: Double? = null
        var long: Double? = null
    }
}

/*
 * Holds one project's card data: device and energy identifiers, location, air quality values and
 * colours, readings, permission, and counts of devices exceeding limits, offline or outdoor. Every
 * field is a var, so callers can update counts and energy values after construction.
 */
package `in`.fendeza.data.database.entity

import `in`.fendeza.api.model.projects.NearestStationDataEntity
import `in`.fendeza.api.model.projects.Permission
import `in`.fendeza.api.model.projects.ReadingEntity

/**
 * As a data class, equals and hashCode compare every constructor field, so two cards with the same
 * id but different counts or readings are unequal.
 */
data class ProjectCardData(
    var deviceUids: List<String>? = null,
    var energyUids: List<String>? = null,
    var exlcudedDeviceUids: List<String>? = null,
    var id: Int,
    var nearestStationData: NearestStationDataEntity? = null,
    var address: String? = null,
    var aqi: String,
    var city: String? = null,
    var country: String,
    var aqiSeverity: Int? = null,
    var combined_aqi_severity: Int? = null,
    var aqiColor: String? = null,
    var combined_aqi_color: String? = null,
    var aqiText: String? = null,
    var readings: List<ReadingEntity>? = null,
    var latitude: Double? = null,
    var location: String,
    var location_type: Int? = null,
    var longitude: Double? = null,
    var name: String,
    var permission : Permission,
    var project_type : Int,
    var state : String,
    var exceedingLimit1 : Boolean = false,
    var exceedingLimit2 : Boolean = false,
    var exceedingLimit1Count : Int = 0,
    var exceedingLimit2Count : Int = 0,
    var offlineCount : Int = 0,

    var outdoorCount : Int = 0,
    var energyOfflineCount : Int? = null,
    var energyUsed : String? = null,
    var energyUnit : String? = null,



    var tag : String = ""
) {
    /**
     * Returns the raw id, a key that stays the same when other fields change, unlike the generated
     * hashCode.
     */
    fun idHashCode(): Int {
        return id
    }

    /**
     * Only project_type 2 returns true; any other value returns false.
     */
    fun isOutdoorProject() : Boolean = project_type == 2
}

/*
 * Holds an indoor building's air-quality summary: its devices, location, nearest outdoor station
 * and recent readings. Readings can also be looked up by type through a map that is built lazily,
 * and the nested station type caches its own readings the same way.
 */
package `in`.fendeza.data.database.entity

import `in`.fendeza.api.model.RecentDataReading

data class IndoorBuildingData(
    var deviceUids: List<String>? = null,
    var location: Location,
    var nearestStationData: NearestStationData? = null,
    var aqiSeverity: Int? = null,
    var combined_aqi_severity: Int? = null,
    var aqiColor: String? = null,
    var combined_aqi_color: String? = null,
    var aqiText: String? = null,
    var readings: List<RecentDataReading>? = null
) {

    // Readings keyed by type, built once on first access.
    private var cachedReadingsMap: Map<String, RecentDataReading>? = null
    /**
     * Built from readings on the first call that finds them non-null. When types repeat, the last
     * reading of a type wins, so two "pm25" entries keep the second. While readings is null, the
     * getter returns null and tries again on the next call.
     */
    val readingsMap: Map<String, RecentDataReading>?
        get() {
            if (cachedReadingsMap == null) {
                // The cache sits outside the constructor, so equals and copy ignore it. Once the
                // map exists, later changes to readings are not reflected in it.
                cachedReadingsMap = readings?.associateBy { it.type }
            }
            return cachedReadingsMap
        }

    class Location {
        var name: String? = null
        var lat: Double? = null
        var long: Double? = null
    }

    class NearestStationData {
        var deviceUid: String? = null
        var device_name: String? = null
        var distance: String? = null
        var last_updated: String? = null
        var created_dt: String? = null
        var outdoor_type: Int? = null
        var aqi_severity: Int? = null
        var aqi_color: String? = null
        var aqi_text: String? = null
        var combined_aqi_severity: Int? = null
        var readings: List<RecentDataReading>? = null
        var value: Int? = null
        var lat: Double? = null
        var lon: Double? = null

        // Readings keyed by type, built once on first access.
        private var cachedReadingsMap: Map<String, RecentDataReading>? = null
        /**
         * Follows the same lazy rule as the outer map, applied to this station's own readings.
         */
        val readingsMap: Map<String, RecentDataReading>?
            get() {
                if (cachedReadingsMap == null) {
                    cachedReadingsMap = readings?.associateBy { it.type }
                }
                return cachedReadingsMap
            }
    }

}

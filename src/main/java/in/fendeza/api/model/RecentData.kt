/*
 * Holds one recent-data payload that Gson fills from snake_case JSON keys. It adds status and
 * exceedance fields to the AQI and PM values it inherits, and offers its readings indexed by type.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The generated equals, hashCode and toString cover only constructor properties, so inherited aqi
 * and PM fields never affect comparison.
 */
data class RecentData(
    @SerializedName("created_dt")
    val createdDt: String? = null,
    @SerializedName("aqi_text")
    val aqiText: String? = null,
    @SerializedName("aqi_health_impact")
    val aqiHealthImpact: String? = null,
    @SerializedName("aqi_severity")
    val aqiSeverity: Int? = null,
    @SerializedName("combined_aqi_severity")
    val combinedAQISeverity: Int? = null,
    @SerializedName("combined_aqi_color")
    val combinedAQIColor: String? = null,
    @SerializedName("controller_state")
    val controllerState: Int? = null,
    @SerializedName("battery")
    val battery: Int? = null,
    @SerializedName("output_state")
    var outputState: Int? = null,
    @SerializedName("readings")
    var readings: List<RecentDataReading>? = null,
    var isSpecified: Boolean = false,
    var exceedingLimit1: Boolean = false,
    var exceedingLimit2: Boolean = false,
    var exceedingList: ArrayList<RecentDataReading>? = null,
    var exceedingLimit1Count: Int = 0,
    var exceedingLimit2Count: Int = 0
) : RecentDataOld(), Serializable {
    // Built lazily from readings on first access, keyed by reading type
    @Expose(serialize = false, deserialize = false)
    var readingsMap: Map<String, RecentDataReading>? = null
        private set
        get() {
            // A null readings list leaves the field null, so the map is retried on each access;
            // once built, it does not see later changes to readings.
            if (field == null) {
                // When types repeat, toMap keeps the last reading: types A, B, A give two entries,
                // holding the second A.
                field = readings?.map { Pair(it.type, it) }?.toMap()
            }
            return field
        }
}

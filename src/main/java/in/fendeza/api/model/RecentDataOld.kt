/*
 * Holds an AQI value and PM10 and PM2.5 values with their colour strings, bound to JSON keys by
 * Gson, and bases equality, hashing and text form on these six fields.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

open class RecentDataOld {

    @SerializedName("aqi")
    var aqi: Int? = null

    @SerializedName("aqi_color")
    var aqiColor: String? = null

    @SerializedName("pm_10")
    var pm10: Int? = null

    @SerializedName("pm_10_color")
    var pm10Color: String? = null

    @SerializedName("pm_25")
    var pm25: Int? = null

    @SerializedName("pm_25_color")
    var pm25Color: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a plain instance.
        if (javaClass != other?.javaClass) return false

        other as RecentDataOld

        if (aqi != other.aqi) return false
        if (aqiColor != other.aqiColor) return false
        if (pm25 != other.pm25) return false

        if (pm25Color != other.pm25Color) return false
        if (pm10 != other.pm10) return false
        if (pm10Color != other.pm10Color) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with multiplier 31, and null counts as 0: with only aqi=2 and
        // pm25=5 set, 2 becomes 62, then 1927, 59737, 1851847 and 57407257.
        var result = aqi ?: 0
        result = 31 * result + (aqiColor?.hashCode() ?: 0)
        result = 31 * result + (pm25 ?: 0)
        result = 31 * result + (pm25Color?.hashCode() ?: 0)
        result = 31 * result + (pm10 ?: 0)
        result = 31 * result + (pm10Color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecentDataOld(aqi=$aqi, aqiColor=$aqiColor, pm25=$pm25, pm25Color=$pm25Color, pm10=$pm10, pm10Color=$pm10Color)"
    }
}

/*
 * Gson-mapped forecast payload; the JSON key "data" fills forecastList, one ForecastItem per
 * entry.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

data class Forecast (
    val source: ForecastSource?,
    val location : String?,
    val state: String?,
    var latitude : String?,
    var longitude: String?,
    @SerializedName("data")
    var forecastList: List<ForecastItem>?,
)

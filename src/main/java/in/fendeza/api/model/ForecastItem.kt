/*
 * One dated AQI forecast entry; only aqiSeverity may be null.
 */
package `in`.fendeza.api.model

data class ForecastItem(
    val date: String,
    val aqi: Int,
    val aqiText: String,
    val aqiColor: String,
    val aqiSeverity: Int?
)

/*
 * Sends an AQI type name together with a list of PM average entries.
 */
package `in`.fendeza.api.model

data class AqiAverageRequest(
    val aqiType: String,
    val data: List<PmAverageData>
)

/*
 * Holds one result as a string id, an integer AQI value and a color string.
 */
package `in`.fendeza.api.model

data class AqiAverageResult(
    val id : String,
    val aqi : Int,
    val color : String
)

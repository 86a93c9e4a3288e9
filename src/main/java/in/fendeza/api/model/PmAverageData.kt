/*
 * Holds an id with two integer values, pm25 and pm10, for one average entry.
 */
package `in`.fendeza.api.model

data class PmAverageData(
    val id: String,
    val pm25: Int,
    val pm10: Int
) {

}

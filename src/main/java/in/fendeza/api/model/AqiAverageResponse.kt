/*
 * Wraps the list of AQI average results under a data field.
 */
package `in`.fendeza.api.model

data class AqiAverageResponse(
    val data: List<AqiAverageResult>
)

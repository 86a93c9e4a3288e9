/*
 * Holds a journey id, start time, optional time zone and integer status.
 */
package `in`.fendeza.api.model

data class CreateGPSJouneyModel(
    val journey_id: String,
    val start_time: String,
    val journey_time_zone: String?,
    val status: Int
)

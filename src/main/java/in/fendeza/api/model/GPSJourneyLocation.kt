/*
 * One journey point: its coordinates, a timestamp string and the readings taken there.
 */
package `in`.fendeza.api.model

import `in`.fendeza.api.model.projects.ReadingEntity

data class GPSJourneyLocation(
    val latitude: Double,
    val longitude: Double,
    val readings: List<ReadingEntity>,
    val timestamp: String
)

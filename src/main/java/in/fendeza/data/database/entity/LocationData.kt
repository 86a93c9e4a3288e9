/*
 * Stores one timestamped latitude/longitude point; id defaults to 0.
 */
package `in`.fendeza.data.database.entity

import org.joda.time.DateTime

data class LocationData(
    val id: Int = 0,
    val dateTime: DateTime,
    val lat: Double,
    val lon: Double
)

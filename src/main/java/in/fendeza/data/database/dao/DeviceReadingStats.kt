/*
 * Plain value holder with optional start and end times, a mean interval and a size.
 */
package `in`.fendeza.data.database.dao

import org.joda.time.DateTime

data class DeviceReadingStats(
    val startDate: DateTime?,
    val endDate: DateTime?,
    val meanReadingInterval: Double,
    val size: Int
)

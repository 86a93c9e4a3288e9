/*
 * Groups one device's named float readings with an optional Joda timestamp.
 */
package `in`.fendeza.data.database.entity

import org.joda.time.DateTime

data class DeviceReading(
    var id: Int = 0,
    val deviceId: String,
    val date: DateTime? = null,
    var transferType: Int = 1,
    val readingList: List<Pair<String, Float>> = listOf()
)

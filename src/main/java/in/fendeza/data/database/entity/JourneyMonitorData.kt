/*
 * Holds one journey snapshot: a device's position, creation time and readings, plus optional
 * distance, name and readings for a nearby device.
 */
package `in`.fendeza.data.database.entity

import `in`.fendeza.api.model.projects.ReadingEntity
import org.joda.time.DateTime

/**
 * Both reading lists are var, so they can be replaced after creation.
 */
data class JourneyMonitorData(
    val deviceId: String? = null,
    val deviceName: String? = null,
    val createdDate: DateTime,
    var readings: List<ReadingEntity>? = null,
    val lat: Double,
    val lon: Double,
    val journeyStartDate: DateTime,
    val nearbyDistance: Double? = null,
    val nearbyDeviceName: String? = null,
    var nearbyReadings: List<ReadingEntity>? = null,
)

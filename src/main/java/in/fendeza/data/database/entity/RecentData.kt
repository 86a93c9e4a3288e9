/*
 * Holds the latest air-quality reading per station, one Room row per deviceId; the foreign key
 * cascades, so deleting a Station or changing its deviceId deletes or updates its reading.
 */
package `in`.fendeza.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import org.joda.time.DateTime

@Entity(
    tableName = "RecentData",
    foreignKeys = [
        ForeignKey(
            entity = Station::class,
            parentColumns = ["deviceId"],
            childColumns = ["deviceId"],
            onDelete = CASCADE,
            onUpdate = CASCADE
        )
    ]
)
/**
 * Room cannot store DateTime or Map columns directly, so they go through the converters registered
 * here for this entity.
 */
@TypeConverters(AqiResponseConverter::class)
data class RecentData(
    @PrimaryKey val deviceId: String,
    val createdDate: DateTime? = null,
    val aqi: Int,
    val aqiText: String,
    val aqiColor: String,
    val healthImpact: String,
    val aqiSeverity: Int,
    val battery: Int? = null,
    val combinedAqiSeverity: String?,
    val combinedAqiColor: String?,
    val dataItemMap: Map<String, DataItem>? = null
)

package `in`.fendeza.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.PrimaryKey

/**
 * Each row links one pollutantId to a Station by deviceId. The row is deleted or rekeyed along
 * with that station.
 */
@Entity(
    tableName = "SupportedPollutants",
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
data class SupportedPollutant(
    @PrimaryKey val id: Int,
    val deviceId: String,
    val pollutantId: String
)

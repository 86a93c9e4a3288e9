package `in`.fendeza.data.database.entity

import `in`.fendeza.api.model.Location
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * deviceId is indexed because RecentData and SupportedPollutants reference it through foreign
 * keys.
 */
@Entity(tableName = "Station")
data class Station(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    @ColumnInfo(index = true) val deviceId: String,
    val deviceName: String? = null,
    val city: String? = null,
    val backdropImage: String? = null,
    val source: String? = null,
    val location: Location? = null
)

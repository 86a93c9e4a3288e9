package `in`.fendeza.data.database.entity

import `in`.fendeza.api.model.Location
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * deviceId is indexed because RecentData and SupportedPollutants reference it through foreign
 * keys.
 */
@Entity(tableName = "Station", indices = [Index(value = ["deviceId"], unique = true)])
data class Station(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    @ColumnInfo val deviceId: String,
    val deviceName: String? = null,
    val city: String? = null,
    val backdropImage: String? = null,
    val source: String? = null,
    val location: Location? = null
)

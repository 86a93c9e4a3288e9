package `in`.fendeza.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert; isWorst stays true unless a caller passes false.
 */
@Entity(tableName = CityLeaderboard.TABLE_NAME)
data class CityLeaderboard(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val city: String,
    val state: String,
    val country: String,
    val aqi: Int,
    val aqiColor: String,
    val aqiSeverity: Int,
    var isWorst: Boolean = true
) {
    companion object {
        const val TABLE_NAME = "CityLeaderboard"
    }
}

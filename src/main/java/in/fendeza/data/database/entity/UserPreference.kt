/*
 * Holds the AQI type preference; the default key is TABLE_NAME, so default-keyed rows share one
 * primary key.
 */
package `in`.fendeza.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UserPreference.TABLE_NAME)
data class UserPreference(
    @PrimaryKey val constraint: String = TABLE_NAME,
    val aqiType: String
) {
    companion object {
        const val TABLE_NAME = "UserPreference"
    }
}

/*
 * Links a user uid to a deviceId; uid is indexed for lookups by user, and no foreign key ties
 * deviceId to Station.
 */
package `in`.fendeza.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UserDevice")
data class UserDevice(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(index = true) val uid: String,
    val deviceId: String
) {
    companion object {
        const val TABLE_NAME = "UserDevice"
    }
}

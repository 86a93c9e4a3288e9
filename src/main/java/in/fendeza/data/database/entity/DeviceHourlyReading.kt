/*
 * Room entity storing one device's timestamped list of typed readings; Room can persist the
 * DateTime and list fields only through type converters.
 */
package `in`.fendeza.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * date defaults to the current UTC time when the object is built, not when it is inserted.
 */
@Entity(tableName = DeviceHourlyReading.TABLE_NAME)
data class DeviceHourlyReading(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val device_id: String,
    val date: DateTime = DateTime.now(DateTimeZone.UTC),
    val readingList: List<DataReading> = emptyList()
) {
    companion object {
        const val TABLE_NAME = "DeviceHourlyReading"
    }

    /**
     * One typed value with its color, stored inside readingList rather than in a table of its own.
     */
    data class DataReading(val type: String, val value: Float, val color: String)
}

package `in`.fendeza.data.database.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Converters for the RecentData columns that are not plain SQLite types: the reading time is
 * stored as UTC milliseconds and the pollutant map as JSON, the forms Converters writes for the
 * same columns.
 */
class AqiResponseConverter {

    @TypeConverter
    fun toDate(value: Long?): DateTime? = value?.let { DateTime(it, DateTimeZone.UTC) }

    @TypeConverter
    fun fromDate(value: DateTime?): Long? = value?.millis

    @TypeConverter
    fun toDataItemMap(json: String?): Map<String, DataItem>? =
        json?.let { Gson().fromJson(it, object : TypeToken<Map<String, DataItem>>() {}.type) }

    @TypeConverter
    fun fromDataItemMap(map: Map<String, DataItem>?): String? = map?.let { Gson().toJson(it) }
}

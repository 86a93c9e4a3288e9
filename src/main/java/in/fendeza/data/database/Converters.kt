/*
 * Room type converters that turn values with structure into single-column strings or longs and
 * back again. List-valued readers turn a NULL column into an empty list. Single-object readers and
 * `toPollutantMap` keep NULL as null. Three encodings are used: JSON parsed by hand with org.json,
 * text split on `SEPARATOR` and commas, and JSON written and read by Gson. Timestamps are stored
 * as epoch milliseconds.
 */
package `in`.fendeza.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.fendeza.api.model.Location
import `in`.fendeza.api.model.RecentDataReading
import `in`.fendeza.api.model.projects.NearestStationDataEntity
import `in`.fendeza.api.model.projects.Permission
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.data.database.entity.DataItem
import `in`.fendeza.data.database.entity.DeviceHourlyReading
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.IndoorBuildingData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.sql.Time
import java.util.Locale

/**
 * Splits a key from its value in reading entries, and latitude from longitude in locations.
 */
private const val SEPARATOR = ":"

class Converters {
    @TypeConverter
    fun toDataReadingList(serializedData: String?): List<DeviceHourlyReading.DataReading> {
        // A NULL column is read as an empty list, not null.
        if (serializedData == null)
            return emptyList()
        val dataReadings = mutableListOf<DeviceHourlyReading.DataReading>()
        try {
            // Each array element must be an object with keys "type", "value" and "color". "value"
            // is read as a double and narrowed to a float.
            val jsonArray = JSONArray(serializedData)
            (0 until jsonArray.length()).forEach {
                val obj = jsonArray.getJSONObject(it)
                dataReadings.add(
                    DeviceHourlyReading.DataReading(obj.getString("type"),
                        obj.getDouble("value").toFloat(),
                        obj.getString("color")
                    )
                )
            }
        } catch (ex: JSONException) {
            Timber.d(ex, "Error while de-serializeing datareading $serializedData")
            // One malformed element throws away every reading already parsed, so a partial list is
            // never returned.
            dataReadings.clear()
        }
        return dataReadings
    }

    @TypeConverter
    fun toReadingMap(serializedMap: String): List<Pair<String, Float>> {
        val readingList = mutableListOf<Pair<String, Float>>()
        try {
            val splitReadings = serializedMap.split(",")
            splitReadings.forEach { reading ->
                reading.split(SEPARATOR).let {split->
                    readingList.add(Pair(split[0],split[1].toFloat()))
                }
            }
        } catch (e: Exception) {
            // Unlike `toDataReadingList`, this keeps the entries parsed before the failing one.
            Timber.d(e, "Error while converting readingList : %s", serializedMap)
        }
        return readingList
    }

    // Locale-independent number format so the "," entry separator stays unambiguous
    @TypeConverter
    fun toReadingMap(readingList: List<Pair<String,Float>>): String = readingList.joinToString(",") {
        "${it.first}$SEPARATOR${"%.2f".format(Locale.US, it.second)}"
    }

    @TypeConverter
    fun toPollutantMap(jsonMap: String?): MutableMap<String, DataItem>? {
        val pollutantBoardMap = mutableMapOf<String, DataItem>()
        // Only a null input gives null. Bad JSON gives the entries read so far, or an empty map if
        // the text is not a JSON object.
        if (jsonMap == null)
            return null
        try {
            val jsonObject = JSONObject(jsonMap)
            val keys = jsonObject.keys()
            keys.forEach { key ->
                val item = jsonObject.getJSONObject(key)
                pollutantBoardMap[key] =
                    DataItem(item.getDouble("value"), item.getString("color"))
            }
        } catch (e: JSONException) {
            Timber.d(e, "jsonMap : %s", jsonMap)
        }

        return pollutantBoardMap
    }

    @TypeConverter
    fun fromPollutantMap(dataItemMap: MutableMap<String, DataItem>?): String {
        // Gson writes a null map as the text "null". `toPollutantMap` reads that back as an empty
        // map, not as null.
        return Gson().toJson(dataItemMap)
    }

    @TypeConverter
    fun toDate(value: Long?): DateTime? = value?.run { DateTime(value, DateTimeZone.UTC) }

    @TypeConverter
    fun fromDate(value: DateTime?): Long? = value?.millis

    @TypeConverter
    fun toTime(time: Long?) = time?.let { Time(it) }

    @TypeConverter
    fun fromTime(time: Time?) = time?.time

    @TypeConverter
    fun fromDataReadingList(dataReadingList: List<DeviceHourlyReading.DataReading>) = Gson().toJson(dataReadingList)

    @TypeConverter
    fun toLocation(value: String?): Location? {
        return value?.split(SEPARATOR)?.let {
            // Expects "lat:lon", for example "12.97:77.59", as written by `fromLocation`. Text
            // that is not numeric throws `NumberFormatException`, and nothing here catches it.
            Location(it[0].toDouble(), it[1].toDouble())
        }
    }

    @TypeConverter
    fun fromLocation(location: Location?): String? {
        // Doubles are appended in their plain string form, which never contains the colon
        // separator.
        return location?.let {
            buildString {
                append(location.lat)
                append(SEPARATOR)
                append(location.lon)
            }
        }
    }

    @TypeConverter
    fun fromMonitorDataList(monitorDataList: List<RecentDataReading>?): String? {
        // A null list is kept as SQL NULL, which `toMonitorDataList` reads back as an empty list.
        monitorDataList ?: return null
        return Gson().toJson(monitorDataList)
    }

    @TypeConverter
    fun toMonitorDataList(value: String?): List<RecentDataReading> {
        return value?.let {
            // The anonymous `TypeToken` subclass keeps the element type. Without it, Gson would
            // build generic maps instead of `RecentDataReading` objects.
            val type = object : TypeToken<ArrayList<RecentDataReading>>() {}.type
            Gson().fromJson(value, type)
        } ?: emptyList()
    }

    @TypeConverter
    fun fromMonitorReadingList(monitorDataList: List<ReadingEntity>?): String? {
        monitorDataList ?: return null
        return Gson().toJson(monitorDataList)
    }

    @TypeConverter
    fun toMonitorReadingList(value: String?): List<ReadingEntity> {
        return value?.let {
            // Same pattern as `toMonitorDataList`: the `TypeToken` gives Gson the element class
            // for the list.
            val type = object : TypeToken<ArrayList<ReadingEntity>>() {}.type
            Gson().fromJson(value, type)
        } ?: emptyList()
    }

    @TypeConverter
    fun fromIndoorLocation(location: IndoorBuildingCard.LocationEntity?): String? {
        location ?: return null
        return Gson().toJson(location)
    }
    @TypeConverter
    fun toIndoorLocation(value: String?): IndoorBuildingCard.LocationEntity? {
        return value?.let {
            // A single object needs no `TypeToken`, because its class alone tells Gson what to
            // build.
            Gson().fromJson(value, IndoorBuildingCard.LocationEntity::class.java)
        }
    }

    @TypeConverter
    fun fromBuildingLocation(location: IndoorBuildingData.Location?): String? {
        location ?: return null
        return Gson().toJson(location)
    }
    @TypeConverter
    fun toBuildingLocation(value: String?): IndoorBuildingData.Location? {
        return value?.let {
            Gson().fromJson(value, IndoorBuildingData.Location::class.java)
        }
    }

    @TypeConverter
    fun fromNearestStationData(data: NearestStationDataEntity?): String? {
        data ?: return null
        return Gson().toJson(data)
    }
    @TypeConverter
    fun toNearestStationData(value: String?): NearestStationDataEntity? {
        return value?.let {
            Gson().fromJson(value, NearestStationDataEntity::class.java)
        }
    }

    @TypeConverter
    fun fromPermission(data: Permission?): String? {
        data ?: return null
        return Gson().toJson(data)
    }
    @TypeConverter
    fun toPermission(value: String?): Permission? {
        return value?.let {
            Gson().fromJson(value, Permission::class.java)
        }
    }

    @TypeConverter
    fun fromStringList(list: List<String>?): String? {
        // Null stays null in the column, while `toStringList` reads a NULL column as an empty
        // list.
        list ?: return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toStringList(value: String?): List<String> {
        return value?.let {
            val type = object : TypeToken<ArrayList<String>>() {}.type
            // The explicit type argument lets Gson build `String` elements inside an `ArrayList`.
            Gson().fromJson<List<String>>(value, type)
        } ?: emptyList()
    }
}

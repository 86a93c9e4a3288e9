/*
 * Holds one Room query row that combines a Station, filled from the embedded columns, with reading
 * fields that Room matches to the joined RecentData columns by their ColumnInfo names. It converts
 * both ways: a secondary constructor builds it from a Station and a RecentData, and the recentData
 * property rebuilds a RecentData from its fields.
 */
package `in`.fendeza.data.database

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import `in`.fendeza.data.database.entity.DataItem
import `in`.fendeza.data.database.entity.RecentData
import `in`.fendeza.data.database.entity.Station
import org.joda.time.DateTime

@Keep
data class StationDataWrapper(
    @Embedded
    val station: Station,
    @ColumnInfo(name = "created_at")
    val createdDate: DateTime? = null,
    @ColumnInfo(name = "AQI")
    val aqi: Int,
    @ColumnInfo(name = "aqi_text")
    val aqiText: String,
    @ColumnInfo(name = "aqi_color")
    val aqiColor: String,
    @ColumnInfo(name = "health_impact")
    val healthImpact: String,
    @ColumnInfo(name = "aqi_severity")
    val aqiSeverity: Int,
    @ColumnInfo(name = "battery")
    val battery: Int? = null,
    @ColumnInfo(name = "combined_aqi_severity")
    val combinedAqiSeverity: String?,
    @ColumnInfo(name = "combined_aqi_color")
    val combinedAqiColor: String?,
    @ColumnInfo(name = "data_item")
    var dataItemMap: MutableMap<String, DataItem>?
) {
    /**
     * Copies the map with toMutableMap, so adding or removing entries on the wrapper leaves the
     * RecentData's own map unchanged; a null map stays null.
     */
    constructor(station: Station, recentData: RecentData) : this(
        station = station, createdDate = recentData.createdDate, aqi = recentData.aqi,
        aqiText = recentData.aqiText, aqiColor = recentData.aqiColor,
        healthImpact = recentData.healthImpact,
        aqiSeverity = recentData.aqiSeverity, battery = recentData.battery,
        combinedAqiSeverity = recentData.combinedAqiSeverity,
        combinedAqiColor = recentData.combinedAqiColor,
        dataItemMap = recentData.dataItemMap?.toMutableMap()
    )

    /**
     * Built anew on every access, taking deviceId from the embedded station, which the join
     * guarantees equals the RecentData row's deviceId.
     */
    val recentData: RecentData
        get() = RecentData(
            station.deviceId, createdDate, aqi, aqiText, aqiColor,
            healthImpact, aqiSeverity, battery,
            combinedAqiSeverity, combinedAqiColor, dataItemMap
        )
}

package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

/**
 * This BetterHourlyReading class represents the hourly information from [BetterHourlyData].averageReadings`
 *
 */
data class BetterHourlyReading(
    @SerializedName("datetime")
    var time: String? = null,
) : HistoricDataReading()

package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

/**
 * This BetterDailyReading class represents the hourly information from [BetterDailyData]`.averageReadings`
 *
 */
data class BetterDailyReading(
    @SerializedName("hour")
    var hour: Int? = null
) : HistoricDataReading()

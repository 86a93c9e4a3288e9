package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

/**
 * This BetterMonthlyReading class represents the daily information from [BetterMonthlyData].averageReadings`
 *
 */
data class BetterMonthlyReading(
    @SerializedName("day")
    var day: Int? = null,
    @SerializedName("month")
    var month: Int? = null,
    @SerializedName("year")
    var year: Int? = null,
) : HistoricDataReading()

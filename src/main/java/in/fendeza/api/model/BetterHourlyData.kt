package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

/**
 * This BetterHourlyData class represents the hourly information
 *
 * @see BetterDailyData
 * @see BetterMonthlyData
 */
data class BetterHourlyData(
    @SerializedName("readings", alternate = ["aqi_readings", "pm10_readings", "pm25_readings", "co2_readings", "voc_readings", "temperature_readings", "humidity_readings", "co_readings"])
    var averageReadings: List<BetterHourlyReading> = emptyList()
) : HistoricAverageData()

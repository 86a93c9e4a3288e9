package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

/**
 * This BetterMonthlyData class represents the monthly information
 *
 */
data class BetterMonthlyData(
    @SerializedName("readings", alternate = ["aqi_readings", "pm10_readings", "pm25_readings", "co2_readings", "voc_readings", "temperature_readings", "humidity_readings", "co_readings"])
    var averageReadings: List<BetterMonthlyReading> = emptyList()
) : HistoricAverageData()

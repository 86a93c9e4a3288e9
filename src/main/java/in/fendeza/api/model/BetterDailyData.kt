package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

/**
 * This BetterDailyData class represents the daily information
 *
 * @see BetterHourlyData
 * @see BetterMonthlyData
 */
data class BetterDailyData(
    var status: Int,
    @SerializedName("readings", alternate = ["aqi_readings", "pm10_readings", "pm25_readings", "co2_readings", "voc_readings", "temperature_readings", "humidity_readings", "co_readings"])
    var averageReadings: List<BetterDailyReading> = emptyList()
) : HistoricAverageData() {

    /**
     * One average value; every field may be null when absent.
     */
    data class AvgReading(
        var value: Float? = null,
        var color: String? = null,
        var text: String? = null,
    ) {
        /**
         * Rounds the average to one decimal place.
         */
        fun roundAverage(): Float? {
            // Null, zero or negative averages give null; otherwise 3.46 becomes 35 * 0.1f, about
            // 3.5.
            return if (value == null || value!! <= 0) {
                null
            } else (value!! / 0.1f).roundToInt() * 0.1f
        }

    }
}

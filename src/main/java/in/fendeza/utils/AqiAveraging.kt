/*
 * Turns a list of pollutant readings into one air quality index value, a severity level from 1 to
 * 6, a colour string and a text label, all worked out once in the constructor. The init block
 * takes the first reading of each of eight pollutant types and reads the index scheme from
 * preferences, "IND" by default or "US". It passes the concentrations to combinedAqi, which maps
 * each one through its own piecewise-linear function, mostly built on linear, and keeps the
 * highest sub-index. aqiSeverity buckets that number, and severityColor and the companion
 * getAqiText map the bucket to a colour and a label. Callers read the four public fields after
 * construction.
 */
package `in`.fendeza.utils

import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.app.PreferencesManager

/**
 * averagingData is only read inside init and no reference to it is kept, so later changes to the
 * list don't change the results.
 */
class AqiAveraging(averagingData: List<ReadingEntity>) {
    /**
     * Combined index, already rounded by each sub-index function; 0 both when no pollutant gave a
     * usable value and when the real maximum is 0.
     */
    var getAqiValue = 0f
    /**
     * A fixed default string when the scheme is neither IND nor US.
     */
    var getAqiColor = ""
    /**
     * Empty when the scheme is neither IND nor US.
     */
    var getAqiText = ""
    /**
     * Ranges from 1 to 6; an unknown scheme also ends up as 1.
     */
    var getAqiSeverity = 1

    init {
        // Types are matched by exact, case-sensitive string, so readings with any other type
        // string are ignored.
        val pm25 =
            averagingData.filter { it.type == "pm_25" }
        val pm10 =
            averagingData.filter { it.type == "pm_10" }
        val co = averagingData.filter { it.type == "co" }
        val nox = averagingData.filter { it.type == "nox" }
        val ozone =
            averagingData.filter { it.type == "ozone" }
        val so2 = averagingData.filter { it.type == "so2" }
        val nh3 = averagingData.filter { it.type == "nh3" }
        val pb = averagingData.filter { it.type == "pb" }
        // The !! further down throws NullPointerException if this lookup yields null. Any string
        // other than IND or US makes every sub-index function return null, so the value becomes 0,
        // severity 1 and text empty.
        val aqiType = PreferencesManager.getString("aqi_format", "IND")

        /** Get Values */
        val pm25Value = if (pm25.isNotEmpty()) pm25[0].value else -1f
        // Only the first matching reading of each type counts. -1 marks a missing pollutant; every
        // sub-index function returns null for negative input, so that pollutant drops out of the
        // maximum.
        val pm10Value = if (pm10.isNotEmpty()) pm10[0].value else -1f
        val coValue = if (co.isNotEmpty()) co[0].value else -1f
        val noxValue = if (nox.isNotEmpty()) nox[0].value else -1f
        val ozoneValue = if (ozone.isNotEmpty()) ozone[0].value else -1f
        val so2Value = if (so2.isNotEmpty()) so2[0].value else -1f
        val nh3Value = if (nh3.isNotEmpty()) nh3[0].value else -1f
        val pbValue = if (pb.isNotEmpty()) pb[0].value else -1f

        /** Calculate Combined AQI Value */
        val combinedAqiValue = combinedAqi(
            pm25 = pm25Value,
            pm10 = pm10Value,
            co = coValue,
            no2 = noxValue,
            ozone = ozoneValue,
            so2 = so2Value,
            nh3 = nh3Value,
            pb = pbValue,
            aqiType = aqiType!!
        )

        /** Calculate AQI Severity */
        val aqiSeverity = aqiSeverity(combinedAqiValue, aqiType)

        /** Calculate AQI Color */
        val combinedAqiColor = severityColor(aqiSeverity, aqiType)

        /** Calculate AQI Text */
        val aqiText = Companion.getAqiText(aqiSeverity, aqiType)

        /** Assign Values to Variable */
        getAqiValue = combinedAqiValue
        getAqiColor = combinedAqiColor
        getAqiSeverity = aqiSeverity
        getAqiText = aqiText
    }

    /**
     * Maps conc from the band [concLow, concHigh] onto [aqiLow, aqiHigh] by straight-line
     * interpolation: (conc - concLow) * (aqiHigh - aqiLow) / (concHigh - concLow) + aqiLow.
     */
    private fun linear(
        aqiHigh: Float,
        aqiLow: Float,
        concHigh: Float,
        concLow: Float,
        conc: Float
    ): Float {
        // Multiplying by 1.0 makes the division Double before the result goes back to Float. Input
        // above concHigh extrapolates past aqiHigh; in IND, pbAqi with 5.0 gives 400 + 1.5 * 100 /
        // 0.5 = 700.
        return ((conc - concLow) * (aqiHigh - aqiLow) / ((concHigh - concLow) * 1.0) + aqiLow).toFloat()
    }

    /**
     * Returns null for negative input and for any scheme other than IND or US. Otherwise it
     * returns a rounded sub-index.
     */
    private fun ozoneAqi(value: Float, aqiType: String?): Float? {
        var aqi: Float? = null
        /** Error Handling
         * Sensor values below 0 are invalid.
         * Check for invalid data conditions
         */
        if (value < 0) {
            // The -1 missing-reading marker lands here as well.
            return null
        }

        /** AQI Calculation */
        if (aqiType == "IND") {
            // Example: 40 falls in the second band, so 50 + (40 - 25.51) * 50 / 25.51 = 78.4,
            // rounded to 78. A NaN value fails every comparison and ends as null.
            aqi = if (value <= 25.51) linear(50f, 0f, 25.51f, 0f, value) else
                if (value <= 51.02) linear(100f, 50f, 51.02f, 25.51f, value) else
                    if (value <= 85.71) linear(200f, 100f, 85.71f, 51.02f, value) else
                        if (value <= 106.12) linear(300f, 200f, 106.12f, 85.71f, value) else
                            if (value <= 381.63) linear(400f, 300f, 381.63f, 106.12f, value) else
                                if (value > 381.63) linear(500f, 400f, 657.14f, 381.63f, value)
                                else null
        }
        if (aqiType == "US") {
            // In US mode, ozone up to 124 gives null, so low ozone never raises the maximum. Above
            // 404 the top band runs toward 500 at 604 and extrapolates beyond it.
            aqi = if (value <= 124) null else if (value <= 164) linear(
                150f,
                101f,
                164f,
                125f,
                value
            ) else
                if (value <= 204) linear(200f, 151f, 204f, 165f, value) else
                    if (value <= 404) linear(300f, 201f, 404f, 205f, value) else
                        if (value > 404) linear(500f, 301f, 604f, 405f, value)
                        else aqi
        }
        // Math.rint rounds halves to the even neighbour: 72.5 becomes 72 and 73.5 becomes 74.
        if (aqi != null) aqi = Math.rint(aqi.toDouble()).toFloat()
        return aqi
    }

    private fun pm25Aqi(value: Float, aqiType: String?): Float? {
        var aqi: Float? = null
        /** Error Handling
         * Sensor values below 0 are invalid.
         * Check for invalid data conditions
         */
        if (value < 0) {
            return null
        }
        if (aqiType == "IND") {
            // IND bands are written inline rather than through linear. 45 gives 50 + 15 * 50 / 30
            // = 75, and 100 gives 200 + 10 * 100 / 30 = 233.3, rounded to 233. The Int divisor in
            // the fourth band still yields Float because value is Float.
            aqi = (if (value <= 30) 50 * value / 30f else
                if (value <= 60) 50 + (value - 30) * 50 / 30f else
                    if (value <= 90) 100 + (value - 60) * 100 / 30f else
                        if (value <= 120) 200 + (value - 90) * 100 / 30 else
                            if (value <= 250) 300 + (value - 120) * 100 / 130f else
                                if (value > 250) 400 + (value - 250) * 100 / 130f
                                else null)
        }
        if (aqiType == "US") {
            // Example: 20 lies in the second band, so 51 + (20 - 9.1) * 49 / 26.3 = 71.3, rounded
            // to 71.
            aqi = if (value <= 9) linear(50f, 0f, 9f, 0f, value) else
                if (value <= 35.4) linear(100f, 51f, 35.4f, 9.1f, value) else
                    if (value <= 55.4) linear(150f, 101f, 55.4f, 35.5f, value) else
                        if (value <= 125.4) linear(200f, 151f, 125.4f, 55.5f, value) else
                            if (value <= 225.4) linear(300f, 201f, 225.4f, 125.5f, value) else
                                if (value > 225.4) linear(500f, 301f, 325.4f, 225.5f, value)
                                else aqi
        }
        if (aqi != null) {
            aqi = Math.rint(aqi.toDouble()).toFloat()
        }
        return aqi
    }

    private fun pm10Aqi(value: Float, aqiType: String?): Float? {
        /** Error Handling
         * Sensor values below 0 are invalid.
         * Check for invalid data conditions
         */
        var aqi: Float? = null
        if (value < 0) {
            return null
        }
        if (aqiType == "IND") {
            // In IND, up to 100 the index equals the concentration. 175 gives 100 + 75 * 100 / 150
            // = 150, and 300 gives 200 + 50 = 250.
            aqi = if (value <= 50) value else if (value <= 100) value else
                if (value <= 250) 100 + (value - 100) * 100 / 150f else
                    if (value <= 350) 200 + (value - 250) else
                        if (value <= 430) 300 + (value - 350) * 100 / 80f else
                            if (value > 430) 400 + (value - 430) * 100 / 80f else null
        }
        if (aqiType == "US") {
            // Example: 200 gives 101 + 45 * 49 / 99 = 123.3, rounded to 123.
            aqi = if (value <= 54) linear(50f, 0f, 54f, 0f, value) else
                if (value <= 154) linear(100f, 51f, 154f, 55f, value) else
                    if (value <= 254) linear(150f, 101f, 254f, 155f, value) else
                        if (value <= 354) linear(200f, 151f, 354f, 255f, value) else
                            if (value <= 424) linear(300f, 201f, 424f, 355f, value) else
                                if (value > 424) linear(500f, 301f, 604f, 425f, value)
                                else aqi
        }
        if (aqi != null) aqi = Math.rint(aqi.toDouble()).toFloat()
        return aqi
    }

    private fun coAqi(value: Float, aqiType: String?): Float? {
        var aqi: Float? = null
        /** Error Handling
         * Sensor values below 0 are invalid.
         * Check for invalid data conditions
         */
        if (value < 0) {
            return null
        }

        /** AQI Calculation */
        if (aqiType == "IND") {
            // Example: 5 lies in the third band, so 100 + 3.25 * 100 / 6.98 = 146.6, rounded to
            // 147.
            aqi = if (value <= 0.87) linear(50f, 0f, 0.87f, 0f, value) else
                if (value <= 1.75) linear(100f, 50f, 1.75f, 0.87f, value) else
                    if (value <= 8.73) linear(200f, 100f, 8.73f, 1.75f, value) else
                        if (value <= 14.84) linear(300f, 200f, 14.84f, 8.73f, value) else
                            if (value <= 29.68) linear(400f, 300f, 29.68f, 14.84f, value) else
                                if (value > 29.68) linear(500f, 400f, 44.52f, 29.68f, value)
                                else null
        }
        if (aqiType == "US") {
            // Example: 10 gives 101 + 0.5 * 49 / 2.9 = 109.4, rounded to 109.
            aqi = if (value <= 4.4) linear(50f, 0f, 4.4f, 0f, value) else
                if (value <= 9.4) linear(100f, 51f, 9.4f, 4.5f, value) else
                    if (value <= 12.4) linear(150f, 101f, 12.4f, 9.5f, value) else
                        if (value <= 15.4) linear(200f, 151f, 15.4f, 12.5f, value) else
                            if (value <= 30.4) linear(300f, 201f, 30.4f, 15.5f, value) else
                                if (value > 30.4) linear(500f, 301f, 50.4f, 30.5f, value)
                                else aqi
        }
        if (aqi != null) {
            aqi = Math.rint(aqi.toDouble()).toFloat()
        }
        return aqi
    }

    /**
     * Fed from readings of type "nox" in init.
     */
    private fun no2Aqi(value: Float, aqiType: String?): Float? {
        var aqi: Float? = null
        /**
         * Error Handling
         * Sensor values below 0 are invalid.
         * Check for invalid data conditions
         */
        if (value < 0) {
            return null
        }

        /** AQI Calculation */
        if (aqiType == "IND") {
            aqi = if (value <= 21.28) linear(50f, 0f, 21.28f, 0f, value) else
                if (value <= 42.55) linear(100f, 50f, 42.55f, 21.28f, value) else
                    if (value <= 95.74) linear(200f, 100f, 95.74f, 42.55f, value) else
                        if (value <= 148.94) linear(300f, 200f, 148.94f, 95.74f, value) else
                            if (value <= 212.77) linear(400f, 300f, 212.77f, 148.94f, value) else
                                if (value > 212.77) linear(500f, 400f, 276.6f, 212.77f, value)
                                else null
        }
        if (aqiType == "US") {
            // Example: 200 lies in the third band, so 101 + 99 * 49 / 259 = 119.7, rounded to 120.
            aqi = if (value <= 53) linear(50f, 0f, 53f, 0f, value) else
                if (value <= 100) linear(100f, 51f, 100f, 54f, value) else
                    if (value <= 360) linear(150f, 101f, 360f, 101f, value) else
                        if (value <= 649) linear(200f, 151f, 649f, 361f, value) else
                            if (value <= 1249) linear(300f, 201f, 1249f, 650f, value) else
                                if (value > 1249) linear(500f, 301f, 2049f, 1250f, value)
                                else aqi
        }
        if (aqi != null) aqi = Math.rint(aqi.toDouble()).toFloat()
        return aqi
    }

    private fun so2Aqi(value: Float, aqiType: String?): Float? {
        var aqi: Float? = null
        /** Error Handling
         * Sensor values below 0 are invalid.
         * Check for invalid data conditions
         */
        if (value < 0) {
            return null
        }

        /** AQI Calculation */
        if (aqiType == "IND") {
            // Example: 200 gives 200 + 54.96 * 100 / 160.3 = 234.3, rounded to 234.
            aqi = if (value <= 15.27) linear(50f, 0f, 15.27f, 0f, value) else
                if (value <= 30.53) linear(100f, 50f, 30.53f, 15.27f, value) else
                    if (value <= 145.04) linear(200f, 100f, 145.04f, 30.53f, value) else
                        if (value <= 305.34) linear(300f, 200f, 305.34f, 145.04f, value) else
                            if (value <= 610.69) linear(400f, 300f, 610.69f, 305.34f, value) else
                                if (value > 610.69) linear(500f, 400f, 916.03f, 610.69f, value)
                                else null
        }
        if (aqiType == "US") {
            aqi = if (value <= 35) linear(50f, 0f, 35f, 0f, value) else
                if (value <= 75) linear(100f, 51f, 75f, 36f, value) else
                    if (value <= 185) linear(150f, 101f, 185f, 76f, value) else
                        if (value <= 304) linear(200f, 151f, 304f, 186f, value) else
                            if (value <= 604) linear(300f, 201f, 604f, 305f, value) else
                                if (value > 604) linear(500f, 301f, 1004f, 605f, value)
                                else aqi
        }
        if (aqi != null) aqi = Math.rint(aqi.toDouble()).toFloat()
        return aqi
    }

    /**
     * Has IND bands only.
     */
    private fun nh3Aqi(value: Float, aqiType: String?): Float? {
        var aqi: Float? = null
        /** Error Handling
         * Sensor values below 0 are invalid.
         * Check for invalid data conditions
         */
        if (value < 0) {
            return null
        }

        /** AQI Calculation */
        if (aqiType == "IND") {
            // Example: 400 gives 50 + 114.29 * 50 / 285.72 = 70.
            aqi = if (value <= 285.71) linear(50f, 0f, 285.71f, 0f, value) else
                if (value <= 571.43) linear(100f, 50f, 571.43f, 285.71f, value) else
                    if (value <= 1142.86) linear(200f, 100f, 1142.86f, 571.43f, value) else
                        if (value <= 1714.29) linear(300f, 200f, 1714.29f, 1142.86f, value) else
                            if (value <= 2571.43) linear(400f, 300f, 2571.43f, 1714.29f, value) else
                                if (value > 2571.43) linear(500f, 400f, 3428.5598f, 2571.43f, value)
                                else null
        }
        // For US or any other scheme aqi is still null here, so nh3 affects the result only in
        // IND.
        if (aqi != null) {
            aqi = Math.rint(aqi.toDouble()).toFloat()
        }
        return aqi
    }

    /**
     * Like nh3Aqi, it has IND bands only and returns null under any other scheme.
     */
    private fun pbAqi(value: Float, aqiType: String?): Float? {
        var aqi: Float? = null
        /** Error Handling
         * Sensor values below 0 are invalid.
         * Check for invalid data conditions
         */
        if (value < 0) {
            return null
        }

        /** AQI Calculation */
        if (aqiType == "IND") {
            // Example: 1.5 lies in the third band, so 100 + 0.5 * 100 / 1.0 = 150.
            aqi = if (value <= 0.5) linear(50f, 0f, 0.5f, 0f, value) else
                if (value <= 1.0) linear(100f, 50f, 1.0f, 0.5f, value) else
                    if (value <= 2.0) linear(200f, 100f, 2.0f, 1.0f, value) else
                        if (value <= 3.0) linear(300f, 200f, 3.0f, 2.0f, value) else
                            if (value <= 3.5) linear(400f, 300f, 3.5f, 3.0f, value) else
                                if (value > 3.5) linear(500f, 400f, 4.0f, 3.5f, value)
                                else null
        }
        if (aqi != null) {
            aqi = Math.rint(aqi.toDouble()).toFloat()
        }
        return aqi
    }

    /**
     * Each null sub-index becomes -1, so the list holds plain Floats. -1 sits below every real
     * sub-index, because each band starts at 0 or above for non-negative input.
     */
    private fun combinedAqi(
        pm25: Float,
        pm10: Float,
        co: Float,
        no2: Float,
        ozone: Float,
        so2: Float,
        nh3: Float,
        pb: Float,
        aqiType: String?
    ): Float {
        var pm25Aqi = pm25Aqi(pm25, aqiType)
        pm25Aqi = pm25Aqi ?: -1f
        var pm10Aqi = pm10Aqi(pm10, aqiType)
        pm10Aqi = pm10Aqi ?: -1f
        var coAqi = coAqi(co, aqiType)
        coAqi = coAqi ?: -1f
        var no2Aqi = no2Aqi(no2, aqiType)
        no2Aqi = no2Aqi ?: -1f
        var ozoneAqi = ozoneAqi(ozone, aqiType)
        ozoneAqi = ozoneAqi ?: -1f
        var so2Aqi = so2Aqi(so2, aqiType)
        so2Aqi = so2Aqi ?: -1f
        var nh3Aqi = nh3Aqi(nh3, aqiType)
        nh3Aqi = nh3Aqi ?: -1f
        var pbAqi = pbAqi(pb, aqiType)
        pbAqi = pbAqi ?: -1f
        // The highest sub-index wins: pm25 at 75 and pm10 at 150 give 150, whatever the other
        // pollutants are.
        var finalAqi =
            listOf<Float>(
                pm25Aqi,
                pm10Aqi,
                coAqi,
                no2Aqi,
                ozoneAqi,
                so2Aqi,
                nh3Aqi,
                pbAqi
            ).maxOrNull()
        // The list always has eight entries, so maxOrNull cannot be null here. If all eight are
        // -1, the result is reported as 0.
        finalAqi = finalAqi ?: -1f
        if (finalAqi == -1f) finalAqi = 0f
        return finalAqi
    }

    /**
     * Buckets use upper bounds of 50, 100, 200, 300 and 400 in IND, and 50, 100, 150, 200 and 300
     * in US. 180 is severity 3 in IND but 4 in US, and anything above the last bound is 6.
     */
    private fun aqiSeverity(value: Float, aqiType: String?): Int {
        var returnValue: Int = 1

        if (aqiType == "IND") {
            returnValue = if (value <= 50) 1 else
                if (value <= 100) 2 else
                    if (value <= 200) 3 else
                        if (value <= 300) 4 else if (value <= 400) 5 else 6
        }
        if (aqiType == "US") {
            returnValue = if (value <= 50) 1 else
                if (value <= 100) 2 else
                    if (value <= 150) 3 else
                        if (value <= 200) 4 else if (value <= 300) 5 else 6
        }
        return returnValue
    }

    /**
     * Severity 6 and any value outside 1 to 6 share one string. An unknown scheme keeps the
     * default.
     */
    private fun severityColor(severity: Int, aqiType: String?): String {
        var color = "#DDDDDD"
        if (aqiType == "IND") {
            color = when (severity) {
                1 -> "#17AF35"
                2 -> "#74CB40"
                3 -> "#E1CB43"
                4 -> "#E08638"
                5 -> "#CE2121"
                6 -> "#A60505"
                else -> "#A60505"
            }
        }
        if (aqiType == "US") {
            color = when (severity) {
                1 -> "#17AF35"
                2 -> "#E1CB43"
                3 -> "#E08638"
                4 -> "#CE2121"
                5 -> "#8F3F98"
                6 -> "#A60505"
                else -> "#A60505"
            }
        }
        return color
    }

    companion object {
        /**
         * Sits on the companion so it can be called without building an instance, and takes a
         * non-null aqiType, which init supplies after its !!. Severity 7 is accepted in US mode,
         * though aqiSeverity returns at most 6. Any other unmatched severity or scheme yields an
         * empty string.
         */
        fun getAqiText(severity: Int, aqiType: String): String {
            var aqiText = ""
            if (aqiType == "IND") {
                aqiText = when (severity) {
                    1 -> "Good"
                    2 -> "Satisfactory"
                    3 -> "Moderate"
                    4 -> "Poor"
                    5 -> "Very Poor"
                    6 -> "Severe"
                    else -> ""
                }
            } else if (aqiType == "US") {
                aqiText = when (severity) {
                    1 -> "Good"
                    2 -> "Moderate"
                    3 -> "Unhealthy for Sensitive Groups"
                    4 -> "Unhealthy"
                    5 -> "Very Unhealthy"
                    6, 7 -> "Hazardous"
                    else -> ""
                }
            }
            return aqiText
        }
    }
}

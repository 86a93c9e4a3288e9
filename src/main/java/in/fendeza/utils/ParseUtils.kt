/*
 * Converts between the app's text formats and its model objects. It turns pipe-separated
 * recent-data records into RecentData and back, reading batches in two layouts into DeviceReading
 * lists, hourly readings into chart entries, and historic readings into colour ints. Each batch
 * parser splits a batch into single readings, patches marker readings from the reading before, and
 * passes each one to a private parser that zips the format's field names with the values. Most
 * parse failures become null, either for one reading or for the whole call, and are logged with
 * Timber.
 */
package `in`.fendeza.utils

import android.graphics.Color
import android.text.TextUtils

import com.github.mikephil.charting.data.Entry

import `in`.fendeza.api.model.BetterHourlyReading
import `in`.fendeza.api.model.HistoricDataReading
import `in`.fendeza.api.model.RecentData
import `in`.fendeza.data.database.entity.DeviceReading

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

object ParseUtils {
    /**
     * Reads a record by fixed positions: pm10 at 0, pm25 at 1, the date text at 2 and battery at
     * 10. The AQI, severity, colour, text, health impact and pm colours come from positions 3 to 9
     * when isIndianAqi is true, or 13 to 19 otherwise. Null input, a record with too few fields or
     * a non-numeric number field all give null.
     */
    fun parseRecentData(recentDataString: String?, isIndianAqi: Boolean): RecentData? {
        try {
            if (recentDataString == null) return null
            val list = recentDataString.split("|")
            val aqiSeverity = list[if (isIndianAqi) 4 else 14].toInt()
            val combinedAqiSeverity = list[if (isIndianAqi) 4 else 14].toInt()
            val aqiText = list[if (isIndianAqi) 6 else 16]
            val aqiHealthImpact = list[if (isIndianAqi) 7 else 17]
            val battery = list[10].toInt()
            val reading = RecentData(
                list[2],
                aqiText,
                aqiHealthImpact,
                aqiSeverity,
                combinedAqiSeverity,
                battery = battery
            )
            reading.aqi = list[if (isIndianAqi) 3 else 13].toInt()
            reading.aqiColor = list[if (isIndianAqi) 5 else 15]
            reading.pm10 = list[0].toInt()
            reading.pm10Color = list[if (isIndianAqi) 8 else 18]
            reading.pm25 = list[1].toInt()
            reading.pm25Color = list[if (isIndianAqi) 9 else 19]
            return reading
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Writes the same positions in reverse, choosing the 3–9 or 13–19 group from the stored AQI
     * preference, so the result reads back correctly only with the matching isIndianAqi flag.
     */
    fun parseRecentData(recentData: RecentData?): String? {
        val isIndianAqi = Utils.getPreferredAqiType() == "IND"
        if (recentData == null) return null
        return try {
            // Twenty slots make index 19, the last field of the non-Indian group, valid.
            val items = arrayOfNulls<String>(20)
            items[0] = recentData.pm10.toString()
            items[1] = recentData.pm25.toString()
            items[2] = recentData.createdDt.toString()

            items[if (isIndianAqi) 3 else 13] = recentData.aqi.toString()
            items[if (isIndianAqi) 4 else 14] = recentData.aqiSeverity.toString()
            items[if (isIndianAqi) 5 else 15] = recentData.aqiColor.toString()
            items[if (isIndianAqi) 6 else 16] = recentData.aqiText.toString()
            items[if (isIndianAqi) 7 else 17] = recentData.aqiHealthImpact.toString()
            items[if (isIndianAqi) 8 else 18] = recentData.pm10Color.toString()
            items[if (isIndianAqi) 9 else 19] = recentData.pm25Color.toString()
            items[10] = recentData.battery.toString()
            TextUtils.join("|", items)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Splits the batch on '&' and each reading on '::', naming fields from the '|'-separated
     * format. A reading that fails alone is dropped by mapNotNull, and an error escaping the loop
     * makes the whole call return null. For example, take the format 'createdDate|pm25|pm10' and
     * the batch 'D1::12::30&D2::2147483647::0', where D1 and D2 are dates. The second reading
     * becomes 'D2::12::30'.
     */
    fun parseDeviceReadings(
        format: String,
        deviceReadings: String,
        deviceId: String
    ): List<DeviceReading>? {
        try {
            Timber.d("Parsing - %s", deviceReadings.take(100))
            // Empty names are dropped, so a leading or trailing '|' adds no field.
            val parsedFormat = format.split("|").filter { it.isNotEmpty() }
            var previousReading = ""
            return deviceReadings.split("&").filter { it.isNotEmpty() }.mapNotNull {
                // A reading holding Int.MAX_VALUE keeps its own first field and takes the rest from the previous reading
                val reading = if (it.contains(Integer.MAX_VALUE.toString()) && previousReading.isNotEmpty()) {
                    val prefix = it.split("::")[0]
                    val middleValue = previousReading.substringAfter("::")
                    parseDeviceReading(parsedFormat, prefix + "::" + middleValue, deviceId)
                } else parseDeviceReading(parsedFormat, it, deviceId)
                // This stores the substituted string, so a second marker reading in a row copies
                // fields from the last reading that held real values.
                previousReading = if (it.contains(Integer.MAX_VALUE.toString()) && previousReading.isNotEmpty()) it.split("::")[0] + "::" + previousReading.substringAfter("::") else it
                reading
            }
        } catch (error: Throwable) {
            Timber.d(error, "Error while parsing device readings - $deviceReadings")
            return null
        }
    }

    /**
     * Uses the same marker rule as parseDeviceReadings, but the readings arrive already split into
     * a list and use ',' between fields. The format is comma-separated with ';' removed, so
     * 'createdDate;,pm25;' gives the names createdDate and pm25.
     */
    fun parseDeviceV2Readings(
        format: String,
        deviceReadings: List<String>,
        deviceId: String
    ): List<DeviceReading>? {
        try {
            Timber.d("Parsing - %s", deviceReadings.take(100))
            val parsedFormat = format.split(",").filter { it.isNotEmpty() }.map { it.replace(";", "") }
            var previousReading = ""
            return deviceReadings.filter { it.isNotEmpty() }.mapNotNull {
                // A reading holding Int.MAX_VALUE keeps its own first field and takes the rest from the previous reading
                val reading = if (it.contains(Integer.MAX_VALUE.toString()) && previousReading.isNotEmpty()) {
                    val prefix = it.split(",")[0]
                    val middleValue = previousReading.substringAfter(",")
                    parseDeviceV2Reading(parsedFormat, prefix + "," + middleValue, deviceId)
                } else parseDeviceV2Reading(parsedFormat, it, deviceId)
                previousReading = if (it.contains(Integer.MAX_VALUE.toString()) && previousReading.isNotEmpty()) it.split(",")[0] + "," + previousReading.substringAfter(",") else it
                reading
            }
        } catch (error: Throwable) {
            Timber.d(error, "Error while parsing device readings - $deviceReadings")
            return null
        }
    }

    /**
     * The createdDate field becomes the reading's date, and every other field becomes a
     * name-to-float pair in format order.
     */
    private fun parseDeviceV2Reading(
        format: List<String>,
        deviceReading: String,
        deviceId: String
    ): DeviceReading? {
        return try {
            val zippedList = format.zip(deviceReading.split(","))
            // zip stops at the shorter list, so a reading with fewer values than names is rejected
            // here, while values past the format's length are ignored.
            if (zippedList.size != format.size) return null
            val readingList = mutableListOf<Pair<String, Float>>()
            var createdDate: String? = null
            zippedList.forEach {
                if (it.first == "createdDate") {
                    createdDate = it.second
                } else {
                    readingList.add(Pair(it.first, it.second.toFloat()))
                }
            }
            // If the format has no createdDate, the !! throws. A non-numeric value makes toFloat
            // throw. Either way the catch returns null. The date is 14 digits read as day, month,
            // four-digit year, hour, minute and second in UTC.
            DeviceReading(
                deviceId = deviceId,
                date = DateTime.parse(createdDate!!, DateTimeFormat.forPattern("ddMMyyyyHHmmss").withZoneUTC()),
                readingList = readingList
            )
        } catch (e: Throwable) {
            Timber.d("Failed to parse deviceReading - $deviceReading - $format")
            null
        }
    }

    /**
     * Matches parseDeviceV2Reading except that values are separated by '::'.
     */
    private fun parseDeviceReading(
        format: List<String>,
        deviceReading: String,
        deviceId: String
    ): DeviceReading? {
        return try {
            val zippedList = format.zip(deviceReading.split("::"))
            if (zippedList.size != format.size) return null
            val readingList = mutableListOf<Pair<String, Float>>()
            var createdDate: String? = null
            zippedList.forEach {
                if (it.first == "createdDate") {
                    createdDate = it.second
                } else {
                    readingList.add(Pair(it.first, it.second.toFloat()))
                }
            }
            DeviceReading(
                deviceId = deviceId,
                date = DateTime.parse(createdDate!!, DateTimeFormat.forPattern("ddMMyyyyHHmmss").withZoneUTC()),
                readingList = readingList
            )
        } catch (e: Throwable) {
            Timber.d("Failed to parse deviceReading - $deviceReading - $format")
            null
        }
    }

    /**
     * Each entry's x is the reading's time in milliseconds minus referenceTime, so a time one hour
     * later gives x = 3600000, and its y is the reading. Items with a null time or reading are
     * skipped. If the helper can't read a time with the 'yyyy-MM-dd HH:mm:ss' pattern, the !!
     * throws out of this method.
     */
    fun parseHourlyData(hourlyReading: List<BetterHourlyReading>, referenceTime: Long): List<Entry> {
        return hourlyReading.asSequence().filter { it.time != null && it.reading != null }.map {
            val createdDate = TimeUtils.getBetterDateTime(
                it.time,
                "yyyy-MM-dd HH:mm:ss"
            )?.millis
            Entry((createdDate!! - referenceTime).toFloat(), (it.reading ?: 0).toFloat())
        }.toList()
    }

    /**
     * A missing colour falls back to '#424242'. Color.parseColor throws IllegalArgumentException
     * for text it can't read, and nothing here catches it.
     */
    fun getColors(readingList: List<HistoricDataReading>) =
        readingList.map { Color.parseColor(it.color ?: "#424242") }

}

package `in`.fendeza.utils

import android.content.Context
import `in`.fendeza.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Date and time helpers. Reading times from the server are in GMT; parsing returns null for a
 * missing or unreadable text.
 */
object TimeUtils {

    private const val DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * Parses a server time (GMT) with the given pattern, as a time of this phone's zone.
     */
    @JvmStatic
    fun getDateTime(dateTime: String?, pattern: String): DateTime? =
        getBetterDateTime(dateTime, pattern, DateTimeZone.UTC)?.withZone(DateTimeZone.getDefault())

    /**
     * Parses "yyyy-MM-dd'T'HH:mm:ss'Z'" or "yyyy-MM-dd HH:mm:ss" in the given zone.
     */
    @JvmStatic
    fun getDateTime(dateTime: String?, zone: DateTimeZone): DateTime? =
        getBetterDateTime(dateTime, if (dateTime?.contains("T") == true) ISO_FORMAT else DEFAULT_FORMAT, zone)

    @JvmStatic
    @JvmOverloads
    fun getBetterDateTime(dateTime: String?, pattern: String, zone: DateTimeZone = DateTimeZone.UTC): DateTime? {
        if (dateTime.isNullOrBlank()) return null
        return try {
            DateTimeFormat.forPattern(pattern).withZone(zone).parseDateTime(dateTime.trim())
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * True when the reading is RECENT_DATA_LIMIT hours old or older.
     */
    @JvmStatic
    fun isRecentDataOld(dateTime: DateTime): Boolean =
        getHoursDifference(dateTime, DateTime.now()) >= Constants.RECENT_DATA_LIMIT

    @JvmStatic
    fun isRecentDataOldGmt(dateTime: DateTime): Boolean =
        getHoursDifference(dateTime, DateTime(DateTimeZone.UTC)) >= Constants.RECENT_DATA_LIMIT

    @JvmStatic
    fun getHoursDifference(start: DateTime, end: DateTime): Int = Hours.hoursBetween(start, end).hours

    @JvmStatic
    fun getMonthsDifference(start: DateTime, end: DateTime): Int = Months.monthsBetween(start, end).months

    /**
     * "Updated just now", "Updated 5 mins ago", "Updated 2 hours ago", "Updated 3 days ago"; an
     * unreadable time gives "".
     */
    @JvmStatic
    fun getLastUpdatedString(dateTime: String?, pattern: String, context: Context): String {
        val time = getDateTime(dateTime, pattern) ?: return ""
        val now = DateTime(DateTimeZone.UTC)
        val minutes = Minutes.minutesBetween(time, now).minutes
        val res = context.resources
        return when {
            minutes < 1 -> res.getString(R.string.updated_just_now)
            minutes < 60 -> res.getQuantityString(R.plurals.updated_minutes_ago, minutes, minutes)
            minutes < 24 * 60 -> (minutes / 60).let { res.getQuantityString(R.plurals.updated_hours_ago, it, it) }
            else -> (minutes / (24 * 60)).let { res.getQuantityString(R.plurals.updated_days_ago, it, it) }
        }
    }

    @JvmStatic
    fun getPhoneTimeZone(): String = TimeZone.getDefault().id

    /**
     * Formats a moment of this phone's clock.
     */
    @JvmStatic
    fun updateDateFormat(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(millis)

    /**
     * Rewrites a date from one pattern to another; the text itself when it does not parse.
     */
    @JvmStatic
    fun updateDateFormat(date: String, fromPattern: String, toPattern: String): String =
        updateDateFormatWithoutGMT(date, fromPattern, toPattern)

    @JvmStatic
    fun updateDateFormatWithoutGMT(date: String, fromPattern: String, toPattern: String): String = try {
        SimpleDateFormat(toPattern, Locale.ENGLISH).format(SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date)!!)
    } catch (e: Exception) {
        date
    }

    @JvmStatic
    fun calendarObj(date: String, pattern: String): Calendar = Calendar.getInstance(Locale.ENGLISH).apply {
        timeInMillis = getDateMillis(date, pattern)
    }

    /**
     * The moment a date of this phone's clock begins; now when it does not parse.
     */
    @JvmStatic
    fun getDateMillis(date: String, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)!!.time
    } catch (e: Exception) {
        System.currentTimeMillis()
    }

    /**
     * True when [date] is on or after [createdDate] (both in [pattern]); a missing start counts
     * as no medication yet.
     */
    @JvmStatic
    fun isUnderMedicationTime(createdDate: String?, date: String, pattern: String): Boolean {
        if (createdDate.isNullOrEmpty()) return false
        return try {
            val format = SimpleDateFormat(pattern, Locale.ENGLISH)
            !format.parse(date)!!.before(format.parse(createdDate)!!)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Parses a GMT time and shows it in the given zone (this phone's when null).
     */
    @JvmStatic
    fun getDateTimeWithTimeZone(dateTime: String?, pattern: String, timeZone: String?): DateTime? {
        val zone = try {
            DateTimeZone.forID(timeZone ?: getPhoneTimeZone())
        } catch (e: IllegalArgumentException) {
            DateTimeZone.getDefault()
        }
        return getDateTime(dateTime, pattern)?.withZone(zone)
    }

    @JvmStatic
    @JvmOverloads
    fun getCurrentFormattedTime(dateTime: DateTime = DateTime.now(), pattern: String = DEFAULT_FORMAT): String =
        DateTimeFormat.forPattern(pattern).print(dateTime)

    /**
     * The first day of this month, "yyyy-MM-dd 00:00:00".
     */
    @JvmStatic
    fun getBeginningDateOfCurrentMonth(): String =
        getCurrentFormattedTime(DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay(), DEFAULT_FORMAT)
}

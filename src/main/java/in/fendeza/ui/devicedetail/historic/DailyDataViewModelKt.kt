/*
 * Date helpers for API requests and data-bound date labels.
 */
@file:JvmName("DailyDataViewModelKt")

package `in`.fendeza.ui.devicedetail.historic

import android.content.Context
import android.widget.TextView

import androidx.databinding.BindingAdapter

import `in`.fendeza.R

import org.joda.time.DateTime

/**
 * Produces the day-only year-month-day string passed to the daily endpoints.
 */
fun DateTime.toAPIFormat() = this.toString("yyyy-MM-dd")!!

fun getFormattedDateText(context: Context, date: DateTime?, format: String): String? {
    date ?: return null
    val now = DateTime.now().withTimeAtStartOfDay()
    val yesterday = now.minusDays(1)
    // DateTime equality also compares chronology and zone, so only a start-of-day value in the
    // default zone matches; bindDailyDateText truncates to start of day first for this reason.
    return when (date) {
        now -> context.getString(R.string.today)
        yesterday -> context.getString(R.string.yesterday)
        else -> date.toString(format)
    }
}

@BindingAdapter("dailyDate")
fun bindDailyDateText(view: TextView, date: DateTime?) {
    val context = view.context
    view.text = getFormattedDateText(context, date?.withTimeAtStartOfDay(), "EE, dd MMM yy")
}

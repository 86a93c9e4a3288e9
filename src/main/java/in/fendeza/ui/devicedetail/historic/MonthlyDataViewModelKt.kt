/*
 * Formats a nullable Joda DateTime with a given pattern and binds it as a month-and-year label via
 * the monthlyDate attribute. A null date gives null text.
 */
@file:JvmName("MonthlyDataViewModelKt")

package `in`.fendeza.ui.devicedetail.historic

import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.joda.time.DateTime

fun getFormattedMonthText(date: DateTime?, format: String): String? {
    return date?.toString(format)
}

@BindingAdapter("monthlyDate")
fun bindMonthlyDateText(view: TextView, date: DateTime?) {
    view.text = getFormattedMonthText(date?.withTimeAtStartOfDay(), "MMM yyyy")
}

/*
 * Binding adapter for the "source" attribute on a TextView that writes a fixed label followed by
 * the source name, with only the name colored.
 */
@file:JvmName("ForecastViewModelKt")

package `in`.fendeza.ui.home

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.databinding.BindingAdapter

import `in`.fendeza.api.model.ForecastSource

@BindingAdapter("source")
fun bindSource(view: TextView, source: ForecastSource?) {
    // A null source leaves the view's current text untouched.
    if (source == null) return
    val sb = SpannableStringBuilder()
            .append("Data source: ")
    val foregroundSpan = ForegroundColorSpan(Color.parseColor("#0091ff"))
    var start = sb.length
    sb.append(source.name)
    // The label is 13 characters, so a name "X" is colored from 13 to 14. INCLUSIVE_EXCLUSIVE
    // colors text inserted at the span's start but not at its end.
    sb.setSpan(foregroundSpan, start, sb.length, SPAN_INCLUSIVE_EXCLUSIVE)
    view.text = sb
}

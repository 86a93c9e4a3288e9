/*
 * Data binding adapter that highlights the hours TextView whose tag matches the chosen hours.
 */
@file:JvmName("HourlyDataViewModelKt")

package `in`.fendeza.ui.devicedetail.historic

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import `in`.fendeza.R

@BindingAdapter("hours")
fun bindHours(view: TextView, hoursChosen : Int?){
    // When the hours are null, the comparison string is "null", so no numeric tag matches.
    val isSelected = view.tag == hoursChosen.toString()
    view.setTextColor(ContextCompat.getColor(view.context,if (isSelected) R.color.color_white else R.color.color_black))
    view.isActivated = isSelected
}

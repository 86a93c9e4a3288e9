/*
 * Shows a list of historic AQI readings, each as a value cell with an optional day label
 * underneath. The list is a public, nullable var that the adapter reads by position at bind time;
 * while it is null the adapter reports zero items. showDateTime is fixed at construction and
 * decides whether the day label is shown.
 */
package `in`.fendeza.ui.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import `in`.fendeza.R
import `in`.fendeza.api.model.AqiHistoricData
import `in`.fendeza.databinding.ItemWeeklyAqiBinding
import `in`.fendeza.utils.TimeUtils

import org.joda.time.format.DateTimeFormat

class WeeklyAqiAdapter(
    var dailyAqiList: List<AqiHistoricData.Reading>? = null,
    val showDateTime: Boolean
) :
    RecyclerView.Adapter<WeeklyAqiAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemWeeklyAqiBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_weekly_aqi, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dailyAqiList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    inner class ViewHolder(var binding: ItemWeeklyAqiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            with(binding) {
                // Every reading must carry a non-null color; a null color throws here.
                val colorCode = dailyAqiList!![position].color!!
                // "N.A." appears only when the colour is empty and the value is exactly 0. An
                // empty colour with a nonzero value still shows the number, just without a
                // background.
                if (colorCode.isEmpty() && dailyAqiList!![position].value == 0.0f) {
                    tvAqiValue.text = "N.A."
                } else {
                    // toInt truncates, so 42.9 is shown as "42".
                    tvAqiValue.text = dailyAqiList!![position].value.toInt().toString()

                    // The background is set through the view's post queue, so it is applied after
                    // bind returns rather than during it.
                    if (colorCode.isNotEmpty()) tvAqiValue.post {
                        tvAqiValue.setCustomBackground(
                            intArrayOf(
                                Color.parseColor(colorCode),
                                Color.parseColor(colorCode)
                            )
                        )
                    }
                }

                if (showDateTime) {
                    // If the period fails to parse, tvDay is cleared and keeps its visibility.
                    try {
                        val startDateTime =
                            TimeUtils.getDateTime(dailyAqiList!![position].period, "yyyy-MM-dd")
                        // The pattern puts the two-digit day on one line and the short month name
                        // on the next.
                        tvDay.text = startDateTime!!.toString(DateTimeFormat.forPattern("dd\nMMM"))
                        tvDay.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        tvDay.text = ""
                    }

                } else {
                    tvDay.visibility = View.GONE
                }
            }
        }
    }
}

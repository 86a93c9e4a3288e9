/*
 * Shows forecast items as RecyclerView rows, each with a day label, the AQI number on a colored
 * background and the AQI text. swapData replaces the whole list and rebinds every row.
 * onCreateViewHolder inflates the data-bound row layout, and onBindViewHolder passes the item at
 * each position to the holder's bind.
 */
package `in`.fendeza.ui.home

import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import `in`.fendeza.R
import `in`.fendeza.api.model.ForecastItem
import `in`.fendeza.databinding.ForecastItemBinding
import `in`.fendeza.utils.TimeUtils

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ForecastAdapter(val context: Context, private var forecastItems: List<ForecastItem>) : RecyclerView.Adapter<ForecastAdapter.ForecastViewHolder>() {

    fun swapData(newData: List<ForecastItem>) {
        forecastItems = newData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForecastViewHolder {
        val binding: ForecastItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.forecast_item, parent, false)
        return ForecastViewHolder(binding)
    }

    override fun onBindViewHolder(forecastViewHolder: ForecastViewHolder, position: Int) {
        forecastViewHolder.bind(forecastItems[position])
    }

    override fun getItemCount(): Int {
        return forecastItems.size
    }

    inner class ForecastViewHolder(var binding: ForecastItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(forecastItem: ForecastItem) {
            val itemWidth = binding.rootLayout.layoutParams.width
            // When getDateTime gives null, forecastDay keeps whatever text the recycled row showed
            // last.
            val dateTime: DateTime? = TimeUtils.getDateTime(forecastItem.date, "yyyy-MM-dd'T'HH:mm:ss")

            dateTime?.let {
                // Today's date shows the today string. Otherwise more than three rows use the
                // short weekday name and up to three rows use the full name.
                binding.forecastDay.text = if (DateUtils.isToday(it.millis)) context.getString(R.string.today)
                else it.toString(DateTimeFormat.forPattern(if (itemCount > 3) "EEE" else "EEEE"))
            }
            binding.aqiForecast.text = forecastItem.aqi.toString()
            // The background is set through post, so it runs on a later pass of the UI message
            // queue. parseColor throws on a color string it cannot parse.
            binding.aqiForecast.post {
                binding.aqiForecast.setCustomBackground(Color.parseColor(forecastItem.aqiColor), Color.parseColor(forecastItem.aqiColor))
            }
            binding.forecastAqiText.text = forecastItem.aqiText
        }

    }
}

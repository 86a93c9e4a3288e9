/*
 * Shows one coloured cell per daily AQI reading in a RecyclerView, inflating each row through data
 * binding. The list is read straight from the public dailyAqiList property at count and bind time.
 * Each bind colours the cell and marks Sundays.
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
import `in`.fendeza.databinding.ItemMonthlyAqiBinding
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Reassigning dailyAqiList does not notify the adapter. A null list counts as zero items.
 */
class MonthlyAqiAdapter(
    var dailyAqiList: List<AqiHistoricData.Reading>? = null
) : RecyclerView.Adapter<MonthlyAqiAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemMonthlyAqiBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.item_monthly_aqi,
                parent, false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dailyAqiList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    inner class ViewHolder(var binding: ItemMonthlyAqiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            // Readings with a null or empty color get a fixed grey. A non-empty color is parsed
            // outside the try block, so an unparseable color string throws.
            val aqiModel = dailyAqiList!![position]
            if (aqiModel.color.isNullOrEmpty()) {
                binding.dayAqiColor.setBackgroundColor(Color.parseColor("#B8B8B8"))
            } else
                binding.dayAqiColor.setBackgroundColor(Color.parseColor(dailyAqiList!![position].color))
            try {
                // The period is parsed as yyyy-MM-dd in the default time zone. Only a Sunday makes
                // weekIndicator visible; other days use INVISIBLE, so the row keeps its space.
                val format = SimpleDateFormat("yyyy-MM-dd")
                val date = format.parse(dailyAqiList!![position].period)
                val calendar = Calendar.getInstance()

                calendar.time = date
                when (calendar[Calendar.DAY_OF_WEEK]) {
                    Calendar.SUNDAY -> {
                        binding.weekIndicator.visibility = View.VISIBLE
                    }
                    else -> binding.weekIndicator.visibility = View.INVISIBLE
                }
            } catch (e: Exception) {
                // An unparseable period leaves the week indicator as it is
            }
        }
    }

}

/*
 * Shows one row per year of air-quality history, each holding a nested grid of daily readings for
 * the days just before today's date in that year. The adapter-level days, apiPollutant and
 * yearAqiList are shared with the inner ViewHolder, which reads them on every bind. When days is 7
 * a row builds a seven-day list for WeeklyAqiAdapter and moves its labels to the bottom; any other
 * value builds a thirty-day list for MonthlyAqiAdapter and restores the inflated layout. swapData
 * replaces all three values and rebinds every row, and onBindViewHolder defers bindData to the
 * main dispatcher.
 */
package `in`.fendeza.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R
import `in`.fendeza.api.model.AqiHistoricData
import `in`.fendeza.databinding.ItemYearlyAqiBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class YearlyAqiAdapter(var days: Int = 7, var apiPollutant: String) :
    RecyclerView.Adapter<YearlyAqiAdapter.ViewHolder>() {
    /**
     * A null list gives an item count of zero, so bindData's non-null assertions only run once a
     * list has been set.
     */
    var yearAqiList: List<AqiHistoricData.Data>? = null

    inner class ViewHolder(var binding: ItemYearlyAqiBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the constraints as inflated, taken before week mode can change them, so a recycled
         * holder can return to that layout.
         */
        private val defaultConstraints = ConstraintSet().apply { clone(binding.root as ConstraintLayout) }

        init {
            // The initial span count is read from days when the holder is created.
            binding.rvAqiDayHistory.layoutManager = GridLayoutManager(
                binding.root.context, days, RecyclerView.VERTICAL, false
            )
            binding.rvAqiDayHistory.setHasFixedSize(true)
            binding.rvAqiDayHistory.isNestedScrollingEnabled = false
        }

        /**
         * The span count is reset on each bind because swapData can change days after this
         * holder's grid was created.
         */
        fun bindData(position: Int) {
            (binding.rvAqiDayHistory.layoutManager as GridLayoutManager).spanCount = days
            // A row without readings shows only its year and an empty grid.
            if (yearAqiList!![position].readings == null) {
                binding.tvYear.text = yearAqiList!![position].label
                binding.tvAqiLbl.text = ""
                binding.rvAqiDayHistory.adapter = null
                return
            }
            // "aqi" becomes "AQI", "pm10" becomes "PM10" and "pm25" becomes "PM2.5"; any other
            // pollutant is labelled "AQI".
            val aqiLbl: String = when (apiPollutant) {
                "aqi" -> apiPollutant.uppercase(Locale.getDefault())
                "pm10" -> apiPollutant.uppercase(Locale.getDefault())
                "pm25" -> "PM2.5"
                else -> "AQI"
            }

            binding.tvAqiLbl.text = aqiLbl

            // Week mode clears the top anchors of the year and label and chains them upward from
            // the parent's bottom: label on the bottom, year just above it.
            if (days == 7) {
                // Apply different constraints
                val cs = ConstraintSet()
                val layout = binding.root as ConstraintLayout

                cs.clone(layout)
                cs.clear(R.id.tv_aqi_lbl, ConstraintSet.TOP)
                cs.clear(R.id.tv_year, ConstraintSet.TOP)
                cs.connect(R.id.tv_aqi_lbl, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                cs.connect(R.id.tv_year, ConstraintSet.BOTTOM, R.id.tv_aqi_lbl, ConstraintSet.TOP, 0)
                cs.applyTo(layout)

                val aqiHistoryData: MutableList<AqiHistoricData.Reading> = mutableListOf()
                val year = yearAqiList!![position].year
                // The window runs from seven days before today to one day before, with the year
                // set to the row's year, or moved back position years when year is null: today
                // March 10 with year 2022 gives March 3 to March 9, 2022, seven days. If anything
                // throws, the days collected so far are still passed on.
                try {
                    val dayCalendar = Calendar.getInstance()
                    val rangeStart = Calendar.getInstance()
                    if (year != null) {
                        rangeStart[Calendar.YEAR] = year
                    } else {
                        rangeStart.add(Calendar.YEAR, -position)
                    }
                    rangeStart.add(Calendar.DAY_OF_MONTH, -7)

                    val rangeEnd = Calendar.getInstance()
                    if (year != null) {
                        rangeEnd[Calendar.YEAR] = year
                    } else {
                        rangeEnd.add(Calendar.YEAR, -position)
                    }
                    rangeEnd.add(Calendar.DAY_OF_MONTH, -1)

                    val sdf = SimpleDateFormat("MM-dd", Locale.US)
                    // Each step adds a fixed 24 hours, and rangeEnd is created after rangeStart,
                    // so the last step still falls on or before rangeEnd.
                    var day: Long = rangeStart.timeInMillis
                    val oneDayMillis = 24 * 60 * 60 * 1000L
                    while (day <= rangeEnd.timeInMillis) {
                        dayCalendar.timeInMillis = day
                        val monthDay = sdf.format(dayCalendar.time)
                        // Only the month-day suffix of a reading's period is compared, so a
                        // reading from any year can match; only the first match is kept, and a
                        // null period never matches.
                        val filteredData = yearAqiList!![position].readings!!.filter {
                            it.period?.endsWith(monthDay) ?: false
                        }
                        if (filteredData.isEmpty()) {
                            // A day with no reading gets a zero-value entry with an empty color
                            // and a full yyyy-MM-dd period, so the grid still has one cell per
                            // day.
                            val placeholder = AqiHistoricData.Reading()
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            dayCalendar.timeInMillis = day
                            placeholder.period = format.format(dayCalendar.time)
                            placeholder.color = ""
                            placeholder.value = 0.0f
                            aqiHistoryData.add(placeholder)
                        } else {
                            aqiHistoryData.add(filteredData[0])
                        }

                        day += oneDayMillis
                    }
                } catch (_: Exception) {
                }
                // The second argument is true only for the first row.
                binding.rvAqiDayHistory.adapter = WeeklyAqiAdapter(aqiHistoryData, position == 0)
            } else {
                // Restored here because this holder may last have been bound in week mode.
                defaultConstraints.applyTo(binding.root as ConstraintLayout)
                val aqiHistoryData: MutableList<AqiHistoricData.Reading> = mutableListOf()
                val year = yearAqiList!![position].year
                try {
                    val dayCalendar = Calendar.getInstance()
                    val rangeStart = Calendar.getInstance()
                    if (year != null) {
                        rangeStart[Calendar.YEAR] = year
                    } else {
                        rangeStart.add(Calendar.YEAR, -position)
                    }
                    // Same window as the weekly one but starting thirty days back, giving thirty
                    // days: today March 10 in a non-leap year gives February 8 to March 9.
                    rangeStart.add(Calendar.DAY_OF_MONTH, -30)

                    val rangeEnd = Calendar.getInstance()
                    if (year != null) {
                        rangeEnd[Calendar.YEAR] = year
                    } else {
                        rangeEnd.add(Calendar.YEAR, -position)
                    }
                    rangeEnd.add(Calendar.DAY_OF_MONTH, -1)

                    val sdf = SimpleDateFormat("MM-dd", Locale.US)
                    var day: Long = rangeStart.timeInMillis
                    val oneDayMillis = 24 * 60 * 60 * 1000L
                    while (day <= rangeEnd.timeInMillis) {
                        dayCalendar.timeInMillis = day
                        val monthDay = sdf.format(dayCalendar.time)
                        val filteredData = yearAqiList!![position].readings!!.filter {
                            it.period?.endsWith(monthDay) ?: false
                        }
                        if (filteredData.isEmpty()) {
                            val placeholder = AqiHistoricData.Reading()
                            // Monthly placeholders keep only the MM-dd text, unlike the weekly
                            // ones.
                            placeholder.period = monthDay
                            placeholder.color = ""
                            placeholder.value = 0.0f
                            aqiHistoryData.add(placeholder)
                        } else {
                            aqiHistoryData.add(filteredData[0])
                        }
                        day += oneDayMillis
                    }
                } catch (_: Exception) {
                }
                binding.rvAqiDayHistory.adapter = MonthlyAqiAdapter(aqiHistoryData)
            }

            // Both modes set the year label here, after the grid has its adapter.
            binding.tvYear.text = yearAqiList!![position].label
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_yearly_aqi,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return if (yearAqiList == null) 0 else yearAqiList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // Binding is posted to the main dispatcher, so it runs after this call returns and
            // uses the holder's adapter position at that time.
            CoroutineScope(Dispatchers.Main).launch {
                // The position is read again when the coroutine runs; NO_POSITION, as when the
                // holder has been removed, skips the bind.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    holder.bindData(currentPosition)
                }
            }
        } catch (ignored: CancellationException) {
        }
    }

    /**
     * Replaces the list, span count and pollutant together, and notifyDataSetChanged rebinds every
     * row so each one uses the new days and label.
     */
    fun swapData(yearAqiList: List<AqiHistoricData.Data>, days: Int, apiPollutant: String) {
        this.yearAqiList = yearAqiList
        this.days = days
        this.apiPollutant = apiPollutant
        notifyDataSetChanged()
    }
}

/*
 * Shows weather readings as tiles with value, icon and optional unit, for a RecyclerView laid out
 * by either a flexbox or a grid manager. The list and the two flags are fixed at construction, and
 * every bind reads them to pick text colour and alignment. Taps on the value, icon or unit call
 * adapterInterface with the reading type. Text colour comes from the reading's limit flags, except
 * for outdoor data and aqi readings, which are drawn black.
 */
package `in`.fendeza.ui.home

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import `in`.fendeza.R
import `in`.fendeza.api.model.RecentDataReading
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.getWeatherDrawable

class HomeWeatherReadingsAdapter(
    private var data: ArrayList<RecentDataReading>,
    private val isOutDoorData:Boolean,
    private val isStation: Boolean = false,
) :
    RecyclerView.Adapter<HomeWeatherReadingsAdapter.ReadingViewHolder>() {

    var adapterInterface: AdapterInterface? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.weather_reading_item,
                parent,
                false
            )

        return ReadingViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ReadingViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ReadingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(reading: RecentDataReading) {
            view.findViewById<TextView>(R.id.tv_weather_reading).apply {
                text = Utils.formatReading(reading)
                // Indoor readings other than aqi show their limit state; all other readings use
                // plain black.
                if(!isOutDoorData && reading.type != "aqi")
                    setTextColor(Color.parseColor(getLimitColors(reading)))
                else
                    setTextColor(Color.BLACK)
                setOnClickListener {
                    adapterInterface?.onItemClick(reading.type)
                }
            }
            view.findViewById<LinearLayout>(R.id.readingLayout).apply {
                // With exactly two items outside a station view, position 0 aligns to the start
                // and position 1 to the end; every other case aligns all rows to the start for a
                // station and to the centre otherwise.
                if(!isStation && data.size == 2)
                    horizontalGravity = if(adapterPosition == 0 || adapterPosition % 2 == 0) Gravity.START else Gravity.END
                else
                    horizontalGravity = if(isStation) Gravity.START else Gravity.CENTER
            }
            // The icon and its click listener are bound only on API 21 and above.
            if(Build.VERSION.SDK_INT >= 21)
                view.findViewById<ImageView>(R.id.img_weather_reading).apply {
                    setOnClickListener { adapterInterface?.onItemClick(reading.type) }
                    setImageResource(
                        reading.getWeatherDrawable()
                    )
                }
            view.findViewById<TextView>(R.id.tv_weather_unit).apply {
                // The unit is hidden when null; otherwise its symbol form from getWeatherUnit is
                // parsed as HTML.
                if (reading.unit != null) {
                    text = Html.fromHtml(getWeatherUnit(reading))
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                setOnClickListener {
                    adapterInterface?.onItemClick(reading.type)
                }
            }
            val params = view.layoutParams
            // Under flexbox each tile keeps its content width and never grows; under a grid it
            // fills its cell.
            if (params is FlexboxLayoutManager.LayoutParams) {
                params.flexGrow = 0f
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else if (params is GridLayoutManager.LayoutParams) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Same order as the home adapter: second limit first, then first limit, then limitDisabled,
     * else the default colour.
     */
    private fun getLimitColors(reading: RecentDataReading): String{
        if (reading.exceedingLimit2)
            return "#CE2121"
        else if (reading.exceedingLimit1)
            return "#D9C235"
        if (reading.limitDisabled)
            return "#80142550"
        return "#17AF35"
    }

    /**
     * Swaps the unit words celsius and degree for single Unicode symbols, passes other units
     * through unchanged and turns a null unit into an empty string.
     */
    private fun getWeatherUnit(reading: RecentDataReading): String{
        var unit : String? = reading.unit ?: ""
        unit = if (unit == "celsius") {
            "\u2103"
        }else if (unit == "degree") {
            "\u00b0"
        }else unit
        return unit ?: ""
    }

    override fun getItemId(position: Int): Long {
        // The reading's hash serves as the id; out-of-range positions fall back to the base
        // adapter's default.
        return if (position >= 0 && position < data.size) {
            data[position].hashCode().toLong()
        } else {
            super.getItemId(position)
        }
    }

    interface AdapterInterface {
        fun onItemClick(type: String)
    }
}

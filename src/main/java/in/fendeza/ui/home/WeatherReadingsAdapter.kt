/*
 * Binds each ReadingEntity to a row that shows a formatted value, an icon and an optional unit.
 * The value's colour comes from the construction flags and, for indoor non-"aqi" readings, from
 * the reading's limit flags. Taps on the value, icon or unit pass the reading's type to
 * adapterInterface, which callers assign after construction. Row alignment and width depend on
 * whether the adapter is for a station, on the list size and on which layout manager owns the row.
 */
package `in`.fendeza.ui.home

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

import `in`.fendeza.R
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.getWeatherDrawable

import java.util.ArrayList

class WeatherReadingsAdapter(
    private var data: ArrayList<ReadingEntity>,
    private val isOutDoorData: Boolean,
    private val isStation: Boolean = false,
    private val isOffline: Boolean = false
) :
    RecyclerView.Adapter<WeatherReadingsAdapter.ReadingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.weather_reading_item, parent, false)
        return ReadingViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReadingViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Optional and null by default; while it is null, taps do nothing.
     */
    var adapterInterface: AdapterInterface? = null

    /**
     * Uses the entity's hashCode as the id for valid positions, so two readings with equal hashes
     * get the same id; positions out of range fall back to the base implementation.
     */
    override fun getItemId(position: Int): Long {
        if (position >= 0 && position < data.size) {
            return data[position].hashCode().toLong()
        }
        return super.getItemId(position)
    }

    override fun getItemCount() = data.size

    inner class ReadingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(reading: ReadingEntity) {
            val textView = view.findViewById<TextView>(R.id.tv_weather_reading)
            // Offline rows show a grey "NA", attach no click listener to the value, and hide the
            // unit further down.
            if (isOffline) {
                textView.text = "NA"
                textView.setTextColor(Color.LTGRAY)
            } else {
                textView.text = Utils.formatReading(reading)
                // Only indoor readings whose type is not "aqi" are coloured by limit status;
                // outdoor and "aqi" values stay black.
                if ((!isOutDoorData) && (reading.type != "aqi")) {
                    textView.setTextColor(Color.parseColor(getLimitColors(reading)))
                } else {
                    textView.setTextColor(Color.BLACK)
                }
                textView.setOnClickListener {
                    adapterInterface?.onItemClick(reading.type)
                }
            }

            val readingLayout = view.findViewById<LinearLayout>(R.id.readingLayout)
            // Stations are start-aligned. Non-station lists of any size other than two are
            // centred, so three readings are centred, not alternated.
            if (isStation || data.size != 2) {
                readingLayout.setHorizontalGravity(if (isStation) Gravity.START else Gravity.CENTER)
            } else {
                // Two readings side by side: even positions start-aligned, odd ones end-aligned
                readingLayout.setHorizontalGravity(if (adapterPosition == 0 || adapterPosition % 2 == 0) Gravity.START else Gravity.END)
            }

            // The icon and its click listener are only set on Lollipop or later.
            if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
                val imageView = view.findViewById<ImageView>(R.id.img_weather_reading)
                imageView.setOnClickListener {
                    adapterInterface?.onItemClick(reading.type)
                }
                imageView.setImageResource(getWeatherDrawable(reading))
            }

            val unitView = view.findViewById<TextView>(R.id.tv_weather_unit)
            // The unit is hidden when it is null or the adapter is offline, but its click listener
            // is attached either way.
            if (reading.unit == null || isOffline) {
                unitView.visibility = View.GONE
            } else {
                unitView.text = Html.fromHtml(getWeatherUnit(reading))
                unitView.visibility = View.VISIBLE
            }
            unitView.setOnClickListener {
                adapterInterface?.onItemClick(reading.type)
            }

            // Under a flexbox manager the row wraps its content and does not grow; under a grid it
            // fills its cell's width.
            val layoutParams = view.layoutParams
            if (layoutParams is FlexboxLayoutManager.LayoutParams) {
                layoutParams.flexGrow = 0.0F
                layoutParams.width = WRAP_CONTENT
            } else if (layoutParams is GridLayoutManager.LayoutParams) {
                layoutParams.width = MATCH_PARENT
            }
        }
    }

    /**
     * Maps "celsius" and "degree" to their symbols and returns any other unit unchanged. The
     * result goes through Html.fromHtml, so markup in a unit string is rendered.
     */
    private fun getWeatherUnit(reading: ReadingEntity): String {
        return when (reading.unit ?: "") {
            "celsius" -> "\u2103"
            "degree" -> "\u00b0"
            else -> reading.unit ?: ""
        }
    }

    /**
     * Checks run in priority order: exceedingLimit2 wins over exceedingLimit1, which wins over
     * limitDisabled. A reading with both limit flags set gets the limit-2 colour.
     */
    private fun getLimitColors(reading: ReadingEntity): String {
        return when {
            reading.exceedingLimit2 -> "#CE2121"
            reading.exceedingLimit1 -> "#D9C235"
            reading.limitDisabled -> "#000000"
            else -> "#17AF35"
        }
    }

    /**
     * Receives the type string of the tapped reading.
     */
    interface AdapterInterface {
        fun onItemClick(type: String)
    }
}

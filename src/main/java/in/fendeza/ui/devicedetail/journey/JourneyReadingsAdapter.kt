/*
 * Shows a list of readings as value-and-label tiles in a RecyclerView. useMini picks the compact
 * item layout when a holder is created, so it should be set before the list is shown. grow is
 * applied as flexGrow each time a holder is bound, and only when the item sits in a
 * FlexboxLayoutManager. swapData replaces the whole list and redraws every item. A value of -2 is
 * shown as a blinking grey dash instead of a number.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

import `in`.fendeza.R
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.utils.Utils

class JourneyReadingsAdapter : RecyclerView.Adapter<JourneyReadingsAdapter.ReadingViewHolder>() {

    var grow = false
    var useMini = false

    private var data: List<ReadingEntity> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(if(useMini) R.layout.item_journey_reading_mini else R.layout.item_journey_reading, parent, false)
        return ReadingViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReadingViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * Positions outside the list fall back to the base id. Any other id is the reading's hashCode
     * widened to Long, so two readings with equal hashes share an id.
     */
    override fun getItemId(position: Int): Long{
        if(position<0 || position>=data.size)
            return super.getItemId(position)
        return this.data[position].hashCode().toLong()

    }


    /**
     * The list reference is kept as given, not copied, and notifyDataSetChanged rebinds every
     * visible item.
     */
    fun swapData(newData: List<ReadingEntity>) {
        this.data = newData
        notifyDataSetChanged()
    }

    inner class ReadingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(reading: ReadingEntity) {
            val tvValue = view.findViewById<TextView>(R.id.tv_value)
            // Recycled holders may still be blinking from an earlier placeholder, so the animation
            // is cleared before each bind.
            tvValue.clearAnimation()
            val animation = AnimationUtils.loadAnimation(tvValue.context, R.anim.blinking_animation)

            // -2 marks a reading that is not available yet
            if(reading.value == -2f) {
                tvValue.setText(R.string.short_dash)
                tvValue.startAnimation(animation)
                tvValue.setTextColor(ContextCompat.getColor(tvValue.context, R.color.color_grey))
            } else {
                tvValue.text = Utils.formatReading(reading)
                // Color.parseColor throws IllegalArgumentException if reading.color is not a
                // parseable colour string.
                tvValue.setTextColor(Color.parseColor(reading.color))
            }
            // Temperature and humidity get fixed short labels. Other types fall back to label,
            // then name, then the uppercased type; for example, type "co2" with neither set shows
            // "CO2".
            if (reading.type == "temperature"){
                this.view.findViewById<TextView>(R.id.tv_label).text = "Temp"
            } else if (reading.type == "humidity"){
                this.view.findViewById<TextView>(R.id.tv_label).text = "Hum"
            } else {
                this.view.findViewById<TextView>(R.id.tv_label).text = reading.label?: reading.name ?: reading.type.uppercase()
            }
            (view.layoutParams as? FlexboxLayoutManager.LayoutParams)?.flexGrow = if(grow) 1f else 0f

        }

    }
}

/*
 * Shows readings as value and label cells. A value of -2.0f is shown as a blinking grey dash.
 * Every other value is formatted and coloured from the reading. useMini picks the item layout when
 * a holder is inflated. grow is applied on each bind, and only when the parent uses a
 * FlexboxLayoutManager. swapData stores the given list and redraws everything.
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
import java.util.Locale

class GPSJourneyReadingsAdapter : RecyclerView.Adapter<GPSJourneyReadingsAdapter.ReadingViewHolder>() {
    private var data = listOf<ReadingEntity>()
    /**
     * This flag is read only in onCreateViewHolder, so changing it affects only holders created
     * afterwards.
     */
    var useMini = false
    var grow = false

    inner class ReadingViewHolder(val view : View) : RecyclerView.ViewHolder(view) {
        fun bind(reading: ReadingEntity) {
            with(view.findViewById(R.id.tv_value) as TextView) {
                // Clears a blink left over from a recycled holder, so a real value does not keep
                // flashing.
                clearAnimation()
                val animation = AnimationUtils.loadAnimation(this.context, R.anim.blinking_animation)
                if (reading.value == -2.0f) {
                    setText(R.string.short_dash)
                    this.startAnimation(animation)
                    setTextColor(ContextCompat.getColor(context, R.color.color_grey))
                } else {
                    text = Utils.formatReading(reading)
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse.
                    setTextColor(Color.parseColor(reading.color))
                }
                // Temperature and humidity get fixed short labels. Other readings use label, then
                // name, then the upper-cased type.
                if (reading.type == "temperature") {
                    (view.findViewById(R.id.tv_label) as TextView).text =  "Temp"
                }  else if (reading.type == "humidity") {
                    (view.findViewById(R.id.tv_label) as TextView).text =  "Hum"
                } else {
                    (view.findViewById(R.id.tv_label) as TextView).text = reading.label ?: reading.name ?: reading.type.uppercase(Locale.getDefault())
                }
                with(view.layoutParams) {
                    if (this is FlexboxLayoutManager.LayoutParams) {
                        // A grow of 1 stretches cells to share the spare space in a flex line. A
                        // grow of 0 keeps each cell at its own width.
                        flexGrow = if (this@GPSJourneyReadingsAdapter.grow) 1f else 0f
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(if (useMini) R.layout.item_journey_reading_mini else R.layout.item_journey_reading, parent, false)
        return ReadingViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReadingViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    fun swapData(newData: List<ReadingEntity>) {
        this.data = newData
        this.notifyDataSetChanged()
    }

    /**
     * The id comes from the reading's hashCode, so equal readings get the same id. Positions
     * outside the list fall back to the default.
     */
    override fun getItemId(position: Int) = if (position in data.indices) data[position].hashCode().toLong() else super.getItemId(position)
}

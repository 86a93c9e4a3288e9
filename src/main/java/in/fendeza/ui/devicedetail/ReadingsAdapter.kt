/*
 * Shows recent readings as value-and-label tiles in a RecyclerView and reports a tap on a tile by
 * its reading type. The host sets useMini, grow and adapterInterface, then pushes each list
 * through swapData, which replaces the whole list and rebinds every row. useMini is read only when
 * a view holder is created, while grow and the listener are read on each bind.
 */
package `in`.fendeza.ui.devicedetail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import `in`.fendeza.R
import `in`.fendeza.api.model.RecentDataReading
import `in`.fendeza.utils.Utils

class ReadingsAdapter : RecyclerView.Adapter<ReadingsAdapter.ReadingViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until swapData is first called.
     */
    private var data: List<RecentDataReading> = arrayListOf()
    var useMini = false
        set

    var adapterInterface: AdapterInterface? = null
    var grow = false
        set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                if (useMini) R.layout.reading_item_mini else R.layout.reading_item,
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
            view.findViewById<TextView>(R.id.tv_value).apply {
                // Rows are recycled, so a blink started for an earlier reading is stopped here;
                // otherwise a row now showing a number could keep blinking.
                clearAnimation()
                val anim: Animation? = AnimationUtils.loadAnimation(view.context,
                    R.anim.blinking_animation)
                // Only a value of exactly -2 takes this branch and shows a grey blinking dash; any
                // other value is formatted and coloured from the reading's own color string.
                if(reading.value == -2f){
                    text = resources.getString(R.string.short_dash)
                    startAnimation(anim)
                    setTextColor(ContextCompat.getColor(context, R.color.color_grey))
                }else{
                    text = Utils.formatReading(reading)
                    setTextColor(Color.parseColor(reading.color))
                }
            }
            view.findViewById<TextView>(R.id.tv_label).apply {
                // Falls back to the type in upper case when the reading has no name.
                text = reading.name ?: reading.type.uppercase()
            }
            view.setOnClickListener {
                adapterInterface?.onItemClick(reading.type)
            }
            val params = view.layoutParams
            // Set on every bind because recycled views keep their old params; it only has effect
            // under FlexboxLayoutManager, where 1 lets a tile stretch to fill its line and 0 keeps
            // it at its natural width.
            if (params is FlexboxLayoutManager.LayoutParams) {
                params.flexGrow = if (grow) 1f else 0f
            }
        }
    }

    fun swapData(newData: List<RecentDataReading>) {
        data = newData
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The reading's hash serves as the id; positions outside the list get the base adapter's
        // default.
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

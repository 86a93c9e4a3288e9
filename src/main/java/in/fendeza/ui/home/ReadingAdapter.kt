/*
 * Renders a list of readings as value, label and unit tiles, choosing a full or mini layout and
 * optionally stretching tiles inside a Flexbox layout. Callers push data through swapData, which
 * also sets the outdoor and offline flags that steer how each value is shown and coloured, then
 * refreshes the whole list. Taps on a tile are forwarded by reading type to the registered
 * AdapterInterface.
 */
package `in`.fendeza.ui.home

import android.graphics.Color
import android.text.Html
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
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.utils.Utils
import java.util.Locale

class ReadingAdapter(
    var useAlertLimitColors: Boolean = false
): RecyclerView.Adapter<ReadingAdapter.ReadingViewHolder>() {

    private var data: List<ReadingEntity> = ArrayList()
    /**
     * Null until the first swapData. Null and true both keep each reading's own color, while false
     * switches non-aqi readings to limit colors.
     */
    private var isOutDoorData: Boolean? = null

    private var isOfflineCard: Boolean? = null

    /**
     * useMini is read only when a holder is created, so changing it affects new holders, not rows
     * already inflated.
     */
    var useMini: Boolean = false

    var grow: Boolean = false

    private var adapterInterface: AdapterInterface? = null

    fun setAdapterInterface(adapterInterface: AdapterInterface?) {
        this.adapterInterface = adapterInterface
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingViewHolder {
        val layout = if(useMini) R.layout.item_home_reading_mini else R.layout.item_home_reading
        val itemView = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return ReadingViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ReadingViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun swapData(newData: List<ReadingEntity>, isOutDoorData: Boolean? = null, offlineCard: Boolean = false) {
        data = newData
        this.isOutDoorData = isOutDoorData
        this.isOfflineCard = offlineCard
        notifyDataSetChanged()
    }

    /**
     * Positions outside the list fall back to the base implementation. Otherwise the id is the
     * reading's hashCode, so equal readings share an id.
     */
    override fun getItemId(position: Int): Long {
        return if (position < 0 || position >= data.size) {
            super.getItemId(position)
        } else data[position].hashCode().toLong()
    }

    inner class ReadingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(reading: ReadingEntity) {
            val tvValue = view.findViewById<TextView>(R.id.tv_value)
            // Holders are recycled, so any blink left from an earlier -2 reading is cleared before
            // rebinding.
            tvValue.clearAnimation()
            val animation: Animation =
                AnimationUtils.loadAnimation(tvValue.context, R.anim.blinking_animation)
            // The offline card is checked first, then the -2 value, then a normal formatted
            // reading. The offline case ignores the reading's value entirely.
            if(isOfflineCard == true) {
                tvValue.text = "NA"
                tvValue.setTextColor(Color.LTGRAY)
            }
            else if(reading.value == -2f){
                tvValue.setText(R.string.short_dash)
                tvValue.startAnimation(animation)
                val colorGrey = ContextCompat.getColor(tvValue.context, R.color.color_grey)
                tvValue.setTextColor(colorGrey)
            }
            else {
                tvValue.text = Utils.formatReading(reading)
                if (isOutDoorData == null) {
                    tvValue.setTextColor(Color.parseColor(reading.color))
                } else {
                    // When isOutDoorData is false, only aqi readings keep their own color; other
                    // types take getLimitColors.
                    if (isOutDoorData!! || reading.type == "aqi")
                        tvValue.setTextColor(Color.parseColor(reading.color))
                    else
                        tvValue.setTextColor(Color.parseColor(getLimitColors(reading)))
                }
            }

            // Use @reading.label if non-null, fallback to @reading.name, or the
            // upper-cased reading type
            val label = (reading.label ?: reading.name)
                ?: reading.type.uppercase(Locale.getDefault())
            view.findViewById<TextView>(R.id.tv_label).text = label
            // The unit is rendered as HTML, and it is hidden on offline cards even when the
            // reading has one.
            if(reading.unit != null && isOfflineCard != true) {
                view.findViewById<TextView>(R.id.tv_unit).apply {
                    text = Html.fromHtml(reading.unit)
                    visibility = View.VISIBLE
                }
            } else {
                view.findViewById<TextView>(R.id.tv_unit).visibility = View.GONE
            }
            view.setOnClickListener {
                adapterInterface?.onItemClick(reading.type)
            }

            // flexGrow is set only when the parent uses FlexboxLayoutManager. A grow of 1
            // stretches tiles to fill the row, while 0 keeps their natural width.
            view.layoutParams.let { params ->
                if (params is FlexboxLayoutManager.LayoutParams) {
                    params.flexGrow = if (grow) 1f else 0f
                }
            }
        }

        private fun getLimitColors(reading: ReadingEntity): String {
            // Checks run in order, so a reading exceeding both limits gets the limit2 color, and
            // limitDisabled only matters when neither limit is exceeded.
            return if (reading.exceedingLimit2) {
                "#CE2121"
            } else if (reading.exceedingLimit1) {
                "#D9C235"
            } else if (reading.limitDisabled) {
                "#000000"
            } else {
                "#17AF35"
            }
        }

    }

    /**
     * Declared as a fun interface so a caller can register a lambda that receives the tapped
     * reading's type.
     */
    fun interface AdapterInterface {
        fun onItemClick(type: String)
    }

}

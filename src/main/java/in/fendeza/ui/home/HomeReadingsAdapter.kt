/*
 * Shows home-screen reading tiles with value, label and optional unit in a RecyclerView and
 * reports a tap on a tile by its reading type. Options are set through the explicit getter and
 * setter pairs, and each list arrives through swapData, which also sets isOutDoorData and rebinds
 * every row. At bind time the value colour comes either from the reading's own color or from its
 * limit flags, depending on isOutDoorData and the reading type. useMini only affects view holders
 * created after it is set.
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
import `in`.fendeza.api.model.RecentDataReading
import `in`.fendeza.utils.Utils

class HomeReadingsAdapter(var useAlertLimitColors: Boolean = false) :
    RecyclerView.Adapter<HomeReadingsAdapter.ReadingViewHolder>() {

    private var data: List<RecentDataReading> = arrayListOf()
    /**
     * Three-state switch set by swapData: null or true colours every value from the reading
     * itself, while false colours all readings except aqi from their limit flags.
     */
    private var isOutDoorData: Boolean? = null
    private var useMini = false
    private var adapterInterface: AdapterInterface? = null
    private var grow = false


    fun getAdapterInterface(): AdapterInterface? {
        return adapterInterface
    }

    fun setAdapterInterface(adapterInterface: AdapterInterface?) {
        this.adapterInterface = adapterInterface
    }

    fun getUseMini(): Boolean {
        return useMini
    }

    fun setUseMini(useMini: Boolean) {
        this.useMini = useMini
    }

    fun getGrow(): Boolean {
        return grow
    }

    fun setGrow(grow: Boolean) {
        this.grow = grow
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                if (useMini) R.layout.item_home_reading_mini else R.layout.item_home_reading,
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
                // Rows are recycled, so any blink left from an earlier reading is stopped before
                // this one is bound.
                clearAnimation()
                val anim: Animation? = AnimationUtils.loadAnimation(view.context,
                    R.anim.blinking_animation)
                // Only a value of exactly -2 shows the grey blinking dash; the colour rules below
                // apply to every other value.
                if(reading.value == -2f){
                    text = resources.getString(R.string.short_dash)
                    startAnimation(anim)
                    setTextColor(ContextCompat.getColor(context, R.color.color_grey))
                }else{
                    text = Utils.formatReading(reading)
                    // For example, after swapData(list, false) a temperature reading takes its
                    // colour from getLimitColors, while an aqi reading in the same list still uses
                    // reading.color.
                    if (isOutDoorData == null)
                        setTextColor(Color.parseColor(reading.color))
                    else if (isOutDoorData!! || reading.type == "aqi")
                        setTextColor(Color.parseColor(reading.color))
                    else
                        setTextColor(Color.parseColor(getLimitColors(reading)))
                }
            }
            view.findViewById<TextView>(R.id.tv_label).apply {
                // Prefers label, then name, then the type in upper case.
                text = reading.label ?: reading.name ?: reading.type.toUpperCase()
            }
            view.findViewById<TextView>(R.id.tv_unit).apply {
                // The unit may carry HTML markup, so it is parsed; when absent the text is cleared
                // and the view removed from layout so a recycled row shows no stale unit.
                if (reading.unit != null) {
                    text = Html.fromHtml(reading.unit)
                    visibility = View.VISIBLE
                } else {
                    text = ""
                    visibility = View.GONE
                }
            }

            view.setOnClickListener {
                adapterInterface?.onItemClick(reading.type)
            }
            val params = view.layoutParams
            // Reapplied on each bind because recycled views keep old params; only
            // FlexboxLayoutManager reads flexGrow.
            if (params is FlexboxLayoutManager.LayoutParams) {
                params.flexGrow = if (grow) 1f else 0f
            }
        }

        /**
         * The second limit is checked before the first, so a reading over both gets the second
         * limit's colour; limitDisabled only matters when neither limit is exceeded.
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
    }


    /**
     * isOutDoorData defaults to null, so a call without it switches back to the readings' own
     * colours even after an earlier false.
     */
    fun swapData(newData: List<RecentDataReading>, isOutDoorData: Boolean? = null) {
        data = newData
        this.isOutDoorData = isOutDoorData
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

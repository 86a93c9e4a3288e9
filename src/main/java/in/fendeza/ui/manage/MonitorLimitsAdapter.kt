/*
 * Shows each monitor as a card with its room or device name, a card colour set by the most severe
 * limit exceeded, and one chip per exceeded reading. onCreateViewHolder inflates the item layout,
 * and onBindViewHolder fills it inside a coroutine launched on the supplied scope. Binding reads
 * the entity's recentData and uses TimeUtils to decide whether that reading is old, which halves
 * the card colour's opacity. Tapping a card whose recent data holds readings opens the device
 * detail screen through openDetailActivity. getTextView builds every chip shown in the flexbox.
 */
package `in`.fendeza.ui.manage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout

import `in`.fendeza.R
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.utils.TimeUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MonitorLimitsAdapter(
    val monitorList: List<MonitorEntity>,
    private val scope: CoroutineScope
) :
    RecyclerView.Adapter<MonitorLimitsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val itemView: View = inflater.inflate(R.layout.item_room_limits, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return monitorList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // All binding work runs in a coroutine on the constructor's scope, so the views update
        // when that scope runs the block, not necessarily before onBindViewHolder returns.
        scope.launch {
            // Taps do nothing when readings is null or empty, so cards without readings never open
            // the detail screen.
            holder.itemView.setOnClickListener {
                if (!monitorList[position].recentData.readings.isNullOrEmpty()) {
                    openDetailActivity(holder.itemView.context, monitorList[position])
                }
            }
            // The room name is used when present; the device name is shown only when room is null
            // or empty.
            holder.tvMonitorName.text =
                (if (monitorList[position].info.room.isNullOrEmpty()) monitorList[position].info.deviceName else monitorList[position].info.room).toString()
            holder.tvMonitorName.setTextColor(
                ContextCompat.getColor(
                    holder.tvMonitorName.context,
                    R.color.black_blue
                )
            )

            // The pattern depends on whether the timestamp contains a 'T': such values use the
            // ISO-style pattern with a literal Z, and others use the space-separated one. A
            // missing created_dt is passed as an empty string.
            val time = TimeUtils.getDateTime(
                monitorList[position].recentData?.created_dt ?: "",
                if (monitorList[position].recentData?.created_dt?.contains("T") == true)
                    "yyyy-MM-dd'T'HH:mm:ss'Z'" else
                    "yyyy-MM-dd HH:mm:ss"
            )

            // A null parse result counts as not old, so the card keeps its full opacity.
            val oldData = time?.let {
                TimeUtils.isRecentDataOldGmt(it)
            } ?: false
            holder.tvDash.setBackgroundColor(Color.parseColor("#33000000"))
            val cardView = holder.itemView as CardView
            // Holders are recycled, so chips from an earlier binding are cleared before new ones
            // are added.
            holder.rvLimits.removeAllViews()
            holder.tvMonitorName.setTextColor(Color.WHITE)
            holder.tvDash.setBackgroundColor(Color.WHITE)
            val recentData = monitorList[position].recentData!!

            // Old readings get the same colour at half opacity
            when {
                // Limit 2 is checked first, so a reading that exceeds both limits gets the limit 2
                // colour.
                recentData.exceedingLimit2 -> {
                    cardView.setCardBackgroundColor(
                        Color.parseColor(if (oldData) "#80CE2121" else "#CE2121")
                    )
                }
                recentData.exceedingLimit1 -> {
                    cardView.setCardBackgroundColor(
                        Color.parseColor(if (oldData) "#80D9C235" else "#D9C235")
                    )
                }
                else -> {
                    cardView.setCardBackgroundColor(
                        Color.parseColor(if (oldData) "#8017AF35" else "#17AF35")
                    )
                }
            }
            if (monitorList[position].recentData?.exceedingList != null) {
                // Each exceeded reading becomes one chip, and every chip except the last gets a
                // trailing comma. For example, Temperature 31.7 and Humidity 60.2 give "Temp : 31,
                // " and "Humidity : 60", because toInt truncates.
                monitorList[position].recentData!!.exceedingList!!.forEachIndexed { index, reading ->
                    var label = reading.label
                    if (label.equals("Temperature", ignoreCase = true)) {
                        label = "Temp"
                    }
                    holder.rvLimits.addView(
                        getTextView(
                            holder.rvLimits.context,
                            "$label : ${reading.value.toInt()}${
                                if (monitorList[position].recentData?.exceedingList!!.size - 1 != index) ", " else ""
                            }"
                        )
                    )
                }
            } else {
                // A null exceedingList shows a single "Within limits" chip, while an empty
                // non-null list shows no chips.
                holder.rvLimits.addView(getTextView(holder.rvLimits.context, "Within limits"))
            }
        }
    }

    /**
     * Sends TYPE "DEVICE" and a Device built from the uid and name. The cast requires the item's
     * context to be an Activity, and the result returns to it under request code 121.
     */
    private fun openDetailActivity(context: Context, monitorData: MonitorEntity) {
        val intent = Intent(context, DeviceDetailActivity::class.java)
        intent.putExtra("TYPE", "DEVICE")
        intent.putExtra(
            "DEVICE", Device(
                monitorData.info.deviceUid, monitorData.info.deviceName
            )
        )
        (context as Activity).startActivityForResult(intent, 121)
    }

    /**
     * Looks up the three child views once for each inflated item.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMonitorName = itemView.findViewById<TextView>(R.id.tv_monitor_name)
        val tvDash = itemView.findViewById<View>(R.id.tv_dash)
        val rvLimits = itemView.findViewById<FlexboxLayout>(R.id.rv_limits)
    }

    /**
     * Builds one centred white chip with small margins. Its text size is the _10ssp dimension in
     * pixels, or 10 px when context is null.
     */
    private fun getTextView(context: Context?, text: String): View {
        val textView = TextView(context)
        val textViewLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textViewLayoutParams.setMargins(5, 2, 5, 2)
        textViewLayoutParams.gravity = Gravity.START
        textView.layoutParams = textViewLayoutParams
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context?.resources?.getDimensionPixelSize(com.intuit.ssp.R.dimen._10ssp)?.toFloat()
                ?: 10f
        )
        textView.setTextColor(Color.WHITE)
        textView.gravity = Gravity.CENTER
        textView.text = text
        return textView
    }
}

/*
 * Binds each MonitorEntity to a card that shows a room or device name, a background tinted by
 * which limit the latest reading exceeds, and a row of labels for the exceeded readings.
 * onBindViewHolder parses the timestamp and checks its age on an IO coroutine in the supplied
 * scope, then switches to the Main dispatcher to update views. Each holder keeps its Job, so a
 * rebind cancels the previous work first. Tapping a card that has readings opens
 * DeviceDetailActivity through openDetailActivity, and getTextView builds each label view.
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
import `in`.fendeza.R
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.utils.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The caller owns scope, so cancelling it stops every pending bind.
 */
class RoomLimitsAllFloorAdapter(
    val monitorList: List<MonitorEntity>,
    val scope: CoroutineScope
) :
    RecyclerView.Adapter<RoomLimitsAllFloorAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMonitorName = itemView.findViewById<TextView>(R.id.tv_monitor_name)
        val linLimits = itemView.findViewById<LinearLayout>(R.id.lin_limits)
        /**
         * Holds the coroutine of the latest bind, so a recycled holder can drop work that is still
         * running for an older position.
         */
        var bindJob: Job? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_room_limits_all_floor, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = monitorList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            // Cancelling first stops an earlier bind from finishing after this one and overwriting
            // the card with another item's data.
            bindJob?.cancel()
            bindJob = scope.launch(Dispatchers.IO) {
                // Falls back to the device name when the room is null or empty.
                var name = monitorList[position].info.room
                if (name.isNullOrEmpty()) {
                    name = monitorList[position].info.deviceName
                }
                // A missing timestamp becomes an empty string. A value containing "T" is parsed as
                // a UTC timestamp ending in a literal Z; any other value is parsed as
                // space-separated date and time.
                val createdDt = monitorList[position].recentData?.created_dt ?: ""
                val dt = TimeUtils.getDateTime(
                    createdDt, when {
                        createdDt.contains("T") -> "yyyy-MM-dd'T'HH:mm:ss'Z'"
                        else -> "yyyy-MM-dd HH:mm:ss"
                    }
                )
                // If parsing yields null, the reading counts as recent, so the card gets the
                // opaque colour.
                val moreThan3HoursAgo = dt?.run {
                    TimeUtils.isRecentDataOldGmt(this)
                } ?: false
                // This launch is a child of the IO coroutine, so cancelling bindJob also cancels
                // it before it touches any views.
                launch(Dispatchers.Main) {
                    // The cast requires the root of item_room_limits_all_floor to be a CardView.
                    val itemView = itemView as CardView
                    // A tap does nothing unless the item's recent data has at least one reading.
                    itemView.setOnClickListener { view ->
                        val readingEntities = monitorList[position].recentData.readings
                        if (readingEntities != null && readingEntities.isNotEmpty()) {
                            openDetailActivity(holder.itemView.context, monitorList[position])
                        }
                    }
                    tvMonitorName.text = name
                    tvMonitorName.setTextColor(
                        ContextCompat.getColor(
                            tvMonitorName.context,
                            R.color.black_blue
                        )
                    )
                    // Recycled holders still carry the previous item's labels, so the row must be
                    // emptied before new labels are added.
                    linLimits.removeAllViews()

                    tvMonitorName.setTextColor(Color.WHITE)
                    // Half-transparent colours mark readings that are no longer recent
                    val recentData = monitorList[position].recentData!!
                    // exceedingLimit2 is checked before exceedingLimit1, so it wins when both are
                    // set. When neither is set, the card gets the third colour. Each colour has a
                    // half-transparent variant for readings that isRecentDataOldGmt reports as
                    // old.
                    if (recentData.exceedingLimit2) {
                        itemView.setCardBackgroundColor(
                            Color.parseColor(
                                if (moreThan3HoursAgo) {
                                    "#80CE2121"
                                } else {
                                    "#CE2121"
                                }
                            )
                        )
                    } else if (recentData.exceedingLimit1) {
                        itemView.setCardBackgroundColor(
                            Color.parseColor(
                                if (moreThan3HoursAgo) {
                                    "#80D9C235"
                                } else {
                                    "#D9C235"
                                }
                            )
                        )
                    } else {
                        itemView.setCardBackgroundColor(
                            Color.parseColor(
                                if (moreThan3HoursAgo) {
                                    "#8017AF35"
                                } else {
                                    "#17AF35"
                                }
                            )
                        )
                    }
                    // Only a null list shows "Within limits". An empty list adds no labels and
                    // leaves the row blank.
                    if (recentData.exceedingList == null) {
                        linLimits.addView(getTextView(linLimits.context, "Within limits"))
                    } else {
                        // Every label except the last ends with ", ". Any casing of "Temperature"
                        // becomes "Temp", and toInt drops the fraction. For example, a first entry
                        // Temperature 31.8 in a two-entry list gives "Temp : 31, ".
                        recentData.exceedingList?.forEachIndexed { index, readingEntity ->
                            var label = readingEntity.label
                            if (label.equals("Temperature", true)) {
                                label = "Temp"
                            }
                            linLimits.addView(
                                getTextView(
                                    linLimits.context,
                                    label + " : " + readingEntity.value.toInt() +
                                            ((if (recentData.exceedingList?.size!! - 1 != index) {
                                                ", "
                                            } else {
                                                ""
                                            }))
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun openDetailActivity(
        context: Context,
        monitorData: MonitorEntity
    ) {
        // Sends the device uid and name as a Device extra under "DEVICE", with "TYPE" set to
        // "DEVICE". The context is cast to Activity so the result can come back to it.
        val intent = Intent(context, DeviceDetailActivity::class.java)
        intent.putExtra("TYPE", "DEVICE")
        intent.putExtra(
            "DEVICE",
            Device(
                monitorData.info.deviceUid,
                monitorData.info.deviceName
            )
        )
        (context as Activity).startActivityForResult(intent, 121)
    }

    /**
     * Builds a wrap-content label with white, centred text, sized from the _10ssp dimension. It
     * falls back to 10 px when the context is null.
     */
    private fun getTextView(context: Context?, text: String?): View {
        val textView = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These margins are raw pixels, not dp, so their on-screen spacing changes with screen
        // density.
        layoutParams.setMargins(5, 2, 5, 2)
        layoutParams.gravity = Gravity.START
        textView.layoutParams = layoutParams
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context?.resources?.getDimensionPixelSize(com.intuit.ssp.R.dimen._10ssp)?.toFloat() ?: 10f
        )
        textView.setTextColor(Color.WHITE)
        textView.gravity = Gravity.CENTER

        textView.text = text
        return textView
    }
}

/*
 * Lists GPS journeys with title, start, end and duration, plus buttons that report "Download" or
 * "Plot" with the journey to the listener. Start and end strings are parsed with six fraction
 * digits in the journey's timezone, or the phone's when it has none, then shown in the adapter's
 * date pattern. A journey without an end date counts as ongoing. Its download button is dimmed to
 * 0.2 alpha, and clicks on it are ignored because the click handler checks the alpha.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.api.model.ListGpsJourneyItem
import `in`.fendeza.databinding.ItemJourneyListBinding
import `in`.fendeza.utils.TimeUtils
import java.text.SimpleDateFormat
import org.joda.time.DateTime
import org.joda.time.Seconds

class GpsJourneyListAdapter(
    val context: Context,
    var journeyList: List<ListGpsJourneyItem>,
    val listener: (action: String, journey: ListGpsJourneyItem) -> Unit
) :
    RecyclerView.Adapter<GpsJourneyListAdapter.VHolder>() {
    /**
     * This pattern gives strings such as "03:15 PM, 07 Mar" in the default locale.
     */
    private var dateFormat = SimpleDateFormat("hh:mm a, dd MMM")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {

        // Inflates with the context passed to the constructor, not the parent's context.
        return VHolder(
            ItemJourneyListBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        setJourneyData(holder.bind, journeyList[position])
    }

    /**
     * Returns -1 when indexOf finds the first journey sharing this id, otherwise -2.
     * onCreateViewHolder ignores the view type, so both values give the same holder.
     */
    override fun getItemViewType(position: Int): Int {
        val filterList = journeyList.filter { it.id == journeyList[position].id }.toList()
        return if (filterList.isEmpty()) -2 else {
            if (journeyList.indexOf(filterList[0]) == -1) {
                -2
            } else return -1
        }
    }

    override fun getItemCount(): Int {
        return journeyList.size
    }


    /**
     * Example: 3725 seconds gives 1 hour, 125 seconds left, then 2 minutes and 5 seconds, so the
     * result is "1 hours 2 min". For 45 seconds the result is "45 sec".
     */
    private fun calculateTime(startDate: DateTime, endDate: DateTime): String {
        val secondsBetween = Seconds.secondsBetween(startDate, endDate).seconds
        val hours = secondsBetween / 3600
        val secondsLeft: Int = secondsBetween - hours * 3600
        val minutes = secondsLeft / 60
        val seconds = secondsLeft - minutes * 60
        return StringBuilder().apply {
            if (hours > 0) append("$hours hours ")
            if (minutes > 0) append("$minutes min ")
            // Seconds appear only for durations under an hour. An exact hour such as 3600 seconds
            // shows just "1 hours".
            if (hours < 1) append("$seconds sec ")

        }.toString().trim()
    }


    private fun setJourneyData(binding: ItemJourneyListBinding, journey: ListGpsJourneyItem?) {
        journey?.let { item ->
            binding.btnDownload.alpha = 1f
            binding.tvJourneyTitle.text = item.name
            val startDate = TimeUtils.getDateTimeWithTimeZone(
                item.start_time,
                "yyyy-MM-dd HH:mm:ss.SSSSSS",
                item.timezone ?: TimeUtils.getPhoneTimeZone()
            )
            val endDate = TimeUtils.getDateTimeWithTimeZone(
                item.end_time,
                "yyyy-MM-dd HH:mm:ss.SSSSSS",
                item.timezone ?: TimeUtils.getPhoneTimeZone()
            )
            // Any exception here is swallowed, so the fields keep whatever this view showed
            // before. A null startDate leaves the start blank and the duration as a placeholder.
            try {
                binding.tvJourneyStart.text = startDate?.let { dateFormat.format(it.toDate()) } ?: ""
                if (endDate != null) {
                    binding.tvJourneyEnd.text = dateFormat.format(endDate.toDate()) ?: ""
                    binding.tvJourneyDuration.text =
                        if (startDate != null) calculateTime(startDate, endDate) else "---"
                } else {
                    binding.btnDownload.alpha = 0.2f
                    binding.tvJourneyEnd.text = "Ongoing"
                    binding.tvJourneyDuration.text = "---"
                }
            } catch (_: Exception) {
            }

            binding.btnDownload.setOnClickListener {
                // Alpha acts as the enabled flag: only a fully opaque button sends "Download".
                if (binding.btnDownload.alpha == 1f)
                    listener("Download", journey)
            }
            // The view and next buttons send the same "Plot" action.
            binding.btnView.setOnClickListener { listener("Plot", journey) }
            binding.btnNext.setOnClickListener { listener("Plot", journey) }
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    fun swapData(journeys: List<ListGpsJourneyItem>) {
        this.journeyList = journeys
        this.notifyDataSetChanged()
    }

    class VHolder(binding: ItemJourneyListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var bind: ItemJourneyListBinding = binding
    }
}

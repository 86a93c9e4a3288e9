/*
 * Shows symptom reminders as rows with a time, an am/pm marker, a repeat description and an on/off
 * switch. swapData replaces the list and redraws every row. bind reads each row's data by
 * position, parses reminder_time with EditSymptomReminderFragment.sdfUTC and formats it as a local
 * 12-hour time, and dims the text when the reminder is off. Switch flips and row taps are passed
 * to the OnReminderListener given at construction.
 */
package `in`.fendeza.ui.tracksymptom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R
import `in`.fendeza.api.model.SymptomReminderData
import `in`.fendeza.databinding.ItemSymptomReminderBinding
import java.text.SimpleDateFormat

/**
 * listener receives every switch change that differs from the stored state, and every row tap.
 */
class SymptomReminderAdapter(val listener: OnReminderListener) :
    RecyclerView.Adapter<SymptomReminderAdapter.ViewHolder>() {

    /**
     * A null list gives zero rows, so bind is never called.
     */
    var reminderList: List<SymptomReminderData>? = null
    /**
     * hh is the 1-12 hour of a 12-hour clock; the am/pm marker is shown separately from sdfAA.
     * Neither formatter sets a zone, so times show in the device's default zone.
     */
    var sdfHHMM = SimpleDateFormat("hh:mm")
    var sdfAA = SimpleDateFormat("a")


    /**
     * notifyDataSetChanged rebinds every visible row with no diffing; passing null empties the
     * list.
     */
    fun swapData(reminderList: List<SymptomReminderData>?) {
        this.reminderList = reminderList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSymptomReminderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_symptom_reminder, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = reminderList?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(val binding: ItemSymptomReminderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val reminderData = reminderList?.get(position)
            reminderData?.let {
                // For a null or empty time, the time and am/pm views are not touched and keep
                // their current text.
                if (!it.reminder_time.isNullOrEmpty()) {
                    // SimpleDateFormat.parse throws ParseException when the string does not start
                    // with text matching sdfUTC's pattern.
                    val reminderTime = EditSymptomReminderFragment.sdfUTC.parse(it.reminder_time!!)
                    binding.tvTime.text = sdfHHMM.format(reminderTime)
                    binding.tvAmPm.text = sdfAA.format(reminderTime)
                }
                // A null is_daily is treated like false and shows the weekly text.
                binding.tvRepeat.text = if (it.is_daily == true)
                    "Everyday"
                else
                    "Once a week on Sunday"

                // A null is_activated counts as off: the switch is unchecked and the text uses the
                // semi-transparent colour.
                if (it.is_activated == true) {
                    binding.switchReminder.isChecked = true
                    binding.tvTime.setTextColor(
                        ContextCompat.getColor(
                            binding.tvTime.context,
                            R.color.black_blue
                        )
                    )
                    binding.tvAmPm.setTextColor(
                        ContextCompat.getColor(
                            binding.tvTime.context,
                            R.color.black_blue
                        )
                    )
                    binding.tvRepeat.setTextColor(
                        ContextCompat.getColor(
                            binding.tvTime.context,
                            R.color.black_blue
                        )
                    )
                } else {
                    binding.switchReminder.isChecked = false
                    binding.tvTime.setTextColor(
                        ContextCompat.getColor(
                            binding.tvTime.context,
                            R.color.black_blue_semi_transparent
                        )
                    )
                    binding.tvAmPm.setTextColor(
                        ContextCompat.getColor(
                            binding.tvTime.context,
                            R.color.black_blue_semi_transparent
                        )
                    )
                    binding.tvRepeat.setTextColor(
                        ContextCompat.getColor(
                            binding.tvTime.context,
                            R.color.black_blue_semi_transparent
                        )
                    )
                }

                // The listener is replaced on every bind. It looks up the item through
                // adapterPosition when the switch changes, rather than the position passed to
                // bind.
                binding.switchReminder.setOnCheckedChangeListener { _, isChecked ->
                    reminderList?.get(adapterPosition)?.let {
                        // Changes that only restore the stored state are not reported. One example
                        // is the isChecked assignment above, which can reach the listener left
                        // over from an earlier bind.
                        if (it.is_activated != isChecked) {
                            listener.onCheckChanged(isChecked, it)
                        }
                    }
                }

                binding.root.setOnClickListener {
                    // adapterPosition is read at tap time, so the tap goes to the item the holder
                    // shows now.
                    reminderList?.get(adapterPosition)?.let {
                        listener.onReminderClick(it)
                    }
                }
            }
        }
    }

    /**
     * Implemented by the screen that owns the list; neither method is called during bind unless
     * the state differs.
     */
    interface OnReminderListener {
        fun onCheckChanged(isChecked: Boolean, reminderData: SymptomReminderData)
        fun onReminderClick(reminderData: SymptomReminderData)
    }
}

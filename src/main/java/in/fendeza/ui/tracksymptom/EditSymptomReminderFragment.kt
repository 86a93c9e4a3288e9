/*
 * Edits a reminder that is carried entirely in fragment arguments. newInstance flattens a
 * SymptomReminderData, or defaults, into a Bundle. onViewCreated loads the time into the picker
 * and the repeat choice into a two-item spinner. Done builds a new SymptomReminderData from the
 * picker, the spinner and the arguments it does not edit. On the way in and out, times are
 * converted between UTC strings and the phone's own zone.
 */
package `in`.fendeza.ui.tracksymptom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import `in`.fendeza.R
import `in`.fendeza.api.model.SymptomReminderData
import `in`.fendeza.databinding.FragmentEditSymptomReminderBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Time and repeat of one symptom or peak-flow reminder (a new one when none is given). Done
 * saves it through TrackSymptomReminderActivity.
 */
class EditSymptomReminderFragment : Fragment() {
    private lateinit var binding: FragmentEditSymptomReminderBinding

    companion object {
        /** reminder_time travels as UTC "HH:mm:ss"; phones show it in their own zone. */
        val sdfUTC = SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

        /**
         * Bundle keys shared by newInstance and onViewCreated; both sides must use the same names.
         */
        private const val REMINDER_ID = "REMINDER_ID"
        private const val REMINDER_TIME = "REMINDER_TIME"
        private const val IS_DAILY = "IS_DAILY"
        private const val IS_ACTIVATED = "IS_ACTIVATED"
        private const val REMINDER_TYPE = "REMINDER_TYPE"

        /**
         * With no reminder, this creates a daily, active reminder of the given type. When a
         * reminder is given, its own type takes precedence over reminderType.
         */
        fun newInstance(reminder: SymptomReminderData?, reminderType: Int) = EditSymptomReminderFragment().apply {
            arguments = Bundle().apply {
                // The id is written only when present, so containsKey later tells an edit apart
                // from a new reminder.
                reminder?.reminder_id?.let { putInt(REMINDER_ID, it) }
                putString(REMINDER_TIME, reminder?.reminder_time)
                putBoolean(IS_DAILY, reminder?.is_daily ?: true)
                putBoolean(IS_ACTIVATED, reminder?.is_activated ?: true)
                putInt(REMINDER_TYPE, reminder?.reminder_type ?: reminderType)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_symptom_reminder, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val calendar = Calendar.getInstance()
        args.getString(REMINDER_TIME)?.let { time ->
            try {
                // sdfUTC reads a time-only string as that time on 1 January 1970 UTC, and the
                // calendar then reads it in the local zone: 03:30:00 UTC shows as 09:00 at
                // UTC+5:30. A missing or bad time keeps the current time.
                calendar.time = sdfUTC.parse(time)!!
            } catch (e: Exception) {
            }
        }
        binding.timerPicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
        binding.timerPicker.minute = calendar.get(Calendar.MINUTE)
        binding.spinnerRepeat.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            listOf("Everyday", "Once a week on Sunday"))
        // Position 0 is daily and position 1 is weekly; Done maps the selection back the same way.
        binding.spinnerRepeat.setSelection(if (args.getBoolean(IS_DAILY)) 0 else 1)
        binding.btnDone.setOnClickListener {
            // Today's date with the picked local time. Formatting it with sdfUTC converts it back
            // to UTC: 09:00 at UTC+5:30 becomes 03:30:00.
            val time = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, binding.timerPicker.hour)
                set(Calendar.MINUTE, binding.timerPicker.minute)
                set(Calendar.SECOND, 0)
            }
            val reminder = SymptomReminderData().apply {
                if (args.containsKey(REMINDER_ID)) reminder_id = args.getInt(REMINDER_ID)
                reminder_time = sdfUTC.format(time.time)
                // Type and activation cannot be edited here and pass through from the arguments
                // unchanged.
                reminder_type = args.getInt(REMINDER_TYPE)
                is_daily = binding.spinnerRepeat.selectedItemPosition == 0
                is_activated = args.getBoolean(IS_ACTIVATED)
            }
            (activity as? TrackSymptomReminderActivity)?.saveReminder(reminder)
            parentFragmentManager.popBackStack()
        }
    }
}

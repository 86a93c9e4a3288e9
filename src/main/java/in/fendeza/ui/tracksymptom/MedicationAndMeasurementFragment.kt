/*
 * Shows the medication-adherence and rescue-inhaler questions for one symptom record, plus an
 * optional daily or weekly reminder. onViewCreated takes the activity-scoped
 * TrackSymptomViewModel, fills the date header and patient badge, builds one radio button per
 * option, and wires the listeners. Checking a radio button goes through onOptionClick and
 * setSymptomOption into the view model's LiveData. The observers then call setSymptomOptionText to
 * show the chosen label. Both Done and Add PEF call setReminder first, then either hand off to the
 * activity or start TrackPEFActivity and finish.
 */
package `in`.fendeza.ui.tracksymptom

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import `in`.fendeza.R
import `in`.fendeza.api.model.SymptomReminderData
import `in`.fendeza.databinding.FragmentMedicationAndMeasurementBinding
import `in`.fendeza.databinding.SymptomActivitiesAffectedBinding
import `in`.fendeza.utils.timeAgo

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.joda.time.DateTime

/**
 * Implements OnSymptomOptionClickListener so that both row bindings report header taps to
 * onSymptomClick, passing the symptom string the row was given.
 */
class MedicationAndMeasurementFragment : Fragment(), OnSymptomOptionClickListener {

    lateinit var binding: FragmentMedicationAndMeasurementBinding
    private lateinit var trackSymptomViewModel: TrackSymptomViewModel
    /**
     * Set only when a reminder row is offered, to the time that emission arrived. While it is
     * null, setReminder does nothing.
     */
    private var reminderDate: Date? = null
    /**
     * Used only for the DATE extra sent to TrackPEFActivity; onViewCreated declares a local sdf
     * that hides this one.
     */
    val sdf = SimpleDateFormat("dd-MM-yyyy")
    /**
     * 12-hour clock time, for example "9:05 PM", used in the reminder label.
     */
    val sdfHHMM = SimpleDateFormat("h:mm a")

    /**
     * Toggles the options card: rotation 90 marks the collapsed arrow and -90 the expanded one. An
     * unrecognised symptom string opens the adherence row, because getSymptomLayout falls back to
     * it.
     */
    override fun onSymptomClick(symptomType: String) {
        val symptomLayout = getSymptomLayout(symptomType)
        if (symptomLayout.symptomOptions.cvTimes.visibility == View.VISIBLE) {
            symptomLayout.symptomOptions.cvTimes.visibility = View.GONE
            symptomLayout.ivDropDown.rotation = 90F
        } else {
            symptomLayout.symptomOptions.cvTimes.visibility = View.VISIBLE
            symptomLayout.ivDropDown.rotation = -90F
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_medication_and_measurement, container, false)
        // Lets LiveData expressions in the layout update while the fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the chosen options and reminder flags are shared with the
        // host activity and any other fragment scoped to it.
        trackSymptomViewModel = ViewModelProvider(requireActivity()).get(TrackSymptomViewModel::class.java)
        binding.viewModel = trackSymptomViewModel
        // This local "dd MMM" format hides the property for the rest of this method.
        val sdf = SimpleDateFormat("dd MMM")
        if (trackSymptomViewModel.isWeekFlow) {
            val startDate = trackSymptomViewModel.recordDate
            // Builds the week range from recordDate at start of day plus six days, seven days
            // inclusive. For example, 03 Mar gives "03 Mar - 09 Mar".
            val startDateTime = DateTime().withTimeAtStartOfDay().toMutableDateTime()
            startDateTime.setDate(trackSymptomViewModel.recordDate.time)
            val endDate = startDateTime.toDateTime().plusDays(6).toDate()
            if (startDate != null && endDate != null) {
                binding.tvDate.text = "${sdf.format(startDate)} - ${sdf.format(endDate)}"
                binding.tvDaysAgo.text = ""
            }
        } else {
            // A single day shows as, for example, "05 MAR"; the days-ago text is blank when
            // timeAgo returns null.
            binding.tvDate.text = sdf.format(trackSymptomViewModel.recordDate).uppercase()
            binding.tvDaysAgo.text = timeAgo(trackSymptomViewModel.recordDate) ?: ""
        }
        // LiveData delivers to these observers only once the view lifecycle has started, after
        // this method returns, so the radio buttons added by initChoiceOptions already exist when
        // setSymptomOptionText looks them up.
        trackSymptomViewModel.adherenceOption.observe(viewLifecycleOwner, {
            if (it != null) {
                setSymptomOptionText(binding.layoutAdherence, it)
            }
        })
        trackSymptomViewModel.inhalerOption.observe(viewLifecycleOwner, {
            if (it != null) {
                setSymptomOptionText(binding.layoutInhaler, it)
            }
        })

        binding.tvPatientName.text = trackSymptomViewModel.currentPatientName
        // Uses the color stored for the current patient name, falling back to patient_blue when
        // the map, the entry or its color is null.
        binding.ivIcon.background = ContextCompat.getDrawable(requireContext(),
                trackSymptomViewModel.patientNameMap?.let { map ->
                    map[trackSymptomViewModel.currentPatientName!!]?.let {
                        val color = it.color
                        return@let color ?: R.drawable.patient_blue
                    }
                } ?: R.drawable.patient_blue)
        // These strings act as row keys. getSymptomLayout and setSymptomOption compare against the
        // same resources, so the rows are matched by these values.
        binding.layoutAdherence.setSymptom(getString(R.string.adehered_to_medication))
        binding.layoutInhaler.setSymptom(getString(R.string.rescue_inhaler))
        binding.layoutAdherence.setClickListener(this)
        binding.layoutInhaler.setClickListener(this)
        // The tag read here is the Int option value that initChoiceOptions stored on each button.
        binding.layoutAdherence.symptomOptions.radioGroupOptions.setOnCheckedChangeListener { group, checkedId ->
            onOptionClick(binding.layoutAdherence.symptom, (group.findViewById<RadioButton>(checkedId)).tag as Int)
        }
        binding.layoutInhaler.symptomOptions.radioGroupOptions.setOnCheckedChangeListener { group, checkedId ->
            onOptionClick(binding.layoutInhaler.symptom, (group.findViewById<RadioButton>(checkedId)).tag as Int)
        }
        initChoiceOptions()
        initReminderView()

        // The reminder is created before the record is sent, so both go out from one tap.
        binding.btnDone.setOnClickListener {
            setReminder()
            if (activity is TrackSymptomActivity) {
                (activity as TrackSymptomActivity).sendPatientRecord()
            }
        }

        // Saves any reminder, then passes the patient list, record, date, update flag and the
        // three reminder flags to the PEF screen. FLAG_ACTIVITY_FORWARD_RESULT makes
        // TrackPEFActivity return its result to whoever started this activity, which is then
        // finished.
        binding.tvAddPef.setOnClickListener {
            setReminder()
            val intent = Intent(context, TrackPEFActivity::class.java)
            intent.putParcelableArrayListExtra("PATIENT_LIST", trackSymptomViewModel.patientDataList.value)
            intent.putExtra("PATIENT_NAME", trackSymptomViewModel.currentPatientName)
            intent.putExtra(TrackSymptomActivity.DATE, this@MedicationAndMeasurementFragment.sdf.format(trackSymptomViewModel.recordDate))
            intent.putExtra(IS_FROM_ADD_SYMPTOM_WITH_UPDATE, trackSymptomViewModel.isUpdate)
            intent.putExtra(IS_FROM_ADD_SYMPTOM, true)
            intent.putExtra(AddPEFFragment.PEF_SCREEN_PATIENT_RECORD, trackSymptomViewModel.getParcelablePatientRecord())
            // The nullable Serializable cast selects the Serializable overload of putExtra and
            // lets a null value pass through.
            intent.putExtra("PEAKFLOW_REMINDER", trackSymptomViewModel.peakflow_reminder.value as Serializable?)
            intent.putExtra("WEEKLY_SMYPTOM_REMINDER", trackSymptomViewModel.weekly_symptoms_reminder.value as Serializable?)
            intent.putExtra("DAILY_SMYPTOM_REMINDER", trackSymptomViewModel.daily_symptoms_reminder.value as Serializable?)
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(intent)
            activity?.finish()
        }
    }

    /**
     * A null option list hides the whole row, while an empty list leaves the row visible with no
     * buttons.
     */
    private fun initChoiceOptions() {
        if (trackSymptomViewModel.durationChoice?.medicationAdherence != null) {
            trackSymptomViewModel.durationChoice?.medicationAdherence?.let {
                for (option in it) {
                    // Inflated without a parent; RadioGroup.addView then supplies default layout
                    // params.
                    var rbOption = layoutInflater.inflate(R.layout.track_symptom_option_rb, null)
                    rbOption = rbOption as RadioButton
                    rbOption.text = option.label
                    rbOption.tag = option.value
                    binding.layoutAdherence.symptomOptions.radioGroupOptions.addView(rbOption)
                }
            }
        } else {
            binding.layoutAdherence.root.visibility = View.GONE
        }
        if (trackSymptomViewModel.durationChoice?.inhalerOrNebuliser != null) {
            trackSymptomViewModel.durationChoice?.inhalerOrNebuliser?.let {
                for (option in it) {
                    var rbOption = layoutInflater.inflate(R.layout.track_symptom_option_rb, null)
                    rbOption = rbOption as RadioButton
                    rbOption.text = option.label
                    rbOption.tag = option.value
                    binding.layoutInhaler.symptomOptions.radioGroupOptions.addView(rbOption)
                }
            }
        } else {
            binding.layoutInhaler.root.visibility = View.GONE
        }
    }

    private fun initReminderView() {
        trackSymptomViewModel.daily_symptoms_reminder.observe(viewLifecycleOwner, {
            // A false value offers a daily reminder prefilled with the current time. Null or true
            // hides the reminder row. In the week flow both observers write the same checkbox and
            // row, so the later emission decides what shows.
            if (it == false && !trackSymptomViewModel.isWeekFlow) {
                binding.cbReminder.isChecked = true
                binding.linAddReminder.visibility = View.VISIBLE
                reminderDate = Calendar.getInstance().time
                binding.tvReminderLbl.text = "Please remind me everyday at ${sdfHHMM.format(reminderDate)}"
            } else {
                binding.cbReminder.isChecked = false
                binding.linAddReminder.visibility = View.GONE
            }
        })
        // Acts only in the week flow. Outside it, this observer leaves the checkbox and row as the
        // daily observer set them.
        trackSymptomViewModel.weekly_symptoms_reminder.observe(viewLifecycleOwner, {
            if (it == false && trackSymptomViewModel.isWeekFlow) {
                binding.cbReminder.isChecked = true
                binding.linAddReminder.visibility = View.VISIBLE
                reminderDate = Calendar.getInstance().time
                binding.tvReminderLbl.text = "Please remind me every Sunday at ${sdfHHMM.format(reminderDate)}"
            } else if (trackSymptomViewModel.isWeekFlow) {
                binding.cbReminder.isChecked = false
                binding.linAddReminder.visibility = View.GONE
            }
        })
    }

    /**
     * Needs a captured reminderDate, a checked box and a visible row. reminderDate is never
     * cleared when the row is hidden, so the visibility test is what stops a stale time being
     * sent. The time is formatted by sdfUTC, and is_daily is true outside the week flow.
     */
    private fun setReminder() {
        if (context != null && reminderDate != null) {
            if (binding.cbReminder.isChecked && binding.linAddReminder.visibility != View.GONE) {
                val symptomReminderData = SymptomReminderData()
                symptomReminderData.reminder_time = EditSymptomReminderFragment.sdfUTC.format(reminderDate)
                symptomReminderData.reminder_type = REMINDER_FOR_SYMPTOMS
                symptomReminderData.is_daily = !trackSymptomViewModel.isWeekFlow
                symptomReminderData.is_activated = true
                trackSymptomViewModel.createReminder(symptomReminderData)
            }
        }
    }

    /**
     * After a choice, collapses the card and resets the arrow to the same collapsed state that
     * onSymptomClick uses.
     */
    private fun onOptionClick(symptomType: String?, symptomOption: Int) {
        if (symptomType == null) return
        setSymptomOption(symptomType, symptomOption)
        val symptomLayout = getSymptomLayout(symptomType)
        symptomLayout.symptomOptions.cvTimes.visibility = View.GONE
        symptomLayout.ivDropDown.rotation = 90F
    }

    private fun getSymptomLayout(symptomType: String) = when (symptomType) {
        getString(R.string.adehered_to_medication) -> binding.layoutAdherence
        getString(R.string.rescue_inhaler) -> binding.layoutInhaler
        else -> binding.layoutAdherence
    }

    /**
     * Marks the row as answered before searching for the button. If no button carries that tag,
     * the row stays highlighted but keeps its previous label text. findViewWithTag compares with
     * equals, so the boxed Int matches the stored tag.
     */
    private fun setSymptomOptionText(symptomActivitiesAffectedBinding: SymptomActivitiesAffectedBinding, symptomOption: Int?) {
        if (symptomOption == null) return
        symptomActivitiesAffectedBinding.tvSymptomOption.visibility = View.VISIBLE
        symptomActivitiesAffectedBinding.cl.background = resources.getDrawable(R.drawable.symptom_type_selected)
        val radioButton = symptomActivitiesAffectedBinding.symptomOptions.radioGroupOptions.findViewWithTag<RadioButton>(symptomOption)
                ?: return
        symptomActivitiesAffectedBinding.tvSymptomOption.text = radioButton.text
        radioButton.isChecked = true
    }

    /**
     * The value this expression returns (Unit or null) is not used by onOptionClick. Any other
     * symptom string changes nothing.
     */
    private fun setSymptomOption(symptomType: String, option: Int) = if (symptomType == getString(R.string.adehered_to_medication)) {
        trackSymptomViewModel.adherenceOption.value = option
    } else if (symptomType == getString(R.string.rescue_inhaler)) {
        trackSymptomViewModel.inhalerOption.value = option
    } else null

    /**
     * Intent extra keys that TrackPEFActivity receives to know it was opened from this screen and
     * whether the record is an update.
     */
    companion object {
        const val IS_FROM_ADD_SYMPTOM_WITH_UPDATE = "IS_FROM_ADD_SYMPTOM_WITH_UPDATE"
        const val IS_FROM_ADD_SYMPTOM = "IS_FROM_ADD_SYMPTOM"
    }
}

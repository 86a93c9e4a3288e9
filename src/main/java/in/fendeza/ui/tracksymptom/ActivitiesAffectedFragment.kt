/*
 * Drives a screen where the user picks a daytime and a nighttime activity-limitation option for
 * one symptom record, keeping the picks in a TrackSymptomViewModel shared across the activity.
 * onViewCreated fills the header with either one date or a seven-day span, the patient name and
 * the patient icon, then builds radio buttons from durationChoice. Checking a button writes its
 * tag into dayTimeOption or nightTimeOption. The LiveData observers then show the chosen label,
 * mark the card selected and check the matching button. Tapping a card header toggles its option
 * list open or closed.
 */
package `in`.fendeza.ui.tracksymptom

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
import `in`.fendeza.databinding.FragmentActivitiesAffectedBinding
import `in`.fendeza.databinding.SymptomActivitiesAffectedBinding
import `in`.fendeza.utils.timeAgo
import java.text.SimpleDateFormat
import org.joda.time.DateTime

/**
 * A simple [Fragment] subclass.
 * Use the [ActivitiesAffectedFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ActivitiesAffectedFragment : Fragment(), OnSymptomOptionClickListener {

    private lateinit var trackSymptomViewModel: TrackSymptomViewModel
    lateinit var binding: FragmentActivitiesAffectedBinding

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ActivitiesAffectedFragment.
         */
        @JvmStatic
        fun newInstance() =
            ActivitiesAffectedFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Toggles the tapped card's option list. A rotation of 90 means collapsed and -90 means
     * expanded, which is the same pairing onOptionClick uses when it collapses a card.
     */
    override fun onSymptomClick(symptomType: String) {
        val itemBinding = getSymptomLayout(symptomType)
        if (itemBinding.symptomOptions.cvTimes.visibility == View.VISIBLE) {
            itemBinding.symptomOptions.cvTimes.visibility = View.GONE
            itemBinding.ivDropDown.rotation = 90F
        } else {
            itemBinding.symptomOptions.cvTimes.visibility = View.VISIBLE
            itemBinding.ivDropDown.rotation = -90F
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_activities_affected, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to requireActivity gives this fragment the same instance as other fragments in
        // the activity, so selections outlive this view.
        trackSymptomViewModel =
            ViewModelProvider(requireActivity()).get(TrackSymptomViewModel::class.java)

        val format = SimpleDateFormat("dd MMM")
        if (trackSymptomViewModel.isWeekFlow) {
            val fromDate = trackSymptomViewModel.recordDate
            // The end date is the record date at start of day plus six days, so a record dated 03
            // Mar is shown as "03 Mar - 09 Mar" with the dd MMM format.
            val toDate =
                DateTime().withTimeAtStartOfDay().toMutableDateTime().apply {
                    setDate(trackSymptomViewModel.recordDate.time)
                }.toDateTime().plusDays(6).toDate()

            if (fromDate != null && toDate != null) {
                binding.tvDate.text = "${format.format(fromDate)} - ${format.format(toDate)}"
                binding.tvDaysAgo.text = ""
            }
        } else {
            // A single day is shown uppercased, for example "03 MAR", with timeAgo's relative text
            // beside it, or blank when timeAgo returns null.
            binding.tvDate.text = format.format(trackSymptomViewModel.recordDate).uppercase()
            binding.tvDaysAgo.text = timeAgo(trackSymptomViewModel.recordDate) ?: ""
        }

        // LiveData delivers values only once the view lifecycle is started, after
        // initChoiceOptions has added the buttons, so setSymptomOptionText can find the button by
        // its tag.
        trackSymptomViewModel.dayTimeOption.observe(this.viewLifecycleOwner) {
            if (it != null) setSymptomOptionText(binding.layoutDaytime, it)
        }

        trackSymptomViewModel.nightTimeOption.observe(this.viewLifecycleOwner) {
            if (it != null) setSymptomOptionText(binding.layoutNightTime, it)
        }

        binding.tvPatientName.text = trackSymptomViewModel.currentPatientName
        // The icon colour comes from patientNameMap by patient name and falls back to patient_blue
        // when the map or the entry is absent. currentPatientName must be non-null here, or the !!
        // throws.
        binding.ivIcon.background =
            ContextCompat.getDrawable(
                requireContext(),
                trackSymptomViewModel.patientNameMap
                    ?.get(trackSymptomViewModel.currentPatientName!!)?.color ?: R.drawable.patient_blue
            )
        // These strings also act as keys, because getSymptomLayout and setSymptomOption compare
        // symptom types against the same resources.
        binding.layoutDaytime.symptom = getString(R.string.day_time_limitation)
        binding.layoutNightTime.symptom = getString(R.string.night_time_limitation)

        binding.layoutDaytime.setClickListener(this)
        binding.layoutNightTime.setClickListener(this)

        // The tag holds the option value set in initChoiceOptions and is cast to Int. A
        // programmatic check from setSymptomOptionText also reaches this listener, which writes
        // the same value back and collapses the card.
        binding.layoutDaytime.symptomOptions.radioGroupOptions.setOnCheckedChangeListener { group, checkedId ->
            onOptionClick(binding.layoutDaytime.symptom, group.findViewById<RadioButton>(checkedId).tag as Int)
        }

        binding.layoutNightTime.symptomOptions.radioGroupOptions.setOnCheckedChangeListener { group, checkedId ->
            onOptionClick(binding.layoutNightTime.symptom, group.findViewById<RadioButton>(checkedId).tag as Int)
        }

        initChoiceOptions()
    }

    /**
     * Adds one radio button per option. When a list is null, its whole card is hidden. An empty
     * list leaves the card visible with no buttons.
     */
    private fun initChoiceOptions() {
        trackSymptomViewModel.durationChoice?.dayTimeLimitation?.let { options ->
            for (option in options) {
                val optionButton = layoutInflater.inflate(R.layout.track_symptom_option_rb, null) as RadioButton
                optionButton.text = option.label
                optionButton.tag = option.value
                binding.layoutDaytime.symptomOptions.radioGroupOptions.addView(optionButton)
            }
        } ?: kotlin.run {
            binding.layoutDaytime.root.visibility = View.GONE
        }

        trackSymptomViewModel.durationChoice?.nightTimeLimitation?.let { options ->
            for (option in options) {
                val optionButton = layoutInflater.inflate(R.layout.track_symptom_option_rb, null) as RadioButton
                optionButton.text = option.label
                optionButton.tag = option.value
                binding.layoutNightTime.symptomOptions.radioGroupOptions.addView(optionButton)
            }
        } ?: kotlin.run {
            binding.layoutNightTime.root.visibility = View.GONE
        }
    }

    /**
     * Ignored when the binding's symptom is unset. Otherwise it stores the choice and then
     * collapses the card.
     */
    private fun onOptionClick(symptomType: String?, symptomOption: Int) {
        if (symptomType == null) return

        setSymptomOption(symptomType, symptomOption)

        val itemBinding = getSymptomLayout(symptomType)
        itemBinding.symptomOptions.cvTimes.visibility = View.GONE
        itemBinding.ivDropDown.rotation = 90F
    }

    /**
     * Any string that matches neither resource, including null, maps to the daytime layout.
     */
    private fun getSymptomLayout(symptomType: String?): SymptomActivitiesAffectedBinding {
        return when (symptomType) {
            getString(R.string.day_time_limitation) -> binding.layoutDaytime
            getString(R.string.night_time_limitation) -> binding.layoutNightTime
            else -> binding.layoutDaytime
        }
    }


    /**
     * Marks the card selected even when no button carries rbId. In that case it returns before
     * updating the label or checking a button.
     */
    private fun setSymptomOptionText(itemBinding: SymptomActivitiesAffectedBinding, rbId: Int?) {
        if (rbId == null) return
        itemBinding.tvSymptomOption.visibility = View.VISIBLE
        itemBinding.cl.background = resources.getDrawable(R.drawable.symptom_type_selected)
        val rb = itemBinding.symptomOptions.radioGroupOptions.findViewWithTag<RadioButton>(rbId) ?: return
        itemBinding.tvSymptomOption.text = rb.text
        rb.isChecked = true
    }

    /**
     * Symptom types other than the two resource strings are ignored, so nothing is stored.
     */
    private fun setSymptomOption(symptomType: String, symptomOption: Int) {
        when (symptomType) {
            getString(R.string.day_time_limitation) -> trackSymptomViewModel.dayTimeOption.value = symptomOption
            getString(R.string.night_time_limitation) -> trackSymptomViewModel.nightTimeOption.value = symptomOption
        }
    }
}

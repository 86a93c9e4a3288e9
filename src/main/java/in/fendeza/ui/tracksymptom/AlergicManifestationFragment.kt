/*
 * Shows one step of the symptom-tracking flow, where the user picks an allergic manifestation from
 * radio buttons built at runtime from the shared model's option list. State lives in the
 * activity-scoped TrackSymptomViewModel, so a choice survives fragment swaps and other steps can
 * read it. The radio group listener writes the checked button's tag into
 * allergicManifestationOption. An observer on that LiveData checks the button with the matching
 * tag, so a stored value reselects its button once the buttons exist. The header shows the record
 * date, or a seven-day range in the week flow, plus the patient's name and icon.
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
import `in`.fendeza.databinding.FragmentAlergicManifestationBinding
import `in`.fendeza.utils.timeAgo
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime

class AlergicManifestationFragment : Fragment() {

    private lateinit var trackSymptomViewModel: TrackSymptomViewModel
    lateinit var binding: FragmentAlergicManifestationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_alergic_manifestation,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to requireActivity(), so every fragment of the activity gets the same model
        // instance and shares its LiveData.
        trackSymptomViewModel =
            ViewModelProvider(requireActivity()).get(TrackSymptomViewModel::class.java)
        trackSymptomViewModel.movedForward = true
        // When the observer checks a button, this listener writes the same tag back. The loop
        // stops because checking an already checked button fires no change.
        binding.radioGroupAllergic.setOnCheckedChangeListener { group, checkedId ->
            val radioButton: RadioButton? = group.findViewById(checkedId)
            // checkedId is -1 when the group is cleared, so findViewById returns null and the
            // stored option is left unchanged.
            if (radioButton != null && radioButton.isChecked) {
                trackSymptomViewModel.allergicManifestationOption.value =
                    radioButton.tag as Int?
            }
        }
        val sdf = SimpleDateFormat("dd MMM")
        if (trackSymptomViewModel.isWeekFlow) {
            val firstDate = trackSymptomViewModel.recordDate
            // Starts from today at midnight, then setDate copies recordDate's day into it while
            // keeping midnight. Adding 6 days gives the inclusive end of a seven-day span, e.g. 03
            // Mar gives "03 Mar - 09 Mar".
            val dt = DateTime().withTimeAtStartOfDay().toMutableDateTime()
            dt.setDate(trackSymptomViewModel.recordDate.time)
            val secondDate = dt.toDateTime().plusDays(6).toDate()
            if (firstDate != null && secondDate != null) {
                binding.tvDate.text = sdf.format(firstDate) + " - " + sdf.format(secondDate)
                // A range has no single day to count from, so the days-ago text is blanked.
                binding.tvDaysAgo.text = ""
            }
        } else {
            // A single day such as "03 MAR"; when timeAgo returns null, an empty string is shown.
            binding.tvDate.text =
                sdf.format(trackSymptomViewModel.recordDate).uppercase(Locale.getDefault())
            binding.tvDaysAgo.text = timeAgo(trackSymptomViewModel.recordDate) ?: ""
        }
        // With no option list the group is hidden and no buttons are inflated.
        if (trackSymptomViewModel.durationChoice?.allergicManifestations == null) {
            binding.radioGroupAllergic.visibility = View.GONE
        } else trackSymptomViewModel.durationChoice?.let {
            for (item in it.allergicManifestations!!) {
                // Inflated with no parent, so addView gives the button the group's layout params.
                val rb =
                    layoutInflater.inflate(
                        R.layout.track_symptom_option_rb_2,
                        null
                    ) as RadioButton
                rb.text = item.label
                // The tag must be an Int: the listener casts it back and the observer finds the
                // button by it.
                rb.tag = item.value
                binding.radioGroupAllergic.addView(rb)
            }
        }
        // Registered after the buttons are added, so the first delivery of a stored value finds
        // its button. findViewWithTag compares with equals, so a boxed Int matches.
        trackSymptomViewModel.allergicManifestationOption.observe(viewLifecycleOwner, {
            if (it != null) (binding.radioGroupAllergic.findViewWithTag(it) as RadioButton?)?.isChecked =
                true
        })

        binding.tvPatientName.text = trackSymptomViewModel.currentPatientName
        // The color comes from the patientNameMap entry for the current name and falls back to the
        // default drawable when the map or the entry is missing. The !! throws if
        // currentPatientName is null.
        binding.ivIcon.background =
            ContextCompat.getDrawable(
                requireContext(),
                trackSymptomViewModel.patientNameMap?.get(trackSymptomViewModel.currentPatientName!!)?.color
                    ?: R.drawable.patient_blue
            )
    }
}

/*
 * Lets the user choose 1 to 4 puffs per dose and then save the reminder, using the same
 * activity-scoped view model as the doses screen. The stored puff count is shown again before the
 * listener is attached, so restoring it does not write back. The radio buttons reuse the rb_dose
 * ids, but here they set puffs. Tapping the save card passes the context to
 * createMedicationReminder, which builds the reminder from everything gathered across the shared
 * view model.
 */
package `in`.fendeza.ui.inhalerreminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.databinding.FragmentMedicationPuffsBinding

class MedicationPuffsFragment : Fragment() {

    private lateinit var binding: FragmentMedicationPuffsBinding
    private lateinit var viewModel: CreateMedicationReminderViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_medication_puffs, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(CreateMedicationReminderViewModel::class.java)

        // A puffs value outside 1 to 4, for example 0, leaves no button checked.
        when(viewModel.puffs){
            1 -> binding.rbDose1.isChecked = true
            2 -> binding.rbDose2.isChecked = true
            3 -> binding.rbDose3.isChecked = true
            4 -> binding.rbDose4.isChecked = true
        }

        binding.radioGroupSection.setOnCheckedChangeListener { radioGroup, checkedId ->
            if(checkedId != -1){
                if(radioGroup.findViewById<RadioButton>(checkedId).isChecked){
                    when(checkedId){
                        R.id.rb_dose_1 -> viewModel.puffs = 1
                        R.id.rb_dose_2 -> viewModel.puffs = 2
                        R.id.rb_dose_3 -> viewModel.puffs = 3
                        R.id.rb_dose_4 -> viewModel.puffs = 4
                    }
                }
            }

        }

        binding.cvSaveSeminder.setOnClickListener {
            // The context is null once the fragment is detached, and requireContext would throw
            // then, so a tap at that point is ignored.
            if(context != null){
                viewModel.createMedicationReminder(requireContext())
            }

        }

    }

}

/*
 * Lets the user choose how many doses a day to take (1 to 4) or mark the medication as only taken
 * as needed, storing the choice in a CreateMedicationReminderViewModel scoped to the activity.
 * When the view is created, the stored choice is shown again before any listener is attached.
 * After that, the radio group writes doses and rebuilds the dose times, while the checkbox either
 * clears the doses or resets them. The next button only publishes the id of the following step.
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
import `in`.fendeza.databinding.FragmentMedicationDosesBinding

class MedicationDosesFragment : Fragment() {

    private lateinit var binding: FragmentMedicationDosesBinding
    private lateinit var viewModel: CreateMedicationReminderViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_medication_doses, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping the view model to the activity means sibling fragments, such as the puffs
        // screen, read and write the same doses and puffs.
        viewModel = ViewModelProvider(requireActivity()).get(CreateMedicationReminderViewModel::class.java)
        // This runs before the group listener is attached, so restoring the check does not write
        // doses back or rebuild the times.
        updateDosesUi()

        if(viewModel.onlyAsNeeded){
            binding.cbOnlyAsNeeded.isChecked = true
            clearDosesSelection()
        }

        binding.radioGroupSection.setOnCheckedChangeListener { radioGroup, checkedId ->
            if(checkedId != -1){
                // Clearing the group with clearCheck reports -1, so the -1 guard keeps a cleared
                // group from changing doses.
                if(radioGroup.findViewById<RadioButton>(checkedId).isChecked){
                    when(checkedId){
                        R.id.rb_dose_1 -> viewModel.doses = 1
                        R.id.rb_dose_2 -> viewModel.doses = 2
                        R.id.rb_dose_3 -> viewModel.doses = 3
                        R.id.rb_dose_4 -> viewModel.doses = 4
                    }
                    viewModel.updateDosesTime()
                }
            }

        }

        binding.cbOnlyAsNeeded.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onlyAsNeeded = isChecked
            if(isChecked){
                clearDosesSelection()
            } else{
                // Unchecking the box falls back to 4 doses. updateDosesUi then checks rb_dose_4,
                // which fires the group listener, so doses is set to 4 and updateDosesTime runs a
                // second time.
                viewModel.doses=4
                viewModel.updateDosesTime()
                updateDosesUi()
            }
        }

        binding.btnNext.setOnClickListener {
            // This only sets nextRBId to rb_time; moving to the next step is left to whatever
            // observes it.
            viewModel.nextRBId.value = R.id.rb_time
        }
    }

    private fun clearDosesSelection() {

        binding.radioGroupSection.clearCheck()
        // A value of 0 marks no fixed schedule, and the dose times are emptied to match.
        viewModel.doses = 0
        viewModel.dosesTimeList.clear()
    }

    private fun updateDosesUi(){
        // Values outside 1 to 4, such as 0 after clearing, leave the group as it is.
        when(viewModel.doses){
            1 -> binding.rbDose1.isChecked = true
            2 -> binding.rbDose2.isChecked = true
            3 -> binding.rbDose3.isChecked = true
            4 -> binding.rbDose4.isChecked = true
        }
    }

}

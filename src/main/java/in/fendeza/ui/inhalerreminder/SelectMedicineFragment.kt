/*
 * Shows the medicine held in the activity-scoped reminder view model, and the change link opens
 * the medicine list over the whole screen. Next moves the wizard on by writing the doses radio
 * button's id into the same view model's nextRBId. Because the view model is taken from the
 * activity, any fragment of that activity that gets it the same way shares selectedMedicine and
 * nextRBId.
 */
package `in`.fendeza.ui.inhalerreminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R

/**
 * First step of the reminder wizard: shows the chosen medicine, lets the user pick another from
 * the medicine list, and moves on to the doses step.
 */
class SelectMedicineFragment : Fragment() {
    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var viewModel: CreateMedicationReminderViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_select_medicine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(CreateMedicationReminderViewModel::class.java)
        val tvMedicineName = view.findViewById<TextView>(R.id.tv_medicine_name)
        // Null shows a placeholder. Otherwise a missing name or concentration becomes empty and
        // trim drops the stray space, e.g. name "Foo" with no concentration gives "Foo".
        viewModel.selectedMedicine.observe(viewLifecycleOwner) { medicine ->
            tvMedicineName.text = if (medicine == null) "No medicine selected"
            else "${medicine.name ?: ""} ${medicine.concentration ?: ""}".trim()
        }
        view.findViewById<View>(R.id.tv_change_medicine).setOnClickListener {
            // Replaces the full-screen container and adds to the back stack, so Back returns here;
            // allowing state loss means a click after state is saved does not throw.
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_full, MedicineListFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btn_next).setOnClickListener {
            // Next does nothing until a medicine has been chosen.
            if (viewModel.selectedMedicine.value != null) viewModel.nextRBId.value = R.id.rb_doses
        }
    }
}

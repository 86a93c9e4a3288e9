/*
 * Shows a horizontal patient picker, the picked patient's age, weight and height, and buttons to
 * add a reminder, edit the patient or go back. All selection state (current id and name, id and
 * name lookup maps, patient list) lives in the activity-scoped InhalerReminderViewModel, which
 * onViewCreated must fetch before initPatientRv reads it. Picking a different patient reloads
 * reminders and pops the back stack. Editing or adding a patient swaps in AddUserFragment on the
 * back stack.
 */
package `in`.fendeza.ui.inhalerreminder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R
import `in`.fendeza.databinding.FragmentNoMedicationReminderBinding
import `in`.fendeza.ui.tracksymptom.AddUserFragment
import `in`.fendeza.ui.tracksymptom.PatientAdapter
import `in`.fendeza.ui.tracksymptom.TrackSymptomActivity
import java.text.SimpleDateFormat
import java.util.Date

class NoMedicationReminderFragment : Fragment() {

    private lateinit var viewModel: InhalerReminderViewModel
    private lateinit var binding: FragmentNoMedicationReminderBinding
    /**
     * Parses dateOfBirth in day-month-year form, for example "05-03-2010".
     */
    val sdf = SimpleDateFormat("dd-MM-yyyy")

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
            inflater, R.layout.fragment_no_medication_reminder, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel =
            ViewModelProvider(requireActivity()).get(InhalerReminderViewModel::class.java)
        initPatientRv()
        binding.let {
            it.cvAddReminder.setOnClickListener {
                startCreateReminderFlow()
            }
            it.ivEdit.setOnClickListener {
                // Bails out before the non-null lookups when no patient is selected or the name
                // map isn't loaded yet. Past this point the id map and current id are assumed set.
                if (viewModel.currentPatientName == null || viewModel.patientNameMap == null) return@setOnClickListener
                // Look the patient up by id first, then fall back to the name
                val patientData =
                    viewModel.patientIdMap!![viewModel.currentPatientId!!]
                        ?: viewModel.patientNameMap!![viewModel.currentPatientName!!]
                        ?: return@setOnClickListener
                // AddUserFragment picks up the patient to edit from this shared view model field.
                viewModel.editPatientData = patientData
                replaceFragment(AddUserFragment())
            }
            it.ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun initPatientRv() {
        val listPatientNames = ArrayList<String>()
        viewModel.patientDataList.value?.forEach {
            listPatientNames.add(it.name)
        }
        binding.rvPatients.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false
        )


        val adapter = PatientAdapter(listPatientNames, viewModel.patientDataList.value, object :
            PatientAdapter.PatientClickListener {
            override fun onPatientClick(name: String, patientId: String) {
                // Tapping the already-selected patient does nothing. Otherwise the selection is
                // recorded before reminders are reloaded, so the reload sees the new patient.
                if (viewModel.currentPatientId == patientId) return
                viewModel.currentPatientName = name
                viewModel.currentPatientId = patientId
                context?.let {
                    viewModel.getRemindersList(it)
                    activity?.supportFragmentManager?.popBackStack()
                }
            }

            override fun onNewPatientClick() {
                replaceFragment(AddUserFragment())
            }
        }, true)

        binding.rvPatients.adapter = adapter
        if (viewModel.currentPatientName != null) {
            // Looks the patient up by id in the current list. It falls back to the name's position
            // only when the list value is null. An id that isn't found yields -1 from indexOf.
            val index =
                viewModel.patientDataList.value?.map { it.patientId }
                    ?.indexOf(viewModel.currentPatientId!!)
                    ?: listPatientNames.indexOf(viewModel.currentPatientName!!)
            adapter.selectPatient(index)
            setPatientDetails()
        } else {
            // With nothing selected yet, the first entry is only highlighted. No view model field
            // is set and no details are shown.
            adapter.selectPatient(0)
        }
    }

    private fun setPatientDetails() {
        if (viewModel.currentPatientName == null || viewModel.patientNameMap == null) return
        // Same id-then-name lookup as the edit button, but here a missing name entry throws
        // instead of returning.
        val patientData =
            viewModel.patientIdMap!![viewModel.currentPatientId!!]
                ?: viewModel.patientNameMap!![viewModel.currentPatientName!!]!!
        // A date that doesn't match dd-MM-yyyy makes parse throw.
        val date: Date = sdf.parse(patientData.dateOfBirth)!!
        binding.tvAge.text = TrackSymptomActivity.getAge(date, true)
        // Weight is truncated, not rounded, so 23.7 shows as "23KG". A null weight shows as an
        // empty string.
        binding.tvWeight.text = patientData.weight?.let { it.toInt().toString() + "KG" } ?: ""
        if (patientData.height != null) {
            binding.tvHeight.text =
                TrackSymptomActivity.centimeterToFeet(patientData.height!!)
        }
    }


    private fun startCreateReminderFlow() {
        val intent = Intent(context, CreateInhalerReminderActivity::class.java)
        // Prefers the stored id and falls back to the id of the entry under the current name in
        // the name map.
        val patientId =
            viewModel.currentPatientId ?: viewModel.patientNameMap!!.get(viewModel.currentPatientName)?.patientId
        intent.putExtra("PATIENT_ID", patientId)
        intent.putExtra("PATIENT_NAME", viewModel.currentPatientName)
        // Started through the activity, so request code 1013 is delivered to the activity's
        // onActivityResult, not to this fragment.
        activity?.startActivityForResult(intent, 1013)
    }

    private fun replaceFragment(fragment: Fragment) {
        if (activity == null)
            return

        val transaction =
            requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.addToBackStack(null)
        // Commits even after the activity has saved its state, at the cost of the transaction
        // possibly being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            NoMedicationReminderFragment().apply {
                // An empty bundle is attached. onCreate reads nothing from it.
                arguments = Bundle()
            }
    }
}

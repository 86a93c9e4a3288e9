/*
 * Shows the reminders of the patient currently chosen in an activity-wide
 * InhalerReminderViewModel, with a horizontal patient picker above them. Patient identity, the
 * cached reminder list and the pending reminder id all live in that view model, so they carry over
 * when this fragment is replaced and recreated. Clicks lead to the detail, add-user or
 * create-reminder screens. Deleting goes from a confirm dialog to a network check, an ID token
 * fetch and a Retrofit call; success removes the item from the cached list and deletes the alarm
 * for each reminder time, while any failure opens a retry dialog that loops back into
 * deleteReminder.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.CreateMedicationReminderResponse
import `in`.fendeza.api.model.MedicationReminderActiveRequest
import `in`.fendeza.api.model.MedicationReminderListResponse
import `in`.fendeza.databinding.FragmentMedicationReminderListBinding
import `in`.fendeza.ui.tracksymptom.AddUserFragment
import `in`.fendeza.ui.tracksymptom.PatientAdapter
import `in`.fendeza.ui.tracksymptom.TrackSymptomActivity
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.createDialog
import `in`.fendeza.utils.isNetworkAvailable
import java.text.SimpleDateFormat
import kotlinx.coroutines.async
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MedicationReminderListFragment : Fragment() {

    private lateinit var binding: FragmentMedicationReminderListBinding
    lateinit var medicationReminderListAdapter: MedicationReminderListAdapter
    lateinit var viewModel: InhalerReminderViewModel
    /**
     * Parses dateOfBirth as day-month-year, e.g. "05-03-2010"; parse throws ParseException when
     * the string does not start in that form, so setPatientDetails stops there.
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
            inflater,
            R.layout.fragment_medication_reminder_list,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to requireActivity() gives every fragment of the activity the same instance,
        // which is why the selected patient and the cached list are still there after a back
        // press.
        viewModel =
            ViewModelProvider(requireActivity()).get(InhalerReminderViewModel::class.java)

        // The adapter is lateinit, so initReminderListRV must run before the click listener and
        // swapData below touch it, or an UninitializedPropertyAccessException is thrown.
        initPatientRv()
        initReminderListRV()

        binding.linCreateReminder.setOnClickListener {
            startCreateReminderFlow()
        }

        medicationReminderListAdapter.setReminderClickListener(object :
            MedicationReminderListAdapter.OnMedicationReminderClickListener {
            override fun onReminderClick(reminderData: MedicationReminderListResponse.MedicationReminderData) {
                replaceFragment(MedicationReminderDetailFragment.newInstance(reminderData))
            }

            override fun onReminderDeleteClick(reminderData: MedicationReminderListResponse.MedicationReminderData) {
                showDeleteReminderDialog(reminderData)
            }
        })

        // Reads only the value cached at this moment; nothing in this fragment observes later
        // values, so the list shows whatever getRemindersList last produced.
        viewModel.reminderListStatusLiveData.value?.let {
            it.response?.let {
                it.data?.let {
                    medicationReminderListAdapter.swapData(it)
                }
            }
        }

        binding.ivEdit.setOnClickListener {
            viewModel.currentPatientName?.let {
                viewModel.patientNameMap?.let {
                    // The patient is looked up by id first and by name second, which needs
                    // currentPatientId and patientIdMap to be non-null; if neither map has the
                    // patient, the click does nothing.
                    val data = viewModel.patientIdMap!!.get(viewModel.currentPatientId!!)
                        ?: viewModel.patientNameMap!![viewModel.currentPatientName!!] ?: return@setOnClickListener
                    viewModel.editPatientData = data
                    replaceFragment(AddUserFragment())
                }
            }
        }

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // A value of -1 means there is no reminder to open. When the id is found in the adapter's
        // list, its detail opens once and the id is reset so a later return here does not open it
        // again; if the id is not in the list, it is kept.
        if (viewModel.healthScreenReminderId != -1) {
            medicationReminderListAdapter.reminderList?.firstOrNull {
                it.reminderId == viewModel.healthScreenReminderId
            }?.let {
                replaceFragment(MedicationReminderDetailFragment.newInstance(it))
                viewModel.healthScreenReminderId = -1
            }
        }
    }

    private fun initReminderListRV() {
        medicationReminderListAdapter =
            MedicationReminderListAdapter()
        binding.rvReminderList.layoutManager = LinearLayoutManager(context)
        binding.rvReminderList.adapter = medicationReminderListAdapter
    }

    /**
     * Builds the picker from patientDataList names; with no patient data, the picker is empty.
     */
    private fun initPatientRv() {
        val patients = ArrayList<String>()
        viewModel.patientDataList.value?.forEach {
            patients.add(it.name)
        }
        binding.rvPatients.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = PatientAdapter(
            patients,
            viewModel.patientDataList.value,
            object : PatientAdapter.PatientClickListener {
                override fun onPatientClick(name: String, patientId: String) {
                    // Tapping the already selected patient is ignored, so no reload or back stack
                    // pop happens.
                    if (viewModel.currentPatientId != patientId) {
                        viewModel.currentPatientName = name
                        viewModel.currentPatientId = patientId
                        context?.let {
                            // The reminder list is reloaded, and the back stack is popped, only
                            // while the fragment still has a context.
                            viewModel.getRemindersList(it)
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                }

                override fun onNewPatientClick() {
                    replaceFragment(AddUserFragment())
                }
            })
        binding.rvPatients.adapter = adapter
        if (viewModel.currentPatientName != null) {
            // The row to highlight is found by patientId when the patient list exists, else by
            // name. With ids [a, b, c] and current id b the index is 1; indexOf gives -1 when the
            // id or name is absent.
            val index = if (viewModel.patientDataList.value != null) {
                val list = viewModel.patientDataList.value!!.map { it.patientId }
                list.indexOf(viewModel.currentPatientId!!)
            } else {
                patients.indexOf(viewModel.currentPatientName!!)
            }
            adapter.selectPatient(index)
            setPatientDetails()
        } else {
            // With no patient chosen yet, the first row is highlighted, and the age, weight and
            // height fields are not filled.
            adapter.selectPatient(0)
        }
    }

    private fun startCreateReminderFlow() {
        val intent = Intent(context, CreateInhalerReminderActivity::class.java)
        var currentPatientId = viewModel.currentPatientId
        // Without a current id, the id is taken from the name map; a missing entry sends a null
        // PATIENT_ID.
        if (currentPatientId == null) {
            val data = viewModel.patientNameMap!![viewModel.currentPatientName]
            currentPatientId = data?.patientId
        }
        intent.putExtra("PATIENT_ID", currentPatientId)
        // The display name is looked up with viewModel.currentPatientId, not the fallback id
        // above, and falls back to currentPatientName.
        val name =
            viewModel.patientIdMap!![viewModel.currentPatientId]?.name ?: viewModel.currentPatientName
        intent.putExtra("PATIENT_NAME", name)
        // Launched through the activity, so request code 1013 comes back to the activity's
        // onActivityResult, not to this fragment.
        activity?.startActivityForResult(intent, 1013)
    }

    private fun setPatientDetails() {
        viewModel.currentPatientName?.let {
            viewModel.patientNameMap?.let {
                // Unlike the edit click, this throws instead of returning when the patient is in
                // neither map.
                val data = viewModel.patientIdMap!!.get(viewModel.currentPatientId!!)
                    ?: viewModel.patientNameMap!![viewModel.currentPatientName!!]!!
                val date = sdf.parse(data.dateOfBirth)!!
                binding.tvAge.text = TrackSymptomActivity.getAge(date, true)
                // Weight is truncated, not rounded: 62.7 becomes "62KG"; a null weight clears the
                // text.
                binding.tvWeight.text = data.weight?.let { "${it.toInt()}KG" } ?: ""
                // A null height leaves tvHeight with whatever text it had before.
                data.height?.let {
                    binding.tvHeight.text = TrackSymptomActivity.centimeterToFeet(it)
                }
            }
        }
    }

    private fun showDeleteReminderDialog(reminderData: MedicationReminderListResponse.MedicationReminderData) {
        // Appends the concentration after a space when present, e.g. a name and "200mcg" give
        // "<name> 200mcg".
        val drugName =
            reminderData.medicine?.name + if (reminderData.medicine?.concentration != null) " ${reminderData.medicine?.concentration}" else ""
        // Delete dismisses the dialog before starting deletion; Cancel only dismisses it.
        createDialog(
            requireContext(),
            "Are you sure you don't want to get reminders for ${drugName} anymore?",
            "Delete",
            "Cancel",
            false,
            positiveCallable = { dialog, which ->
                dialog.dismiss()
                deleteReminder(reminderData)
            },
            negativeCallable = { dialog, which ->
                dialog.dismiss()
            })
    }

    private fun deleteReminder(reminderData: MedicationReminderListResponse.MedicationReminderData) {
        // Offline, the API is never called; the retry dialog shows the no-internet message
        // instead.
        if (!context.isNetworkAvailable()) {
            retryDeleteReminderApi(reminderData, true)
            return
        }
        // The loader is switched on before the token fetch, and the failure paths below switch it
        // off before showing the retry dialog.
        viewModel.showLoader.value = true
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                idToken?.apply {
                    val reminderRequest = MedicationReminderActiveRequest()
                    reminderRequest.reminderId = reminderData.reminderId
                    reminderRequest.idToken = idToken
                    FendezaAuthApi.getInstance().service.deleteMedicationReminder(reminderRequest)
                        .enqueue(object : Callback<CreateMedicationReminderResponse> {
                            override fun onFailure(
                                call: Call<CreateMedicationReminderResponse>,
                                t: Throwable
                            ) {
                                viewModel.showLoader.value = false
                                retryDeleteReminderApi(reminderData)
                            }

                            override fun onResponse(
                                call: Call<CreateMedicationReminderResponse>,
                                response: Response<CreateMedicationReminderResponse>
                            ) {
                                viewModel.showLoader.value = false
                                // Success needs both an HTTP 2xx code and a body status of 1; a
                                // null body or any other status is treated as a server error.
                                if (!response.isSuccessful || response.body()?.status != 1) {
                                    retryDeleteReminderApi(reminderData)
                                } else {
                                    // Removes the item from the cached response data, and
                                    // notifyDataSetChanged then redraws the whole list.
                                    viewModel.reminderListStatusLiveData.value?.response?.data?.remove(
                                        reminderData
                                    )
                                    medicationReminderListAdapter.notifyDataSetChanged()
                                    // Cancel the scheduled alarm for each reminder time of the deleted reminder
                                    lifecycleScope.async {
                                        // Each time is passed with its 1-based position, so a
                                        // reminder with three times calls deleteAlarm with
                                        // positions 1, 2 and 3. The work runs in lifecycleScope,
                                        // which cancels it if the fragment's view lifecycle owner
                                        // is destroyed first.
                                        reminderData.reminderTimeList!!.forEachIndexed { index, data ->
                                            AlarmUtil.init().deleteAlarm(
                                                requireContext(),
                                                reminderData.medicine!!.id.toString(),
                                                reminderData.medicine!!.name.toString(),
                                                reminderData.noOfPuff!!.toString(),
                                                index + 1,
                                                reminderData.reminderId.toString(),
                                                viewModel.currentPatientId.toString(),
                                                viewModel.currentPatientName.toString(),
                                                data.reminderTime!!
                                            )
                                        }
                                    }
                                }
                            }
                        })
                }
            }

            // Covers a failed token fetch, which gets the same server-error retry dialog as a
            // failed call.
            override fun failure(exception: Exception) {
                viewModel.showLoader.value = false
                retryDeleteReminderApi(reminderData)
            }
        })
    }

    private fun retryDeleteReminderApi(
        reminderData: MedicationReminderListResponse.MedicationReminderData,
        noInternet: Boolean = false
    ) {
        // Returns when the fragment is detached, because requireContext would throw and a dialog
        // has nowhere to show.
        if (context == null) return
        createDialog(
            requireContext(),
            if (noInternet) getString(R.string.no_internet_msg) else "Server error, please try again",
            "Retry",
            "Back",
            false,
            positiveCallable = { dialog, which ->
                dialog?.dismiss()
                deleteReminder(reminderData)
            },
            negativeCallable = { dialog, which ->
                dialog?.dismiss()
            })
    }

    private fun replaceFragment(fragment: Fragment) {
        if (activity == null) return
        // Replaces the activity's fragment_container and adds a back stack entry, so back returns
        // to this list.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the commit go through after onSaveInstanceState without
        // throwing, but the transaction may be lost if the activity state is restored.
        transaction.replace(R.id.fragment_container, fragment).addToBackStack(null)
            .commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MedicationReminderListFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}

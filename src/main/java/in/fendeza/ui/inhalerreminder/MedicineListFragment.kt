/*
 * Shows medicines grouped in an expandable list, lets the user search it, filter it by country and
 * pick one entry, and lets them add a new medicine through a network call. The list comes from the
 * activity-scoped view model's medicineListStatus and goes into the adapter when the view is
 * created. A tapped medicine stays only in the adapter until Next copies it into
 * viewModel.selectedMedicine. Adding a medicine runs from the dialog to addNewMedicine. On success
 * the new entry is appended to an "Other" group in the view model's list and the adapter gets the
 * new data. On failure retryAddNewMedicineApi offers Retry, which calls addNewMedicine again.
 * After every change to the list's contents, expandAll is run again.
 */
package `in`.fendeza.ui.inhalerreminder

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RadioButton

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import `in`.fendeza.R
import `in`.fendeza.api.AddNewMedicineRequest
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.CreateMedicationReminderResponse
import `in`.fendeza.api.model.MedicineData
import `in`.fendeza.databinding.FragmentMedicineListBinding
import `in`.fendeza.ui.ProgressBarDialog
import `in`.fendeza.ui.common.CustomizableButton
import `in`.fendeza.utils.createDialog
import `in`.fendeza.utils.isNetworkAvailable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MedicineListFragment : Fragment() {

    private lateinit var binding: FragmentMedicineListBinding

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared by every user
     * of this activity as owner and outlives this fragment's view.
     */
    private lateinit var viewModel: CreateMedicationReminderViewModel
    private lateinit var medicineListAdapter: MedicineListAdapter
    /**
     * Created in onViewCreated and shown only while an add-medicine request is in flight.
     */
    private lateinit var progressBarDialog: ProgressBarDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_medicine_list,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBarDialog = ProgressBarDialog(requireContext())

        viewModel = ViewModelProvider(requireActivity())[CreateMedicationReminderViewModel::class.java]

        // Starts from the already loaded groups, or from an empty list if no response has arrived
        // yet.
        medicineListAdapter = MedicineListAdapter(
            requireContext(),
            viewModel.medicineListStatus.value?.response?.data ?: arrayListOf(),
            object : MedicineListAdapter.MedicineSearchCountListener {
                // Switches between the empty-state layout and the list, so exactly one of the two
                // is visible after each search or filter result.
                override fun onNoMedicineFound(noMedicineFound: Boolean) {
                    if (noMedicineFound){
                        binding.clNoMedicineFound.visibility = View.VISIBLE
                        binding.elvMedicine.visibility = View.GONE
                    }else{
                        binding.clNoMedicineFound.visibility = View.GONE
                        binding.elvMedicine.visibility = View.VISIBLE
                    }
                }
            }
        )

        // Preselection happens only when data exists: an earlier committed choice wins, otherwise
        // the first medicine of the first group is used. For example, with groups [A{m1, m2},
        // B{m3}] and nothing selected, m1 is highlighted.
        if (!viewModel.medicineListStatus.value?.response?.data.isNullOrEmpty()){
            if (viewModel.selectedMedicine.value != null){
                medicineListAdapter.selectedMedicine = viewModel.selectedMedicine.value
            }else{
                medicineListAdapter.selectedMedicine = viewModel.medicineListStatus.value?.response?.data?.get(0)?.medicine?.get(0)
            }
        }

        binding.elvMedicine.setAdapter(medicineListAdapter)

        // A tap changes only the adapter's highlight; the view model keeps its old value until
        // Next is pressed.
        binding.elvMedicine.setOnChildClickListener { parent, view, groupPosition, childPosition, id ->
            val medicine = medicineListAdapter.getChild(groupPosition, childPosition) as MedicineData.Medicine
            medicineListAdapter.selectedMedicine = medicine
            medicineListAdapter.notifyDataSetChanged()
            true // Return true to indicate the click was handled
        }

        expandAll(medicineListAdapter, binding.elvMedicine)

        binding.etSearchMedicine.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filters on every edit, then expands again so matching children are visible without
            // tapping each group.
            override fun afterTextChanged(s: Editable?) {
                medicineListAdapter.filterData(s.toString())
                expandAll(medicineListAdapter, binding.elvMedicine)
            }
        })

        // checkedId is -1 when the group is cleared, and ids other than the two country buttons
        // change nothing. The list is still expanded again in every case.
        binding.radioGroupCountry.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != -1) {
                val selectedRadioButton = group.findViewById<RadioButton>(checkedId)
                if (selectedRadioButton.isChecked) {
                    if (checkedId == R.id.rb_india) {
                        medicineListAdapter.updateMedicineCountry("India")
                    } else if (checkedId == R.id.rb_usa) {
                        medicineListAdapter.updateMedicineCountry("USA")
                    }
                }
            }

            expandAll(medicineListAdapter, binding.elvMedicine)
        }

        // Commits the highlighted medicine to the shared view model, then returns to the previous
        // back-stack entry.
        binding.btnNext.setOnClickListener { view ->
            viewModel.selectedMedicine.value = medicineListAdapter.selectedMedicine

            activity?.supportFragmentManager?.popBackStack()
        }

        // With no committed medicine, back closes the whole activity instead of returning to a
        // screen that would have no selection.
        binding.ivBack.setOnClickListener { view ->
            if (viewModel.selectedMedicine.value == null) {
                // kill the activity if no medicine is selected
                activity?.finish()
            }else{
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        binding.tvAddNewMedicine.setOnClickListener { view->
            showAddNewMedicineDialog()
        }

        binding.tvAddNewMedicineWithBorder.setOnClickListener { view->
            showAddNewMedicineDialog()
        }
    }

    /**
     * Expands each group from 0 to groupCount - 1; with zero groups (for example, an empty filter
     * result) the loop does nothing.
     */
    private fun expandAll(medicineListAdapter: MedicineListAdapter, listView: ExpandableListView) {
        val groupCount = medicineListAdapter.groupCount
        for (i in 0 until groupCount) {
            listView.expandGroup(i)
        }
    }

    /**
     * A new dialog is built on every call; its views are looked up on the dialog itself after
     * setContentView.
     */
    private fun showAddNewMedicineDialog(){
        val addMedicineDialog = Dialog(requireContext(), R.style.WideDialog)

        addMedicineDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Dialog spans the full screen width and is only as tall as its content.
        addMedicineDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // 8px inset on all sides
        val inset = InsetDrawable(
            ColorDrawable(Color.TRANSPARENT),
            8
        )

        addMedicineDialog.window?.setBackgroundDrawable(inset) // Apply the inset to the dialog window

        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_add_new_medicine, null, false)
        addMedicineDialog.setContentView(dialogView)

        val closeIv = addMedicineDialog.findViewById<ImageView>(R.id.iv_close)

        closeIv.setOnClickListener { v ->
            addMedicineDialog.dismiss()
        }

        val medicineNameEt = addMedicineDialog.findViewById<EditText>(R.id.et_medicine_name)
        val saveBtn = addMedicineDialog.findViewById<CustomizableButton>(R.id.cbtn_save)

        // An empty name shows an inline error and keeps the dialog open; only non-empty input
        // reaches the request.
        saveBtn.setOnClickListener {
            if (medicineNameEt.text.isNullOrEmpty()) {
                medicineNameEt.error = "Please enter medicine name"
                return@setOnClickListener
            }

            addNewMedicine(medicineNameEt.text.toString(), addMedicineDialog)

        } //saveBtn

        addMedicineDialog.show()
    }

    /**
     * When offline, no request is made and the retry dialog opens with the no-internet message
     * instead.
     */
    private fun addNewMedicine(medicineName: String, addMedicineDialog: Dialog) {
        if (!isNetworkAvailable(context)) {
            retryAddNewMedicineApi(medicineName, addMedicineDialog, true)
            return
        }
        progressBarDialog.show()

        // The new medicine is always sent with company "Other" and country "India", whatever
        // country filter is active.
        val apiService = FendezaAuthApi.getInstance().service
        val addNewMedicineRequest = AddNewMedicineRequest()
        addNewMedicineRequest.patientId = viewModel.patientId
        addNewMedicineRequest.name = medicineName
        addNewMedicineRequest.companyName = "Other"
        addNewMedicineRequest.country = "India"

        // enqueue runs the call asynchronously, and Retrofit on Android delivers these callbacks
        // on the main thread, so views can be touched directly.
        apiService.addNewMedicine(addNewMedicineRequest)
            .enqueue(object : Callback<CreateMedicationReminderResponse> {
                override fun onFailure(
                    call: Call<CreateMedicationReminderResponse>,
                    t: Throwable
                ) {
                    progressBarDialog.dismiss()
                    retryAddNewMedicineApi(medicineName, addMedicineDialog)
                }

                override fun onResponse(
                    call: Call<CreateMedicationReminderResponse>,
                    response: Response<CreateMedicationReminderResponse>
                ) {
                    // Returns early once the fragment is detached, so binding and requireContext
                    // are not used on a dead view.
                    if (!isAdded) return

                    progressBarDialog.dismiss()
                    if (response.isSuccessful) {
                        // Success needs both an HTTP 2xx and a body status of 1; every other
                        // outcome falls through to the retry dialog below.
                        if (response.body()?.status != null && response.body()?.status == 1) {

                            // If the list is null, it is created inside the view model so the new
                            // entry is stored there. If the response object itself is null, that
                            // assignment is skipped and a detached empty list is used instead.
                            var allMedicines = viewModel.medicineListStatus.value?.response?.data
                            if (allMedicines == null) {
                                viewModel.medicineListStatus.value?.response?.data = arrayListOf()
                                allMedicines = viewModel.medicineListStatus.value?.response?.data ?: arrayListOf()
                            }

                            // Added medicines are collected under one group named "Other". If that
                            // group is missing, it is created with country India and appended
                            // after the existing groups.
                            var otherMedicineData = allMedicines.firstOrNull { it.name == "Other" }

                            if (otherMedicineData == null) {
                                otherMedicineData = MedicineData().also {
                                    it.name = "Other"
                                    it.country = "India"
                                }

                                allMedicines.add(otherMedicineData)
                            }

                            if (otherMedicineData.medicine == null){
                                otherMedicineData.medicine = arrayListOf()
                            }

                            // The new child takes the id from the server's response, which may be
                            // null if the body carries no data.
                            otherMedicineData.medicine?.add(
                                MedicineData.Medicine().apply {
                                    name = medicineName
                                    id = response.body()?.data?.id
                                }
                            )

                            // The adapter gets the updated list, and all groups are expanded so
                            // the new entry under "Other" is visible at once.
                            medicineListAdapter.swapData(allMedicines)
                            expandAll(medicineListAdapter, binding.elvMedicine)

                            addMedicineDialog.dismiss()
                            return
                        }
                    }
                    retryAddNewMedicineApi(medicineName, addMedicineDialog)
                }

            })
    }

    /**
     * Retry calls addNewMedicine again, which can lead back here, so the user can loop until
     * success or Back. Back closes both this dialog and the add dialog. The context check stops a
     * callback that arrives after detachment from building a dialog.
     */
    private fun retryAddNewMedicineApi(
        medicineName: String,
        addMedicineDialog: Dialog,
        noInternet: Boolean = false
    ) {
        if (context == null) return
        createDialog(
            requireContext(),
            if (noInternet) getString(R.string.no_internet_msg) else "Server error, please try again",
            "Retry",
            "Back",
            false,
            { dialog, which ->
                dialog?.dismiss()

                addNewMedicine(medicineName, addMedicineDialog)
            },
            { dialog, which ->
                dialog?.dismiss()

                addMedicineDialog.dismiss()
            }
        )
    }
}

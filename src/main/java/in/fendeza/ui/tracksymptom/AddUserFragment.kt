/*
 * Keeps the patient form in three places: the binding's widgets, the dateOfBirth calendar and the
 * gender code (1 shows Male, 2 Female). onViewCreated gets the host activity's view model, fills
 * the form from editPatientData when there is one, and wires up the controls. savePatient checks
 * the name and date, fetches an id token, and sends a create or an update depending on whether a
 * patient was being edited. afterSaved writes the saved patient into the shared view model.
 * Depending on the host type, it then returns a result and finishes, or pops the fragment and
 * notifies the host.
 */
package `in`.fendeza.ui.tracksymptom

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.CreatePatientRequest
import `in`.fendeza.api.model.CreatePatientResponse
import `in`.fendeza.databinding.FragmentAddUserBinding
import `in`.fendeza.ui.AddPatientActivity
import `in`.fendeza.ui.PatientViewModel
import `in`.fendeza.ui.inhalerreminder.InhalerReminderDetailActivity
import `in`.fendeza.ui.inhalerreminder.InhalerReminderViewModel
import `in`.fendeza.ui.pftreport.EditPFTReportActivity
import `in`.fendeza.ui.pftreport.PFTReportViewModel
import `in`.fendeza.ui.pftreport.UploadPFTReportActivity
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.serverErrorDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Creates a patient, or edits the host view model's editPatientData: name, date of birth, gender,
 * height, weight, asthma, smoker and relationship, sent as CreatePatientRequest.
 */
class AddUserFragment : Fragment() {
    private lateinit var binding: FragmentAddUserBinding
    private lateinit var viewModel: PatientViewModel
    /**
     * Day-month-year in the English locale. It both parses editPatientData's dateOfBirth and
     * formats the outgoing request, so the two use the same shape.
     */
    private val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
    private var dateOfBirth: Calendar? = null
    /**
     * The switch toggles this between 1 and 2; any value other than 1 is shown as Female.
     */
    private var gender = 1

    companion object {
        /**
         * Seek bars start at zero, so each one stores the value minus its minimum: progress 110
         * means 160 cm, and progress 58 means 60 kg.
         */
        const val MIN_HEIGHT_CM = 50
        const val MIN_WEIGHT_KG = 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_user, container, false)
        return binding.root
    }

    /** The host's own view model, so the patient it edits and its patient list are shared. */
    private fun hostViewModel(): PatientViewModel {
        val provider = ViewModelProvider(requireActivity())
        // Each listed host gets its own PatientViewModel subclass under that class key. get()
        // therefore returns the instance the host gets for the same class, such as
        // UploadPFTReportActivity's PFTReportViewModel. Any other host gets a base
        // PatientViewModel.
        return when (requireActivity()) {
            is EditPFTReportActivity, is UploadPFTReportActivity -> provider.get(PFTReportViewModel::class.java)
            is InhalerReminderDetailActivity -> provider.get(InhalerReminderViewModel::class.java)
            is TrackPEFActivity, is TrackSymptomActivity -> provider.get(TrackSymptomViewModel::class.java)
            else -> provider.get(PatientViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = hostViewModel()
        // Allows 50–250 cm and 2–200 kg: the maximums are 200 and 198 steps above the minimums.
        binding.seekbarHeight.max = 250 - MIN_HEIGHT_CM
        binding.seekbarWeight.max = 200 - MIN_WEIGHT_KG
        // The listeners are attached before the defaults are set, so setting the progress to 110
        // and 58 already refreshes the labels to 160 cm and 60 kg.
        binding.seekbarHeight.setOnSeekBarChangeListener(seekListener { showHeight() })
        binding.seekbarWeight.setOnSeekBarChangeListener(seekListener { showWeight() })
        binding.seekbarHeight.progress = 160 - MIN_HEIGHT_CM
        binding.seekbarWeight.progress = 60 - MIN_WEIGHT_KG

        viewModel.editPatientData?.let { patient ->
            binding.etName.setText(patient.name)
            // A null or unparseable date leaves dateOfBirth null. The form then shows DD/MM/YYYY,
            // and saving asks for a date.
            try {
                dateOfBirth = Calendar.getInstance().apply { time = sdf.parse(patient.dateOfBirth)!! }
            } catch (e: Exception) {
            }
            // A missing gender falls back to 1, shown as Male.
            gender = patient.gender ?: 1
            // Stored values go back through the same offset: a height of 172.6 is truncated to
            // 172, which is progress 122. The SeekBar clamps values outside its range.
            patient.height?.let { binding.seekbarHeight.progress = it.toInt() - MIN_HEIGHT_CM }
            patient.weight?.let { binding.seekbarWeight.progress = it.toInt() - MIN_WEIGHT_KG }
            // Asthma codes are 1 for yes, 0 for no and 2 for not sure. Any other value leaves the
            // group unchecked, as do a null isSmoker and an unknown relationship.
            when (patient.hasAsthma) {
                1 -> binding.rbYesAsthma.isChecked = true
                0 -> binding.rbNoAsthma.isChecked = true
                2 -> binding.rbNotSureAsthma.isChecked = true
            }
            when (patient.isSmoker) {
                true -> binding.rbYesSmoker.isChecked = true
                false -> binding.rbNoSmoker.isChecked = true
                else -> {}
            }
            when (patient.relationship) {
                0 -> binding.rbSelfRelationship.isChecked = true
                1 -> binding.rbOthersRelationship.isChecked = true
            }
        }
        // Runs after the edit fill, so the labels show the loaded patient rather than the
        // defaults.
        showDate()
        showGender()
        showHeight()
        showWeight()
        binding.linDob.setOnClickListener { pickDate() }
        binding.ivCalendar.setOnClickListener { pickDate() }
        binding.clSwitch.setOnClickListener {
            gender = if (gender == 1) 2 else 1
            showGender()
        }
        binding.btnNext.text = getString(if (viewModel.editPatientData == null) R.string.save else R.string.update)
        binding.btnNext.setOnClickListener { savePatient() }
    }

    /**
     * Wraps a no-argument refresh as a full listener. fromUser is ignored, so the refresh runs for
     * user drags and for changes made in code alike.
     */
    private fun seekListener(onChange: () -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = onChange()
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    private fun heightCm() = binding.seekbarHeight.progress + MIN_HEIGHT_CM
    private fun weightKg() = binding.seekbarWeight.progress + MIN_WEIGHT_KG

    private fun showHeight() {
        // Displays the height converted by centimeterToFeet, while the request still carries
        // centimetres from heightCm.
        binding.etHeight.text = TrackSymptomActivity.centimeterToFeet(heightCm().toFloat())
    }

    private fun showWeight() {
        binding.etWieght.text = weightKg().toString()
    }

    private fun showGender() {
        binding.tvThumbText.text = if (gender == 1) "Male" else "Female"
    }

    private fun showDate() {
        val dob = dateOfBirth
        if (dob == null) {
            binding.tvDay.text = "DD"
            binding.tvMonth.text = "MM"
            binding.tvYear.text = "YYYY"
        } else {
            binding.tvDay.text = String.format(Locale.ENGLISH, "%02d", dob.get(Calendar.DAY_OF_MONTH))
            // Calendar months count from 0, so adding 1 gives 01–12; March shows as 03.
            binding.tvMonth.text = String.format(Locale.ENGLISH, "%02d", dob.get(Calendar.MONTH) + 1)
            binding.tvYear.text = dob.get(Calendar.YEAR).toString()
            // The age label is set only once a date exists; until then it keeps its text from the
            // layout.
            binding.tvAgeLbl.text = TrackSymptomActivity.getAge(dob.time, true)
        }
    }

    private fun pickDate() {
        // With no date chosen yet, the picker opens thirty years before today.
        val shown = dateOfBirth ?: Calendar.getInstance().apply { add(Calendar.YEAR, -30) }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            dateOfBirth = Calendar.getInstance().apply { set(year, month, day) }
            showDate()
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).apply {
            // Stops a birth date in the future from being picked.
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    private fun savePatient() {
        // Trimmed, so a name made only of spaces counts as empty.
        val name = binding.etName.text?.toString()?.trim() ?: ""
        if (name.isEmpty()) {
            binding.tilName.error = "Please enter a name"
            return
        }
        binding.tilName.error = null
        val dob = dateOfBirth
        if (dob == null) {
            Toast.makeText(context, "Please enter the date of birth", Toast.LENGTH_SHORT).show()
            return
        }
        // Checked before the token fetch; when offline, the flagged dialog is shown and nothing is
        // sent.
        if (!isNetworkAvailable(context)) {
            serverErrorDialog(context, true)
            return
        }
        // Read once here, so the create-or-update choice and the patientId match the form the user
        // saved, even if editPatientData changes before the callbacks run.
        val editing = viewModel.editPatientData
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                // A null token ends the save with no message.
                idToken ?: return
                val request = CreatePatientRequest(idToken, name, sdf.format(dob.time)).apply {
                    gender = this@AddUserFragment.gender
                    height = heightCm().toFloat()
                    weight = weightKg().toFloat()
                    // Radio selections map back to the same codes the edit fill reads; a group
                    // with nothing checked sends null.
                    hasAsthma = when (binding.radioGroupAsthma.checkedRadioButtonId) {
                        R.id.rb_yes_asthma -> 1
                        R.id.rb_no_asthma -> 0
                        R.id.rb_not_sure_asthma -> 2
                        else -> null
                    }
                    isSmoker = when (binding.radioGroupSmoker.checkedRadioButtonId) {
                        R.id.rb_yes_smoker -> true
                        R.id.rb_no_smoker -> false
                        else -> null
                    }
                    relationship = when (binding.radioGroupRelationship.checkedRadioButtonId) {
                        R.id.rb_self_relationship -> 0
                        R.id.rb_others_relationship -> 1
                        else -> null
                    }
                    // Null when creating a patient; in that case the new id is taken from
                    // body.patientId afterwards.
                    patientId = editing?.patientId
                }
                val service = FendezaAuthApi.getInstance().service
                val call = if (editing == null) service.createPatient(request) else service.updatePatient(request)
                call.enqueue(object : Callback<CreatePatientResponse> {
                    override fun onFailure(call: Call<CreatePatientResponse>, t: Throwable) {
                        serverErrorDialog(context)
                    }

                    override fun onResponse(call: Call<CreatePatientResponse>, response: Response<CreatePatientResponse>) {
                        // Ignores responses that arrive after the fragment is detached, because
                        // afterSaved needs requireActivity.
                        if (!isAdded) return
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            // Colour, has_report and duration are not on the form. They carry over
                            // from the edited patient, or are null for a new one.
                            afterSaved(PatientData(name, body.patientId, request.dateOfBirth, editing?.color,
                                request.gender, request.weight, request.height, request.hasAsthma,
                                request.isSmoker, request.relationship, editing?.has_report, editing?.duration))
                        } else serverErrorDialog(context)
                    }
                })
            }

            override fun failure(exception: Exception?) {
                serverErrorDialog(context)
            }
        })
    }

    private fun afterSaved(patient: PatientData) {
        // Removes any entry with the same id before appending. An update therefore replaces the
        // old entry and moves it to the end, and a create simply adds one.
        val list = ArrayList(viewModel.patientDataList.value?.filter { it.patientId != patient.patientId } ?: emptyList())
        list.add(patient)
        viewModel.setPatientList(list)
        viewModel.patientIdList = list
        viewModel.currentPatientName = patient.name
        viewModel.currentPatientId = patient.patientId
        // Cleared so that a later AddUserFragment using this view model starts as a create.
        viewModel.editPatientData = null
        viewModel.isPatientDataUpdate = true
        // The order of the branches matters. EditPFTReportActivity is checked before
        // OnAddUserListener, so it gets afterUserAdded even if it also implements that interface.
        // UploadPFTReportActivity falls into the listener branch.
        when (val host = requireActivity()) {
            is AddPatientActivity -> {
                // The caller receives the saved name and id as PATIENT_NAME and PATIENT_ID.
                host.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("PATIENT_NAME", patient.name)
                    putExtra("PATIENT_ID", patient.patientId)
                })
                host.finish()
            }
            is EditPFTReportActivity -> {
                host.supportFragmentManager.popBackStack()
                host.afterUserAdded()
            }
            is OnAddUserListener -> {
                host.supportFragmentManager.popBackStack()
                host.onUserCreatedSuccessfully()
            }
            else -> host.supportFragmentManager.popBackStack()
        }
    }
}

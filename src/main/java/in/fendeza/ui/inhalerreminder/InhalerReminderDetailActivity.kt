package `in`.fendeza.ui.inhalerreminder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.ui.tracksymptom.AddUserFragment
import `in`.fendeza.ui.tracksymptom.OnAddUserListener
import `in`.fendeza.ui.tracksymptom.TrackSymptomFirstActivity
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.serverErrorDialog

/**
 * Inhaler reminders of one patient: loads the user's patients, then the selected patient's
 * reminders, and shows the list (or the empty screen) in R.id.fragment_container.
 */
class InhalerReminderDetailActivity : AppCompatActivity(), OnAddUserListener {

    private lateinit var viewModel: InhalerReminderViewModel
    private var openCreateReminder = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        setContentView(R.layout.activity_inhaler_reminder_detail)
        viewModel = ViewModelProvider(this).get(InhalerReminderViewModel::class.java)
        viewModel.currentPatientName = intent.getStringExtra("PATIENT_NAME")
        viewModel.currentPatientId = intent.getStringExtra("PATIENT_ID")
        viewModel.healthScreenReminderId = intent.getIntExtra("REMINDER_ID", -1)
        openCreateReminder =
            intent.getBooleanExtra(TrackSymptomFirstActivity.OPEN_CREATE_MEDICATION_REMINDER, false)

        viewModel.patientListStatusLiveData.observe(this) {
            if (isFinishing || it == null) return@observe
            when (it.status) {
                2 -> {
                    val patients = it.response?.patients
                    if (patients.isNullOrEmpty()) {
                        showFragment(AddUserFragment())
                        return@observe
                    }
                    viewModel.setPatientList(patients)
                    viewModel.patientIdList = patients
                    // Keeps the patient passed in when it is listed, else the first one.
                    val current = viewModel.patientIdMap?.get(viewModel.currentPatientId)
                        ?: viewModel.patientNameMap?.get(viewModel.currentPatientName)
                        ?: patients[0]
                    viewModel.currentPatientId = current.patientId
                    viewModel.currentPatientName = current.name
                    viewModel.getRemindersList(this)
                }
                3 -> serverErrorDialog(this)
                4 -> serverErrorDialog(this, true)
            }
        }
        viewModel.reminderListStatusLiveData.observe(this) {
            if (isFinishing || it == null) return@observe
            when (it.status) {
                2 -> {
                    if (it.response?.data.isNullOrEmpty()) showFragment(NoMedicationReminderFragment())
                    else showFragment(MedicationReminderListFragment())
                    if (openCreateReminder) {
                        openCreateReminder = false
                        startCreateReminder()
                    }
                }
                3 -> serverErrorDialog(this)
                4 -> serverErrorDialog(this, true)
            }
        }
        viewModel.getPatientsData(this)
    }

    private fun startCreateReminder() {
        val intent = Intent(this, CreateInhalerReminderActivity::class.java)
        intent.putExtra("PATIENT_ID", viewModel.currentPatientId)
        intent.putExtra("PATIENT_NAME", viewModel.currentPatientName)
        startActivityForResult(intent, 1013)
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onUserCreatedSuccessfully() {
        viewModel.getPatientsData(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1013 && resultCode == Activity.RESULT_OK) {
            Toast.makeText(this, "Reminder saved", Toast.LENGTH_SHORT).show()
            viewModel.getRemindersList(this)
        }
    }
}

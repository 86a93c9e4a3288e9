/*
 * Runs a stepwise form that creates a new inhaler reminder or edits an existing one for a patient.
 * The patient ID, the patient name and an optional existing reminder arrive as intent extras and
 * are copied into an activity-scoped view model. Loading the medicine list then decides which step
 * fragments appear. A radio group swaps among the medicine, doses, time and puffs step fragments.
 * The view model moves the form forward by emitting the id of the next radio button, and the
 * result of saving the reminder either closes the screen with RESULT_OK or opens a retry dialog.
 */
package `in`.fendeza.ui.inhalerreminder

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.api.model.MedicationReminderListResponse
import `in`.fendeza.api.model.MedicineListResponse
import `in`.fendeza.databinding.ActivityCreateInhalerReminderBinding
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.createDialog

class CreateInhalerReminderActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreateInhalerReminderBinding
    /**
     * Scoped to this activity through ViewModelProvider(this), so its state survives configuration
     * changes while onCreate runs again.
     */
    private lateinit var viewModel: CreateMedicationReminderViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adjusts the font scale for the current configuration
        adjustFontScale(this, this.resources.configuration)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_create_inhaler_reminder)
        viewModel =
            ViewModelProvider(
                this,
            )[CreateMedicationReminderViewModel::class.java]

        val patientName = intent.getStringExtra("PATIENT_NAME")
        val patientId = intent.getStringExtra("PATIENT_ID")
        val reminderData =
            intent.getParcelableExtra<MedicationReminderListResponse.MedicationReminderData>("REMINDER_DATA")
        // Prefilling happens only once. After a rotation the view model already has isUpdate set,
        // so the values the user has edited are not overwritten by the intent's original reminder.
        if (reminderData != null && !viewModel.isUpdate) {
            viewModel.isUpdate = true
            viewModel.updateReminderId = reminderData.reminderId
            if (reminderData.medicine != null) viewModel.selectedMedicine.value =
                reminderData.medicine!!
            // The dose count includes every reminder time entry, but the list below skips entries
            // whose time is null. For example, three entries with one null time give doses 3 and
            // two stored times.
            viewModel.doses = reminderData.reminderTimeList?.size ?: 0
            if (viewModel.doses != 0) {
                // A fresh list is created only when there is at least one entry. With zero entries
                // the view model keeps whatever list it already held.
                viewModel.dosesTimeList = ArrayList()
                reminderData.reminderTimeList?.forEach {
                    if (it.reminderTime != null) viewModel.dosesTimeList.add(it.reminderTime!!)
                }
            }
            viewModel.onlyAsNeeded = reminderData.onlyAsNeeded ?: false
            // A reminder without a stored puff count defaults to 2 puffs.
            viewModel.puffs = reminderData.noOfPuff ?: 2
        }

        onBackEvent()

        binding.ivBack.setOnClickListener {
            finish()
        }

        // The return is needed because finish() does not stop onCreate. Without it, the observers
        // and the medicine list request would still run with no patient.
        if (patientId.isNullOrEmpty()) {
            Toast.makeText(this, "Patient ID cannot be null", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        viewModel.patientId = patientId
        if (patientName != null) {
            viewModel.patientName = patientName
            // The span covers only the name, so a four-letter name is bold over positions 0 to 4
            // and the appended comma stays unstyled.
            binding.tvHelloUser.text = SpannableStringBuilder().apply {
                val start = length // 0, since the builder is still empty
                append(patientName)
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.append(",")
        } else {
            binding.tvHelloUser.text = "Hello,"
        }
        // Status 1 shows the spinner, 2 handles the loaded result, 3 opens a server-error retry
        // dialog and 4 opens a no-internet retry dialog. The isFinishing guard avoids fragment
        // transactions and dialogs on a closing activity.
        viewModel.medicineListStatus.observe(this) {
            if (isFinishing) return@observe
            it?.let {
                when (it.status) {
                    1 -> {
                        showProgress()
                    }

                    2 -> {
                        hideProgress()
                        if (it.response != null) {
                            // When editing, only the medicine selection step is shown. For a new
                            // reminder, the medicine list is also stacked in the full-screen
                            // container on top of it.
                            if (viewModel.isUpdate)
                                replaceFragment(SelectMedicineFragment())
                            else {
                                if ((it.response as MedicineListResponse).data.isNullOrEmpty()) {
                                    replaceFragment(SelectMedicineFragment())
                                    replaceFragment(MedicineListFragment(), true)
                                } else {
                                    replaceFragment(SelectMedicineFragment())
                                    replaceFragment(MedicineListFragment(), true)
                                }
                            }
                        } else finish()
                    }

                    3 -> {
                        hideProgress()
                        retryGetPatientsDataApi()
                    }

                    4 -> {
                        hideProgress()
                        retryGetPatientsDataApi(true)
                    }

                }
            }
        }
        viewModel.getMedicineList(this)
        binding.radioGroupSection.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != -1) {
                val radioButton: RadioButton = group.findViewById(checkedId)
                if (radioButton.isChecked) {
                    when (checkedId) {
                        R.id.rb_medicine -> replaceFragment(SelectMedicineFragment())
                        R.id.rb_doses -> replaceFragment(MedicationDosesFragment())
                        R.id.rb_time -> replaceFragment(SelectMedicationTimeFragment())
                        R.id.rb_puffs -> replaceFragment(MedicationPuffsFragment())
                    }
                }
            }
        }
        // Setting isChecked fires the group's change listener above, which performs the actual
        // fragment replacement.
        viewModel.nextRBId.observe(this) {
            if (it != null) binding.radioGroupSection.findViewById<RadioButton>(it).isChecked =
                true
        }
        viewModel.createReminderStatus.observe(this) {
            if (isFinishing) return@observe
            it?.let {
                when (it.status) {
                    1 -> {
                        showProgress()
                    }

                    2 -> {
                        hideProgress()
                        // The result is set before finish so the calling screen receives
                        // RESULT_OK.
                        setResult(RESULT_OK)
                        if (it.response != null) finish() else finish()
                    }

                    3 -> {
                        hideProgress()
                        retryCreateReminderApi()
                    }

                    4 -> {
                        hideProgress()
                        retryCreateReminderApi(true)
                    }

                }
            }
        }
    }

    private fun showProgress() {
        binding.clProgress.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.clProgress.visibility = View.GONE
    }

    /**
     * Back presses never walk the step back stack. When the full-screen medicine list is on top,
     * it is popped only if a medicine is already selected, revealing the steps beneath. If no
     * medicine is selected, or any other fragment is showing, the activity closes.
     */
    fun onBackEvent() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val currentFragment =
                        supportFragmentManager.findFragmentById(R.id.fragment_container_full)
                    if (currentFragment != null && currentFragment is MedicineListFragment) {
                        if (viewModel.selectedMedicine.value != null) {
                            supportFragmentManager.popBackStack()
                        } else finish()
                    } else {
                        finish()
                    }
                }
            },
        )
    }

    /**
     * Each replacement is added to the back stack and committed with state loss allowed, so
     * transactions started from observers after the state is saved do not throw. isFull picks the
     * full-screen container instead of the step container.
     */
    private fun replaceFragment(fragment: Fragment, isFull: Boolean = false) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .replace(if (isFull) R.id.fragment_container_full else R.id.fragment_container, fragment)
            .addToBackStack(null).commitAllowingStateLoss()
    }

    /**
     * Retry asks for the medicine list again, which sends its statuses back through the same
     * observer. Back closes the screen.
     */
    private fun retryGetPatientsDataApi(noInternet: Boolean = false) {
        createDialog(this,
            if (noInternet) this.getString(R.string.no_internet_msg) else "Server error, please try again",
            "Retry",
            "Back",
            false,
            { dialog, which ->
                dialog?.dismiss()
                viewModel.getMedicineList(this)
            },
            { dialog, which ->
                dialog?.dismiss()
                finish()
            })
    }

    /**
     * Retry resubmits the reminder using whatever the view model currently holds, and the outcome
     * comes back through createReminderStatus.
     */
    private fun retryCreateReminderApi(noInternet: Boolean = false) {
        createDialog(this,
            if (noInternet) this.getString(R.string.no_internet_msg) else "Server error, please try again",
            "Retry",
            "Back",
            false,
            { dialog, which ->
                dialog?.dismiss()
                viewModel.createMedicationReminder(this)
            },
            { dialog, which ->
                dialog?.dismiss()
                finish()
            })
    }
}

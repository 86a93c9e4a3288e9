/*
 * Drives the inhaler reminder screens with Robolectric against a signed-in HealthRun, which also
 * serves direct backend calls through run.call. A reminder is either made through the create
 * wizard or seeded with addReminder. The tests then check the backend's reminder list, the rows of
 * the list fragment and the alarms in the shadow AlarmManager. Robolectric only records activities
 * started for result, so each test builds the wizard itself from the recorded intent and, where
 * the list must refresh, hands RESULT_OK back with receiveResult. Because fragments and network
 * answers arrive later, every step waits with run.waitFor before touching a view.
 */
package `in`.fendeza.ui.inhalerreminder

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import `in`.fendeza.R
import `in`.fendeza.ui.health.HealthRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import `in`.fendeza.ui.texts

/** Inhaler reminders of a patient: the create wizard (medicine, doses, times, puffs), the list, the alarms. */
@RunWith(AndroidJUnit4::class)
class CreateInhalerReminderTest {

    /**
     * A fresh HealthRun is made and signed in before each test, and stopped after it.
     */
    private lateinit var run: HealthRun
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        run = HealthRun()
        run.signIn()
    }

    @After
    fun tearDown() = run.stop()

    /**
     * Returns the fragment in the container only once its view exists, so a waitFor on it stays
     * false until the view is created. The cast to FragmentActivity throws if the activity is not
     * one.
     */
    private inline fun <reified T : Fragment> Activity.shown(container: Int): T? =
        ((this as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(container) as? T)?.takeIf { it.view != null }

    /** The wizard's last step: the puffs [dose] chosen and the reminder saved, which closes the wizard with OK. */
    private fun savePuffs(wizard: CreateInhalerReminderActivity, dose: Int) {
        // dose is the id of a radio button on the puffs step, not a puff count.
        run.waitFor("the puffs step") { wizard.shown<MedicationPuffsFragment>(R.id.fragment_container) != null }
        wizard.shown<MedicationPuffsFragment>(R.id.fragment_container)!!.requireView().apply {
            findViewById<View>(dose).performClick()
            findViewById<View>(R.id.cv_save_seminder).performClick()
        }
        // Saving finishes the wizard; only then can its result code be read.
        run.waitFor("the wizard to close") { wizard.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
    }

    @Test
    fun aReminderMadeInTheWizardIsSavedListedAndItsDosesGetAlarms() {
        // The permission is granted before the reminder is saved. The edit tests, which check no
        // alarms, do not grant it.
        shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
        val patientId = run.addPatient("Asha")
        val reminders = Robolectric.buildActivity(InhalerReminderDetailActivity::class.java,
            Intent(app, InhalerReminderDetailActivity::class.java).putExtra("PATIENT_ID", patientId).putExtra("PATIENT_NAME", "Asha"))
            .setup().get()
        run.waitFor("the no-reminder screen") { reminders.shown<NoMedicationReminderFragment>(R.id.fragment_container) != null }
        reminders.shown<NoMedicationReminderFragment>(R.id.fragment_container)!!.requireView().findViewById<View>(R.id.cv_add_reminder).performClick()
        // Robolectric does not launch this activity. It records the intent and the request code,
        // and both are consumed here.
        val started = shadowOf(reminders).nextStartedActivityForResult
        // receiveResult below finds this request code again by matching the same intent, so the
        // two must stay paired.
        assertEquals(1013, started.requestCode)

        val wizard = Robolectric.buildActivity(CreateInhalerReminderActivity::class.java, started.intent).setup().get()
        run.waitFor("the medicine list") { wizard.shown<MedicineListFragment>(R.id.fragment_container_full) != null }
        wizard.shown<MedicineListFragment>(R.id.fragment_container_full)!!.requireView().apply {
            // The search text narrows the expandable list. Flat position 1 is then expected to be
            // the entry that shows as Fluticasone 125 mcg and is saved with medicine id 2.
            findViewById<EditText>(R.id.et_search_medicine).setText("flutic")
            findViewById<ExpandableListView>(R.id.elv_medicine).performItemClick(null, 1, 0)
            findViewById<View>(R.id.btn_next).performClick()
        }
        run.waitFor("the chosen medicine") {
            wizard.shown<SelectMedicineFragment>(R.id.fragment_container)?.requireView()
                ?.findViewById<TextView>(R.id.tv_medicine_name)?.text?.toString() == "Fluticasone 125 mcg"
        }
        wizard.shown<SelectMedicineFragment>(R.id.fragment_container)!!.requireView().findViewById<View>(R.id.btn_next).performClick()
        run.waitFor("the doses step") { wizard.shown<MedicationDosesFragment>(R.id.fragment_container) != null }
        wizard.shown<MedicationDosesFragment>(R.id.fragment_container)!!.requireView().apply {
            // Choosing two doses gives the times step two rows, which the count check below relies
            // on.
            findViewById<View>(R.id.rb_dose_2).performClick()
            findViewById<View>(R.id.btn_next).performClick()
        }
        run.waitFor("the times step") { wizard.shown<SelectMedicationTimeFragment>(R.id.fragment_container) != null }
        val times = wizard.shown<SelectMedicationTimeFragment>(R.id.fragment_container)!!.requireView()
        // Tapping the first time row opens a TimePickerDialog; setting it to 7:30 changes only
        // that row. The second row keeps 12:00, as the saved list shows.
        times.findViewById<LinearLayout>(R.id.lin_time_container).getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(7, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The count stays at two, so editing a time replaced a row rather than adding one.
        assertEquals(2, times.findViewById<LinearLayout>(R.id.lin_time_container).childCount)
        times.findViewById<View>(R.id.btn_next).performClick()
        savePuffs(wizard, R.id.rb_dose_3)
        // The reminder is read straight from the backend. single() requires exactly one reminder
        // for the new patient.
        val saved = run.call("asthmatracker/app-auth/inhaler-reminder-list", JsonObject().apply { addProperty("patientId", patientId) })
            .getAsJsonArray("data").single().asJsonObject
        assertEquals(2, saved["medicine"].asJsonObject["id"].asInt)
        assertEquals(3, saved["noOfPuff"].asInt)
        // The times are expected in this order: the edited 07:30 first, then 12:00.
        assertEquals(listOf("07:30", "12:00"), saved.getAsJsonArray("reminderTimeList").map { it.asJsonObject["reminderTime"].asString })

        // This hands the wizard's OK result to the reminder screen, as if the wizard had returned,
        // so the screen can move from the no-reminder page to the list.
        shadowOf(reminders).receiveResult(started.intent, Activity.RESULT_OK, null)
        run.waitFor("the reminder listed") {
            reminders.shown<MedicationReminderListFragment>(R.id.fragment_container)?.view?.let { texts(it) }.orEmpty()
                .any { it.startsWith("Fluticasone") }
        }
        // Alarms are read from the shadow of the application's AlarmManager, which keeps every
        // scheduled alarm.
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        run.waitFor("an alarm per dose") { alarms.scheduledAlarms.size == 2 }
        val hhmm = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        // Trigger times are formatted in the default time zone and compared as a set, so their
        // order does not matter.
        assertEquals(setOf("07:30", "12:00"), alarms.scheduledAlarms.map { hhmm.format(Date(it.triggerAtTime)) }.toSet())
        // Each alarm's PendingIntent must carry the bare medicine name, without the strength shown
        // in the wizard.
        assertTrue(alarms.scheduledAlarms.all { shadowOf(it.operation!!).savedIntent.getStringExtra("medicineName") == "Fluticasone" })
    }

    /**
     * Seeds a reminder through the backend, bypassing the wizard. Times are "HH:mm" strings, and
     * the new reminder's id is read from data.id.
     */
    private fun addReminder(patientId: String, times: List<String>) = run.call("asthmatracker/app-auth/add-inhaler-reminder", JsonObject().apply {
        addProperty("patientId", patientId)
        addProperty("medicineId", "1")
        addProperty("noOfPuff", 2)
        addProperty("onlyAsNeeded", "false")
        add("reminderTimeList", JsonArray().apply { times.forEach { add(it) } })
    })["data"].asJsonObject["id"].asInt

    /**
     * Returns the backend's data array for the patient; callers check its size or take its single
     * entry.
     */
    private fun remindersOf(patientId: String) =
        run.call("asthmatracker/app-auth/inhaler-reminder-list", JsonObject().apply { addProperty("patientId", patientId) }).getAsJsonArray("data")

    /**
     * Waits until the list shows exactly one row, so callers must have seeded exactly one
     * reminder.
     */
    private fun openList(patientId: String): InhalerReminderDetailActivity {
        val screen = Robolectric.buildActivity(InhalerReminderDetailActivity::class.java,
            Intent(app, InhalerReminderDetailActivity::class.java).putExtra("PATIENT_ID", patientId).putExtra("PATIENT_NAME", "Asha"))
            .setup().get()
        run.waitFor("the reminder list") {
            screen.shown<MedicationReminderListFragment>(R.id.fragment_container)?.view?.findViewById<RecyclerView>(R.id.rv_reminder_List)?.childCount == 1
        }
        return screen
    }

    @Test
    fun aReminderDeletedFromTheListIsGoneAtTheBackendAndItsAlarmsCancelled() {
        shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
        val patientId = run.addPatient("Asha")
        // This reminder exists only at the backend. The alarm wait below expects two alarms to be
        // scheduled just from opening the list.
        addReminder(patientId, listOf("08:00", "20:00"))
        val screen = openList(patientId)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        run.waitFor("an alarm per dose") { alarms.scheduledAlarms.size == 2 }

        val rows = screen.shown<MedicationReminderListFragment>(R.id.fragment_container)!!.requireView().findViewById<RecyclerView>(R.id.rv_reminder_List)
        // iv_close on the first row asks for confirmation in an AlertDialog; the positive button
        // confirms the delete.
        rows.getChildAt(0).findViewById<View>(R.id.iv_close).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The alarms, the backend entry and the row are checked separately, so each one is
        // required to go.
        run.waitFor("the alarms cancelled") { alarms.scheduledAlarms.isEmpty() }
        assertEquals(0, remindersOf(patientId).size())
        run.waitFor("the row gone") { rows.childCount == 0 }
    }

    @Test
    fun aReminderEditedFromItsDetailKeepsItsTimesWithTheNewPuffs() {
        val patientId = run.addPatient("Asha")
        // The id is kept to prove that the edit updates this reminder instead of creating a new
        // one.
        val reminderId = addReminder(patientId, listOf("08:00", "20:00"))
        val screen = openList(patientId)
        screen.shown<MedicationReminderListFragment>(R.id.fragment_container)!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_reminder_List).getChildAt(0).performClick()
        run.waitFor("the reminder's detail") { screen.shown<MedicationReminderDetailFragment>(R.id.fragment_container) != null }
        // iv_edit starts the wizard for result; the next line builds it from the recorded intent.
        screen.shown<MedicationReminderDetailFragment>(R.id.fragment_container)!!.requireView().findViewById<View>(R.id.iv_edit).performClick()

        val wizard = Robolectric.buildActivity(CreateInhalerReminderActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        // The wizard opens on the medicine section filled from the reminder, which addReminder
        // seeded with medicineId "1".
        run.waitFor("the medicine section") {
            wizard.shown<SelectMedicineFragment>(R.id.fragment_container)?.requireView()
                ?.findViewById<TextView>(R.id.tv_medicine_name)?.text?.toString() == "Budesonide 200 mcg"
        }
        // rb_puffs jumps straight to the puffs section, without stepping through doses and times.
        wizard.findViewById<RadioButton>(R.id.rb_puffs).performClick()
        savePuffs(wizard, R.id.rb_dose_1)
        val saved = remindersOf(patientId).single().asJsonObject
        assertEquals(reminderId, saved["reminderId"].asInt)
        assertEquals(1, saved["noOfPuff"].asInt)
        // The times are unchanged, although the edit only passed through the puffs section.
        assertEquals(listOf("08:00", "20:00"), saved.getAsJsonArray("reminderTimeList").map { it.asJsonObject["reminderTime"].asString })
    }

    /** Rule: turning the phone while editing a reminder keeps what the user changed. */
    @Test
    fun anEditKeepsItsNewPuffsWhenThePhoneIsTurned() {
        val patientId = run.addPatient("Asha")
        addReminder(patientId, listOf("08:00", "20:00"))
        val screen = openList(patientId)
        screen.shown<MedicationReminderListFragment>(R.id.fragment_container)!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_reminder_List).getChildAt(0).performClick()
        run.waitFor("the reminder's detail") { screen.shown<MedicationReminderDetailFragment>(R.id.fragment_container) != null }
        screen.shown<MedicationReminderDetailFragment>(R.id.fragment_container)!!.requireView().findViewById<View>(R.id.iv_edit).performClick()

        // The controller is kept so the activity can be recreated. controller.get() afterwards
        // returns the new instance, which is why the code calls get() each time.
        val controller = Robolectric.buildActivity(CreateInhalerReminderActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup()
        val medicineShown = { wizard: CreateInhalerReminderActivity ->
            wizard.shown<SelectMedicineFragment>(R.id.fragment_container)?.requireView()
                ?.findViewById<TextView>(R.id.tv_medicine_name)?.text?.toString() == "Budesonide 200 mcg"
        }
        run.waitFor("the medicine section") { medicineShown(controller.get()) }
        controller.get().findViewById<RadioButton>(R.id.rb_puffs).performClick()
        run.waitFor("the puffs step") { controller.get().shown<MedicationPuffsFragment>(R.id.fragment_container) != null }
        controller.get().shown<MedicationPuffsFragment>(R.id.fragment_container)!!.requireView().findViewById<View>(R.id.rb_dose_1).performClick()
        // Going back to the medicine section before the rotation means the new puff choice is no
        // longer on screen; it survives only if the wizard keeps it.
        controller.get().findViewById<RadioButton>(R.id.rb_medicine).performClick()
        run.waitFor("back at the medicine section") { medicineShown(controller.get()) }

        // recreate saves the instance state, destroys the activity and builds it again, as a
        // rotation would.
        controller.recreate()
        val wizard = controller.get()
        run.waitFor("the medicine section again") { medicineShown(wizard) }
        wizard.findViewById<RadioButton>(R.id.rb_puffs).performClick()
        run.waitFor("the puffs step again") { wizard.shown<MedicationPuffsFragment>(R.id.fragment_container) != null }
        // Save is pressed without choosing a dose again, so the 1 checked below can only come from
        // state kept across the recreate.
        wizard.shown<MedicationPuffsFragment>(R.id.fragment_container)!!.requireView().findViewById<View>(R.id.cv_save_seminder).performClick()
        run.waitFor("the wizard to close") { wizard.isFinishing }
        assertEquals(1, remindersOf(patientId).single().asJsonObject["noOfPuff"].asInt)
    }
}

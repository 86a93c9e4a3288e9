/*
 * Robolectric cases for TrackSymptomActivity's three-step questionnaire. Each case adds a patient
 * through HealthRun, opens the activity, and reads the current step from fragment_container. It
 * waits for each fragment before touching its binding. btnNext moves to the next step, and btnDone
 * on the medication step saves and closes the screen. The results are checked by reading the day's
 * record and its control score back from the backend.
 */
package `in`.fendeza.ui.tracksymptom

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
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
import java.text.SimpleDateFormat
import java.util.Date

/** The symptom questionnaire: its three steps answered, then the day's record and score at the backend. */
@RunWith(AndroidJUnit4::class)
class TrackSymptomActivityTest {

    private lateinit var run: HealthRun

    @Before
    fun setUp() {
        run = HealthRun()
        run.signIn()
    }

    @After
    fun tearDown() = run.stop()

    /**
     * Clicks the radio button whose tag equals value. findViewWithTag compares tags with equals,
     * so the tags have to be boxed Integers that match.
     */
    private fun RadioGroup.pick(value: Int) = findViewWithTag<RadioButton>(value).performClick()

    /** The questionnaire for a patient, with the extras its callers give. */
    private fun open(patientId: String, name: String): TrackSymptomActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TrackSymptomActivity::class.java)
            .putExtra("PATIENT_ID", patientId).putExtra("PATIENT_NAME", name)
        return Robolectric.buildActivity(TrackSymptomActivity::class.java, intent).setup().get()
    }

    @Test
    fun answersGivenStepByStepAreSavedAsTheDaysRecordAndScore() {
        val patientId = run.addPatient("Meera")
        val screen = open(patientId, "Meera")
        // Looked up again on each call, because each step replaces the fragment in the container.
        val step = { screen.supportFragmentManager.findFragmentById(R.id.fragment_container) }

        run.waitFor("the first step") { (step() as? ActivitiesAffectedFragment)?.view != null }
        (step() as ActivitiesAffectedFragment).binding.apply {
            layoutDaytime.symptomOptions.radioGroupOptions.pick(2)
            layoutNightTime.symptomOptions.radioGroupOptions.pick(1)
            // The daytime answer 2 is shown as "Moderate".
            assertEquals("Moderate", layoutDaytime.tvSymptomOption.text.toString())
        }
        screen.binding.btnNext.performClick()
        run.waitFor("the allergy step") { (step() as? AlergicManifestationFragment)?.view != null }
        (step() as AlergicManifestationFragment).binding.radioGroupAllergic.pick(1)
        screen.binding.btnNext.performClick()
        run.waitFor("the medication step") { (step() as? MedicationAndMeasurementFragment)?.view != null }
        (step() as MedicationAndMeasurementFragment).binding.apply {
            layoutAdherence.symptomOptions.radioGroupOptions.pick(1)
            layoutInhaler.symptomOptions.radioGroupOptions.pick(2)
            btnDone.performClick()
        }

        run.waitFor("the questionnaire to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val today = SimpleDateFormat("dd-MM-yyyy").format(Date())
        val record = run.call("tracksymptoms/app-auth/v2/patient/record", JsonObject().apply {
            addProperty("patientId", patientId)
            addProperty("recordDate", today)
        })["record"].asJsonObject
        // The five answers, in the order they were given over the three steps, are 2, 1, 1, 1 and
        // 2.
        assertEquals(listOf(2, 1, 1, 1, 2), listOf("dayTimeLimitation", "nightTimeLimitation", "allergicManifestations",
            "medicationAdherence", "inhalerOrNebuliser").map { record[it].asInt })
        val scores = run.call("tracksymptoms/app-auth/records-control-score", JsonObject().apply {
            addProperty("patientId", patientId)
            addProperty("startDate", today)
            addProperty("endDate", today)
        })["records"].asJsonArray
        // The backend's control score for today's answers is expected to be 3.
        assertEquals(3, scores.single().asJsonObject["controlScore"].asJsonObject["value"].asInt)
    }

    /** A user who has no daily reminder is offered one, ticked, on the day's last step. */
    @Test
    fun theDaysLastStepOffersADailyReminderToAUserWithoutOne() {
        val screen = open(run.addPatient("Kiran"), "Kiran")
        val step = { screen.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        run.waitFor("the first step") { (step() as? ActivitiesAffectedFragment)?.view != null }
        // Goes through the first two steps without answering any question.
        screen.binding.btnNext.performClick()
        screen.binding.btnNext.performClick()
        // Waits until the last step is resumed, not just until it has a view, before reading the
        // reminder row.
        run.waitFor("the medication step") { (step() as? MedicationAndMeasurementFragment)?.isResumed == true }
        (step() as MedicationAndMeasurementFragment).binding.apply {
            assertEquals(View.VISIBLE, linAddReminder.visibility)
            assertTrue(cbReminder.isChecked)
        }
    }

    @Test
    fun aDayAlreadyRecordedOpensWithItsAnswersAndIsUpdatedKeepingItsPeakFlow() {
        val patientId = run.addPatient("Dev")
        val today = SimpleDateFormat("dd-MM-yyyy").format(Date())
        // Today's record already exists, with a daytime answer of 3 and one peak flow reading of
        // 380.
        run.call("tracksymptoms/app-auth/v2/patient/record/create", JsonObject().apply {
            addProperty("patientId", patientId)
            addProperty("recordDate", today)
            addProperty("dayTimeLimitation", 3)
            add("peakFlowRate", com.google.gson.JsonArray().apply { add(JsonObject().apply { addProperty("value", 380) }) })
        })
        val screen = open(patientId, "Dev")
        val step = { screen.supportFragmentManager.findFragmentById(R.id.fragment_container) }

        run.waitFor("the first step") { (step() as? ActivitiesAffectedFragment)?.view != null }
        (step() as ActivitiesAffectedFragment).binding.apply {
            // The stored daytime answer 3 is shown as "Severe".
            assertEquals("Severe", layoutDaytime.tvSymptomOption.text.toString())
            layoutNightTime.symptomOptions.radioGroupOptions.pick(1)
        }
        screen.binding.btnNext.performClick()
        screen.binding.btnNext.performClick()
        run.waitFor("the medication step") { (step() as? MedicationAndMeasurementFragment)?.view != null }
        (step() as MedicationAndMeasurementFragment).binding.btnDone.performClick()

        run.waitFor("the questionnaire to close") { screen.isFinishing }
        val record = run.call("tracksymptoms/app-auth/v2/patient/record", JsonObject().apply {
            addProperty("patientId", patientId)
            addProperty("recordDate", today)
        })["record"].asJsonObject
        // The daytime answer loaded from the record is kept, and the night answer changed on the
        // screen is saved with it.
        assertEquals(3, record["dayTimeLimitation"].asInt)
        assertEquals(1, record["nightTimeLimitation"].asInt)
        // Saving the questionnaire leaves the existing peak flow reading in place.
        assertEquals(listOf(380), record.getAsJsonArray("peakFlowRate").map { it.asJsonObject["value"].asInt })
    }
}

package `in`.fendeza.ui.tracksymptom

import android.content.Intent
import android.view.View
import android.widget.EditText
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

/** Symptom history: the selected day's and last week's score, the patient's records mailed, mailed then deleted. */
@RunWith(AndroidJUnit4::class)
class SymptomDetailActivityTest {

    private lateinit var run: HealthRun

    @Before
    fun setUp() {
        run = HealthRun()
        run.signIn()
    }

    @After
    fun tearDown() = run.stop()

    /**
     * Creates one day's record for the patient. The day is given as dd-MM-yyyy, the format every
     * caller here uses.
     */
    private fun record(patientId: String, day: String, cough: Int, wheeze: Int) =
        run.call("tracksymptoms/app-auth/v2/patient/record/create", JsonObject().apply {
            addProperty("patientId", patientId)
            addProperty("recordDate", day)
            addProperty("cough", cough)
            addProperty("wheeze", wheeze)
        })

    private fun open(patientId: String, name: String): SymptomDetailActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SymptomDetailActivity::class.java)
            .putExtra("PATIENT_ID", patientId).putExtra("PATIENT_NAME", name)
        return Robolectric.buildActivity(SymptomDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Fills the email field of the latest dialog and submits it.
     */
    private fun SymptomDetailActivity.mailTo(email: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.tiet_email).setText(email)
        dialog.findViewById<View>(R.id.submit_button).performClick()
    }

    @Test
    fun todaysAndLastWeeksScoresShowAndTheRecordsCanBeMailed() {
        val patientId = run.addPatient("Kiran")
        val today = SimpleDateFormat("dd-MM-yyyy").format(Date())
        // 3 + 5 gives today's expected score of 8.
        record(patientId, today, 3, 5)
        val now = LocalDate.now()
        // The Sunday that starts the previous week. Today's own date is used when today is Sunday.
        // Otherwise, on a Wednesday for example, this week's Monday minus one day gives the Sunday
        // before it, and minus seven more gives the Sunday a week earlier.
        val weekStart = (if (now.dayOfWeek == DayOfWeek.SUNDAY) now else now.with(DayOfWeek.MONDAY).minusDays(1)).minusDays(7)
        record(patientId, weekStart.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), 1, 1)
        // Records on the week's first and last days, with scores of 2 and 4. The week view is
        // expected to show 3 for them.
        record(patientId, weekStart.plusDays(6).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), 2, 2)
        val screen = open(patientId, "Kiran")

        run.waitFor("today's score") { screen.binding.tvScore.text.isNotEmpty() }
        assertEquals("8", screen.binding.tvScore.text.toString())
        // A day score of 8 is labelled "Poorly controlled".
        assertEquals("Poorly controlled", screen.binding.tvScoreText.text.toString())
        screen.binding.rbWeek.performClick()
        run.waitFor("last week's score") { screen.binding.tvScore.text.toString() == "3" }
        assertEquals("Partly controlled", screen.binding.tvScoreText.text.toString())
        screen.binding.rbDay.performClick()
        run.waitFor("today's score again") { screen.binding.tvScore.text.toString() == "8" }

        screen.binding.ivDownloadData.performClick()
        screen.mailTo("kiran@example.org")

        // Waits for the toast text that confirms the mail was sent.
        run.waitFor("the mail") { ShadowToast.getTextOfLatestToast() == "Mail success" }
        val mail = run.backend.mails().single { it.contains("kiran@example.org") }
        // The mail must name the patient and hold a line that starts with today's date and its
        // score of 8.
        assertTrue(mail, mail.contains("Symptom records of Kiran") && mail.contains("$today,8,"))
    }

    @Test
    fun aPatientMailedThenDeletedIsGoneAndTheNextOneShows() {
        val gone = run.addPatient("Lata")
        run.addPatient("Mohan")
        // One day's record with a score of 1, the value the wait below looks for.
        record(gone, SimpleDateFormat("dd-MM-yyyy").format(Date()), 1, 0)
        val screen = open(gone, "Lata")
        run.waitFor("Lata's day") { screen.binding.tvScore.text.toString() == "1" }

        screen.binding.ivDelete.performClick()
        // Picks the option that mails the records and then deletes the patient. The mail dialog
        // follows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_email_then_delete).performClick()
        screen.mailTo("lata@example.org")

        // After the deletion, the screen moves on to the patient who is left.
        run.waitFor("the next patient") { screen.binding.tvUsername.text.toString() == "Mohan" }
        assertTrue(run.backend.mails().any { it.contains("lata@example.org") && it.contains("Symptom records of Lata") })
        val patients = run.call("tracksymptoms/app-auth/user-patients").getAsJsonArray("patients")
        assertEquals(listOf("Mohan"), patients.map { it.asJsonObject["name"].asString })
    }
}

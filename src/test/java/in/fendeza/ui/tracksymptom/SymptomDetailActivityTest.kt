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
import java.util.Date

/** Symptom history: the selected day's score and the patient's records mailed. */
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

    @Test
    fun todaysScoreShowsAndTheRecordsCanBeMailed() {
        val patientId = run.addPatient("Kiran")
        val today = SimpleDateFormat("dd-MM-yyyy").format(Date())
        run.call("tracksymptoms/app-auth/v2/patient/record/create", JsonObject().apply {
            addProperty("patientId", patientId)
            addProperty("recordDate", today)
            addProperty("cough", 3)
            addProperty("wheeze", 2)
            addProperty("nightTimeLimitation", 3)
        })
        val intent = Intent(ApplicationProvider.getApplicationContext(), SymptomDetailActivity::class.java)
            .putExtra("PATIENT_ID", patientId).putExtra("PATIENT_NAME", "Kiran")
        val screen = Robolectric.buildActivity(SymptomDetailActivity::class.java, intent).setup().get()

        run.waitFor("today's score") { screen.binding.tvScore.text.isNotEmpty() }
        assertEquals("8", screen.binding.tvScore.text.toString())
        assertEquals("Poorly controlled", screen.binding.tvScoreText.text.toString())

        screen.binding.ivDownloadData.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.tiet_email).setText("kiran@example.org")
        dialog.findViewById<View>(R.id.submit_button).performClick()

        run.waitFor("the mail") { ShadowToast.getTextOfLatestToast() == "Mail success" }
        val mail = run.backend.mails().single { it.contains("kiran@example.org") }
        assertTrue(mail, mail.contains("Symptom records of Kiran") && mail.contains("$today,8,"))
    }
}

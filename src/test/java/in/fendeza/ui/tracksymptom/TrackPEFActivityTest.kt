/*
 * Robolectric case for TrackPEFActivity, run through HealthRun. It enters one peak flow reading on
 * the screen, then checks both today's record on the backend and the list of readings on the
 * screen. todaysReadings() fetches today's record for the patient and returns its peakFlowRate
 * array. It returns null when the record is missing or is not a JSON object.
 */
package `in`.fendeza.ui.tracksymptom

import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import `in`.fendeza.R
import `in`.fendeza.ui.health.HealthRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.text.SimpleDateFormat
import java.util.Date

/** Peak flow entry for a patient and day, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class TrackPEFActivityTest {

    private lateinit var run: HealthRun

    @Before
    fun setUp() {
        run = HealthRun()
        run.signIn()
    }

    @After
    fun tearDown() = run.stop()

    private fun todaysReadings(patientId: String) =
        run.call("tracksymptoms/app-auth/v2/patient/record", JsonObject().apply {
            addProperty("patientId", patientId)
            addProperty("recordDate", SimpleDateFormat("dd-MM-yyyy").format(Date()))
        }).get("record")?.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonArray("peakFlowRate")

    @Test
    fun aReadingEnteredIsStoredForTodayAndListed() {
        val patientId = run.addPatient("Asha")
        val intent = Intent(ApplicationProvider.getApplicationContext(), TrackPEFActivity::class.java)
            .putExtra("PATIENT_ID", patientId).putExtra("PATIENT_NAME", "Asha")
        val screen = Robolectric.buildActivity(TrackPEFActivity::class.java, intent).setup().get()
        // The form may be added after the screen starts, so the case waits for the entry field to
        // exist.
        run.waitFor("the peak flow form") { screen.findViewById<EditText>(R.id.et_flow_rate) != null }

        screen.findViewById<EditText>(R.id.et_flow_rate).setText("420")
        screen.findViewById<android.view.View>(R.id.btn_done).performClick()

        // The save reaches the backend later. The case polls until today's record holds exactly
        // one reading, then checks its value.
        run.waitFor("the reading to reach the backend") { todaysReadings(patientId)?.size() == 1 }
        assertEquals(420, todaysReadings(patientId)!![0].asJsonObject["value"].asInt)
        // The listed readings are child views of this layout, one per reading.
        run.waitFor("the reading to be listed") { screen.findViewById<LinearLayout>(R.id.lin_pef_day_multiple).childCount == 1 }
    }
}

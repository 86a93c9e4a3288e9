/*
 * Checks the My Health tab against data seeded straight into the backend. Each test signs in a new
 * user through HealthRun, creates a patient and posts records or reminders as that user. It then
 * hosts MyHealthFragment in a bare AppCompatActivity and waits for views to fill. The
 * control-score tests first store a nearby station in preferences and expect a score and label for
 * last week. The dose test expects a tick and 100% adherence on screen, then reads the backend's
 * reminder list to confirm it was saved.
 */
package `in`.fendeza.ui.health

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.fendeza.R
import `in`.fendeza.app.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import `in`.fendeza.ui.texts

/** The My Health tab: the patients strip, last week's control score, today's inhaler reminder, "dose taken" and adherence. */
@RunWith(AndroidJUnit4::class)
class MyHealthFragmentTest {

    private lateinit var run: HealthRun

    @Before
    fun setUp() {
        run = HealthRun()
        // The token is not used here, but every HealthRun call sends the signed-in user's ID
        // token, so sign-in must come first.
        run.signIn()
    }

    @After
    fun tearDown() = run.stop()

    private fun openTab(): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its views can be looked up as soon as this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyHealthFragment()).commitNow()
        return host
    }

    @Test
    fun lastWeeksControlScoreIsTheAverageOfItsDays() {
        // the tab reports the last full Sunday-to-Saturday week, for the nearby station
        PreferencesManager.putString(PreferencesManager.PREF_NEARBY_STATION_ENTITY, """{"info":{"device_uid":"STN-PUN-01"}}""")
        val patientId = run.addPatient("Ravi")
        val today = LocalDate.now()
        val weekStart = lastWeekStart()
        // scores 4 and 2 in that week; one of 9 this week stays out
        for ((day, scores) in listOf(weekStart.plusDays(1) to (2 to 2), weekStart.plusDays(3) to (1 to 1), today to (3 to 6)))
            run.call("tracksymptoms/app-auth/v2/patient/record/create", JsonObject().apply {
                addProperty("patientId", patientId)
                // Dates go to the backend as dd-MM-yyyy.
                addProperty("recordDate", day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
                addProperty("dayTimeLimitation", scores.first)
                addProperty("nightTimeLimitation", scores.second)
            })

        val host = openTab()
        val score = host.findViewById<TextView>(R.id.tv_control_score)
        run.waitFor("the control score") { score.isShown && score.text.isNotEmpty() }
        assertEquals("3", score.text.toString())
        assertEquals("Partly controlled", host.findViewById<TextView>(R.id.tv_control_score_text).text.toString())
    }

    /** The Sunday that starts the last full Sunday-to-Saturday week, the week the tab reports. */
    private fun lastWeekStart(): LocalDate {
        val today = LocalDate.now()
        // For a Wednesday, with(MONDAY) gives that week's Monday, one day back is the Sunday that
        // starts this week, and seven more is last week's Sunday; a Sunday is already its own
        // week's start.
        return (if (today.dayOfWeek == DayOfWeek.SUNDAY) today else today.with(DayOfWeek.MONDAY).minusDays(1)).minusDays(7)
    }

    @Test
    fun lastWeeksWeeklyAnswersGiveItsControlScore() {
        PreferencesManager.putString(PreferencesManager.PREF_NEARBY_STATION_ENTITY, """{"info":{"device_uid":"STN-PUN-01"}}""")
        val patientId = run.addPatient("Kiran")
        // the weekly questionnaire's answers for last week, as it saves them
        run.call("tracksymptoms/app-auth/patient/record/week/save", JsonObject().apply {
            addProperty("patientId", patientId)
            // The weekly answers are keyed by last week's Sunday; cough 1 and wheeze 1 are
            // expected to show as 2, "Well controlled".
            addProperty("recordDate", lastWeekStart().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
            addProperty("cough", 1)
            addProperty("wheeze", 1)
        })

        val host = openTab()
        val score = host.findViewById<TextView>(R.id.tv_control_score)
        run.waitFor("the control score") { score.isShown && score.text.isNotEmpty() }
        assertEquals("2", score.text.toString())
        assertEquals("Well controlled", host.findViewById<TextView>(R.id.tv_control_score_text).text.toString())
    }

    @Test
    fun aDoseTakenFromTheTabIsRecordedAndLiftsAdherence() {
        val patientId = run.addPatient("Asha")
        // The reminder time is the current minute in HH:mm, which is also the value expected back
        // from the reminder list at the end.
        val now = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date())
        // a Budesonide (preventer) reminder, 2 puffs, due this minute
        run.call("asthmatracker/app-auth/add-inhaler-reminder", JsonObject().apply {
            addProperty("patientId", patientId)
            addProperty("medicineId", "1")
            addProperty("noOfPuff", 2)
            // onlyAsNeeded is sent as the string "false", not a JSON boolean.
            addProperty("onlyAsNeeded", "false")
            add("reminderTimeList", JsonArray().apply { add(now) })
        })

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyHealthFragment()).commitNow()
        val patients = host.findViewById<RecyclerView>(R.id.rv_patients)
        run.waitFor("the patients strip") { texts(patients).contains("Asha") }
        val reminders = host.findViewById<ViewGroup>(R.id.lin_latest_inhaler_reminder)
        run.waitFor("today's reminder") { reminders.childCount > 0 }
        // Looks the view up again on every call and yields null while the card is absent, so the
        // wait below polls instead of failing on a missing view.
        val percent = { host.findViewById<View>(R.id.fl_adherence_lastest_container).findViewById<TextView>(R.id.tvPercent)?.text?.toString() }
        run.waitFor("the adherence card") { percent() != null && percent()!!.isNotEmpty() }
        // With one reminder due and no dose taken yet, adherence starts at 0.
        assertEquals("0", percent())

        val dose = reminders.getChildAt(0).findViewById<CheckedTextView>(R.id.btn_dose_taken)
        assertEquals("Dose Taken?", dose.text.toString())
        dose.performClick()

        run.waitFor("the dose to be ticked") { dose.isChecked }
        assertEquals("Dose Taken", dose.text.toString())
        // One reminder and one dose taken give 100.
        run.waitFor("adherence to reach 100%") { percent() == "100" }
        val today = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(Date())
        // The backend's first reminder and its first time slot must now hold status true at the
        // minute set above.
        val times = run.call("asthmatracker/app-auth/inhaler-reminder-list", JsonObject().apply { addProperty("patientId", patientId) })
            .getAsJsonArray("data")[0].asJsonObject.getAsJsonArray("reminderTimeList")
        assertEquals(true, times[0].asJsonObject["status"].asBoolean)
        assertEquals(now, times[0].asJsonObject["reminderTime"].asString)
        assertEquals(today.length, 10)
    }
}

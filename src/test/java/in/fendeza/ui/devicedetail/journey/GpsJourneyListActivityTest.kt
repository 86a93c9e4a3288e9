/*
 * Checks GpsJourneyListActivity's journey list against the backend: today's journeys, a custom
 * range that runs to the end of its last day, and opening a finished journey in JourneyActivity.
 * setUp sets both the Java and the Joda default zones to UTC, and tearDown puts back the saved
 * zones and signs out of FirebaseAuth. Journeys are created and stopped by posting to backend
 * endpoints. shown() reports the list's count only when none of the activity's lifecycle
 * coroutines is still running.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import `in`.fendeza.R
import `in`.fendeza.ui.devicedetail.post
import `in`.fendeza.ui.devicedetail.startBackend
import `in`.fendeza.ui.devicedetail.waitUntil
import kotlinx.coroutines.Job
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDatePickerDialog
import stubs.backend.BackendServer
import java.util.TimeZone

@RunWith(AndroidJUnit4::class)
class GpsJourneyListActivityTest {
    private lateinit var backend: BackendServer
    /**
     * The defaults before the test, saved so tearDown can restore them for later tests.
     */
    private val zone = TimeZone.getDefault()
    private val jodaZone = DateTimeZone.getDefault()

    @Before
    fun setUp() {
        // the stand-in keeps journey times in UTC; the phone here is on UTC too
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Joda keeps its own default zone apart from java.util.TimeZone, so both are set.
        DateTimeZone.setDefault(DateTimeZone.UTC)
        backend = startBackend()
        // A recent reading with a position, so the monitor has GPS data.
        backend.addReading(MONITOR, System.currentTimeMillis() - 60_000, mapOf("pm_25" to 40.0, "lat" to 28.61, "lon" to 77.21))
    }

    @After
    fun tearDown() {
        // FirebaseAuth is a shared instance, and signing out keeps a user from one test out of the
        // next.
        FirebaseAuth.getInstance().signOut()
        backend.stop()
        TimeZone.setDefault(zone)
        DateTimeZone.setDefault(jodaZone)
    }

    private fun open(): GpsJourneyListActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GpsJourneyListActivity::class.java)
            .putExtra("extra_device_id", MONITOR)
        return Robolectric.buildActivity(GpsJourneyListActivity::class.java, intent).setup().get()
    }

    /** The list's length once no filter is still running (the adapter starts on the fetched list itself). */
    private fun shown(activity: GpsJourneyListActivity): Int? =
        activity.binding.rvJourneys.adapter!!.itemCount
            .takeIf { activity.lifecycleScope.coroutineContext[Job]!!.children.none { it.isActive } }

    @Test
    fun todaysJourneysAreListed() {
        post(backend, "core/app-auth/create-journey", """{"device_uid": "$MONITOR", "journey_name": "Morning walk"}""")
        val activity = open()
        waitUntil("today's journeys") { shown(activity) == 1 }
        assertEquals(View.GONE, activity.binding.tvNoData.visibility)
    }

    /** A custom range ending today takes in a journey that starts later today than now. */
    @Test
    fun customRangeRunsToTheEndOfItsLastDay() {
        val today = LocalDate.now()
        post(backend, "core/app-auth/create-journey",
            """{"device_uid": "$MONITOR", "journey_name": "Late walk", "start_time": "$today 23:59:59.000000"}""")
        val activity = open()
        // Today's filter already lists the late journey.
        waitUntil("today's journeys") { shown(activity) == 1 }

        activity.binding.rbCustom.performClick()
        // Switching to custom with no dates chosen yet leaves the list empty.
        waitUntil("the empty custom range") { shown(activity) == 0 }
        for (field in listOf(activity.binding.tvCustomStart, activity.binding.tvCustomEnd)) {
            field.performClick()
            val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
            // The picker counts months from 0 while Joda counts them from 1, so March is 3 in Joda
            // and 2 for the picker.
            picker.updateDate(today.year, today.monthOfYear - 1, today.dayOfMonth)
            // Simulates pressing OK, so the picker's listener receives the date.
            picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        }
        activity.binding.btnCustomSubmit.performClick()
        // With today as both start and end, the journey is listed only if the range reaches
        // 23:59:59.
        waitUntil("the custom range's journeys") { shown(activity) == 1 }
    }

    /** A finished journey opened from the list shows the span it ran, as a stop in the app does. */
    @Test
    fun finishedJourneyOpensWithItsTimeRange() {
        // Signs in a new user with a unique address, so the journey is created under that user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("walker${System.nanoTime()}@example.org", "secret123")
        val created = post(backend, "core/app-auth/create-journey", """{"device_uid": "$MONITOR", "journey_name": "Walk"}""")
        // Stops the journey by the id that the create response returned.
        post(backend, "core/app-auth/stop-journey", """{"journey_id": "${JsonParser.parseString(created).asJsonObject["journey_id"].asString}"}""")
        val list = open()
        val rows = list.binding.rvJourneys
        // Each poll lays the list out at 1080×1920, because row 0's view holder exists only after
        // a layout pass with data in place.
        waitUntil("the journey's row") { rows.layout(0, 0, 1080, 1920); rows.findViewHolderForAdapterPosition(0) != null }
        (rows.findViewHolderForAdapterPosition(0) as GpsJourneyListAdapter.VHolder).bind.btnView.performClick()

        // The view button starts JourneyActivity; the intent it started is taken from the list
        // screen's shadow and built here.
        val journey = Robolectric.buildActivity(JourneyActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val map = journey.supportFragmentManager.findFragmentById(R.id.fragment_container) as MapGpsJourneyFragment
        // A finished journey's duration text begins with "From ".
        waitUntil("the journey's time range") { map.binding.tvDuration.text.startsWith("From ") }
    }

    companion object {
        const val MONITOR = "AB12CD34EF"
    }
}

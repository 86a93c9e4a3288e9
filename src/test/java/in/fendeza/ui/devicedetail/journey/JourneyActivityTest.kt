package `in`.fendeza.ui.devicedetail.journey

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import `in`.fendeza.R
import `in`.fendeza.ui.devicedetail.post
import `in`.fendeza.ui.devicedetail.startBackend
import `in`.fendeza.ui.devicedetail.waitUntil
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import java.util.TimeZone

@RunWith(AndroidJUnit4::class)
class JourneyActivityTest {
    private lateinit var backend: BackendServer
    private val zone = TimeZone.getDefault()
    private val jodaZone = DateTimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        DateTimeZone.setDefault(DateTimeZone.UTC)
        backend = startBackend()
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        backend.stop()
        TimeZone.setDefault(zone)
        DateTimeZone.setDefault(jodaZone)
    }

    private fun time(millis: Long) = DateTime(millis, DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSSSSS")

    /** A finished GPS journey opened from the list: its track's readings averaged over the journey only. */
    @Test
    fun finishedGpsJourneyAveragesItsOwnReadings() {
        val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("asha@example.org", "secret123").result.user!!.uid
        val now = System.currentTimeMillis()
        backend.addReading(MONITOR, now - 900_000, mapOf("temperature" to 100.0, "lat" to 28.60, "lon" to 77.20))
        val start = time(now - 600_000)
        val created = post(backend, "core/app-auth/create-journey",
            """{"device_uid": "$MONITOR", "journey_name": "Walk", "start_time": "$start"}""", uid)
        val id = JsonParser.parseString(created).asJsonObject["journey_id"].asString
        backend.addReading(MONITOR, now - 300_000, mapOf("temperature" to 20.0, "lat" to 28.61, "lon" to 77.21))
        backend.addReading(MONITOR, now - 240_000, mapOf("temperature" to 30.0, "lat" to 28.62, "lon" to 77.22))
        post(backend, "core/app-auth/stop-journey", """{"journey_id": "$id"}""", uid)

        val intent = Intent(ApplicationProvider.getApplicationContext(), JourneyActivity::class.java)
            .putExtra("extra_device_id", MONITOR)
            .putExtra("extra_journey_start_time", start)
            .putExtra("extra_journey_end_time", time(System.currentTimeMillis()))
            .putExtra("extra_journey_id", id)
            .putExtra("extra_gps_only_journey", true)
            .putExtra("EXTRA_IS_JOURNEY_COMPLETED", true)
            .putExtra("EXTRA_JOURNEY_NAME", "Walk")
        val activity = Robolectric.buildActivity(JourneyActivity::class.java, intent).setup().get()
        val map = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MapGpsJourneyFragment
        waitUntil("the journey's average") { map.monitorAvgMap.isNotEmpty() }

        assertEquals(mapOf("temperature" to 25f), map.monitorAvgMap.toMap())
    }

    companion object {
        const val MONITOR = "AB12CD34EF"
    }
}

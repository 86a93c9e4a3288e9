/*
 * Checks a phone-GPS journey from start to finish. The journey is named and started on
 * JourneyActivity, LocationService tracks the phone, each simulated fix records one sample, and
 * stopping shows the averages. setUp grants the location permissions and enables the GPS provider.
 * The test builds LocationService with Robolectric and registers its binder, so the activity's
 * bindService reaches that same instance, whose isTracking state is checked at the end.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.services.LocationService
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.announceNetwork
import `in`.fendeza.ui.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class PhoneJourneyTest {
    private lateinit var backend: BackendRun
    /**
     * A unique id, so no other test's readings or devices match it.
     */
    private val monitor = "PJ" + System.nanoTime()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The shadow of this manager feeds the simulated fixes to the app.
     */
    private val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun setUp() {
        backend = BackendRun()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() = backend.stop()

    /** A GPS fix, some seconds after the last one (the service asks for one every 5 s). */
    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        // Moving the clock 6 s before each fix puts it past the 5 s interval, and the time stamps
        // below are read after that move, so each fix is newer than the one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        latitude = lat; longitude = lon; time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /** A named journey records a sample per phone fix through the location service; stop shows its averages. */
    @Test
    fun phoneFixesAreRecordedAndAveragedWhenStopped() {
        // The monitor reads 20 before the journey starts, so the first sample records 20.
        backend.server.addReading(monitor, System.currentTimeMillis() - 60_000, mapOf("temperature" to 20.0))
        // the system binds the journey screen to the app's location service
        val service = Robolectric.buildService(LocationService::class.java).create().get()
        // Any bindService to the LocationService component now gets this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LocationService::class.java), service.onBind(null))

        announceNetwork(app)
        val activity = Robolectric.buildActivity(JourneyActivity::class.java,
            Intent(app, JourneyActivity::class.java).putExtra("extra_device_id", monitor)).setup().get()
        waitUntil("the name screen") { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is JourneyIntroFragment }
        activity.findViewById<EditText>(R.id.et_journey_name).setText("Walk")
        activity.findViewById<View>(R.id.tv_start_journey).performClick()
        val map = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? MapJourneyFragment }
        // Tracking has begun once the map fragment replaces the intro and the service reports that
        // it is tracking.
        waitUntil("tracking") { map() != null && service.isTracking() }
        val viewModel = ViewModelProvider(activity)[JourneyViewModel::class.java]

        shadowOf(locations).simulateLocation(fix(28.61, 77.21))
        waitUntil("the first sample") { viewModel.journeyLiveData.value?.size == 1 }
        // A newer reading of 30 arrives before the second fix, so the second sample records 30.
        backend.server.addReading(monitor, System.currentTimeMillis() - 1000, mapOf("temperature" to 30.0))
        shadowOf(locations).simulateLocation(fix(28.62, 77.22))
        waitUntil("the second sample") { viewModel.journeyLiveData.value?.size == 2 }

        // The same tv_start view stops the journey once it has started.
        activity.findViewById<TextView>(R.id.tv_start).performClick()
        waitUntil("the journey's averages") { map()!!.getMonitorAvgMap().isNotEmpty() }
        // The two samples average (20 + 30) / 2 = 25.
        assertEquals(mapOf("temperature" to 25f), map()!!.getMonitorAvgMap().toMap())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_avg_lbl).visibility)
        // Stopping also ends tracking in the service.
        assertFalse(service.isTracking())
    }
}

package `in`.fendeza.ui.pictureflow

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.ui.idleUntil
import `in`.fendeza.ui.monitorflow.AddMonitorActivity
import `in`.fendeza.ui.startConfigBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** Journey: the monitor to carry is chosen among the user's monitors, or the user is told there is none. */
@RunWith(AndroidJUnit4::class)
class SearchMonitorActivityTest {
    private lateinit var backend: BackendServer
    /**
     * Every case assigns this. tearDown still checks isInitialized, so a case that fails before
     * building the screen does not fail again in teardown.
     */
    private lateinit var controller: ActivityController<SearchMonitorActivity>

    @Before
    fun setUp() {
        backend = startConfigBackend()
        // The device lists as this run's (empty) preferences hold them, not as an earlier test left them.
        DeviceManager2.getInstance().init()
        backend.addReading("AB12CD34EF", System.currentTimeMillis(), mapOf("pm_25" to 31.0))
    }

    @After
    fun tearDown() {
        // Screens observe app-wide LiveData (connectivity); a screen left alive would keep it bound to this test's app.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    /**
     * Waits until the activity has started another screen, and returns that screen's intent.
     * Reading nextStartedActivity removes the intent from the shadow's queue, so the lambda stores
     * it while it tests it. A second read would find nothing.
     */
    private fun next(activity: SearchMonitorActivity): Intent {
        var next: Intent? = null
        idleUntil("next screen") { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun signedInUserChoosesAmongTheirMonitors() {
        // Creates the account and leaves it signed in for the rest of the case.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("journey@user.example", "secret12")
        // Links the device to the new user over plain HTTP before the screen starts, so the
        // screen's lookup finds one monitor.
        val c = URL(backend.baseUrl() + "core/app-auth/addUserDevice/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "idtoken:" + FirebaseAuth.getInstance().currentUser!!.uid)
        c.outputStream.use { it.write("{\"deviceUid\":\"AB12CD34EF\"}".toByteArray()) }
        // The case goes on only if the link was accepted.
        assertEquals(200, c.responseCode)

        // setup() takes the activity through create, start and resume. The controller is kept so
        // that tearDown can destroy the screen.
        val activity = Robolectric.buildActivity(SearchMonitorActivity::class.java).setup().also { controller = it }.get()
        assertEquals(SelectMonitorActivity::class.java.name, next(activity).component!!.className)
    }

    @Test
    fun withoutMonitorsOrAccountNoMonitorScreenOpensAndOffersToAddOne() {
        // Nobody is signed in and no device is linked, so the search finds nothing.
        val activity = Robolectric.buildActivity(SearchMonitorActivity::class.java).setup().also { controller = it }.get()
        val told = next(activity)
        assertEquals(NoMonitorActivity::class.java.name, told.component!!.className)

        val noMonitor = Robolectric.buildActivity(NoMonitorActivity::class.java, told).setup().get()
        // Only the first line of the message is compared.
        assertEquals("No monitor found", noMonitor.findViewById<TextView>(R.id.tvNoMonitorText).text.lines().first())
        noMonitor.findViewById<View>(R.id.btAddMonitor).performClick()
        assertEquals(AddMonitorActivity::class.java.name, shadowOf(noMonitor).nextStartedActivity.component!!.className)
    }

    @Test
    fun tryingAgainFromTheNoMonitorScreenKeepsTheJourney() {
        // These journey extras have to come back on the intent that tries again.
        val start = Intent(ApplicationProvider.getApplicationContext(), SearchMonitorActivity::class.java)
            .putExtra("HOME_PLUS_JOURNEY_FLOW", true).putExtra("EXTRA_JOURNEY_NAME", "School run")
        val activity = Robolectric.buildActivity(SearchMonitorActivity::class.java, start).setup().also { controller = it }.get()
        val noMonitor = Robolectric.buildActivity(NoMonitorActivity::class.java, next(activity)).setup().get()

        // Tapping the message text itself is what starts the search again.
        noMonitor.findViewById<View>(R.id.tvNoMonitorText).performClick()
        val again = shadowOf(noMonitor).nextStartedActivity
        assertEquals(SearchMonitorActivity::class.java.name, again.component!!.className)
        assertTrue(again.getBooleanExtra("HOME_PLUS_JOURNEY_FLOW", false))
        assertEquals("School run", again.getStringExtra("EXTRA_JOURNEY_NAME"))
    }
}

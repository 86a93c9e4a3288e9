/*
 * Opens the dashboard's plus menu from the bottom bar's button and checks which activity each menu
 * entry, and the screens behind them, start. openMenu builds a new dashboard on each call, stores
 * it in the dashboard field, and returns only after the menu's slide-up animation has ended. Tests
 * must call openMenu before reading that field. The tests run signed out by default: the signed-in
 * test creates a user, and stop signs out before stopping the backend so later tests start signed
 * out again.
 */
package `in`.fendeza.ui.dashboard

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.ui.AddDeviceByIDActivity
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.ContactUsActvity
import `in`.fendeza.ui.common.SaveStationInformationActivity
import `in`.fendeza.ui.configuration.MonitorConfigurationActivity
import `in`.fendeza.ui.monitorflow.AddMonitorActivity
import `in`.fendeza.ui.pictureflow.SharePictureActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomFirstActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomLoginActivity
import `in`.fendeza.ui.texts
import `in`.fendeza.ui.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The plus menu opened from the bottom bar's button: each entry starts the screen its code names. */
@RunWith(AndroidJUnit4::class)
class PlusActionFragmentTest {
    /**
     * Created before each test and stopped after it in stop.
     */
    private lateinit var backend: BackendRun

    @Before
    fun start() {
        backend = BackendRun()
    }

    @After
    fun stop() {
        // Signing out here undoes the user created by the signed-in test, so the signed-out
        // expectations in the first test still hold in later tests.
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    /**
     * Set only by openMenu; reading it before openMenu throws because it is lateinit.
     */
    private lateinit var dashboard: DashboardActivity

    /** The dashboard with its plus menu opened from the bottom bar's button; the menu's view. */
    private fun openMenu(): View {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A new activity on each call, so nothing from an earlier openMenu carries over.
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        dashboard.findViewById<View>(R.id.fab_add_monitor).performClick()
        waitUntil("the plus menu") { dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) is PlusActionFragment }
        val menu = dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        // The menu slides up on the first layout after its posted start sets that up. On a phone that
        // is the menu's own first layout (the frame comes at the next vsync); here frames come at
        // once, so that layout has run, and the slide-up would wait for a later one, which, landing
        // while the menu slides down, replaced that animation, whose end closes the menu.
        menu.requestLayout()
        // animation is null until the slide-up is set, so comparing with true treats "no animation
        // yet" the same as "still running".
        waitUntil("the menu slid up") { menu.findViewById<View>(R.id.clSection).animation?.hasEnded() == true }
        return menu
    }

    @Test
    fun theButtonOpensTheMenuWhoseEntriesStartTheirScreens() {
        val menu = openMenu()
        // While the menu is shown the tab bar is invisible; the check after the menu closes
        // expects it visible again.
        assertEquals(View.INVISIBLE, dashboard.findViewById<View>(R.id.tab_layout).visibility)

        // Maps each entry's view id to the class name it must start while signed out. The monitor
        // and journey entries lead to sign-in instead of their own screens.
        val signedOut = mapOf(
            R.id.clAddMonitor to TrackSymptomLoginActivity::class.java.name,
            R.id.clAddStation to SaveStationInformationActivity::class.java.name,
            R.id.clStartJourney to TrackSymptomLoginActivity::class.java.name,
            R.id.clTrackSymptom to TrackSymptomFirstActivity::class.java.name,
            R.id.clTrackPef to TrackSymptomFirstActivity::class.java.name,
            R.id.clPftReport to TrackSymptomFirstActivity::class.java.name,
            // this one closes the menu first, and its intro flag defaults to seen: signed out, it asks to sign in
            R.id.clMedicationReminder to TrackSymptomLoginActivity::class.java.name,
        )
        // mapOf keeps insertion order, so clMedicationReminder is clicked last; it closes the
        // menu, which would leave nothing to click after it. Each nextStartedActivity takes one
        // intent off the queue, so every assertion sees only its own click's intent, and the
        // entry's resource name labels any failure.
        for ((entry, screen) in signedOut) {
            menu.findViewById<View>(entry).performClick()
            assertEquals(dashboard.resources.getResourceEntryName(entry), screen, shadowOf(dashboard).nextStartedActivity?.component?.className)
        }

        // The menu fragment is removed only after clMedicationReminder's close, so the container
        // finding nothing means the menu has gone.
        waitUntil("the menu closed") { dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) == null }
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.tab_layout).visibility)
        // The queue must be empty here: the eight clicks started exactly the activities already
        // checked and nothing more.
        assertNull(shadowOf(dashboard).nextStartedActivity)
    }

    @Test
    fun theCameraIconOpensThePictureScreen() {
        // CAMERA is granted to the application before the menu opens, so both the click and the
        // picture screen run with the permission held.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        openMenu().findViewById<View>(R.id.ivTakePicture).performClick()
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(SharePictureActivity::class.java.name, started?.component?.className)
        // Builds the picture screen from the started intent itself. On failure, the assertion
        // message lists every text the screen shows.
        val screen = Robolectric.buildActivity(SharePictureActivity::class.java, started).setup().get()
        assertTrue(texts(screen.window.decorView).toString(), "Take a picture" in texts(screen.window.decorView))
    }

    @Test
    fun signedInTheAddMonitorEntryOpensTheChooserWhoseChoicesStartTheirScreens() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("plus.${System.nanoTime()}@example.org", "secret12")
        openMenu().findViewById<View>(R.id.clAddMonitor).performClick()
        val asked = shadowOf(dashboard).nextStartedActivity
        assertEquals(AddMonitorActivity::class.java.name, asked.component?.className)
        val chooser = Robolectric.buildActivity(AddMonitorActivity::class.java, asked).setup().get()

        // the Wi-Fi card opens its two ways; the collapsed GSM card and the help line stay below
        chooser.findViewById<View>(R.id.rlWifi).performClick()
        // Choice view id to the class name each must start once the Wi-Fi card is expanded.
        val choices = mapOf(
            R.id.tv_configuration to MonitorConfigurationActivity::class.java.name,
            R.id.tv_add_new to AddDeviceByIDActivity::class.java.name,
            R.id.cl_gsm_collapse to AddDeviceByIDActivity::class.java.name,
            R.id.tv_contact_us to ContactUsActvity::class.java.name,
        )
        for ((choice, screen) in choices) {
            val view = chooser.findViewById<View>(choice)
            val name = chooser.resources.getResourceEntryName(choice)
            // A choice counts only if it is shown and, when it is a TextView, has visible text;
            // this is checked before the click so a hidden view cannot pass by its click handler
            // alone.
            assertTrue(name, view.isShown && (view !is TextView || view.text.isNotBlank()))
            view.performClick()
            val started = shadowOf(chooser).nextStartedActivity
            assertEquals(name, screen, started?.component?.className)
            // The contact screen carries no flow type; every other choice must pass TYPE_MONITOR
            // as FLOW_TYPE. A null started intent fails the class-name assertion first.
            if (screen != ContactUsActvity::class.java.name)
                assertEquals(name, AddMonitorActivity.TYPE_MONITOR, started.getStringExtra(AddMonitorActivity.FLOW_TYPE))
        }
        assertEquals("Need help? Contact us", chooser.findViewById<TextView>(R.id.tv_contact_us).text.toString())
    }

    @Test
    fun theFirstTimeHealthScreenGoesOnToSignInForTheSymptomQuestionnaire() {
        openMenu().findViewById<View>(R.id.clTrackSymptom).performClick()
        // The intro is built from the intent the dashboard queued for the track-symptom entry.
        val intro = Robolectric.buildActivity(TrackSymptomFirstActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val next = intro.findViewById<TextView>(R.id.btn_next)
        assertTrue(next.isShown && next.text.isNotBlank())
        next.performClick()

        val started = shadowOf(intro).nextStartedActivity
        assertEquals(TrackSymptomLoginActivity::class.java.name, started?.component?.className)
        // Going on from the intro must open sign-in in the track-symptom flow with the daily flag
        // set, and the intro must finish so Back does not return to it.
        assertEquals(TrackSymptomLoginActivity.FLOW_TRACK_SYMPTOM_LOGIN, started.getStringExtra(TrackSymptomLoginActivity.LOGIN_FLOW_TYPE))
        assertTrue(started.getBooleanExtra("REMINDER_IS_DAILY", false))
        assertTrue(intro.isFinishing)
    }
}

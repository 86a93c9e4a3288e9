package `in`.fendeza.ui.dashboard

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.common.SaveStationInformationActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomFirstActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomLoginActivity
import `in`.fendeza.ui.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The plus menu opened from the bottom bar's button: each entry starts the screen its code names. */
@RunWith(AndroidJUnit4::class)
class PlusActionFragmentTest {
    private lateinit var backend: BackendRun

    @Before
    fun start() {
        backend = BackendRun()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theButtonOpensTheMenuWhoseEntriesStartTheirScreens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        dashboard.findViewById<View>(R.id.fab_add_monitor).performClick()
        waitUntil("the plus menu") { dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) is PlusActionFragment }
        assertEquals(View.INVISIBLE, dashboard.findViewById<View>(R.id.tab_layout).visibility)

        val menu = dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        // The menu slides up on the first layout after its posted start sets that up. On a phone that
        // is the menu's own first layout (the frame comes at the next vsync); here frames come at
        // once, so that layout has run, and the slide-up would wait for a later one, which, landing
        // while the menu slides down, replaced that animation, whose end closes the menu.
        menu.requestLayout()
        waitUntil("the menu slid up") { menu.findViewById<View>(R.id.clSection).animation?.hasEnded() == true }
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
        for ((entry, screen) in signedOut) {
            menu.findViewById<View>(entry).performClick()
            assertEquals(dashboard.resources.getResourceEntryName(entry), screen, shadowOf(dashboard).nextStartedActivity?.component?.className)
        }

        waitUntil("the menu closed") { dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) == null }
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.tab_layout).visibility)
        assertNull(shadowOf(dashboard).nextStartedActivity)
    }
}

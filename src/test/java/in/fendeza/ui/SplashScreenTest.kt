/*
 * Starts SplashScreen against the local backend with a chosen latest and minimum version and
 * checks which screen it opens. An offered update leads to AppUpdateActivity, a first run without
 * one to FirstUserExperienceActivity, and a later start to DashboardActivity. A skipped version
 * stored in preferences suppresses the offer unless the minimum version forces it. Two tests build
 * AppUpdateActivity from the intent the splash produced to exercise its skip and store buttons.
 */
package `in`.fendeza.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.api.APIConstants
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.VersionControlResponse
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.fux.FirstUserExperienceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The start job: the launcher asks the backend's version check and routes on its answer. */
@RunWith(AndroidJUnit4::class)
class SplashScreenTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        // Port 0 lets the server take a free port. Both the base URL constant and the auth client
        // point at it before any splash runs.
        server = BackendServer(0).start()
        APIConstants.API_BASE_URL = server.baseUrl()
        FendezaAuthApi.getInstance().setBaseUrl(server.baseUrl())
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /** Launches SplashScreen as the launcher does and returns the screen it starts next. */
    private fun screenAfterSplash(launch: Intent = Intent()): Intent {
        val splash = Robolectric.buildActivity(SplashScreen::class.java, launch).setup().get()
        // Runs the looper up to 200 times, 25 ms apart, because the next screen starts only once
        // the version check answers. A splash that starts a screen must also be finishing.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash).nextStartedActivity?.let {
                assertTrue(splash.isFinishing)
                return it
            }
            Thread.sleep(25)
        }
        throw AssertionError("SplashScreen started nothing")
    }

    @Test
    fun updateOfferedGoesToTheUpdateScreen() {
        // In these tests 7.5.0 counts as an update to offer, while 7.4.0 leads to no offer.
        server.setLatestVersion("7.5.0")
        val next = screenAfterSplash()
        assertEquals(AppUpdateActivity::class.java.name, next.component?.className)
        // The splash hands the whole version response to the update screen as a Parcelable extra.
        val offer = next.getParcelableExtra<VersionControlResponse>(AppUpdateActivity.VERSION_RESPONSE)
        assertEquals("7.5.0", offer?.latest_version)
    }

    @Test
    fun noUpdateOnTheFirstRunGoesToOnboardingThenToTheDashboard() {
        server.setLatestVersion("7.4.0")
        // No update on a first run leads to onboarding, which makes the second launch in this test
        // a later start.
        assertEquals(FirstUserExperienceActivity::class.java.name, screenAfterSplash().component?.className)

        // Later starts go to the dashboard, carrying the reminder of the notification that opened the app.
        val fromReminder = Intent().putExtra("reminder_type", "2").putExtra("is_daily", "true")
        // The launch extras are strings, but the dashboard gets the reminder type as an int and
        // the daily flag as a boolean. So "2" must arrive as 2 and "true" as true.
        val next = screenAfterSplash(fromReminder)
        assertEquals(DashboardActivity::class.java.name, next.component?.className)
        assertEquals(2, next.getIntExtra("REMINDER_TYPE", -1))
        assertTrue(next.getBooleanExtra("REMINDER_IS_DAILY", false))
    }

    @Test
    fun aSkippedUpdateIsNotOfferedAgainUnlessForced() {
        server.setLatestVersion("7.5.0")
        // Skipping exactly the latest version suppresses the offer.
        PreferencesManager.putString(PreferencesManager.SKIPPED_UPDATE_VERSION, "7.5.0")
        assertEquals(FirstUserExperienceActivity::class.java.name, screenAfterSplash().component?.className)

        // Raising the minimum to the skipped version makes the update compulsory, so the stored
        // skip no longer applies.
        server.setMinimumVersion("7.5.0")
        assertEquals(AppUpdateActivity::class.java.name, screenAfterSplash().component?.className)
    }

    @Test
    fun skipOnTheUpdateScreenRemembersTheVersionAndGoesOn() {
        server.setLatestVersion("7.6.0")
        // The intent the splash started is reused to build the update screen, so the screen
        // carries the 7.6.0 offer.
        val update = Robolectric.buildActivity(AppUpdateActivity::class.java, screenAfterSplash()).setup().get()
        update.findViewById<TextView>(R.id.btn_skip).performClick()
        // Skip stores the offered version before moving on to onboarding.
        assertEquals("7.6.0", PreferencesManager.getString(PreferencesManager.SKIPPED_UPDATE_VERSION, ""))
        assertEquals(FirstUserExperienceActivity::class.java.name, shadowOf(update).nextStartedActivity.component?.className)
    }

    @Test
    fun aForcedUpdateHasNoSkipAndOpensTheStore() {
        server.setLatestVersion("8.0.0")
        server.setMinimumVersion("8.0.0")
        val update = Robolectric.buildActivity(AppUpdateActivity::class.java, screenAfterSplash()).setup().get()
        // With the minimum equal to the latest version, the skip button is gone.
        assertEquals(View.GONE, update.findViewById<View>(R.id.btn_skip).visibility)
        update.findViewById<View>(R.id.tv_update).performClick()
        val store = shadowOf(update).nextStartedActivity
        assertNotNull(store)
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The screen stays open after starting the ACTION_VIEW store intent, unlike on the skip
        // path.
        assertFalse(update.isFinishing)
    }
}

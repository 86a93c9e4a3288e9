package `in`.fendeza.ui.dashboard

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import `in`.fendeza.R
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.tracksymptom.TrackSymptomFirstActivity
import `in`.fendeza.ui.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dashboard shell: four tabs with their toolbar titles, and the reminder a notification opens. */
@RunWith(AndroidJUnit4::class)
class DashboardActivityTest {
    /**
     * Replaced in start and stopped in stop, so no test sees another test's backend state.
     */
    private lateinit var backend: BackendRun
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = BackendRun()
    }

    @After
    fun stop() = backend.stop()

    /**
     * setClass keeps whatever extras the caller put on the intent and only fixes the target, so
     * the reminder test can pass its extras through the same path. The wait ends as soon as any
     * fragment is attached, which the tests take as the home tab being ready.
     */
    private fun launch(intent: Intent = Intent()): DashboardActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, intent.setClass(app, DashboardActivity::class.java)).setup().get()
        waitUntil("the home tab") { dashboard.supportFragmentManager.fragments.isNotEmpty() }
        return dashboard
    }

    @Test
    fun fourTabsEachWithItsToolbarTitle() {
        val dashboard = launch()
        val tabs = dashboard.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(4, tabs.tabCount)
        val title = dashboard.findViewById<TextView>(R.id.toolbar_title)
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.logo_home).visibility)

        // Tab indices are positions in the TabLayout: index 2 is checked against a literal title,
        // index 3 against the article string resource, and going back to 0 must show the home logo
        // again.
        tabs.getTabAt(2)!!.select()
        assertEquals("MY HEALTH", title.text.toString())
        tabs.getTabAt(3)!!.select()
        assertEquals(dashboard.getString(R.string.article), title.text.toString())
        tabs.getTabAt(0)!!.select()
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.logo_home).visibility)
    }

    @Test
    fun aPeakFlowReminderAsksForTheReadingAndLeadsToTheTracker() {
        // REMINDER_TYPE 2 with the daily flag is the case expected to raise the peak-flow dialog;
        // getLatestDialog returns the most recently shown dialog.
        val dashboard = launch(Intent().putExtra("REMINDER_TYPE", 2).putExtra("REMINDER_IS_DAILY", true))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Its time to take your peak flow readings", dialog.findViewById<TextView>(R.id.tv_its_time).text.toString())

        // Each nextStartedActivity call takes one intent off the shadow's queue. So this reads the
        // activity started by the done click, which must be the tracker with OPEN_TRACK_PEF set
        // and the dialog dismissed.
        dialog.findViewById<View>(R.id.btn_done).performClick()
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(TrackSymptomFirstActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra(TrackSymptomFirstActivity.OPEN_TRACK_PEF, false))
        assertFalse(dialog.isShowing)
    }
}

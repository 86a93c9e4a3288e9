/*
 * Drives the onboarding screen through its two ways of choosing a place and its final exit. Each
 * test builds and resumes a fresh activity against a new BackendRun, and teardown signs out of the
 * process-wide FirebaseAuth. Location tests feed a fix to the shadow LocationManager, accept the
 * app's own dialog, then act out the system permission flow: pause, grant, deliver the result
 * callback by hand, resume. The test then waits for the station result and checks the screen and
 * the stored preferences. The city test denies location, filters the list and clicks Mumbai.
 */
package `in`.fendeza.ui.fux

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ExpandableListView
import android.widget.SearchView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.api.model.City
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Onboarding: locate me or pick a city, see the nearest station, then answer "do you have a monitor?". */
@RunWith(AndroidJUnit4::class)
class FirstUserExperienceActivityTest {
    private lateinit var backend: BackendRun
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<FirstUserExperienceActivity>
    /**
     * A getter, so every use reads the controller's current activity, which stays the same
     * instance across pause and resume.
     */
    private val fux get() = controller.get()

    @Before
    fun start() {
        backend = BackendRun()
        controller = Robolectric.buildActivity(FirstUserExperienceActivity::class.java).setup()
    }

    @After
    fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    private fun text(id: Int) = fux.findViewById<TextView>(id).text.toString()

    /** Taps "locate me" and answers the app's own permission popup. */
    private fun locateMe(allow: Boolean) {
        fux.findViewById<View>(R.id.btn_configure_device_yes).performClick()
        // The latest dialog is the permission popup that the tap just opened; allow and deny are
        // its two buttons.
        ShadowDialog.getLatestDialog().findViewById<View>(if (allow) R.id.cbtnAllow else R.id.cbtnDeny).performClick()
    }

    @Test
    fun locateMeShowsTheNearestStationAndKeepsIt() {
        val manager = app.getSystemService(LocationManager::class.java)
        // The provider is enabled before the fix is simulated; 28.64, 77.30 lies in Delhi, where
        // the expected station STN-DEL-01 is.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.64; longitude = 77.30; time = System.currentTimeMillis()
        })
        locateMe(allow = true)
        // Shows that tapping Allow made the activity ask the system, using its own request code.
        assertEquals(FirstUserExperienceActivity.RC_LOCATION_PERMISSION, shadowOf(fux).lastRequestedPermission.requestCode)

        // the system's permission screen covers the activity, the user grants, the activity resumes
        controller.pause()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val granted = intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED)
        // Robolectric does not answer permission requests by itself, so the grant is set on the
        // app and the callback is called directly, with results in the same order as the
        // permission array.
        fux.onRequestPermissionsResult(FirstUserExperienceActivity.RC_LOCATION_PERMISSION,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), granted)
        controller.resume()

        // The buttons container becomes visible only once the nearest station has been shown, so
        // it marks the end of the lookup.
        waitUntil("the nearest station") { fux.findViewById<View>(R.id.buttons_container).visibility == View.VISIBLE }
        assertTrue(text(R.id.station_tip), text(R.id.station_tip).contains("Delhi"))
        assertTrue(fux.findViewById<TextView>(R.id.aqi).text.isNotBlank())
        assertEquals("STN-DEL-01", PreferencesManager.getNearbyStationEntity().info.deviceUid)
        // The latitude is stored as the string "28.64", not as a number.
        assertEquals("28.64", PreferencesManager.getString("latitude", ""))
    }

    /** Rule: approximate location alone is enough to find the nearest station. */
    @Test
    fun approximateLocationAloneShowsTheNearestStation() {
        val manager = app.getSystemService(LocationManager::class.java)
        // Only the network provider has the fix, matching the coarse-only grant below: fine is
        // denied, coarse is granted.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 28.64; longitude = 77.30; time = System.currentTimeMillis()
        })
        locateMe(allow = true)

        // in the system's dialog the user grants only approximate location
        controller.pause()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val results = intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)
        fux.onRequestPermissionsResult(FirstUserExperienceActivity.RC_LOCATION_PERMISSION,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), results)
        controller.resume()

        waitUntil("the nearest station") { fux.findViewById<View>(R.id.buttons_container).visibility == View.VISIBLE }
        assertTrue(text(R.id.station_tip), text(R.id.station_tip).contains("Delhi"))
    }

    @Test
    fun withoutLocationACityPickedFromTheListShowsItsStation() {
        locateMe(allow = false)
        val list = fux.findViewById<ExpandableListView>(R.id.list_view)
        // A null adapter counts as zero groups; elvis binds tighter than the comparison, so this
        // reads (count ?: 0) > 0.
        waitUntil("the city list") { list.expandableListAdapter?.groupCount ?: 0 > 0 }

        fux.findViewById<SearchView>(R.id.inputSearch).setQuery("mum", false)
        val adapter = list.expandableListAdapter
        assertEquals(1, adapter.groupCount)
        val mumbai = adapter.getChild(0, 0) as City
        assertEquals("Mumbai", mumbai.name)
        // The click goes through the flat position of packed child (0, 0); the View passed in is a
        // throwaway.
        list.performItemClick(View(fux), list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0)

        // The selection is stored as soon as the click is handled, while the station tip fills in
        // later, hence the wait.
        assertEquals("Mumbai", PreferencesManager.getString("selected_city", ""))
        waitUntil("Mumbai's station") { text(R.id.station_tip).contains("Mumbai") }
    }

    /** "Yes" starts its pair through TaskStackBuilder, which Robolectric does not record; "no" goes on to the dashboard. */
    @Test
    fun withoutAMonitorOnboardingEndsOnTheDashboard() {
        fux.findViewById<View>(R.id.button_no).performClick()
        // nextStartedActivity takes the recorded intent, so it can be read only once.
        assertEquals(DashboardActivity::class.java.name, shadowOf(fux).nextStartedActivity.component?.className)
        assertTrue(fux.isFinishing)
    }
}

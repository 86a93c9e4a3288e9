package `in`.fendeza.ui.home

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.waitUntil
import `in`.fendeza.utils.InternetConnectivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

/** The home tab on a first start without network. */
@RunWith(AndroidJUnit4::class)
class HomeOfflineStartTest {

    /** Nothing answers (the backend stand-in's port closed): the home tab shows it is offline, and the failed parameter request stops nothing. */
    @Test
    fun aFirstStartWithoutNetworkShowsTheOfflineState() {
        BackendRun().stop()
        // what a phone does with a failure nothing catches: it ends the program
        val uncaught = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
            // the connectivity broadcast a phone hands to the receiver InternetConnectivity registered (which
            // an earlier test's screens may keep registered with their application)
            (InternetConnectivity::class.java.getDeclaredField("receiver").apply { isAccessible = true }.get(null) as BroadcastReceiver)
                .onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            val home = { dashboard.supportFragmentManager.fragments.first { it is HomeFragment }.requireView() }
            waitUntil("the parameter request failed") { uncaught.isNotEmpty() || ShadowLog.getLogsForTag("Exception_CorExp").isNotEmpty() }
            assertEquals(emptyList<Throwable>(), uncaught)
            waitUntil("the offline state") { home().findViewById<View>(R.id.no_internet_view).visibility == View.VISIBLE }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}

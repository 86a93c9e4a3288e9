package `in`.fendeza.ui.devicedetail

import android.content.Intent
import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.app.DeviceManager2
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer
import `in`.fendeza.ui.texts

@RunWith(AndroidJUnit4::class)
class DeviceDetailActivityTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
        backend.addReading(MONITOR, System.currentTimeMillis() - 60_000, mapOf("pm_25" to 31.0, "temperature" to 24.0))
        // one of the user's monitors, as after adding it
        DeviceManager2.getInstance().addDevice(MONITOR, "Bedroom", "A4:CF:12:00:00:01")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun monitorReadingsShowOnTheDetailScreen() {
        val activity = openMonitorDetail(MONITOR)
        // the phone's network comes up, as the system tells the app
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is DeviceDetailFragment)
        val grid = fragment!!.requireView().findViewById<RecyclerView>(R.id.parameters_container)
        waitUntil("readings grid") { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        val shown = texts(grid)
        assertTrue(shown.toString(), shown.any { it.startsWith("31") })
    }

    companion object {
        const val MONITOR = "AB12CD34EF"
    }
}

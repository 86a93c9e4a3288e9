/*
 * Robolectric tests that drive MonitorManagerActivity against the local server held by BackendRun.
 * Most tests go through openWithMonitor, which first seeds readings and links the devices to a
 * newly created FirebaseAuth user. It then opens the dashboard, waits for the home tab to load the
 * monitors, clicks Manage, and builds the screen itself. setUp empties DeviceManager2's cache and
 * the stored indoor and project cards, and it marks the active network as able to reach the
 * internet. tearDown signs out and stops the server. Replies from the server arrive off the main
 * thread, so every check goes through waitFor, which drains the main looper.
 */
package `in`.fendeza.ui.manage

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.IdToken
import `in`.fendeza.api.model.UserDeviceBody
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.ui.BackendRun
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.home.HomeFragment
import `in`.fendeza.ui.devicedetail.EnergyDetailActivity
import `in`.fendeza.utils.provideRepository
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.UUID
import kotlin.concurrent.thread
import java.util.concurrent.TimeUnit
import `in`.fendeza.ui.texts

/** The manage-monitors screen against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class MonitorManagerActivityTest {
    /**
     * setUp makes a new run for each test and tearDown stops it; backend reads run.server on every
     * access, so after run.stop() calls still reach that same stopped server.
     */
    private lateinit var run: BackendRun
    private val backend get() = run.server
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        run = BackendRun()
        // No monitors cached and no cards kept, as after a sign-out (other tests fill the cache and keep cards).
        DeviceManager2.getInstance().purgeCache()
        // The two deletes run on a separate thread, and join() blocks until both are done, so no
        // screen opened afterwards finds cards left by an earlier test.
        thread { provideRepository(app).run { deleteAllIndoorCard(); deleteAllProjectCard() } }.join()
        // The phone is on a network that reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Robolectric's shadow builds capabilities that hold NET_CAPABILITY_INTERNET and attaches
        // them to the active network, so any code asking about the active network's capabilities
        // sees the phone online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        run.stop()
    }

    /**
     * Polls every 25 ms: it runs every task queued on the main looper, then tests the condition,
     * until the timeout (15 s by default) passes. The final assertTrue tests the condition once
     * more after the deadline, so a condition met at the last moment still passes; otherwise the
     * failure names `what`.
     */
    private fun waitFor(what: String, timeoutMillis: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            // Robolectric's main looper does not run posted work on its own, so without this
            // idle() no UI update from a server reply would ever happen.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    /** A signed-in user with the monitors (and [meters]) the backend holds; the screen opened with [intent] once the home tab fetched them. */
    private fun openWithMonitor(uid: String, intent: Intent = Intent(app, MonitorManagerActivity::class.java),
                                others: List<String> = listOf(), meters: List<String> = listOf()): MonitorManagerActivity {
        // A random address gives each test its own account; .result is read without waiting, so
        // this line depends on the sign-up task having already finished.
        val user = FirebaseAuth.getInstance().createUserWithEmailAndPassword("manage-${UUID.randomUUID()}@example.com", "secret123").result.user!!
        // Only monitors get a reading (PM2.5 35.0 and CO2 700.0, stamped now), so they have
        // figures to show; meters get none here.
        for (id in listOf(uid) + others) backend.addReading(id, System.currentTimeMillis(), mapOf("pm_25" to 35.0, "co2" to 700.0))
        for (id in listOf(uid) + others + meters)
            // Every device, meters included, is linked to the new user through addDevice; the
            // body's token is "idtoken:" followed by the uid, and the test stops at once if the
            // server refuses.
            assertTrue(FendezaAuthApi.getInstance().service.addDevice(UserDeviceBody("idtoken:" + user.uid, id)).execute().isSuccessful)
        // The app opened, signed in: the home tab fetches the user's monitors, and its Manage button opens the screen.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        // Looks up HomeFragment afresh on each call, because the fragment or its view may not
        // exist yet; a null anywhere in the chain gives null.
        fun manage() = dashboard.supportFragmentManager.fragments.firstOrNull { it is HomeFragment }?.view?.findViewById<TextView>(R.id.btn_manage_devices)
        // The button shows manage_monitor only once the home tab holds the monitors, so this waits
        // for that fetch before clicking.
        waitFor("the home tab's monitors") { manage()?.text?.toString() == app.getString(R.string.manage_monitor) }
        manage()!!.performClick()
        // Robolectric only records the started intent and launches nothing, so the test checks the
        // target class here and builds the screen itself, with the caller's intent and its extras.
        assertEquals(MonitorManagerActivity::class.java.name, shadowOf(dashboard).nextStartedActivity?.component?.className)

        val activity = Robolectric.buildActivity(MonitorManagerActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The connectivity broadcast lets any receiver on the screen react to the network, which
        // setUp marked as online.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        try {
            waitFor("the monitor on the screen") { texts(root).any { it.contains(uid) } }
        } catch (e: AssertionError) {
            // Rethrows with every text the screen shows, so a failure shows what was listed in
            // place of the monitor.
            throw AssertionError("the screen shows ${texts(root)}", e)
        }
        return activity
    }

    @Test
    fun signedInUserSeesTheirMonitorUnderItsBuilding() {
        val activity = openWithMonitor("MANAGEMON01")
        // A building row's count label ends in "Monitor" or "Monitors", depending on how many it
        // holds.
        assertTrue(texts(activity.findViewById(R.id.rv_buildings)).any { it.endsWith("Monitor") || it.endsWith("Monitors") })
    }

    /** A monitor of a project (Riverside Campus in the seed) shows under the project's card, from the first answer on and again when the screen is reopened. */
    @Test
    fun aProjectsMonitorShowsUnderTheProject() {
        val activity = openWithMonitor("PRJ-RIV-N1")
        // the screen fetches its locations from the backend every 90 s: its first answer
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS)
        waitFor("the project's card") { texts(activity.findViewById(R.id.rv_buildings)).contains("Riverside Campus") }
        activity.finish()
        // reopened where nothing answers: the cards it kept
        run.stop()
        val again = Robolectric.buildActivity(MonitorManagerActivity::class.java, Intent(app, MonitorManagerActivity::class.java)).setup().get()
        waitFor("the project's card on the reopened screen") { texts(again.findViewById(R.id.rv_buildings)).contains("Riverside Campus") }
    }

    @Test
    fun widgetPickFlowReturnsTheTappedMonitorOnceConfirmed() {
        val activity = openWithMonitor("MANAGEMON02",
            Intent(app, MonitorManagerActivity::class.java).putExtra("extra_flow", "widget_monitor_flow_type"))
        // What a tap on the monitor's row calls (MonitorManagerAdapter.DataInterface).
        activity.onMonitorItemClick(DeviceManager2.getInstance().getMonitorEntity("MANAGEMON02"))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        // The dialog may be an AppCompat AlertDialog or a framework one; the AppCompat cast is
        // tried first, and the framework cast throws ClassCastException if the dialog is neither.
        val yes = (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?: (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        yes.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Confirming must finish the screen with RESULT_OK and put the tapped id under
        // EXTRA_DEVICE_ID.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("MANAGEMON02", shadowOf(activity).resultIntent.getStringExtra(MonitorManagerActivity.EXTRA_DEVICE_ID))
    }

    /** A tap on an energy meter's card, on its figures, opens the meter's detail; the card offers no Wi-Fi set-up. */
    @Test
    fun tappedEnergyMeterCardOpensItsDetail() {
        val meter = "MANAGEEM01"
        // Posts an energy reading of 1.5 before the meter is linked, so its card can show "1.5
        // kWh" once loaded.
        val reading = Request.Builder().url(backend.baseUrl() + "stand-in/readings").post(RequestBody.create(MediaType.parse("application/json"),
            """{"device_uid": "$meter", "kind": "energy", "values": {"energy": 1.5}}""")).build()
        assertTrue(OkHttpClient().newCall(reading).execute().use { it.isSuccessful })
        val activity = openWithMonitor("MANAGEMON10", meters = listOf(meter))
        val list = activity.findViewById<RecyclerView>(R.id.rv_floor_monitors)
        // Scans only the rows that are attached; it returns the first EnergyHolder, or null if
        // none is laid out yet.
        fun card() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<MonitorManagerAdapter.EnergyHolder>().firstOrNull()
        waitFor("the meter's card") { card()?.let { texts(it.itemView).contains("1.5 kWh") } == true }
        val card = card()!!
        assertFalse(texts(card.itemView).contains(app.getString(R.string.label_configure_wifi)))

        val used = card.binding.tvEnergyUsed
        // x and y mark the middle of tvEnergyUsed, measured from its parent's edges; the touch
        // events go to the card's root view at that point.
        val x = used.left + used.width / 2f
        val y = used.top + used.height / 2f
        // DOWN at 0 ms and UP at 50 ms at the same point make a short tap, which the view treats
        // as a click rather than a long press.
        card.itemView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        card.itemView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // A touch that lands on the figures must still reach the card's click handling and start
        // EnergyDetailActivity for this meter.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(EnergyDetailActivity::class.java.name, opened?.component?.className)
        assertEquals(meter, opened!!.getStringExtra(EnergyDetailActivity.ENERGY_ID))
    }

    @Test
    fun signedOutUserIsOfferedProducts() {
        // No user is signed in here, because tearDown signs out after each test.
        val activity = Robolectric.buildActivity(MonitorManagerActivity::class.java, Intent(app, MonitorManagerActivity::class.java)).setup().get()

        // Passes once the product pager's adapter has at least one item; a missing adapter counts
        // as zero.
        waitFor("products") { (activity.findViewById<ViewPager2>(R.id.product_pager_on_home).adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.lin_bottom_sheet).visibility)
    }

    @Test
    fun swipedMonitorIsDeletedAtTheBackendAndLeavesTheList() {
        val activity = openWithMonitor("MANAGEMON03")
        val adapter = activity.monitorManagerAdapter
        // Checks the adapter's data, not the rows on screen, so the result does not depend on
        // layout.
        fun listed() = adapter.data.any { (it as? MonitorEntity)?.info?.deviceUid == "MANAGEMON03" }
        waitFor("the monitor's row") { listed() }

        // What a swipe on the row calls (attachSwipeToDelete).
        adapter.removeItem(adapter.data.indexOfFirst { (it as? MonitorEntity)?.info?.deviceUid == "MANAGEMON03" })

        // The server call runs off the main thread, so the row is awaited rather than checked at
        // once.
        waitFor("the row removed") { !listed() }
        // Asks the server directly which devices the user still holds, with a token built as in
        // openWithMonitor.
        val held = FendezaAuthApi.getInstance().service
            .getUserDevices(IdToken("idtoken:" + FirebaseAuth.getInstance().currentUser!!.uid)).execute().body()!!
        assertFalse(held.monitorIds.contains("MANAGEMON03"))
        // The delete must also drop the monitor from DeviceManager2's cache and set RESULT_OK, so
        // the caller knows the list changed.
        assertEquals(null, DeviceManager2.getInstance().getMonitorEntity("MANAGEMON03"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun searchListsOnlyTheMonitorsMatchingTheQuery() {
        val activity = openWithMonitor("MANAGEMON04", others = listOf("MANAGEMON05"))
        val search = activity.findViewById<SearchView>(R.id.search_view)
        // The SearchView starts collapsed; clicking its search button opens the query field, and
        // setQuery with false filters on text change without submitting.
        search.findViewById<View>(androidx.appcompat.R.id.search_button).performClick()
        // "mon05" is lower case while the id is upper case, so this passes only if matching
        // ignores case.
        search.setQuery("mon05", false)

        val results = activity.findViewById<RecyclerView>(R.id.rv_search_monitor)
        waitFor("the match") { texts(results).any { it.contains("MANAGEMON05") } }
        assertFalse(texts(results).any { it.contains("MANAGEMON04") })
    }

    /** With the phone online, a refresh that the backend does not answer offers a retry for a server error. */
    @Test
    fun aRefreshTheBackendFailsWhileOnlineOffersARetryForAServerError() {
        openWithMonitor("MANAGEMON11")
        // The server is stopped after the screen has loaded, so the next refresh gets no reply.
        run.stop()
        // the screen refreshes its monitors every 90 seconds
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(91))
        // Collects the message text of every dialog still showing; dialogs without
        // android.R.id.message are skipped.
        fun messages() = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        val noInternet = app.getString(R.string.no_internet_msg)
        // Waits for either message and then requires exactly one server-error offer and no
        // no-internet one, since setUp made the phone online.
        waitFor("the retry offer") { messages().any { it == "Server error, please try again" || it == noInternet } }
        assertEquals(listOf("Server error, please try again"), messages().filter { it == "Server error, please try again" || it == noInternet })
    }

    /** The monitor's place as its owner sets it (building, floor, room). */
    private fun place(uid: String, building: String, floor: String, room: String) {
        // Sends the building, floor and room for the device to the server's updateDeviceDetails
        // route; trimEnd stops a doubled slash after baseUrl.
        val body = JsonObject().apply {
            addProperty("deviceUid", uid); addProperty("building", building); addProperty("floor", floor); addProperty("room", room)
        }
        val request = Request.Builder().url(backend.baseUrl().trimEnd('/') + "/core/app-auth/updateDeviceDetails/")
            .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()
        assertTrue(OkHttpClient().newCall(request).execute().use { it.isSuccessful })
    }

    @Test
    fun floorTabsSplitALocationsMonitorsByBuilding() {
        place("MANAGEMON08", "North", "1", "North hall")
        place("MANAGEMON09", "South", "2", "South hall")
        val activity = openWithMonitor("MANAGEMON08", others = listOf("MANAGEMON09"))
        val tabs = activity.findViewById<TabLayout>(R.id.tabs_floor)
        fun titles() = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        // Three tabs means "All" plus one tab for each of the two distinct buildings.
        waitFor("the building tabs") { tabs.tabCount == 3 }
        assertEquals("All", titles()[0])
        // The building tabs are compared as a set, so their order does not matter.
        assertEquals(setOf("North", "South"), titles().drop(1).toSet())

        tabs.getTabAt(titles().indexOf("South"))!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one AllFloorsMonitorFragment has "South" as its FLOOR
        // argument, even if the pager keeps fragments for other tabs.
        val south = activity.supportFragmentManager.fragments.filterIsInstance<AllFloorsMonitorFragment>()
            .single { it.arguments?.getString("FLOOR") == "South" }
        // Reads the rows inside the South fragment's own view, so a monitor from another building
        // shown elsewhere does not count.
        fun shown() = texts(south.requireView().findViewById<RecyclerView>(R.id.rv_floor_limits))
        waitFor("the south building's monitor") { shown().contains("South hall") }
        assertFalse(shown().contains("North hall"))
    }
}

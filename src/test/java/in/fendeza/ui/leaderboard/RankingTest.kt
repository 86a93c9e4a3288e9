package `in`.fendeza.ui.leaderboard

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.MapLeaderBoardMainFragment
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.map.CityCardFragment
import `in`.fendeza.ui.map.MapFragment
import `in`.fendeza.ui.map.MapDriver.mapOf
import `in`.fendeza.utils.provideRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import `in`.fendeza.ui.BrowseBackend
import `in`.fendeza.ui.BrowseBackend.waitFor
import `in`.fendeza.ui.waitUntil

/** The ranking page of the map tab: the backend's most and least polluted cities, kept in Room. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen
class RankingTest {

    private lateinit var server: BackendServer
    private lateinit var activity: DashboardActivity
    private var controller: ActivityController<DashboardActivity>? = null

    @Before
    fun startBackend() {
        server = BrowseBackend.start()
    }

    @After
    fun stopBackend() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    @Test
    fun mostPollutedCitiesAreListedFromTheBackendThroughTheRoomCache() {
        val adapter = openRanking()
        val most = waitFor("ranking") { adapter.data.toList().takeIf { it.isNotEmpty() } }
        assertTrue(most.all { it.isWorst })
        // the rows come from the Room cache the backend's answer was written to
        val cached = provideRepository(ApplicationProvider.getApplicationContext()).getCityLeaderBoard(true)
        cached.observeForever { }
        assertEquals(most.map { it.city }.toSet(), waitFor("cache") { cached.value?.takeIf { it.isNotEmpty() } }.map { it.city }.toSet())
    }

    /** Rule: most polluted first by AQI, worst at the top; flipping lists the least polluted, cleanest at the top. */
    @Test
    fun theOrderFollowsTheAqiBothWays() {
        val adapter = openRanking()
        val most = waitFor("ranking") { adapter.data.toList().takeIf { it.isNotEmpty() } }
        assertEquals(most.sortedByDescending { it.aqi }.map { it.city }, most.map { it.city })

        fragment().requireView().findViewById<View>(R.id.iv_rank).performClick()
        val least = waitFor("least polluted") { adapter.data.toList().takeIf { l -> l.isNotEmpty() && l.none { it.isWorst } } }
        assertEquals(least.sortedBy { it.aqi }.map { it.city }, least.map { it.city })
        assertTrue(least.maxOf { it.aqi } <= most.minOf { it.aqi })
    }

    /**
     * A city tapped in the list, where a row lies whole within the screen, opens the map tab on that
     * city, with the city's pin and the card of its stations, whose AQI (the app works it out from
     * their readings) is the row's, here on the US scale.
     */
    @Test
    fun aTappedCityOpensTheMapOnIt() {
        PreferencesManager.putString("aqi_format", "US")
        val adapter = openRanking()
        waitFor("ranking") { adapter.data.toList().takeIf { it.isNotEmpty() } }
        val list = fragment().requireView().findViewById<RecyclerView>(R.id.rv_leaderboard)
        // A row lies whole within the list, and the list within the screen's height (the page comes
        // in sideways: under Robolectric the pager's scroll to it does not end).
        val at = IntArray(2)
        fun wholeRow() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
            it.getLocationInWindow(at)
            val top = at[1]
            list.getLocationInWindow(at)
            top >= at[1] && top + it.height <= minOf(at[1] + list.height, list.rootView.height)
        }
        waitUntil("a row on the screen") { wholeRow() != null }
        val tapped = wholeRow()!!
        val row = adapter.data[list.getChildAdapterPosition(tapped)]
        val rowAqi = tapped.findViewById<TextView>(R.id.tv_aqi).text.toString()
        val city = provideRepository(ApplicationProvider.getApplicationContext()).getCity(row.city)
        city.observeForever { }
        val where = waitFor("city table") { city.value }
        tapped.performClick()

        waitFor("map tab") { host().tabLayout.selectedTabPosition.takeIf { it == MapLeaderBoardMainFragment.MAP_FRAGMENT_NO } }
        val map = mapOf(mapFragment())
        val pin = waitFor("city pin") { map.markers.firstOrNull { it.title == row.city } }
        assertEquals(where.lat, pin.position.latitude, 1e-6)
        assertEquals(where.lon, pin.position.longitude, 1e-6)
        assertEquals(where.lat, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(where.lon, map.cameraPosition.target.longitude, 1e-6)
        val card = waitFor("city card") { mapFragment().childFragmentManager.findFragmentById(R.id.bottom_card) as? CityCardFragment }
        val aqi = waitFor("the card's AQI") {
            card.view?.findViewById<RecyclerView>(R.id.rv_params)?.let { params -> (0 until params.childCount).map { params.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(R.id.tv_label).text.toString() == "AQI" }
        }
        assertEquals(rowAqi, aqi.findViewById<TextView>(R.id.tv_value).text.toString())
    }

    private fun openRanking(): CityLeaderBoardAdapter {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
            .putExtra("selectedScreen", 1)
        controller = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup()
        activity = controller!!.get()
        BrowseBackend.online()
        val host = waitFor("map tab") { runCatching { host() }.getOrNull()?.takeIf { it.view != null } }
        host.tabLayout.getTabAt(MapLeaderBoardMainFragment.LEADERBOARD_FRAGMENT_NO)!!.select()
        val fragment = waitFor("ranking page") { runCatching { fragment() }.getOrNull()?.takeIf { it.view != null } }
        return fragment.requireView().findViewById<RecyclerView>(R.id.rv_leaderboard).adapter as CityLeaderBoardAdapter
    }

    private fun host(): MapLeaderBoardMainFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<MapLeaderBoardMainFragment>().first()

    private fun fragment(): LeaderBoardFragment =
        host().childFragmentManager.fragments.filterIsInstance<LeaderBoardFragment>().first()

    private fun mapFragment(): MapFragment =
        host().childFragmentManager.fragments.filterIsInstance<MapFragment>().first()
}

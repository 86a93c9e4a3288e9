/*
 * Walks the add-station flow end to end against a BrowseBackend server.
 * SaveStationInformationActivity hands over to StationFlowActivity. There a city is picked from an
 * expandable list, a station pin is tapped on the MapFragment through MapDriver, and the
 * StationCardFragment's action adds the station. The outcome is checked in three places: the
 * DeviceManager2 station list, the flow finishing with RESULT_OK, and the DEVICE_ID extra of its
 * result intent.
 */
package `in`.fendeza.ui.common

import android.app.Activity
import android.content.Intent
import android.widget.ExpandableListView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import `in`.fendeza.api.model.City
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.ui.map.MapDriver.idle
import `in`.fendeza.ui.map.MapDriver.mapOf
import `in`.fendeza.ui.map.MapDriver.stationPins
import `in`.fendeza.ui.map.MapDriver.tap
import `in`.fendeza.ui.BrowseBackend.waitFor
import `in`.fendeza.ui.map.MapFragment
import `in`.fendeza.ui.map.StationCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import `in`.fendeza.ui.BrowseBackend

/** Add a station: the intro, then pick a city, a station on its map, and add it to the home screen. */
@RunWith(AndroidJUnit4::class)
class AddStationTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BrowseBackend.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    @Test
    fun aStationPickedOnTheCityMapIsAdded() {
        // The intro's save button must both start StationFlowActivity and finish the intro.
        val intro = Robolectric.buildActivity(SaveStationInformationActivity::class.java).setup().get()
        intro.findViewById<android.view.View>(R.id.btn_save_station).performClick()
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(StationFlowActivity::class.java.name, next.component?.className)
        assertTrue(intro.isFinishing)

        // The flow is built from the very intent the intro started, so any extras it carried reach
        // the flow.
        val flow = Robolectric.buildActivity(StationFlowActivity::class.java, next).setup().get()
        val cities = flow.findViewById<ExpandableListView>(R.id.list_view)
        // Polls until the adapter holds a City named Pune and yields that position.
        // performItemClick needs a real row view, which getView builds here.
        val pune = waitFor("city list") {
            (0 until (cities.adapter?.count ?: 0)).firstOrNull { (cities.adapter.getItem(it) as? City)?.name == "Pune" }
        }
        cities.performItemClick(cities.adapter.getView(pune, null, cities), pune, cities.adapter.getItemId(pune))

        val map = waitFor("map") { flow.supportFragmentManager.findFragmentById(R.id.map_fragment_container) as? MapFragment }
        val pins = stationPins(mapOf(map))
        // Pins carry their StationEntity as the tag. first throws if no pin on the map has this
        // device UID.
        val pin = pins.first { (it.tag as StationEntity).info.deviceUid == "STN-PUN-01" }
        tap(map, mapOf(map), pin)
        // The card is a child fragment of the map, placed in bottom_card, and is usable only once
        // its view exists.
        val card = waitFor("station card") {
            (map.childFragmentManager.findFragmentById(R.id.bottom_card) as? StationCardFragment)?.takeIf { it.view != null }
        }
        card.requireView().findViewById<android.view.View>(R.id.bt_action).performClick()
        // Idling lets the add and the flow's finish run before the checks below.
        idle()

        assertTrue(DeviceManager2.getInstance().stationIdList.contains("STN-PUN-01"))
        assertTrue(flow.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        assertEquals("STN-PUN-01", shadowOf(flow).resultIntent.getStringExtra("DEVICE_ID"))
    }
}

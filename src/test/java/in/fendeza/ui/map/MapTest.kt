/*
 * Robolectric tests of DashboardActivity's map tab against the server that BrowseBackend starts.
 * They cover station pins and their cards, the card's place and back handling, sharing, the city
 * picker, pin value and colour for each reading type, and the city card's mean. Before each test,
 * startBackend saves Delhi and its coordinates as the selected city and resets the type held in
 * MapFragment's static field. openMapTab opens the dashboard on the map tab and gets the GoogleMap
 * through MapDriver; mapHost and mapFragment look up the fragments again on each call. Native
 * graphics mode gives pin bitmaps real pixels for pinColour to sample.
 */
package `in`.fendeza.ui.map

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapModelAccess
import com.google.android.gms.maps.model.Marker
import `in`.fendeza.R
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.MapLeaderBoardMainFragment
import `in`.fendeza.ui.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import `in`.fendeza.ui.BrowseBackend
import `in`.fendeza.ui.map.MapDriver.idle
import `in`.fendeza.ui.map.MapDriver.mapOf
import `in`.fendeza.ui.map.MapDriver.stationPins
import `in`.fendeza.ui.map.MapDriver.tap
import `in`.fendeza.ui.BrowseBackend.waitFor
import kotlin.math.roundToInt

/** The dashboard's map tab: the backend's stations as pins, their cards, the type selector, the city picker. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapTest {

    /**
     * Each test starts a new server and stopBackend stops it.
     */
    private lateinit var server: BackendServer
    private lateinit var activity: DashboardActivity

    @Before
    fun startBackend() {
        server = BrowseBackend.start()
        // These preferences are written before the dashboard is built, so the map opens on this
        // city.
        PreferencesManager.putString("selected_city", "Delhi")
        PreferencesManager.putString("selected_city_lat", "28.6139")
        PreferencesManager.putString("selected_city_lon", "77.2090")
        // currentSelectedType is static and outlives a test, and
        // pinsTakeTheValueAndColourOfTheSelectedType changes it, so it is reset to AQI here.
        MapFragment.currentSelectedType = MapFragment.TYPE_AQI
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    @Test
    fun pinsOfTheCityOpenTheirStationCardAndTheMapIsShared() {
        val map = openMapTab()
        val pins = stationPins(map)
        // Every pin that stationPins returns is tagged with a StationEntity, which the cast relies
        // on.
        assertTrue(pins.map { (it.tag as StationEntity).info.city }.contains("Delhi"))

        val pin = pins.first { (it.tag as StationEntity).info.city == "Delhi" }
        // tap centres the camera on the pin and touches the middle of its icon, as a finger would.
        tap(mapFragment(), map, pin)
        val card = waitFor("station card") { mapFragment().childFragmentManager.findFragmentById(R.id.bottom_card) as? StationCardFragment }
        val name = waitFor("card text") { card.view?.findViewById<TextView>(R.id.tv_monitor_name)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        // The card must name the station whose pin was tapped.
        assertEquals((pin.tag as StationEntity).info.deviceName, name)
        // the card lies at the bottom of the map
        val root = mapFragment().requireView()
        val cardView = waitFor("card laid out") { root.findViewById<View>(R.id.bottom_card).takeIf { it.height > 0 } }
        // The card's bottom edge must meet the map view's height less its bottom padding.
        assertEquals(root.height - root.paddingBottom, cardView.bottom)

        // back closes the card first, and the dashboard stays
        activity.onBackPressed()
        idle()
        assertNull(mapFragment().childFragmentManager.findFragmentById(R.id.bottom_card))
        assertTrue(!activity.isFinishing)

        // Taking the screenshot must start a share chooser, which Robolectric records and does not
        // launch.
        mapHost().takeScreenShot()
        val share = waitFor("share") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, share.action)
    }

    @Test
    fun anotherCityFromThePickerBringsItsStations() {
        val map = openMapTab()
        stationPins(map)
        // The picker's ExpandableListView is found by android.R.id.list, or else by searching the
        // dialog's view tree; first() throws if no item is the city Mumbai.
        mapFragment().showChangeCityPage()
        val dialog = waitFor("city picker") { ShadowDialog.getLatestDialog() as? AlertDialog }
        val list = dialog.findViewById<android.widget.ExpandableListView>(android.R.id.list)
            ?: findList(dialog.window!!.decorView)
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? `in`.fendeza.api.model.City)?.name == "Mumbai" }
        // performItemClick gets a fresh view from the adapter, since the dialog may not have laid
        // out its rows.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        idle()
        // Picking the city must save it as the selected city, and pins for Mumbai must then appear
        // on the same map.
        assertEquals("Mumbai", PreferencesManager.getString("selected_city", ""))
        waitFor("Mumbai pins") { map.markers.filter { (it.tag as? StationEntity)?.info?.city == "Mumbai" }.takeIf { it.isNotEmpty() } }
    }

    /** Rule: a pin shows the station's reading of the selected type, in the colour of that reading's band. */
    @Test
    fun pinsTakeTheValueAndColourOfTheSelectedType() {
        // clean PM2.5 but heavy PM10 at the same station
        server.addReading("STN-DEL-01", System.currentTimeMillis(), mapOf("pm_25" to 8.0, "pm_10" to 430.0))
        // The station's reading above is added before the map opens, so its pin is drawn from that
        // data.
        val map = openMapTab()
        stationPins(map)
        val fragment = mapFragment()

        // Opens the type selector, clicks the PM2.5 entry (or the PM10 entry for any other type),
        // checks the static type changed, and returns STN-DEL-01's pin as redrawn.
        fun pinOf(type: String): Marker {
            fragment.view!!.findViewById<View>(R.id.iv_arrow_type_selector).performClick()
            fragment.view!!.findViewById<View>(
                if (type == MapFragment.TYPE_PM25) R.id.tv_pm25_selection else R.id.tv_pm10_selection
            ).performClick()
            idle()
            assertEquals(type, MapFragment.currentSelectedType)
            return map.markers.first { (it.tag as? StationEntity)?.info?.deviceUid == "STN-DEL-01" }
        }

        val pm25 = pinOf(MapFragment.TYPE_PM25)
        val reading25 = (pm25.tag as StationEntity).recentData.getReadingOf("pm_25")!!
        // The title is the reading rounded to a whole number; if the entity holds 430.0, the title
        // is "430".
        assertEquals(reading25.value.roundToInt().toString(), pm25.title)
        // The pin's colour must equal the reading's colour string parsed; the final check shows
        // that the two bands give different colours.
        assertEquals(Color.parseColor(reading25.color), pinColour(pm25))

        val pm10 = pinOf(MapFragment.TYPE_PM10)
        val reading10 = (pm10.tag as StationEntity).recentData.getReadingOf("pm_10")!!
        assertEquals(reading10.value.roundToInt().toString(), pm10.title)
        assertEquals(Color.parseColor(reading10.color), pinColour(pm10))
        assertNotEquals(pinColour(pm25), pinColour(pm10))
    }

    /** Rule: a city's card shows the mean of its stations' readings, each time it opens. */
    @Test
    fun theCityCardShowsTheSameMeanEachTimeItOpens() {
        // Two Delhi stations with PM2.5 of 10 and 30 give a mean of (10 + 30) / 2 = 20, which the
        // card must show.
        server.addReading("STN-DEL-01", System.currentTimeMillis(), mapOf("pm_25" to 10.0))
        server.addReading("STN-DEL-02", System.currentTimeMillis(), mapOf("pm_25" to 30.0))
        val map = openMapTab()
        stationPins(map)
        // Opens Delhi's city card directly through the activity.
        activity.showStationsAtLocation("Delhi", 28.6139, 77.2090, "#E08638", "150")

        // Waits for a CityCardFragment that is not the same instance as `other`, so the second
        // call waits for a newly opened card instead of returning the old one.
        fun card(other: CityCardFragment?) =
            waitFor("city card") { (mapFragment().childFragmentManager.findFragmentById(R.id.bottom_card) as? CityCardFragment)?.takeIf { it !== other } }
        fun values(card: CityCardFragment): Map<String, String> {
            // Maps each laid-out row's label to its value, for example "PM2.5" to "20".
            val params = waitFor("its readings") { card.view?.findViewById<RecyclerView>(R.id.rv_params)?.takeIf { it.childCount > 0 } }
            return (0 until params.childCount).map { params.getChildAt(it) }
                .associate { it.findViewById<TextView>(R.id.tv_label).text.toString() to it.findViewById<TextView>(R.id.tv_value).text.toString() }
        }
        val first = card(null)
        val shown = values(first)
        assertEquals("20", shown["PM2.5"])
        // the city's pin opens its card again
        tap(mapFragment(), map, waitFor("city pin") { map.markers.firstOrNull { it.title == "Delhi" } })
        // Reopening from the city pin must give exactly the same labels and values as the first
        // card.
        assertEquals(shown, values(card(first)))
    }

    private fun openMapTab(): GoogleMap {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
            .putExtra("selectedScreen", 1)
        activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        // mapFragment() throws while the fragments do not exist yet, so runCatching turns that
        // into null and the wait goes on until the fragment has a view.
        return mapOf(waitFor("map fragment") { runCatching { mapFragment() }.getOrNull()?.takeIf { it.view != null } })
    }

    private fun mapHost(): MapLeaderBoardMainFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<MapLeaderBoardMainFragment>().first()

    private fun mapFragment(): MapFragment =
        mapHost().childFragmentManager.fragments.filterIsInstance<MapFragment>().first()

    private fun pinColour(pin: Marker): Int {
        val icon = MapModelAccess.bitmap(pin.icon)!!
        // Samples the pixel halfway across the icon and a sixth of the way down, in the upper part
        // of the pin.
        return icon.getPixel(icon.width / 2, icon.height / 6)
    }

    /**
     * Depth-first search; casting a leaf view to ViewGroup throws, runCatching turns that into
     * null, and firstNotNullOf throws if no child holds a list.
     */
    private fun findList(view: View): android.widget.ExpandableListView =
        if (view is android.widget.ExpandableListView) view
        else (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf {
            runCatching { findList(view.getChildAt(it)) }.getOrNull()
        }
}

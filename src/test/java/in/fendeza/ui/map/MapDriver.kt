package `in`.fendeza.ui.map

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapModelAccess
import com.google.android.gms.maps.model.Marker
import `in`.fendeza.R
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.ui.BrowseBackend.waitFor
import org.robolectric.Shadows.shadowOf

/** What the map tests do by hand: wait for the app's threads, reach a MapFragment's map, tap a pin. */
object MapDriver {

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }


    fun mapOf(fragment: MapFragment): GoogleMap {
        val view = waitFor("map view") { fragment.childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment }
        var map: GoogleMap? = null
        view.getMapAsync { map = it }
        return waitFor("map") { map }
    }

    fun stationPins(map: GoogleMap): List<Marker> =
        waitFor("pins") { map.markers.filter { it.tag is StationEntity }.takeIf { it.isNotEmpty() } }

    /** Centres the map on the pin and taps the middle of its icon, as a finger would. */
    fun tap(fragment: MapFragment, map: GoogleMap, pin: Marker) {
        map.moveCamera(CameraUpdateFactory.newLatLng(pin.position))
        val canvas = (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).requireView()
        val x = canvas.width / 2f
        val y = canvas.height / 2f - MapModelAccess.bitmap(pin.icon)!!.height / 2f
        val t = SystemClock.uptimeMillis()
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }
}

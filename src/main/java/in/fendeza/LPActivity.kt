/*
 * Screen where the user picks a place by name and coordinates, which come from the starting
 * extras, from typing, or from the newest last-known fix among the enabled location providers.
 * onCreate finds the three fields and wires the two buttons. select checks both numbers, then
 * returns them with the trimmed name as a RESULT_OK intent and closes the screen. An invalid
 * number instead marks its field and keeps the screen open.
 */
package `in`.fendeza

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import `in`.fendeza.utils.isLocationPermitted

/**
 * Picks a place for a monitor: a name and its coordinates, typed in or taken from the phone's last
 * known location. Returns them as extras (read by PlacePicker.getPlace).
 */
class LPActivity : AppCompatActivity() {

    private lateinit var name: EditText
    private lateinit var latitude: EditText
    private lateinit var longitude: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lp)
        name = findViewById(R.id.et_lp_name)
        latitude = findViewById(R.id.et_lp_latitude)
        longitude = findViewById(R.id.et_lp_longitude)
        (intent.getSerializableExtra(LATITUDE) as? Double)?.let { latitude.setText(it.toString()) }
        (intent.getSerializableExtra(LONGITUDE) as? Double)?.let { longitude.setText(it.toString()) }
        findViewById<Button>(R.id.btn_lp_current_location).setOnClickListener { useLastKnownLocation() }
        findViewById<Button>(R.id.btn_lp_select).setOnClickListener { select() }
    }

    @SuppressLint("MissingPermission")
    private fun useLastKnownLocation() {
        // Without permission the button does nothing; the lint warning above is silenced because
        // this guard comes before every location call.
        if (!isLocationPermitted(this)) return
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Takes each enabled provider's last fix, drops providers that have none, and keeps the
        // fix with the greatest time; with no fix at all the fields stay as they were.
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time } ?: return
        latitude.setText(location.latitude.toString())
        longitude.setText(location.longitude.toString())
    }

    private fun select() {
        val lat = latitude.text.toString().toDoubleOrNull()
        val lng = longitude.text.toString().toDoubleOrNull()
        // Text that is not a number, or is out of range, fails; "NaN" parses but lies outside
        // every range, so it fails too. Latitude is checked first, so one tap shows at most one
        // error.
        if (lat == null || lat !in -90.0..90.0) {
            latitude.error = getString(R.string.lp_invalid_latitude)
            return
        }
        if (lng == null || lng !in -180.0..180.0) {
            longitude.error = getString(R.string.lp_invalid_longitude)
            return
        }
        // A blank name becomes null, and that same value goes out as both NAME and ADDRESS.
        val placeName = name.text.toString().trim().ifEmpty { null }
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(LATITUDE, lat)
            .putExtra(LONGITUDE, lng)
            .putExtra(NAME, placeName)
            .putExtra(ADDRESS, placeName))
        finish()
    }

    companion object {
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val NAME = "name"
        const val ADDRESS = "address"
    }
}

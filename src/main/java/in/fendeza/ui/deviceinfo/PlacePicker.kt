package `in`.fendeza.ui.deviceinfo

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import `in`.fendeza.LPActivity

/** Reads the place that [LPActivity] returns. */
object PlacePicker {

    class Place(val name: String?, val latLng: LatLng, val address: String?)

    fun getPlace(data: Intent?): Place? {
        data ?: return null
        if (!data.hasExtra(LPActivity.LATITUDE) || !data.hasExtra(LPActivity.LONGITUDE)) return null
        return Place(
            data.getStringExtra(LPActivity.NAME),
            LatLng(data.getDoubleExtra(LPActivity.LATITUDE, 0.0), data.getDoubleExtra(LPActivity.LONGITUDE, 0.0)),
            data.getStringExtra(LPActivity.ADDRESS)
        )
    }
}

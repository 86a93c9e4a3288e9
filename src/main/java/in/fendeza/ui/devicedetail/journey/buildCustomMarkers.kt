/*
 * Turns journey locations into marker options whose icons getDataMarker draws from the fragment's
 * color and a rounded reading value.
 */
package `in`.fendeza.ui.devicedetail.journey

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import `in`.fendeza.api.model.GPSJourneyLocation
import `in`.fendeza.ui.devicedetail.getDataMarker

// One marker per location that has a reading of the selected type, showing its rounded value
private fun MapGpsJourneyFragment.buildCustomMarkers(value: List<GPSJourneyLocation>) =
    value.mapNotNullTo(mutableListOf()) {
        // This exits early for null or empty readings, before a position is built.
        if (it.readings.isNullOrEmpty()) return@mapNotNullTo null
        val position = LatLng(it.latitude, it.longitude)
        // Only the first reading whose type matches selectedType is used. For example, matching
        // readings 12.4 then 13.0 give the label "12", since Math.round(12.4) is 12.
        it.readings?.filter { it.type == selectedType }?.ifEmpty { return@mapNotNullTo null }
            ?.get(0)?.run {
                // The title is the sum of the reading's hash and the position's hash, written as a
                // decimal string, so it is a number, not readable text.
                MarkerOptions()
                    .position(position)
                    .title((this.hashCode() + position.hashCode()).toString())
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            getDataMarker(
                                context = context,
                                color,
                                Math.round(this.value).toString()
                            )
                        )
                    )
            }

    }.filterNotNull()

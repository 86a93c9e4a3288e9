/*
 * Callable action that wipes every marker, shape and overlay from the given map.
 */
package `in`.fendeza.ui.manage

import com.google.android.gms.maps.GoogleMap

class ClearMarkersAction(private val googleMap: GoogleMap) : () -> Unit {
    override fun invoke() {
        googleMap.clear()
    }
}

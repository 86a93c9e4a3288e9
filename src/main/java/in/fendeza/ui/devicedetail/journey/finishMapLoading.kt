/*
 * Hides the progress group and fits the camera to the collected bounds with 100 px padding.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.view.View

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

private suspend fun MapGpsJourneyFragment.finishMapLoading(bounds: LatLngBounds.Builder) {
    // binding!! throws NullPointerException when binding is null.
    binding!!.progressBarGroup.visibility = View.GONE
    mMap?.moveCamera(
        CameraUpdateFactory.newLatLngBounds(
            bounds.build(),
            100
        )
    )
}

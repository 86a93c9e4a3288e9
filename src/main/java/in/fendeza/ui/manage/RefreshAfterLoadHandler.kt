/*
 * Wraps finishPlotMarkers as a (Throwable?) -> Unit callback that ignores its argument and
 * finishes plotting on the main dispatcher, including scheduling the next data refresh.
 */
package `in`.fendeza.ui.manage

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Unlike CameraAfterLoadHandler, the key is non-null because finishPlotMarkers requires it.
 */
internal class RefreshAfterLoadHandler(
    private val scope: CoroutineScope,
    private val activity: MonitorManagerActivity,
    private val markers: ArrayList<Marker>,
    private val bound: LatLngBounds.Builder,
    private val key: BuildingsAdapter.BuildingKey,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        scope.launch(context = Dispatchers.Main) {
            activity.finishPlotMarkers(markers, bound, key = key)
        }
    }
}

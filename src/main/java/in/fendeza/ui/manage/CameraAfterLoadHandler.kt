/*
 * Turns a camera move after loading into a (Throwable?) -> Unit callback that holds the markers,
 * bounds builder and optional building key for moveCameraAfterLoad.
 */
package `in`.fendeza.ui.manage

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CameraAfterLoadHandler(
    private val scope: CoroutineScope,
    private val activity: MonitorManagerActivity,
    private val markers: ArrayList<Marker>,
    private val bound: LatLngBounds.Builder,
    private val key: BuildingsAdapter.BuildingKey?,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // The Throwable is ignored, so the camera still moves when loading ends with an error; the
        // launch uses the main dispatcher because the map must be touched on the UI thread.
        scope.launch(context = Dispatchers.Main) {
            activity.moveCameraAfterLoad(markers, bound, key = key)
        }
    }

}

package `in`.fendeza.ui.manage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun plotAllMarkers(activity: MonitorManagerActivity) {
    var count = 0
    activity.viewModel.locationList.keys.forEach locationKeys@{ key ->
        if (key == null) {
            return@locationKeys
        }
        // Each building's icons are built one after another on the IO dispatcher
        withContext(Dispatchers.IO) {
            storeLocationIcon(this, activity, key, count)
        }
        count++
    }
}

package `in`.fendeza.ui.manage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MonitorManagerActivity.loadAdapterData(showViewTaks: CoroutineScope) {
    log("updateLocationListComplete")
    log(viewModel.locationList.keys.toString())
    // Both launches run concurrently, with no ordering between marker creation and building setup.
    showViewTaks.launch(Dispatchers.IO) { createMapMarkers() }
    log("setUpBuildingsData start")
    showViewTaks.launch(Dispatchers.IO) {
        // A failure offers the retry, and the loading state below is always cleared.
        kotlin.runCatching { setUpBuildingsData() }
            .onFailure { mainThread { handleMonitorError() } }
        renderDataLoading(false, "751")
    }
}

/*
 * Plots a downloaded journey by averaging first, then adding pins, both on IO.
 */
package `in`.fendeza.ui.devicedetail.journey

import `in`.fendeza.api.model.DownlaodGPSJourneyModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.plotDownloadedJourney(
    fragment: MapGpsJourneyFragment,
    model: DownlaodGPSJourneyModel
) {
    // join() delays pins until averaging returns; this function does not wait for the pin job.
    launch(Dispatchers.IO) { showJourneyAverage(fragment, model) }.join()
    launch(Dispatchers.IO) { addDownloadJourneyPins(fragment, model) }
}

/*
 * Handles fetched journey data by running a nearby lookup at its newest point, then adding pins,
 * each on IO.
 */
package `in`.fendeza.ui.devicedetail.journey

import `in`.fendeza.api.model.GetJourneyDataModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.handleJourneyRealData(
    fragment: MapGpsJourneyFragment,
    model: GetJourneyDataModel
) {
    // join() keeps pin adding from starting before the nearby lookup call returns.
    launch(Dispatchers.IO) { fetchJourneyRealDataPins(fragment, model) }.join()
    launch(Dispatchers.IO) { addJourneyPins(fragment, model) }
}

/** The newest point of the model gives the position for the nearby station lookup. */
internal fun fetchJourneyRealDataPins(fragment: MapGpsJourneyFragment, model: GetJourneyDataModel) {
    // An empty location list skips the lookup.
    val last = model.location.lastOrNull() ?: return
    fragment.fetchNearbyData(last.latitude, last.longitude)
}

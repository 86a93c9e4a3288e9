/*
 * Hands a downloaded journey's locations to the fragment's showAveragedData, without suspending.
 */
package `in`.fendeza.ui.devicedetail.journey

import `in`.fendeza.api.model.DownlaodGPSJourneyModel

internal fun showJourneyAverage(
    fragment: MapGpsJourneyFragment,
    model: DownlaodGPSJourneyModel
) {
    fragment.showAveragedData(model.location)
}

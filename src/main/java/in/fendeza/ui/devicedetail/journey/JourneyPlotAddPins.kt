/*
 * Passes a downloaded journey's locations to the fragment's addMapPins, suspending meanwhile.
 */
package `in`.fendeza.ui.devicedetail.journey

import `in`.fendeza.api.model.DownlaodGPSJourneyModel

internal suspend fun addDownloadJourneyPins(
    fragment: MapGpsJourneyFragment,
    model: DownlaodGPSJourneyModel
) {
    fragment.addMapPins(model.location)
}

/*
 * Passes the journey data model's locations to the fragment's addMapPins, suspending.
 */
package `in`.fendeza.ui.devicedetail.journey

import `in`.fendeza.api.model.GetJourneyDataModel

internal suspend fun addJourneyPins(fragment: MapGpsJourneyFragment, model: GetJourneyDataModel) {
    fragment.addMapPins(model.location)
}

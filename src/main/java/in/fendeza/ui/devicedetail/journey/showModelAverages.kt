/*
 * Passes the model's location field on to showAveragedData.
 */
package `in`.fendeza.ui.devicedetail.journey

import `in`.fendeza.api.model.GetJourneyDataModel

private suspend fun MapGpsJourneyFragment.showModelAverages(model: GetJourneyDataModel) {
    showAveragedData(model.location)
}

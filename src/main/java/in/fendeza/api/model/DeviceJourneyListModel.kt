/*
 * Pairs a list of GPS journey items with an integer status.
 */
package `in`.fendeza.api.model

data class DeviceJourneyListModel(
    val location: List<ListGpsJourneyItem>,
    val status: Int
)

/*
 * Journey data for one device: last coordinates, location points, status and an optional
 * refresh_time.
 */
package `in`.fendeza.api.model

data class GetJourneyDataModel (
    val deviceUid: String,
    val lastLatitude: Double,
    val lastLongitude: Double,
    val location: List<GPSJourneyLocation>,
    val refresh_time: Int?,
    val status: Int

)

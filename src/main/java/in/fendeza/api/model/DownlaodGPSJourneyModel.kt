/*
 * Carries a device id, its journey locations, a refresh time and a status.
 */
package `in`.fendeza.api.model

data class DownlaodGPSJourneyModel(
    val device_uid: Int,
    val location: List<GPSJourneyLocation>,
    val refresh_time: String,
    val status: Int
)

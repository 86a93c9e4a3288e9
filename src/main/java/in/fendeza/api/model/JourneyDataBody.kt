/*
 * Carries a device's journey details, its date range, a recipient email and optional readings,
 * image and headers as strings.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes deviceId under the JSON key deviceUid, and the other properties keep their own
 * names.
 */
data class JourneyDataBody(
    @SerializedName("deviceUid")
    val deviceId: String,
    @SerializedName("deviceName")
    val deviceName: String?,
    val journeyName: String?,
    val startDate: String,
    val endDate: String,
    val email: String,
    val readings: String?,
    val aqiType: String,
    val image: String?,
    val tz: String,
    val headers: String?,
)

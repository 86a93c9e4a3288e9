/*
 * Gson writes deviceIds under deviceUids; idToken is optional, defaulting to null.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

data class MonitorDataRequest(
    @SerializedName("deviceUids")
    val deviceIds: String,
    @SerializedName("aqiType")
    val aqiType: String,
    @SerializedName("idToken")

    val idToken: String? = null
)

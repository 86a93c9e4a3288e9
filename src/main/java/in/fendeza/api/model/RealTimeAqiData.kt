/*
 * Pairs Indian and US AQI readings with a creation time string, each mapped from its JSON key.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

data class RealTimeAqiData(
    @SerializedName("IND") val indianAQI: AqiData,
    @SerializedName("US") val usAQI: AqiData,
    @SerializedName("createdDate") val  dateTime:String
)

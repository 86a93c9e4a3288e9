/*
 * Gson-mapped AQI reading: an integer value plus its color string.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

data class AqiData(
    @SerializedName("value")
    val value: Int,
    @SerializedName("color")
    val color: String
)

/*
 * Gson fills status and count from the matching JSON keys. Each is an Int defaulting to zero.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

data class ShareCountResponse(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("count")
    val count: Int = 0
)

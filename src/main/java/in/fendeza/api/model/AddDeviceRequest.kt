/*
 * Describes one device by its identifiers, sensor, software version and optional settings.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes four renamed properties under their annotated JSON keys, while the others keep their
 * own names.
 */
data class AddDeviceRequest(
    @SerializedName("deviceUid")
    val deviceId: String,
    @SerializedName("macAddress")
    val macId: String?,
    @SerializedName("sensor")
    val sensorId: String,
    @SerializedName("softwareVersion")
    val version: String,
    val isUsingNewStartupApi: Boolean,
    val frequencyInterval: Int? = null,
    val aqiType: String? = null,
    val sku: String? = null
)

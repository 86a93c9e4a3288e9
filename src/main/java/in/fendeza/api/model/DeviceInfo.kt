/*
 * Describes a device as a data class: only deviceUid is required and immutable, while every other
 * field is nullable, mutable and defaults to null.
 */
package `in`.fendeza.api.model

data class DeviceInfo(
    var aqiType: String? = null,
    var deviceName: String? = null,
    var macAddress: String? = null,
    var message: String?=null,
    var sku: String? = null,
    val deviceUid: String,
    var calibrationVersion: String? = null,
    var softwareVersion: String? = null,
    var deviceType:String? = null,
    var frequencyInterval:String? = null,
    var sensor: String? = null,
    var isUsingNewStartupApi: Boolean? = null
)

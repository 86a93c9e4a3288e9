/*
 * Holds display settings where only isEnabled is mutable, mode is the sole nullable field, and
 * message and msg are separate strings.
 */
package `in`.fendeza.api.model

data class DeviceDisplaySettingModel(
    val displayOffDetail: DisplayOffDetail,
    val isDisplay: Boolean,
    var isEnabled: Boolean,
    val isMode: Boolean,
    val mode: BrightnessMode?,
    val message: String,
    val msg: String,
    val status: Int
)

/*
 * Mutable IP settings for a device: mode flags, interface flags and address strings.
 */
package `in`.fendeza.ui.configuration

data class DeviceIpModel(
    var isStatic: Boolean = false,
    var isWifi: Boolean = false,
    var isETH: Boolean = false,
    var ipAddress: String = "",
    var subnetMask: String = "",
    var defaultGeteway: String = "",
)

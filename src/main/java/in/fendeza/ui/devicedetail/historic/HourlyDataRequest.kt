/*
 * Device, hour range and type for one hourly fetch; any may be null.
 */
package `in`.fendeza.ui.devicedetail.historic

data class HourlyDataRequest(
    var deviceId: String?,
    var hours: Int?,
    var pollutantType: String?
)

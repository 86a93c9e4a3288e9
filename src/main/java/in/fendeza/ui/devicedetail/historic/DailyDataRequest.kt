/*
 * Bundles device, day and pollutant type for one daily-data fetch; every field may be null.
 */
package `in`.fendeza.ui.devicedetail.historic

import org.joda.time.DateTime

data class DailyDataRequest(
        var deviceId: String?,
        var date: DateTime?,
        var pollutantType: String?)

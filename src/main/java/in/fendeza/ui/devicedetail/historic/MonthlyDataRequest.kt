/*
 * Mutable, nullable device, month and pollutant type describing one monthly data request.
 */
package `in`.fendeza.ui.devicedetail.historic

import org.joda.time.DateTime

data class MonthlyDataRequest(
    var deviceId: String?,
    var monthDate: DateTime?,
    var pollutantType: String?
)

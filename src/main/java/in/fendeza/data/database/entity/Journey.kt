/*
 * Records a named journey for a device, with a required start time and an optional end.
 */
package `in`.fendeza.data.database.entity

import org.joda.time.DateTime

data class Journey(
    val deviceId: String? = null,
    val startDate: DateTime,
    var name: String? = null,
    val endDate: DateTime? = null
) {
    companion object {
        const val TABLE_NAME = "Journey"
    }
}

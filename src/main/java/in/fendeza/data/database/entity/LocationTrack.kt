/*
 * Links a device id to a numeric track id, with the table name kept as a constant.
 */
package `in`.fendeza.data.database.entity

data class LocationTrack(
    var id: Int = 0,
    val deviceId: String
) {

    companion object {
        const val TABLE_NAME = "LocationTrack"
    }
}

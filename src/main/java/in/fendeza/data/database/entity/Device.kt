package `in`.fendeza.data.database.entity

/**
 * A monitor or station id known to the app. Monitor, Station, DeviceReading and UserDevice rows
 * hang off it and are deleted with it.
 */
data class Device(
    val id: String
) {
    companion object {
        const val TABLE_NAME = "Device"
    }
}

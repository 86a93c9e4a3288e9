/*
 * Describes one monitored device: a required deviceId plus optional name, hardware identifiers,
 * placement, type and lock flags; id defaults to 0.
 */
package `in`.fendeza.data.database.entity

data class Monitor(
    val id: Int = 0,
    val deviceId: String,
    val deviceName: String? = null,
    val macId: String? = null,
    val sensorId: String? = null,
    val floor: String? = null,
    val location: String? = null,
    val type: Int? = null,
    val string: String? = null,
    val shareLock: Boolean? = null,
    val addByIdLock: Boolean? = null,
)

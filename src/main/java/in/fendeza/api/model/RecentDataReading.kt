package `in`.fendeza.api.model

import java.io.Serializable

/**
 * Implements Serializable, so every field type must stay serializable; today they are strings, a
 * float and booleans.
 */
data class RecentDataReading(
    val type: String,
    var value: Float,
    var color: String,
    val unit: String? = null,
    val label: String? = null,
    var name: String? = null,
    var exceedingLimit1: Boolean = false,
    var exceedingLimit2: Boolean = false,
    var limitDisabled: Boolean = false
) : Serializable {

    // Sets the name and returns this reading so calls can be chained.
    fun withName(name: String?): RecentDataReading {
        // This changes the reading in place, and with it equals and hashCode, so don't rename a
        // reading held in a hash set or map.
        this.name = name
        return this
    }
}

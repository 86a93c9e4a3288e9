/*
 * Holds a display-off window's start and end times as nullable strings.
 */
package `in`.fendeza.api.model

data class DisplayOffDetail(
    var offEndTime: String?,
    var offStartTime: String?
)

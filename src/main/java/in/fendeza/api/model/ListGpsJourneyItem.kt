/*
 * Describes one journey with its device and start and end times as strings; only timezone may be
 * null.
 */
package `in`.fendeza.api.model

data class ListGpsJourneyItem(
    val device_is_journey_mode: Boolean,
    val device_name: String,
    val device_uid: String,
    val end_time: String,
    val id: String,
    val name: String,
    val start_time: String,
    val timezone: String?
)

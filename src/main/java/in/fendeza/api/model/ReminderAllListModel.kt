/*
 * Wraps the list of reminder groups together with an integer status code.
 */
package `in`.fendeza.api.model

data class ReminderAllListModel(
    val data: List<ReminderData>,
    val status: Int
)

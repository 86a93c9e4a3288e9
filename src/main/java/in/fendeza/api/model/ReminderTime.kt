/*
 * One scheduled reminder time, held as a string, with a flag marking whether it is active.
 */
package `in`.fendeza.api.model

data class ReminderTime(
    val id: Int,
    val isActive: Boolean,
    val reminderTime: String
)

/*
 * Holds one reminder: its medicine, puff count, as-needed flag, id and scheduled times.
 */
package `in`.fendeza.api.model

data class Reminder(
    val medicine: ReminderMedicine,
    val noOfPuff: Int,
    val onlyAsNeeded: Boolean,
    val reminderId: Int,
    val reminderTimeList: List<ReminderTime>
)

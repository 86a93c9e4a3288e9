/*
 * Groups medication reminders under one id and name, kept in a mutable ArrayList.
 */
package `in`.fendeza.api.model

import java.util.ArrayList

data class ReminderData(
    val id: String,
    val name: String,
    val reminders: ArrayList<MedicationReminderListResponse.MedicationReminderData>
)

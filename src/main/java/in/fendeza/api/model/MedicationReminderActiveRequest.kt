/*
 * Mutable request holder; all four fields start null until assigned.
 */
package `in`.fendeza.api.model

class MedicationReminderActiveRequest {

    var idToken: String? = null

    var reminderId: Int? = null

    var reminderTimeId: Int? = null

    var isActivated: Boolean? = null
}

/*
 * A status and one reminder, whose type is shared with the reminder list reply.
 */
package `in`.fendeza.api.model

/**
 * Reply of inhaler-reminder-detail.
 */
class InhalerReminderDetailResponse {
    var status: Int? = null
    var data: MedicationReminderListResponse.MedicationReminderData? = null
}

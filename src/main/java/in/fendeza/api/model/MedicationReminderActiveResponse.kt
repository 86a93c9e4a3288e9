/*
 * Status plus nested Data fields, all nullable and null until assigned.
 */
package `in`.fendeza.api.model

class MedicationReminderActiveResponse {

    var status: Int? = null

    var data: Data? = null

    class Data {
        var isActivated: Boolean? = null

        var reminderId: Int? = null

        var reminderTimeId: Int? = null

    }
}

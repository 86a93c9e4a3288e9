package `in`.fendeza.api.model

/**
 * Reply of the inhaler-reminder and add-medicine calls: status 1 on success, and the id of what
 * was made.
 */
class CreateMedicationReminderResponse {
    var status: Int? = null
    var message: String? = null
    var data: Data? = null

    class Data {
        var id: Int? = null
    }
}

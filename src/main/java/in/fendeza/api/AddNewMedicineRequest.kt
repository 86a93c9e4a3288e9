package `in`.fendeza.api

/**
 * Adds a medicine that is not in the list yet.
 */
class AddNewMedicineRequest {
    var patientId: String? = null
    var name: String? = null
    var companyName: String? = null
    var country: String? = null
}

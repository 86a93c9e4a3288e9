/*
 * Holds patient-creation input: idToken, name and dateOfBirth are required, and every other field
 * defaults to null and stays mutable.
 */
package `in`.fendeza.api.model

data class CreatePatientRequest(
    val idToken: String,
    val name: String,
    val dateOfBirth: String,
    var gender: Int? = null,
    var weight: Float? = null,
    var height: Float? = null,
    var hasAsthma: Int? = null,
    var isSmoker: Boolean? = null,
    var relationship: Int? = null,
    var patientId: String? = null
)

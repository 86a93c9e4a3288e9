/*
 * Holds a message string together with a patientId, both required and read-only.
 */
package `in`.fendeza.api.model

data class CreatePatientResponse(
    val message: String,
    val patientId: String
)

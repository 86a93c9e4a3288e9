/*
 * Groups idToken, patientId, recordDate and an integer id; all four are required yet mutable.
 */
package `in`.fendeza.api.model

data class DeletePatientRequest(
    var idToken: String,
    var patientId: String,
    var recordDate: String,
    var id: Int
)

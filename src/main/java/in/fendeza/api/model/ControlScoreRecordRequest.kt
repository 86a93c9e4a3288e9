/*
 * Carries a patient id, start and end dates, and an id token.
 */
package `in`.fendeza.api.model

data class ControlScoreRecordRequest (
    val patientId: String,
    val startDate: String,
    val endDate: String,
    val idToken: String
)

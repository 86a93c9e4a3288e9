/*
 * Request fields for one patient's adherence between startDate and endDate, with a type string.
 */
package `in`.fendeza.api.model

data class PeriodAdherenceRequest(
        val endDate: String,
        val idToken: String,
        val patientId: String,
        val startDate: String,
        val type: String
)

/*
 * Request fields naming a patient, a station and a record date, sent with an idToken.
 */
package `in`.fendeza.api.model

data class PatientReportRequest(
        val idToken: String,
        val patientId: String,
        val stationUid: String,
        val recordDate: String
) {
}

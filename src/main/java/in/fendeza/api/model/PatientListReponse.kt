/*
 * Carries a status, a message and a list of PatientData, plus daily, weekly and peakflow reminder
 * flags that default to true unless supplied.
 */
package `in`.fendeza.api.model

import `in`.fendeza.ui.tracksymptom.PatientData

data class PatientListReponse(
        val status: Int,
        val meassage: String,
        val patients: ArrayList<PatientData>,
        var daily_symptoms_reminder: Boolean = true,
        var weekly_symptoms_reminder: Boolean = true,
        var peakflow_reminder: Boolean = true
    ) {
}

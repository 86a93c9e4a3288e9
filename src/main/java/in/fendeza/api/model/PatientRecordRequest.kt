/*
 * Request body that adds an idToken to the fields inherited from PatientRecord.
 */
package `in`.fendeza.api.model

import `in`.fendeza.ui.tracksymptom.PatientRecord

data class PatientRecordRequest(
    val idToken: String
): PatientRecord()

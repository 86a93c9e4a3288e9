/*
 * Response wrapper pairing a PatientRecord with a status; both stay null until set.
 */
package `in`.fendeza.api.model

import `in`.fendeza.ui.tracksymptom.PatientRecord

class GetPatientRecordResponse {
    var record: PatientRecord? = null
    var status: Int? = null
}

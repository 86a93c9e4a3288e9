package `in`.fendeza.api.model

/**
 * Asks for the latest lung-function report of a patient by mail.
 */
class PFTReportMailRequest {
    var idToken: String? = null
    var email: String? = null
    var patient: String? = null
    var report_id: Int? = null
}

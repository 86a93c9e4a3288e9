/*
 * Request payload that pairs idToken and patient with two optional report selectors, both of which
 * default to null when not given.
 */
package `in`.fendeza.api.model

data class PFTAssessmentRequest(
    val idToken: String,
    val patient: String,
    var report_id: Int? = null,
    var get_latest_report: Boolean?= null
)

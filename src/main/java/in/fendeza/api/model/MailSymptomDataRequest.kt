/*
 * Holds a request's fields; only date is mutable and defaults to null.
 */
package `in`.fendeza.api.model

data class MailSymptomDataRequest(
    val idToken: String,
    val patientId: String,
    val email: String,
    var date: String? = null
)

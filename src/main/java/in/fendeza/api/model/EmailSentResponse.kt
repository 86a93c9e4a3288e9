package `in`.fendeza.api.model

/**
 * Reply of the report mail call.
 */
class EmailSentResponse {
    var status: Int? = null
    var message: String? = null
}

/*
 * A plain holder of five read-only nullable user fields, all defaulting to null.
 */
package `in`.fendeza.api.model

class UserInfoResponse {
    val status: Int? = null
    val email: String? = null
    val name: String? = null
    val aqiType: String? = null
    val tz: String? = null
}

/*
 * Immutable pair of two non-null strings: an id token and a status.
 */
package `in`.fendeza.api.model

data class UpdateNotificationStatus(
    val idToken: String,
    val notificationStatus: String
)

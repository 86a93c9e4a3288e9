/*
 * Immutable value that holds a notification status string, an integer status and a uid.
 */
package `in`.fendeza.api.model

data class NotificationStatus(val notificationStatus: String, val status: Int, val uid: String)

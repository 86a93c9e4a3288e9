/*
 * Carries the device uids as one mutable string rather than as a list.
 */
package `in`.fendeza.api.model

data class MultipleLimitsReq(var deviceUids: String)

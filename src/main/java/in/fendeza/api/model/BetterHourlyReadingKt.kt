/*
 * Declares a 24-hour date-time pattern constant, reachable from Java via BetterHourlyReadingKt.
 */
@file:JvmName("BetterHourlyReadingKt")

package `in`.fendeza.api.model

const val TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

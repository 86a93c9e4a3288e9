/*
 * Shared wait and dialog timing constants plus two five-element interval arrays, one numeric and
 * one of two-digit codes.
 */
package `in`.fendeza.ui.configuration

internal const val MAX_CONNECT_WAIT_TIME = 5000L
internal const val DIALOG_THRESHOLD = 1500L
val FREQ_INTERVAL_MAP = arrayOf(30, 60, 300, 600, 1200)
val FREQ_INTERVAL_ENTRIES = arrayOf("00", "01", "05", "10", "20")

/*
 * Holds one calendar month's labels, a formatted date and millis.
 */
package `in`.fendeza

data class AllAdherenceMonthModel(
    val month: String,
    val monthName: String,
    val year: String,
    var dd_MM_yyyy: String,
    var millis: Long
)

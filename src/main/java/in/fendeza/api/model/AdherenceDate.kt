/*
 * Holds one date with a status string, where status is mutable and date is not.
 */
package `in`.fendeza.api.model

data class AdherenceDate(
    val date: String,
    var status: String
)

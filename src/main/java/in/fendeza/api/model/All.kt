/*
 * Holds overall adherence as a creation date, per-date statuses and one float percentage.
 */
package `in`.fendeza.api.model

data class All(
    val createdDate: String,
    val dates: List<AdherenceDate>,
    val percentage: Float
)

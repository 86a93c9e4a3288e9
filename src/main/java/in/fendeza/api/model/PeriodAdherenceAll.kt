/*
 * Adherence for one period, with its created date, its per-date entries and a percentage that may
 * be null.
 */
package `in`.fendeza.api.model

data class PeriodAdherenceAll(
        val createdDate: String,
        val dates: List<AdherenceDate>,
        val percentage: Float?
)

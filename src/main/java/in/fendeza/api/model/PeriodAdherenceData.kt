/*
 * Wraps the Preventer data that a PeriodAdherenceResponse carries as its payload.
 */
package `in`.fendeza.api.model

data class PeriodAdherenceData(
        val preventer: Preventer
)

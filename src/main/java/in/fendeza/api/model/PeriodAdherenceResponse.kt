/*
 * Response that pairs an integer status with its PeriodAdherenceData payload.
 */
package `in`.fendeza.api.model

data class PeriodAdherenceResponse(
        val data: PeriodAdherenceData,
        val status: Int
)

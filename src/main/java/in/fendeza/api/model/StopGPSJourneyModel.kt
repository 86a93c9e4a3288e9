/*
 * Immutable pair of a text message and an integer status code.
 */
package `in`.fendeza.api.model

data class StopGPSJourneyModel(
    val message: String,
    val status: Int
)

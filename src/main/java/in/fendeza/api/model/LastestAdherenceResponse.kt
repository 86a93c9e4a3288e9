/*
 * Wraps the latest adherence data together with an integer status code.
 */
package `in`.fendeza.api.model

data class LastestAdherenceResponse(
    val `data`: LastestAdherenceData,
    val status: Int
)

/*
 * Pairs an ID token with a patient ID for an adherence lookup.
 */
package `in`.fendeza.api.model

data class LastestAdherenceRequest(
    val idToken: String,
    val patientId: String
)

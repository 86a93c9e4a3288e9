/*
 * Groups an overall adherence summary with a list of per-medicine adherence entries.
 */
package `in`.fendeza.api.model

data class AdherencePreventer(
    val all: All,
    val medicines: List<AdherenceMedicine>
)

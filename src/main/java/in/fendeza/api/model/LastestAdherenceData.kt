/*
 * Groups preventer adherence details with a reliever value whose type is not fixed.
 */
package `in`.fendeza.api.model

data class LastestAdherenceData(
    val preventer: AdherencePreventer,
    val reliever: Any
)

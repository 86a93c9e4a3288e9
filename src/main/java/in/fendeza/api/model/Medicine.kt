/*
 * Immutable record; every field is non-null, including the dates list.
 */
package `in`.fendeza.api.model

data class Medicine(
    val concentration: String,
    val createdDate: String,
    val dates: List<AdherenceDate>,
    val dose: Int,
    val id: Int,
    val name: String,
    val percentage: Float
)

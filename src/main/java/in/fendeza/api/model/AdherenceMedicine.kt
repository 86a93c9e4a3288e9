/*
 * Holds one medicine's adherence figures: name, concentration, creation date, id and a float
 * percentage.
 */
package `in`.fendeza.api.model

data class AdherenceMedicine(
    val createdDate: String,
    val concentration: String,
    val id: Int,
    val name: String,
    val percentage: Float
)

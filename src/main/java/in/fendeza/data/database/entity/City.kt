/*
 * Plain city record of name, coordinates and country, with no Room entity annotation.
 */
package `in`.fendeza.data.database.entity

data class City(
    val name: String,
    val lat: Double,
    val lon: Double,
    val country: String
) {
    companion object {
        const val TABLE_NAME = "City"
    }
}

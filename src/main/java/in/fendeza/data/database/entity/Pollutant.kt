/*
 * Pairs a pollutant id with its display name; both fields are mutable.
 */
package `in`.fendeza.data.database.entity

data class Pollutant(
    var id: String,
    var displayName: String
)

/*
 * Mutable pair of a numeric value and a color string.
 */
package `in`.fendeza.data.database.entity

data class DataItem(var value: Double, var color: String)

/*
 * Holds only the integer id that comes inside a puff time response.
 */
package `in`.fendeza.api.model

data class AddInhalerPuffTimeData(
    val id: Int
)

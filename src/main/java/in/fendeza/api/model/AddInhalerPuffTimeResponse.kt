/*
 * Pairs the puff time data payload with an integer status code.
 */
package `in`.fendeza.api.model

data class AddInhalerPuffTimeResponse(
    val data: AddInhalerPuffTimeData,
    val status: Int
)

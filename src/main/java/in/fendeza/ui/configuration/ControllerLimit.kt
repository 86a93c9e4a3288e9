/*
 * Immutable pairing of a pollutant type with min and value limits.
 */
package `in`.fendeza.ui.configuration

data class ControllerLimit(
    val type: LimitPollutantType,
    val min: Float,
    val value: Float
)

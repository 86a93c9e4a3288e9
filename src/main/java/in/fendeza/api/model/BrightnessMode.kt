/*
 * Holds three mutable integer values named battery, power and power_saver.
 */
package `in`.fendeza.api.model

data class BrightnessMode(
    var battery: Int,
    var power: Int,
    var power_saver: Int
)

/*
 * Pollutant kinds used to tag parsed controller limits and enabled-pollutant flags.
 */
package `in`.fendeza.ui.configuration

enum class LimitPollutantType {
    PM25, PM10, CO2
}

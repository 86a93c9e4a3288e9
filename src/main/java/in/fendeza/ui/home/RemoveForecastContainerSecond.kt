/*
 * Second entry point that likewise just calls removeForecastContainer.
 */
package `in`.fendeza.ui.home

internal fun HomeFragment.removeForecastContainerSecond() {
    removeForecastContainer()
}

/*
 * Extension on HomeFragment that only delegates to removeForecastContainer.
 */
package `in`.fendeza.ui.home

internal fun HomeFragment.removeForecastContainerFirst() {
    removeForecastContainer()
}

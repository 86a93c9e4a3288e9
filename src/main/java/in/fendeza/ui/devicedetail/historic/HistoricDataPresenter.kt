/*
 * Callback from the parameter selector when a parameter type is tapped.
 */
package `in`.fendeza.ui.devicedetail.historic

interface HistoricDataPresenter {
    fun onPollutantItemClicked(type: String)
}

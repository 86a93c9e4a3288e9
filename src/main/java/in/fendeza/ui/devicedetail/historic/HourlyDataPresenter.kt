/*
 * Adds a callback for tapping an hour range to parameter selection.
 */
package `in`.fendeza.ui.devicedetail.historic

interface HourlyDataPresenter : HistoricDataPresenter {
    fun onHoursClicked(hours: Int)
}

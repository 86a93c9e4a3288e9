/*
 * Extends the historic-data presenter contract with a calendar-icon click handler.
 */
package `in`.fendeza.ui.devicedetail.historic

interface DailyDataPresenter : HistoricDataPresenter {

    fun onCalendarIconClicked()
}

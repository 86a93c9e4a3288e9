/*
 * Presenter for the monthly view; it adds nothing to HistoricDataPresenter.
 */
package `in`.fendeza.ui.devicedetail.historic

interface MonthlyDataPresenter : HistoricDataPresenter

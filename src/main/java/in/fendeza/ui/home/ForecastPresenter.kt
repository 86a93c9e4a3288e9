/*
 * Declares one action, openFaq, for a view to call on its presenter.
 */
package `in`.fendeza.ui.home

interface ForecastPresenter {
    fun openFaq()
}

/*
 * Holds observable forecast fields for data binding, and update copies a Forecast into them so
 * bound views refresh.
 */
package `in`.fendeza.ui.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import `in`.fendeza.api.model.Forecast
import `in`.fendeza.api.model.ForecastSource

class ForecastViewModel {
    val source = ObservableField<ForecastSource>()
    val location = ObservableField<String>()
    val state = ObservableField<String>()
    val size = ObservableInt(0)
    val show = ObservableBoolean(false)

    fun update(forecast: Forecast) {
        source.set(forecast.source)
        location.set(forecast.location)
        state.set(forecast.state)
        // A null forecastList counts as zero, which makes show false. show has to be set after
        // size because it reads size.
        size.set(forecast.forecastList?.size ?: 0)
        show.set(size.get() > 0 )
    }
}

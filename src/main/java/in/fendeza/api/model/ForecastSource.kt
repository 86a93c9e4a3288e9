package `in`.fendeza.api.model

/**
 * Where a forecast comes from.
 */
data class ForecastSource(val name: String?)

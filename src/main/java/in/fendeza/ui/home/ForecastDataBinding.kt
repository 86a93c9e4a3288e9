package `in`.fendeza.ui.home

// Sets up the forecast container on first use, then binds the forecast data.
internal suspend fun HomeFragment.bindForecastDataOnce() {
    // The container is set up only while forecastAdapter is null; binding runs on every call.
    if (forecastAdapter == null) initForecastContainer()
    bindForecastData()
}

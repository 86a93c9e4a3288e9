package `in`.fendeza.ui.home

/**
 * Binds the nearby view, historic AQI data and readings data.
 */
fun HomeFragment.bindHomeViews() {
    // The bindings run in this fixed order, nearby view first.
    bindNearbyView()
    initAqiHistoricData()
    bindReadingsData()
}

package `in`.fendeza.ui.manage

/** plotMarkers for the clicked building key, with the default for the remaining parameter. */
internal suspend fun MonitorManagerActivity.buildingClickPlotMarkers(key: BuildingsAdapter.BuildingKey) {
    // Only the key is passed; the other parameter keeps its default.
    plotMarkers(key)
}

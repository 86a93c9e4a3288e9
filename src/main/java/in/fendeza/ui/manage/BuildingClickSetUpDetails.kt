package `in`.fendeza.ui.manage

/** setUpDetails for the clicked building key. */
internal suspend fun MonitorManagerActivity.buildingClickSetUpDetails(key: BuildingsAdapter.BuildingKey) {
    // Forwards the key unchanged, exactly as a direct setUpDetails call.
    setUpDetails(key)
}

package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stations with an empty device uid are skipped in the loop, but their uids still go into the
 * adapter data.
 */
private fun CoroutineScope.proceedToAdapterShow(
    homeFragment: HomeFragment, stationEntities: List<StationEntity>,
) {
    launch {
        for (stationEntity in stationEntities) {
            val parameterMap =
                homeFragment.parameterDetails?.rangeList?.map { it.type to it.name }?.toMap()
            if (stationEntity.info.deviceUid.isNotEmpty()) {
                stationEntity.recentData.readings.forEach { recentReading ->
                    recentReading.name = parameterMap?.get(recentReading.type)
                }
                DeviceManager2.getInstance().updateStationEntity(stationEntity)
                launch(Dispatchers.Main) {
                    homeFragment.updateSavedStationPage(
                        stationEntity.info.deviceUid, stationEntity
                    )
                }
            }
        }
    }.invokeOnCompletion {
        // Runs once the loop job ends, even if it failed or was cancelled.
        launch(Dispatchers.Main) {
            // Ids are sorted, and the set drops duplicate uids.
            homeFragment.savedStationPagerAdapter?.swapData(LinkedHashSet(stationEntities.map { it.info.deviceUid }
                .sorted()))
        }
        if (!DeviceManager2.getInstance().selectedStationId.isNullOrEmpty()) {
            val idList = stationEntities.map { it.info.deviceUid }
            val index =
                idList.indexOf(DeviceManager2.getInstance().selectedStationId)
            if (index != -1) homeFragment.scrollToLatestSaveStation(idList[index])
            // The selection is cleared even when no station matches, so it is used at most once.
            DeviceManager2.getInstance().resetSelectedStationId()
        }
    }
}

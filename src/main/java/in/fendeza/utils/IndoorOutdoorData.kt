/*
 * Looks up outdoor data for an indoor space. It builds OutdoorData from the space's device uids,
 * default and backup outdoor settings, stored nearest-station data and all monitors, then returns
 * the result of getNearestData, which may be null.
 */
package `in`.fendeza.utils

import android.content.Context
import `in`.fendeza.api.model.projects.IndoorEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.NearestStationDataEntity

suspend fun indoorOutdoorData(
    context: Context,
    indoor: IndoorEntity,
    allMonitor: List<MonitorEntity>,
): NearestStationDataEntity? {
    return OutdoorData(
            context = context,
            deviceUids = indoor.deviceUids,
            defaultOutdooor = indoor.defaultOutdooor,
            backupOutdooor = indoor.backupOutdooor,
            nearestStationData = indoor.nearestStationData,
            monitors = allMonitor
        ).getNearestData()

}

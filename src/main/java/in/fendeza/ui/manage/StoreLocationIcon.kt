/*
 * Builds icon data on activity.handler, awaits it, stores it in locationIconData under the key,
 * then logs the count.
 */
package `in`.fendeza.ui.manage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun storeLocationIcon(
    scope: CoroutineScope,
    activity: MonitorManagerActivity,
    key: BuildingsAdapter.BuildingKey,
    count: Int
) {
    val iconData = scope.async(activity.handler) {
        buildLocationIconData(activity, key)
    }
    activity.viewModel.locationIconData[key] = iconData.await()
    activity.log("createMapMarkers ${count}")
}

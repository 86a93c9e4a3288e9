/*
 * Replaces the adapter's rows with the first chunk and notifies it. Only a single MonitorEntity in
 * list, with addNearbyMonitor set, becomes the preferred monitor by its device uid; every other
 * case clears it.
 */
package `in`.fendeza.ui.manage

import `in`.fendeza.api.model.projects.MonitorEntity

fun MonitorManagerActivity.swapFloorMonitors(
    addNearbyMonitor: Boolean,
    list: List<Any>?,
    chunked: List<List<Any>>
) {
    if (addNearbyMonitor && list != null && list.size == 1) {
        if (list.first() is MonitorEntity)
            monitorManagerAdapter.preferredMonitorDeviceId =
                (list.first() as MonitorEntity).info.deviceUid
        else
            monitorManagerAdapter.preferredMonitorDeviceId = null
    } else {
        monitorManagerAdapter.preferredMonitorDeviceId = null
    }
    monitorManagerAdapter.data.clear()
    // chunked must hold at least one chunk, because first() throws on an empty list.
    monitorManagerAdapter.data.addAll(chunked.first() ?: arrayListOf())
    monitorManagerAdapter.notifyDataSetChanged()
}

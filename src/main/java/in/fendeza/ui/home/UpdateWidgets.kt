/*
 * Sends the current station device uids to the device manager, then refreshes the monitor widget
 * and the station widget with the matching uids.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.utils.Utils

fun HomeFragment.updateWidgets(
    stations: List<StationEntity>,
    monitors: List<MonitorEntity>
) {
    val uids = stations.map { it.info.deviceUid }
    // The manager gets a set, so duplicate uids collapse. The list form is kept for the station
    // widget.
    DeviceManager2.getInstance().updateStations(uids.toHashSet())

    // The device manager update above always runs. With no context, both widget refreshes are
    // skipped.
    val monitorWidgetContext = context?.applicationContext ?: return
    val monitorUids = monitors.map { it.info.deviceUid }
    Utils.updateMonitorWidget(monitorWidgetContext, monitorUids)

    val stationWidgetContext = context?.applicationContext ?: return
    Utils.updateStationWidget(stationWidgetContext, uids)
}

/*
 * Builds the card list for one location key and hands it on for display. An async job gathers the
 * location's monitor and energy cards, building and caching them on the location entry when
 * absent. It writes a count label into the shared ref and filters the cards by the selected
 * building name. An IO coroutine then passes the deferred result and the location to
 * swapFloorMonitors.
 */
package `in`.fendeza.ui.manage

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun MonitorManagerActivity.loadMonitorCount(
    scope: CoroutineScope,
    building: BuildingsAdapter.BuildingKey,
    monitorCountText: Ref.ObjectRef<String>,
    selectedBuildingName: String
) {
    val locationInfo = viewModel.locationList[building]
    log("setupMonitorsListAndBuildingName Location $locationInfo")

    // Collects the location's monitor and energy cards (cached on the location) and filters them by the selected building
    val locationMonitors = scope.async {
        val monitors: MutableList<Any> = arrayListOf()
        // A null location entry, or one with a null type, makes the !! throw inside this async
        // job.
        monitors.addAll(
            locationInfo?.montiorsCard ?: viewModel.locationMonitorList(
                building,
                locationInfo!!.type!!,
                locationInfo.monitors
            ).also { locationInfo.montiorsCard = it })
        monitors.addAll(
            locationInfo?.energyCard ?: viewModel.locationEnergyList(
                locationInfo!!.type!!,
                locationInfo.energys
            ).also { locationInfo.energyCard = it })

        // The count is taken before filtering, so it covers every card in the location: one card
        // gives "1 Monitor", zero or three give "0 Monitors" or "3 Monitors".
        val monitorType = when (monitors.size) {
            1 -> "Monitor"
            else -> "Monitors"
        }
        monitorCountText.element = "${monitors.size} $monitorType"

        // "all" and "outdoor" match in any case. "outdoor" keeps only outdoor MonitorEntity items
        // listed for the location and drops energy cards. Any other name keeps the location's
        // energy cards plus indoor monitors whose building equals the name exactly.
        when (selectedBuildingName.lowercase()) {
            "all" -> monitors
            "outdoor" -> monitors.filter { monitor ->
                monitor is MonitorEntity && locationInfo!!.monitors.contains(monitor.info.deviceUid) && monitor.info.isOutdoor
            }

            else -> monitors.filter { monitor ->
                when (monitor) {
                    is EnergyEntity -> locationInfo!!.energys.contains(monitor.info.monitorUid)
                    else -> {
                        if (monitor is MonitorEntity) {
                            locationInfo!!.monitors.contains(monitor.info.deviceUid) &&
                                    !monitor.info.isOutdoor &&
                                    monitor.info.building == selectedBuildingName
                        } else
                            false
                    }
                }
            }
        }
    }

    // The deferred is passed without awaiting it, so the callee gets the filtered list only once
    // it awaits.
    scope.launch(Dispatchers.IO) {
        swapFloorMonitors(locationMonitors, locationInfo)
    }
}

/*
 * Shows or hides the location details by location type, then fills in the location name and
 * monitor count and copies both into the toolbar labels.
 */
package `in`.fendeza.ui.manage

import android.view.View
import `in`.fendeza.ui.manage.MonitorManagerActivity.LocationType

internal fun MonitorManagerActivity.updateDetailsVisibility(location: BuildingsAdapter.BuildingInfo?) {
    // Everything starts out visible here; the assignments below hide the limit, tab and floor
    // views again for NEAREST and ENERGY.
    binding.apply {
        tvNoOfFloorMonitors.visibility = View.VISIBLE
        pagerLimit.visibility = View.VISIBLE
        linLimitsDesc.visibility = View.VISIBLE
        lineLimit.visibility = View.VISIBLE
        clFloorAndNoOfMonitors.visibility = View.VISIBLE
        clTabLayout.visibility = if (location?.type != LocationType.NEAREST &&
            location?.type != LocationType.ENERGY) View.VISIBLE else View.GONE
        // The info icon shows only for PROJECT and INDOOR; a null location hides it.
        ivInfo.visibility = if (location?.type == LocationType.PROJECT || location?.type == LocationType.INDOOR) View.VISIBLE else View.GONE
    }
    // These lines run after the apply block, so they set the final state; a null location matches
    // neither type and stays visible.
    binding.pagerLimit.visibility =
        if (location?.type != LocationType.NEAREST && location?.type != LocationType.ENERGY) View.VISIBLE else View.GONE
    binding.clTabLayout.visibility =
        if (location?.type != LocationType.NEAREST && location?.type != LocationType.ENERGY) View.VISIBLE else View.GONE
    binding.linLimitsDesc.visibility =
        if (location?.type != LocationType.NEAREST && location?.type != LocationType.ENERGY) View.VISIBLE else View.GONE
    binding.lineLimit.visibility =
        if (location?.type != LocationType.NEAREST && location?.type != LocationType.ENERGY) View.VISIBLE else View.GONE
    binding.clFloorAndNoOfMonitors.visibility =
        if (location?.type != LocationType.NEAREST && location?.type != LocationType.ENERGY) View.VISIBLE else View.GONE

    // The project name wins over the location name, and the fallback text appears only when both
    // are null.
    binding.tvLocationName.text =
        location?.projectName ?: location?.locationName ?: "Unspecified Location"
    binding.tvLocationNameToolbar.text = binding.tvLocationName.text.toString()
    // A count of 1 gives "1 Monitor", and a null count gives "0 Monitors".
    binding.tvNoOfBuildingMonitors.text =
        "${location?.noOfMonitors ?: 0} ${if (location?.noOfMonitors == 1) "Monitor" else "Monitors"}"
    binding.tvNoOfBuildingMonitorsToolbar.text = binding.tvNoOfBuildingMonitors.text.toString()
}

/*
 * Builds the floor pager for a selected location. It collects the location's building list and, on
 * the main thread, installs a new ScreenSlidePagerAdapter keyed by the location's latLng and
 * idHash. It then re-registers the page listener and binds the floor tabs to the pager.
 */
package `in`.fendeza.ui.manage

import `in`.fendeza.ui.manage.BuildingsAdapter.BuildingInfo
import `in`.fendeza.ui.manage.BuildingsAdapter.BuildingKey
import `in`.fendeza.ui.manage.MonitorManagerActivity.LocationType
import `in`.fendeza.ui.manage.MonitorManagerActivity.ScreenSlidePagerAdapter

internal suspend fun MonitorManagerActivity.updateBuildingListAndFloors(location: BuildingInfo, activity: MonitorManagerActivity) {
    val buildings = ArrayList<String>()
    // Every branch copies buildingList, so the location type does not change the result; a null
    // list gives an empty pager.
    when (location.type) {
        LocationType.PROJECT -> {
            buildings.addAll(location.buildingList ?: ArrayList())
        }
        LocationType.INDOOR -> {
            buildings.addAll(location.buildingList ?: ArrayList())
        }
        LocationType.OUTDOOR, LocationType.NEAREST -> {
            buildings.addAll(location.buildingList ?: ArrayList())
        }
        else -> {
            buildings.addAll(location.buildingList ?: ArrayList())
        }
    }
    mainThread {
        val adapter = ScreenSlidePagerAdapter(supportFragmentManager, BuildingKey(location.latLng, location.idHash), buildings)
        binding.pagerLimit.adapter = adapter

        adapter.notifyDataSetChanged()
        // Removed before being added, so repeated calls leave a single registration of
        // limitPagerListner.
        binding.pagerLimit.removeOnPageChangeListener(limitPagerListner)
        binding.pagerLimit.addOnPageChangeListener(limitPagerListner)
        binding.tabsFloor.setupWithViewPager(binding.pagerLimit)
    }
}

package `in`.fendeza.ui.home

import `in`.fendeza.app.DeviceManager2

/**
 * Moves the pager to selectedMonitorId, which with the adapter must be non-null, and marks it
 * selected. If the id has no page, the page of the building containing it is used instead, with
 * that page's own id and a resized pager. The home-focus id is reset either way.
 */
internal fun HomeFragment.applyRecentlyAddedMonitor() {
    var pos = monitorPagerAdapter!!.getPositionBySelectedId(selectedMonitorId!!)
    if (pos != -1) {
        binding.monitorPager.currentItem = pos
        DeviceManager2.getInstance().setSelectedDevice(selectedMonitorId)
    } else {
        pos = monitorPagerAdapter?.checkIfDeviceInBuilding(selectedMonitorId) ?: -1
        if (pos != -1) {
            binding.monitorPager.currentItem = pos
            selectedMonitorId = monitorPagerAdapter?.getSelectedIdByPosition(pos)
            if (selectedMonitorId != null) {
                DeviceManager2.getInstance().setSelectedDevice(selectedMonitorId)
            }
            updateViewPager2Height(pos)
        }
    }
    DeviceManager2.getInstance().resetMonitorIdForHomeFocus()
}

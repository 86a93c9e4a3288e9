/*
 * Pager listener that ignores scrolling and reacts only when a page is selected.
 */
package `in`.fendeza.ui.manage

import androidx.viewpager.widget.ViewPager

class LimitPagerListener(private val activity: MonitorManagerActivity) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(pageNo: Int) {
        // Rebuilds the monitor list and building name from the view model's current layout
        // coordinates.
        activity.setupMonitorsListAndBuildingName(activity.viewModel.visualLayoutLatLng.value)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}

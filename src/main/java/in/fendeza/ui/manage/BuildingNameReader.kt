/*
 * Stores the list entry at the pager's current page into building, or null when the list itself is
 * null.
 */
package `in`.fendeza.ui.manage

import kotlin.jvm.internal.Ref

internal fun MonitorManagerActivity.readBuildingName(
    building: Ref.ObjectRef<String>,
    buildingList: Ref.ObjectRef<ArrayList<String>>,
) {
    building.element = buildingList.element?.get(binding.pagerLimit.currentItem)
}

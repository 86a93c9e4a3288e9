/*
 * Puts the given building string into the floor label.
 */
package `in`.fendeza.ui.manage

internal fun MonitorManagerActivity.setFloorText(building: String?) {
    binding.tvFloor.text = building
}

/*
 * Stores key in the view model, selects and scrolls to position in the list, then returns the job
 * from setUpDetails(key); position must not be null.
 */
package `in`.fendeza.ui.manage

import kotlinx.coroutines.Job

suspend fun MonitorManagerActivity.selectBuilding(
    key: BuildingsAdapter.BuildingKey,
    position: Int?,
): Job {
    viewModel.visualLayoutLatLng.value = key
    buildingsAdapter.updateSelection(position!!)
    binding.rvBuildings.scrollToPosition(position)
    showBottomShhetIfHidden()
    hideSearchViewIfShown()
    return setUpDetails(key)
}

/*
 * Makes the progress group visible. This throws when binding is null.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.view.View

private suspend fun MapGpsJourneyFragment.showProgressBar() {
    binding!!.progressBarGroup.visibility = View.VISIBLE
}

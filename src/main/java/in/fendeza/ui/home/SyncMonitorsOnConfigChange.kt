/*
 * Forwards a monitor sync request to SyncUtils after configuration.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.utils.SyncUtils

fun syncMonitorsAfterConfiguration() {
    SyncUtils.syncMonitorsAfterConfiguration()
}

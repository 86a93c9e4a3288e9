/*
 * Flattens every project card's device uids into one new list, kept in card order.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.data.database.entity.ProjectCardData

class ProjectDeviceUids(private val projectCards: List<ProjectCardData>) {
    operator fun invoke(): List<String> {
        val deviceUids = mutableListOf<String>()
        projectCards.forEach {
            // A null list skips only that card; duplicate uids are kept.
            val uids = it.deviceUids ?: return@forEach
            deviceUids.addAll(uids)
        }
        return deviceUids
    }
}

/*
 * Sorts monitors by info.indoor in descending order, because the arguments are passed to
 * compareValues swapped.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.MonitorEntity

class MonitorIndoorComparator : Comparator<MonitorEntity> {
    override fun compare(p0: MonitorEntity, p1: MonitorEntity): Int {
        return compareValues(p1.info.indoor, p0.info.indoor)
    }
}

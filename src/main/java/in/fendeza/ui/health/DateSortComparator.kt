/*
 * Orders pairs of inhaler time data and a Date by the Date alone, earliest first; the first
 * component never affects the order.
 */
package `in`.fendeza.ui.health

import java.util.Date
import kotlin.Pair

private class DateSortComparator : Comparator<Pair<InhalerData.InhalerTimeData, Date>> {
    override fun compare(
        p0: Pair<InhalerData.InhalerTimeData, Date>,
        p1: Pair<InhalerData.InhalerTimeData, Date>
    ): Int {
        return compareValues(p0.second, p1.second)
    }

}

/*
 * Two comparators order BuildingsAdapter.BuildingInfo entries ascending by sortOrder with
 * compareValues, so a null item or null sortOrder sorts first.
 */
package `in`.fendeza.ui.manage

import java.util.Comparator

class BuildingSortOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Each argument is cast to BuildingInfo?, so T must be that type.
        return compareValues(
            (o1 as BuildingsAdapter.BuildingInfo?)?.sortOrder,
            (o2 as BuildingsAdapter.BuildingInfo?)?.sortOrder
        )
    }

}

class BuildingInfoSortedByComparator : Comparator<BuildingsAdapter.BuildingInfo?> {
     override fun compare(a: BuildingsAdapter.BuildingInfo?, b: BuildingsAdapter.BuildingInfo?): Int = compareValues(a?.sortOrder, b?.sortOrder)
 }

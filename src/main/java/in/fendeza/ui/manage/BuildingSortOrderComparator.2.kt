package `in`.fendeza.ui.manage

import kotlin.comparisons.compareValues

class BuildingSortOrderComparator<T> : Comparator<BuildingsAdapter.BuildingInfo?> {
     /**
      * compareValues puts a null item or null sortOrder before any value.
      */
     override fun compare(a: BuildingsAdapter.BuildingInfo?, b: BuildingsAdapter.BuildingInfo?): Int = compareValues(a?.sortOrder, b?.sortOrder)
 }

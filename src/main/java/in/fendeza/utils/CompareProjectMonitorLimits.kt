package `in`.fendeza.utils

import `in`.fendeza.api.model.projects.LimitEntity
import `in`.fendeza.api.model.projects.ReadingEntity

/**
 * This method will compare the data with all fetched limits.
 * It will add data to exceeding limit list 1 & list 2.
 */
internal suspend fun compareProjectMonitorLimits(
    limits: List<LimitEntity>,
    reading: ReadingEntity,
    exceedingLimit1List: ArrayList<ReadingEntity>,
    exceedingLimit2List: ArrayList<ReadingEntity>
) {
    val (newExceedingLimit1List, newExceedingLimit2List) = limits.compareLimit(
        reading
    )
    // Results are added to the caller's lists, never cleared first, so repeated calls build up one
    // combined set.
    exceedingLimit1List.addAll(newExceedingLimit1List)
    exceedingLimit2List.addAll(newExceedingLimit2List)
}

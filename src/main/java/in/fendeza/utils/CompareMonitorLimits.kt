package `in`.fendeza.utils

import `in`.fendeza.api.model.projects.LimitEntity
import `in`.fendeza.api.model.projects.ReadingEntity

/**
 * This method will compare the monitor reading data with all fetched limits.
 * It will add data to exceeding limit list 1 & list 2.
 */
internal suspend fun compareMonitorLimits(
    limits: List<LimitEntity>,
    recentDataReading: ReadingEntity,
    exceedingLimit1List: ArrayList<ReadingEntity>,
    exceedingLimit2List: ArrayList<ReadingEntity>
) {
    val (newExceedingLimit1List, newExceedingLimit2List) = limits.compareLimit(
        recentDataReading)
    // Appends rather than replaces, so the caller's lists accumulate results across calls; entries
    // already in them are kept.
    exceedingLimit1List.addAll(newExceedingLimit1List)
    exceedingLimit2List.addAll(newExceedingLimit2List)
}

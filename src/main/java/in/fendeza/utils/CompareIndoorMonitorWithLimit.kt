/*
 * Runs the limit check on one indoor reading and appends the first part of the result to
 * exceedingLimit1List and the second part to exceedingLimit2List, keeping what the lists already
 * hold.
 */
package `in`.fendeza.utils

import `in`.fendeza.api.model.projects.LimitEntity
import `in`.fendeza.api.model.projects.ReadingEntity

suspend fun compareIndoorMonitorWithLimit(
    indoorDevicesLimits: List<LimitEntity>,
    indoorReading: ReadingEntity,
    exceedingLimit1List: ArrayList<ReadingEntity>,
    exceedingLimit2List: ArrayList<ReadingEntity>
) {
    val exceedingLimits = indoorDevicesLimits.compareLimit(indoorReading)
    exceedingLimit1List.addAll(exceedingLimits.first)
    exceedingLimit2List.addAll(exceedingLimits.second)
}

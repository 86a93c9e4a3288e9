/*
 * Pairs an indoor building list with monitor data keyed by string; neither field accepts null.
 */
package `in`.fendeza.api.model

import `in`.fendeza.data.database.entity.IndoorBuildingData

import java.util.ArrayList

data class MontiorDataV2Response(
    val indoors: ArrayList<IndoorBuildingData>,
    val monitors: Map<String, MonitorData>
)

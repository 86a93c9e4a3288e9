/*
 * Appends indoor cards built from the indoor entries, monitors and energy data to the caller's
 * list, then passes the project and indoor lists to the activity's adapter display step.
 */
package `in`.fendeza.ui.manage

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.IndoorEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.utils.buildIndoorCards

/** Builds the indoor cards (without stations), appends them and shows the adapter. */
internal suspend fun MonitorManagerActivity.buildIndoorCardsAndShow(
    indoorCards: ArrayList<IndoorBuildingCard>,
    indoors: List<IndoorEntity>,
    monitors: List<MonitorEntity>,
    energy: List<EnergyEntity>,
    projectCards: ArrayList<ProjectCardData>
) {
    // An empty list goes in as the stations argument, and the caller's list is changed in place.
    indoorCards.addAll(indoors.buildIndoorCards(this, monitors, ArrayList(), energy))
    proceedToAdapterShow(projectCards, indoorCards)
}

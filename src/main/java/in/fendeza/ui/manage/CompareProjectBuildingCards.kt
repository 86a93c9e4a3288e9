package `in`.fendeza.ui.manage

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.IndoorEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.utils.buildIndoorCards
import `in`.fendeza.utils.provideRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the indoor cards and shows the adapter on IO; once that job completes,
 * stores the project and indoor cards in the repository.
 */
internal fun CoroutineScope.compareProjectBuildingCards(
    activity: MonitorManagerActivity,
    indoorCards: ArrayList<IndoorBuildingCard>,
    indoors: List<IndoorEntity>,
    monitors: List<MonitorEntity>,
    energy: List<EnergyEntity>,
    projectCards: ArrayList<ProjectCardData>
) {
    // This job completes after the append, so on normal completion the writes below see every
    // built card.
    launch(Dispatchers.IO) {
        indoorCards.addAll(buildIndoorCards(indoors, activity, monitors, ArrayList(), energy))
        activity.proceedToAdapterShow(projectCards, indoorCards)
    }.invokeOnCompletion {
        // invokeOnCompletion also fires on failure or cancellation, so the cards may be stored
        // even if building or showing threw.
        launch(Dispatchers.IO) {
            if (activity.applicationContext != null) {
                provideRepository(activity.applicationContext).addProjectCards(projectCards)
                provideRepository(activity.applicationContext).addIndoorCard(indoorCards)
            }
            delay(1000)
        }
    }
}

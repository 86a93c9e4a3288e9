package `in`.fendeza.ui.home

import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.IndoorEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.utils.buildIndoorCards

/**
 * Builds indoor building cards from raw data.
 * Called from Dispatchers.IO.
 */
suspend fun HomeFragment.buildIndoorBuildingCards(
    indoors: List<IndoorEntity>,
    monitors: List<MonitorEntity>,
    energy: List<EnergyEntity>
): ArrayList<IndoorBuildingCard> = indoors.buildIndoorCards(
    requireActivity(),
    monitors,
    ArrayList<StationEntity>(),
    energy
)

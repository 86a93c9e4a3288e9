/*
 * Flattens every indoor card's energy uids into one new list, kept in card order.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.data.database.entity.IndoorBuildingCard

class IndoorEnergyUids(private val indoorCards: List<IndoorBuildingCard>) {
    operator fun invoke(): List<String> {
        val energyUids = mutableListOf<String>()
        indoorCards.forEach {
            // A null list skips only that card; duplicate uids are kept.
            val uids = it.energyUids ?: return@forEach
            energyUids.addAll(uids)
        }
        return energyUids
    }
}

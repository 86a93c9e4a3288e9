/*
 * Carries two city leaderboard lists, least and most polluted, with a flag defaulting to false.
 */
package `in`.fendeza.api.model

import `in`.fendeza.data.database.entity.CityLeaderboard

data class LeaderBoardResponse(
    var leastPolluted: List<CityLeaderboard>,
    val mostPolluted: List<CityLeaderboard>,
    val isLeastReversed: Boolean = false,
) {

}

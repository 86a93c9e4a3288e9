/*
 * Defaults describe a logged-out request with an empty token and monitors, no data, and aqiType
 * "IND".
 */
package `in`.fendeza.api.model

data class LimitsAndAvgRequest(
    var isLoggedIn: Boolean = false,
    var idToken: String = "",
    var monitors: String = "",
    var data: List<PmAverageData>? = null,
    var aqiType: String = "IND"
)

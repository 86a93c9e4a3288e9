/*
 * Every field has a default: logged out, empty token, empty monitor and station strings, and
 * aqiType IND.
 */
package `in`.fendeza.api.model

data class MonitorsAndStationsRequest(
    var isLoggedIn: Boolean = false,
    var idToken: String = "",
    var monitors: String = "",
    var stations: String = "",
    var aqiType: String = "IND",

    )

/*
 * Immutable data class pairing four text values with a list of Station objects.
 */
package `in`.fendeza.api.model

data class StationPin(
    val mCityName: String,
    val mAQI: String,
    val mPM25: String,
    val mPM10: String,
    val mStations: List<Station>
)

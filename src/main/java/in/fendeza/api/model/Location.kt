package `in`.fendeza.api.model

import java.io.Serializable

/**
 * A point given by latitude and longitude.
 */
data class Location(val lat: Double, val lon: Double) : Serializable

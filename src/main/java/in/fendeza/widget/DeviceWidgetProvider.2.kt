package `in`.fendeza.widget

/**
 * Top-level constant, visible to every class in this package.
 */
const val NEARBY_STATION_THRESHOLD = 1200

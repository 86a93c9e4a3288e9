/*
 * Abstract base for one historic reading, letting Gson fill one shared color and value pair from
 * any of several pollutant-specific JSON keys.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

/**
 * For example, {"pm_25": 42, "pm_25_color": "x"} yields reading 42.0 and color "x"; if several
 * listed keys appear in one object, Gson keeps the last one read.
 */
abstract class HistoricDataReading (
    @SerializedName(
        "color",
        alternate = [
            "aqi_color",
            "pm_10_color",
            "pm_25_color",
            "co2_color" ,
            "voc_color" ,
            "temperature_color" ,
            "humidity_color" ,
            "co_color"])
    var color: String? = null,
    @SerializedName(
        "value",
        alternate = [
            "aqi" ,
            "pm_10" ,
            "pm_25" ,
            "co2" ,
            "voc" ,
            "temperature" ,
            "humidity" ,
            "co"
        ])
    var reading: Float? = null
)

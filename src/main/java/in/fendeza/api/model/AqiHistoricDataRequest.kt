package `in`.fendeza.api.model

/**
 * class to make AQI Historic data request
 *
 * @param deviceUid device uid
 * @param days for which the historic data will be fetched
 * @param aqiType aqi type
 * @param pollutant pollutant name
 */
class AqiHistoricDataRequest(val deviceUid: String, val days: Int, val aqiType: String, val pollutant: String)

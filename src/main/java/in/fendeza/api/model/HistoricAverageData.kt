/*
 * Abstract base that gives subclasses an average reading, which is null unless supplied.
 */
package `in`.fendeza.api.model

abstract class HistoricAverageData(
    var average: BetterDailyData.AvgReading? = null
)

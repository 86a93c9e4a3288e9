package `in`.fendeza.api.model

/**
 * Reply of aqi-yearly-comparison: one entry per year with its daily readings, and a label
 * comparing this year with the last.
 */
class AqiHistoricData {
    var status: Int? = null
    var data: List<Data>? = null
    var labelColor: String? = null
    var label1: String? = null
    var label2: String? = null

    class Data {
        var year: Int? = null
        var label: String? = null
        var readings: List<Reading>? = null
    }

    class Reading {
        var period: String? = null
        var color: String? = null
        var value: Float = 0f
    }
}

/*
 * Models a patient report as nested data holders with no logic: a status, a message, air-quality
 * readings and a Report. In the Report, the peak-flow and control sections are each a Score
 * holding day and average Info plus reading and breakpoint lists.
 */
package `in`.fendeza.ui.tracksymptom

class PatientReport {
    var status:Int? = null
    var message:String? = null
    var aqi: Aqi?=null
    var report:Report?=null
    class Aqi{
        val readings:ArrayList<ReadingAqi>?=null

    }
    /**
     * value is an Int here but a Float in Reading, while color and date are required in both.
     */
    data class ReadingAqi(var color:String, var value:Int?=null, var date:String)
    data class Symptoms(
        val value:String,
        val label:String,
    )
    /**
     * Only no_data is optional; the other four fields must be supplied.
     */
    data class Report(
            val peakFlowRate:Score,
            val controlScore:Score,
            val progressionAndVolatility:ProgressionAndVolatility,
            val symptoms:ArrayList<Symptoms>,
            var no_data:Boolean?=null
    )

    class Info {
        var readings: ArrayList<PatientRecord.PeakFlowRate>?=null
        var value: Float? = null
        var text:String? =null
        var prescribed: Int?=null
        var bucket:Int?=null
        var suggestions:ArrayList<String>? = null
        var color:String?=null
    }
    class ProgressionAndVolatility{
        var progression:Boolean?=null
        var volatility:Boolean?=null
        var suggestions:ArrayList<String>? = null

    }
    /**
     * All four parts default to null, so Score() builds an empty score.
     */
    data class Score(var day:Info?=null, var average:Info?=null, var readings:ArrayList<Reading>?=null, var breakpoints:ArrayList<ReadingAqi>?=null)

    data class Reading (var color:String, var value:Float?=null, var date:String)

}

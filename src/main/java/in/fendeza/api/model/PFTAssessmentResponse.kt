/*
 * Mutable holder for a PFT assessment result, where every field is nullable and starts as null, so
 * readers must handle absent values. The nested classes set the shapes: PFTReading carries a value
 * with grading and color, and ResponseToMedication carries a value with text and color. Three
 * per-report history classes each wrap one measurement alongside report_id and timing strings.
 * AverageScores groups three PFTReading values, and the three breakpoint lists reuse
 * ResponseToMedication.
 */
package `in`.fendeza.api.model

import java.util.ArrayList

class PFTAssessmentResponse {
    var airway_health_score: PFTReading? = null
    var average_scores: AverageScores? = null
    var lung_capacity_score: PFTReading? = null
    /**
     * A bare Float, whereas respond_to_bronchodilators_new holds a ResponseToMedication with
     * value, text and color.
     */
    var respond_to_bronchodilators: Float? = null
    var lung_capacity_score_list: ArrayList<LungCapacityData>? = null
    var airway_health_score_list: ArrayList<AirwayHealthData>? = null
    var condition: Condition? = null
    var lung_capacity_score_breakpoints: ArrayList<ResponseToMedication>? = null
    var airway_health_score_breakpoints: ArrayList<ResponseToMedication>? = null
    var respond_to_bronchodilators_new: ResponseToMedication? = null
    var response_to_medication: ArrayList<ResponseToMedicationData>? = null
    var response_to_medication_breakpoints: ArrayList<ResponseToMedication>? = null
    var suggestions: ArrayList<String>? = null

    class PFTReading {
        var value: Float? = null
        var grading: String? = null
        var color: String? = null
        val image: ImageData? = null
    }

    class AverageScores {
        var airway_health_score: PFTReading? = null
        var response_to_medication: PFTReading? = null
        var lung_capacity_score: PFTReading? = null
    }

    class LungCapacityData {
        var fvc: PFTReading? = null
        var report_id: Int? = null
        var time_ago: String? = null
        var record_on: String? = null
        var report_date: String? = null
        var report_time_ago: String? = null
    }

    class AirwayHealthData {
        var fev1: PFTReading? = null
        var report_id: Int? = null
        var time_ago: String? = null
        var record_on: String? = null
        var report_date: String? = null
        var report_time_ago: String? = null
    }

    /**
     * Has the same report_id and timing fields as the other history entries, but its measurement
     * is a ResponseToMedication rather than a PFTReading.
     */
    class ResponseToMedicationData {
        var fev1_improvement: ResponseToMedication? = null
        var report_id: Int? = null
        var time_ago: String? = null
        var record_on: String? = null
        var report_date: String? = null
        var report_time_ago: String? = null
    }

    class Condition{
        var description: String? = null
        val image: ImageData? = null
        var pattern: String? = null
    }

    class ImageData{
        var tag: Int? = null
        var text: String? = null
        var type: String? = null
    }

    /**
     * Shared by the breakpoint lists, respond_to_bronchodilators_new and
     * ResponseToMedicationData.fev1_improvement.
     */
    class ResponseToMedication{
        var value: Float? = null
        var text: String? = null
        var color: String? = null
    }
}

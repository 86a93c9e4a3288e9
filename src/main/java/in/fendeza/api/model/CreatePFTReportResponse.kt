/*
 * Report id and date, initial and final FEV1 and FVC predictions, FEV1/FVC ratio and FEV1 percent
 * improvement.
 */
package `in`.fendeza.api.model

data class CreatePFTReportResponse(
    val fev1_final_pred: FevPred,
    val fev1_fvc_ratio: Float,
    val fev1_initial_pred: FevPred,
    val fev1_percent_improvement: Double,
    val fvc_final_pred: FevPred,
    val fvc_initial_pred: FevPred,
    val report_date: String,
    val report_id: Int
)

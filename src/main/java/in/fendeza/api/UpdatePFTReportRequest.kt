package `in`.fendeza.api

/**
 * New values for a lung-function report already on the server.
 */
data class UpdatePFTReportRequest(
    val idToken: String,
    val patient: String,
    val fvcPre: Float,
    val fvcPost: Float,
    val fev1Pre: Float,
    val fev1Post: Float,
    val reportId: Int,
    val reportDate: String?
)

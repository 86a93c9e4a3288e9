package `in`.fendeza.api

/**
 * A new lung-function report typed in by hand.
 */
data class CreatePFTReportRequest(
    val idToken: String,
    val patient: String,
    val fvcPre: Float,
    val fvcPost: Float,
    val fev1Pre: Float,
    val fev1Post: Float,
    val time: String,
    val reportDate: String?
)

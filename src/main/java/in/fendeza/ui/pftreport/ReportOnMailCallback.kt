package `in`.fendeza.ui.pftreport

import android.app.Activity
import android.widget.Toast
import `in`.fendeza.utils.serverErrorDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The body is typed Any and never read. Only HTTP success decides between the toast and the error
 * dialog. Serves both EditPFTReportActivity and PFTAssessmentActivity.
 */
class ReportOnMailCallback(private val activity: Activity, private val hideProgress: () -> Unit) : Callback<Any> {
    constructor(activity: EditPFTReportActivity) : this(activity, activity::hideProgress)
    constructor(activity: PFTAssessmentActivity) : this(activity, activity::hideProgress)

    override fun onFailure(call: Call<Any>, t: Throwable) {
        hideProgress()
        // A network failure shows the same dialog as a non-success response.
        serverErrorDialog(activity)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Progress is hidden first so it is cleared for both outcomes.
        hideProgress()
        if (response.isSuccessful) {
            Toast.makeText(activity, "Mail success", Toast.LENGTH_SHORT).show()
        } else {
            hideProgress()
            serverErrorDialog(activity)
        }
    }
}

package `in`.fendeza.ui.pftreport

import android.widget.Toast
import `in`.fendeza.utils.serverErrorDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The body is typed Any and never read. Only HTTP success decides between the toast and the error
 * dialog.
 */
class ReportOnMailCallback(private val activity: EditPFTReportActivity) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        activity.hideProgress()
        serverErrorDialog(activity)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        activity.hideProgress()
        if (response.isSuccessful) {
            Toast.makeText(activity, "Mail success", Toast.LENGTH_SHORT).show()
        } else {
            activity.hideProgress()
            serverErrorDialog(activity)
        }
    }
}

package `in`.fendeza.ui.pftreport

import android.widget.Toast
import `in`.fendeza.utils.serverErrorDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportOnMailCallback(private val activity: PFTAssessmentActivity) : Callback<Any> {
    override fun onFailure(
        call: Call<Any>,
        t: Throwable
    ) {
        activity.hideProgress()
        // A network failure shows the same dialog as a non-success response.
        activity.serverErrorDialog()
    }

    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {
        // Progress is hidden first so it is cleared for both outcomes.
        activity.hideProgress()
        if (response.isSuccessful){
            Toast.makeText(activity,"Mail success", Toast.LENGTH_SHORT).show()
        }else{
            activity.hideProgress()
            activity.serverErrorDialog()
        }
    }
}

/*
 * Handles the reply to a request that emails a report file. It hides the activity's progress,
 * shows a sent or error snackbar, and then removes the local file.
 */
package `in`.fendeza.ui.pftreport

import `in`.fendeza.R
import `in`.fendeza.api.model.EmailSentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class EmailReportCallback(private val activity: PFTAssessmentActivity, private val file: File) : Callback<EmailSentResponse> {
    override fun onFailure(
        call: Call<EmailSentResponse>,
        t: Throwable
    ) {
        activity.showSnackBar(R.string.unknown_error)
        activity.hideProgress()
    }

    override fun onResponse(
        call: Call<EmailSentResponse>,
        response: Response<EmailSentResponse>
    ) {
        activity.hideProgress()
        if (response.isSuccessful){
            activity.showSnackBar(R.string.download_data_email_sent)
        }else{
            activity.showSnackBar(R.string.unknown_error)
        }
        // The file is deleted after any server reply, successful or not, but not when the call
        // fails outright. Errors from the delete are ignored.
        try {
            if (file.exists()){
                file.delete()
            }
        }catch (e : Exception){

        }
    }


}

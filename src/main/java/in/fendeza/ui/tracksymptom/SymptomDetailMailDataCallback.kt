/*
 * Handles the reply to the mail-data request. A 200 reply shows a short toast and, when
 * deletePatient is set, goes on to delete the user; anything else shows a server error dialog.
 */
package `in`.fendeza.ui.tracksymptom

import android.widget.Toast
import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.utils.serverErrorDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SymptomDetailMailDataCallback(val activity: SymptomDetailActivity, private val deletePatient: Boolean) :
        Callback<APIResponseV2> {
    override fun onFailure(call: Call<APIResponseV2>, t: Throwable) {
        activity.progressBarDialog.dismiss()
        serverErrorDialog(activity)

    }

    override fun onResponse(call: Call<APIResponseV2>, response: Response<APIResponseV2>) {
        activity.progressBarDialog.dismiss()
        if (response.isSuccessful && response.body()?.status == 200) {
            Toast.makeText(activity, "Mail success", Toast.LENGTH_SHORT).show()
            // Deletion starts only after the mail succeeds, so a failed mail leaves the patient in
            // place.
            if (deletePatient)
                activity.deleteUser()
            return
        }
        serverErrorDialog(activity)
    }
}

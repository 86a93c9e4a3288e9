/*
 * Handles the weekly patient report response for the control score section. It hides that
 * section's progress indicator, then shows the report or an error. The error gets true when the
 * server reports no data and false for other failures.
 */
package `in`.fendeza.ui.health

import `in`.fendeza.ui.tracksymptom.PatientReport
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PatientWeekReportCallback(val fragment: MyHealthFragment) :
    Callback<PatientReport> {
    override fun onFailure(call: Call<PatientReport>, t: Throwable) {
        fragment.hideProgressControlScore()
        fragment.showErrorControlScore(false)
    }

    override fun onResponse(
        call: Call<PatientReport>,
        response: Response<PatientReport>
    ) {
        if (!fragment.isAdded)
            return
        fragment.hideProgressControlScore()
        if (response.isSuccessful && response.body()?.status == 200) {
            // A 200 status with no_data true counts as an empty report, not a failure.
            if (response.body()?.report?.no_data == true) {
                fragment.showErrorControlScore(true)
            } else
                fragment.setData(response.body())
        } else {
            fragment.showErrorControlScore(false)
        }
    }

}

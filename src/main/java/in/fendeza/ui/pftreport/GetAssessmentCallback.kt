/*
 * Handles the reply that carries the PFT assessment. Every outcome first hides the assessment
 * progress. A successful reply with a body reveals the assessment section, hides its error view,
 * and passes the body to the activity, first for the health cards and then for the charts. A
 * failed call, an error status or a missing body shows the assessment error.
 */
package `in`.fendeza.ui.pftreport

import android.view.View
import `in`.fendeza.api.model.PFTAssessmentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetAssessmentCallback(private val activity: PFTAssessmentActivity) : Callback<PFTAssessmentResponse> {
    override fun onFailure(
        call: Call<PFTAssessmentResponse>,
        t: Throwable
    ) {
        activity.hidePFTAssessmnetProgress()
        activity.showPFTAssessmnetError(false)
    }

    override fun onResponse(
        call: Call<PFTAssessmentResponse>,
        response: Response<PFTAssessmentResponse>
    ) {
        activity.hidePFTAssessmnetProgress()
        if (response.isSuccessful && response.body() != null){
            activity.binding.layoutPftAssessment.clPftAssessment.visibility = View.VISIBLE
            activity.binding.layoutPftAssessment.clPftAssessmentError.visibility = View.GONE
            activity.setHealthCardsData(response.body()!!)
            activity.setChartData(response.body()!!)
        }else{
            activity.showPFTAssessmnetError(false)
        }
    }
}

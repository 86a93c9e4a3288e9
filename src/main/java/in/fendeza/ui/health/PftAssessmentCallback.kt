/*
 * Handles the PFT assessment response. If the fragment is still attached, it hides the PFT
 * progress, then passes a successful body to the health cards or shows the PFT error.
 */
package `in`.fendeza.ui.health

import `in`.fendeza.api.model.PFTAssessmentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PftAssessmentCallback(val fragment: MyHealthFragment) :
    Callback<PFTAssessmentResponse> {
    override fun onFailure(call: Call<PFTAssessmentResponse>, t: Throwable) {
        if (!fragment.isAdded)
            return
        fragment.hideProgressPftReport()
        fragment.showErrorPftReport(false)
    }

    override fun onResponse(
        call: Call<PFTAssessmentResponse>,
        response: Response<PFTAssessmentResponse>
    ) {
        if (!fragment.isAdded)
            return
        fragment.hideProgressPftReport()
        // Only HTTP success and a non-null body are checked; no status code inside the body.
        if (response.isSuccessful && response.body() != null) {
            fragment.setHealthCardsData(response.body()!!)
        } else {
            fragment.showErrorPftReport(false)
        }
    }

}

/*
 * Calls the supplied handler with true and the access token when a puff-time upload succeeds with
 * body status 1. Any other response and any network failure produce no callback.
 */
package `in`.fendeza.ui.health

import `in`.fendeza.api.model.AddInhalerPuffTimeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PuffTimeResponseCallback(
    private val onResultSuccess: (Boolean, String) -> Unit,
    private val accessToken: String
) :
    Callback<AddInhalerPuffTimeResponse> {
    override fun onResponse(
        call: Call<AddInhalerPuffTimeResponse>,
        response: Response<AddInhalerPuffTimeResponse>
    ) {
        if (response.isSuccessful && response.body()?.status == 1) {
            onResultSuccess.invoke(true, accessToken)
        }
    }

    override fun onFailure(call: Call<AddInhalerPuffTimeResponse>, t: Throwable) {
    }
}

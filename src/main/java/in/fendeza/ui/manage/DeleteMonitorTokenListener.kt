/*
 * Handles the result of an ID-token fetch by sending a delete request for one monitor device and,
 * when the server accepts it, removing that monitor from every place the screen holds it. The
 * request runs asynchronously through Retrofit's enqueue. The response callback drops the monitor
 * from both adapters and the view model, resets the saved location and marks the result OK. Any
 * failure hides the progress indicator and shows an error dialog. Every callback first returns
 * early if the activity is finishing.
 */
package `in`.fendeza.ui.manage

import android.app.Activity
import com.google.gson.JsonObject
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.errorMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteMonitorTokenListener(private val monitor: MonitorEntity,
                            private val activity: MonitorManagerActivity)
    : SyncUtils.OnIdTokenFetchListener {
    override fun success(idToken: String) {
        val service = FendezaAuthApi.getInstance().service
        val jsonObject = JsonObject()
        // The key is filled from info.deviceUid, while the energy variant uses monitorUid.
        jsonObject.addProperty("deviceUid", monitor.info.deviceUid)
        val requestCall = service.deleteDevice(jsonObject)
        requestCall.enqueue(object : Callback<APIResponseV2> {
            override fun onFailure(call: Call<APIResponseV2>, t: Throwable) {
                // Skips all UI work once the activity is closing, because the response can arrive
                // after that.
                if (activity.isFinishing) {
                    return
                }
                activity.hideProgress()
                activity.showNotifyDialog(
                    "Server error, Please try again!",
                    {}
                )
            }

            override fun onResponse(
                call: Call<APIResponseV2>,
                response: Response<APIResponseV2>
            ) {
                if (activity.isFinishing) {
                    return
                }
                activity.hideProgress()
                if (response.isSuccessful) {
                    // Both adapters are updated so the search results do not keep showing a
                    // deleted monitor.
                    activity.monitorManagerAdapter.notifyRemove(monitor)
                    activity.monitorManagerAdapterSearch.notifyRemove(monitor)
                    activity.viewModel.removeMonitor(monitor)
                    // Passing null resets the saved location after the list has changed.
                    activity.saveLocationOnScreenChange(null)
                    activity.setResult(Activity.RESULT_OK)
                } else {
                    // Server returned error object
                    val source = response.errorBody()?.source()
                    val errorMessage = errorMessage(source!!)
                    // Shows the server's parsed message when one exists, otherwise the generic
                    // text.
                    activity.showNotifyDialog(
                        errorMessage ?: "Server error, Please try again!",
                        {}
                    )
                }
            }
        })
    }

    /**
     * No token means no request, so the user just sees the generic error.
     */
    override fun failure(exception: Exception) {
        if (activity.isFinishing) {
            return
        }
        activity.hideProgress()
        activity.showNotifyDialog(
            "Server error, Please try again!",
            {}
        )
    }
}

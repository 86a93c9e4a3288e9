/*
 * Handles the result of an id-token fetch made to remove a monitor from the home screen. On
 * success it sends the device uid as a JSON body to the delete endpoint through an async Retrofit
 * call. Each callback returns early if the fragment is detached, and otherwise hides the progress
 * indicator first. A successful response drops the device from the pager adapter and then removes
 * the cached building card in the background. Every error path ends in a notify dialog.
 */
package `in`.fendeza.ui.home

import androidx.lifecycle.lifecycleScope

import com.google.gson.JsonObject

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.errorMessage
import `in`.fendeza.utils.provideRepository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Deletes the device once an id token arrives; a token failure shows the server error.
 */
class DeleteMonitorTokenListener(
    private val deviceId: String,
    private val fragment: HomeFragment,
    private val buildingData: IndoorBuildingCard?
) :
    SyncUtils.OnIdTokenFetchListener {
    override fun success(idToken: String) {
        val request = JsonObject()
        request.addProperty("deviceUid", deviceId)
        FendezaAuthApi.getInstance().service.deleteDevice(request)
            .enqueue(object : Callback<APIResponseV2> {
                override fun onResponse(
                    call: Call<APIResponseV2>,
                    response: Response<APIResponseV2>
                ) {
                    // Retrofit calls back after the request finishes, when the fragment may
                    // already be detached, so the result is dropped rather than touching its
                    // views.
                    if (!fragment.isAdded) {
                        return
                    }
                    fragment.hideProgress()
                    if (response.isSuccessful) {
                        // The pager changes before the database delete, so the screen updates even
                        // if the local delete later throws and is swallowed.
                        fragment.monitorPagerAdapter?.notifyDataChange(deviceId, buildingData)
                        if (fragment.context != null && buildingData != null) {
                            try {
                                // The added SupervisorJob becomes this coroutine's parent instead
                                // of the scope's own job, and fragment.handler is joined into the
                                // same context.
                                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + SupervisorJob() + fragment.handler) {
                                    try {
                                        val repo = provideRepository(fragment.requireContext()
                                            .applicationContext)
                                        repo.deleteIndoorCard(buildingData)
                                    } catch (ignored: Exception) {

                                    }
                                }
                            } catch (ignored: CancellationException) {

                            }
                        }
                    } else {
                        // The message is parsed from the error body, and the generic text is used
                        // when parsing yields null.
                        fragment.showNotifyDialog(
                            errorMessage(response.errorBody()?.source()!!)
                                ?: "Server error, Please try again!"
                        ) {

                        }
                    }
                }

                override fun onFailure(call: Call<APIResponseV2>, t: Throwable) {
                    if (!fragment.isAdded) {
                        return
                    }
                    fragment.hideProgress()
                    fragment.showNotifyDialog("Server error, Please try again!") {

                    }
                }
            })
    }

    override fun failure(exception: Exception) {
        if (!fragment.isAdded) {
            return
        }
        fragment.hideProgress()
        fragment.showNotifyDialog("Server error, Please try again!") {

        }
    }
}

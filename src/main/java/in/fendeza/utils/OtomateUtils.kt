package `in`.fendeza.utils

import android.content.Context
import android.widget.Toast
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.APIResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Commands to the Otomate purifier controller of a monitor. Each is sent to the backend at once;
 * the new state shows when the controller data is next fetched. A failed command is toasted.
 */
object OtomateUtils {

    /** state "1" turns the purifier on, "0" off. */
    @JvmStatic
    fun toggleOtomate(deviceId: String, state: String, context: Context) {
        FendezaAuthApi.getInstance().service.toggleController(deviceId, state).enqueue(callback(context))
    }

    /** state "1" lets the timer switch the purifier, "0" stops it. */
    @JvmStatic
    fun toggleTimer(deviceId: String, state: String, context: Context) {
        FendezaAuthApi.getInstance().service.toggleTimer(deviceId, state).enqueue(callback(context))
    }

    /** Sets the enable or disable time of the timer as "H:M" in the phone's time zone. */
    @JvmStatic
    fun setTime(deviceId: String, type: String, hour: Int, minute: Int, context: Context) {
        FendezaAuthApi.getInstance().service
            .setTime(deviceId, type, "$hour:$minute", TimeUtils.getPhoneTimeZone())
            .enqueue(callback(context))
    }

    private fun callback(context: Context) = object : Callback<APIResponse> {
        override fun onResponse(call: Call<APIResponse>, response: Response<APIResponse>) {
            if (!response.isSuccessful) failed(context)
        }

        override fun onFailure(call: Call<APIResponse>, t: Throwable) = failed(context)
    }

    private fun failed(context: Context) {
        Toast.makeText(context.applicationContext, R.string.something_went_wrong_text, Toast.LENGTH_SHORT).show()
    }
}

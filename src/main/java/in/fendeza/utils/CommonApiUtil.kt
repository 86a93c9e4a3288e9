/*
 * Returns parameter details from preferences when they are cached. Otherwise it fetches them with
 * a blocking execute() call for the preferred AQI type, stores a successful body under
 * "pref_parameter_details" and returns it. A failed response returns null and is not cached.
 */
package `in`.fendeza.utils

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.app.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

object CommonApiUtil {

    suspend fun fetchParameterDetails(): ParameterDetails? = coroutineScope {
        val parameterDetails = PreferencesManager.getParameterDetails()
        if (parameterDetails != null) {
            return@coroutineScope parameterDetails
        }
        // execute() blocks, so it runs on Dispatchers.IO; an exception thrown here propagates from
        // await to the caller.
        val getJob = async(Dispatchers.IO) {
            val sensorWithParamsResult =
                FendezaAuthApi.getInstance()
                    .service
                    .getParameterDetails(Utils.getPreferredAqiType())
                    .execute()
            if (sensorWithParamsResult.isSuccessful) {
                PreferencesManager.putObject("pref_parameter_details", sensorWithParamsResult.body())
                sensorWithParamsResult.body()
            } else {
                null
            }
        }
        getJob.await()
    }
}

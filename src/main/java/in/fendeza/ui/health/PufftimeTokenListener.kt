/*
 * Once an id token is fetched, posts the inhaler's puff timestamps to the puff-time endpoint as a
 * JSON body. The result goes to PuffTimeResponseCallback with the same token. A null token or a
 * failed fetch sends nothing.
 */
package `in`.fendeza.ui.health

import com.google.gson.JsonObject
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.utils.SyncUtils

internal class PufftimeTokenListener(private val inhalerId: String,
                             private val inhalerTime: String,
                             private val onResultSuccess: (Boolean, String) -> Unit) : SyncUtils.OnIdTokenFetchListener {
    override fun success(idToken: String?) {
        idToken?.let {
            val data = JsonObject().apply {
                addProperty("idToken", it)
                addProperty("inhalerId", inhalerId)
                addProperty("puffTimestampList", inhalerTime)
            }
            FendezaAuthApi.getInstance().service.addInhalerPuffTime(data)
                .enqueue(PuffTimeResponseCallback(onResultSuccess, it))
        }
    }

    override fun failure(exception: Exception?) {
    }
}

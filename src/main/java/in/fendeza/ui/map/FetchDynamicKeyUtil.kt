/*
 * Gets a maps API key, caches it in preferences under GOOGLE_MAP_KEY, and hands it to the Places
 * and Maps SDKs. fetchEncryKeyAndMapKey is the entry point. It reuses the cached key or fetches
 * one asynchronously, then calls setupInitMapKey. setupInitMapKey reads the key back from
 * preferences, so the key must be stored before it runs.
 */
package `in`.fendeza.ui.map

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.google.android.gms.maps.MapsInitializer
import com.google.android.libraries.places.api.Places
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.common.ACallable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object FetchDynamicKeyUtil {

    fun fetchMapKey(callable: ACallable) {
        FendezaAuthApi.getInstance().service.getMapKey()
            .enqueue(object : Callback<MapKeyModel> {
                override fun onResponse(
                    call: Call<MapKeyModel>,
                    response: Response<MapKeyModel>
                ) {
                    // Only a 200 response is cached, and the body key is passed to preferences as
                    // is. The callback below runs only for a non-empty key.
                    if (response.isSuccessful && response.code() == 200) {
                        PreferencesManager.putString(
                            "GOOGLE_MAP_KEY",
                            response.body()?.key
                        )
                        if (response.body()?.key?.isNotEmpty() == true) {
                            callable.call(response.body()?.key)
                        }
                    }
                }

                override fun onFailure(call: Call<MapKeyModel>, t: Throwable) {
                }
            })
    }

    fun isMapKeySet(ctx: Context): Boolean {
        val ai = ctx.packageManager
            .getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
        val value = ai.metaData.getString("com.google.android.geo.API_KEY")
        if (!value.isNullOrEmpty()) {
            MapsInitializer.initialize(ctx)
        }
        // True only when the manifest key is non-empty and differs from the google_api_key string
        // resource; equal values give false.
        return (!value.isNullOrEmpty() && ctx.getString(R.string.google_api_key) != value)
    }

    fun  fetchEncryKeyAndMapKey(ctx:Context) {
        val mapKey = PreferencesManager.getString("GOOGLE_MAP_KEY", "")
        if (mapKey != null && mapKey.isNotEmpty() && mapKey.isNotEmpty() && mapKey.length > 0) {
            setupInitMapKey(ctx)
        } else {
            // This callback runs only when the fetch returns a non-empty key, which
            // setupInitMapKey then reads from preferences.
            fetchMapKey {
                setupInitMapKey(ctx)
            }
        }
        // Called at once, without waiting for the asynchronous map key fetch to finish.
        fetchEncrFixedKey()
    }


    fun fetchEncrFixedKey(callback:((Boolean)->Unit)?=null){

    }

    fun setupInitMapKey(ctx: Context) {
        val mapKey = PreferencesManager.getString("GOOGLE_MAP_KEY", "")
        // Places is initialized once per process, so a later call with a different key leaves it
        // as it was.
        if (!Places.isInitialized()) {
            Places.initialize(ctx, mapKey)
        }
        try {
            val info: ApplicationInfo = ctx.packageManager
                .getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            val bundle: Bundle = info.metaData
            // Puts the key into the metadata bundle of the ApplicationInfo fetched here before
            // initializing Maps.
            bundle.putString(
                "com.google.android.geo.API_KEY",
                mapKey
            )
            info.metaData = bundle
            MapsInitializer.initialize(ctx)
        } catch (e: Exception) {
            // do nothing
        }
    }
}

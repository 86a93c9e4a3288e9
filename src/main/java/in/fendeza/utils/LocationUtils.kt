/*
 * Keeps the device's last known coordinates as "latitude" and "longitude" strings in
 * PreferencesManager, and the other functions build on them. onNewLocation writes those strings.
 * The getters parse them back. updateLocation and updateClosestStation send them in asynchronous
 * Retrofit requests, so they only see coordinates stored before the call. isBetterLocation decides
 * whether a new fix should replace the current best one, and the last two functions report whether
 * location can be obtained at all.
 */
package `in`.fendeza.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.ApiService
import `in`.fendeza.api.model.APIResponse
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.PreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

fun getCurrentLocation(): Pair<Double, Double>? {
    val lat = PreferencesManager.getString("latitude", null)
    val lng = PreferencesManager.getString("longitude", null)
    return if (lat != null && lng != null) {
        try { Pair(lat.toDouble(), lng.toDouble()) } catch (e: Exception) { null }
    } else null
}

fun getCurrentLatLng(): com.google.android.gms.maps.model.LatLng? {
    val lat = PreferencesManager.getString("latitude", null)
    val lng = PreferencesManager.getString("longitude", null)
    return if (lat != null && lng != null) {
        try { com.google.android.gms.maps.model.LatLng(lat.toDouble(), lng.toDouble()) } catch (e: Exception) { null }
    } else null
}

fun updateLocation(context: Context) {
    val lat = PreferencesManager.getString("latitude", null)
    val lng = PreferencesManager.getString("longitude", null)

    // Blank strings are rejected as well as missing ones, so an empty stored value never reaches
    // the server.
    if (lat.isNullOrBlank() || lng.isNullOrBlank()) return

    val userID = Utils.getUserID(context)
    if (userID.isNullOrEmpty()) return

    val apiService: ApiService = FendezaAuthApi.getInstance().service
    val timeZone: String = TimeUtils.getPhoneTimeZone()!!

    // The call is queued and this function returns before the request completes.
    apiService.updateLocation(userID, lat, lng, timeZone).enqueue(object : Callback<APIResponse> {
        override fun onResponse(call: Call<APIResponse>, response: Response<APIResponse>) {
        }

        override fun onFailure(call: Call<APIResponse>, t: Throwable) {
        }
    })
}

fun updateClosestStation(context: Context) {
    val lat = PreferencesManager.getString("latitude", null)
    val lng = PreferencesManager.getString("longitude", null)

    if (lat.isNullOrBlank() || lng.isNullOrBlank()) return
    // Unlike updateLocation, this path converts the strings to Double for the request, so it
    // checks that they parse first.
    if (lat.toDoubleOrNull() == null || lng.toDoubleOrNull() == null) return

    val apiService: ApiService = FendezaAuthApi.getInstance().service
    apiService.getClosestStationData(lat.toDouble(), lng.toDouble(), Utils.getPreferredAqiType()).enqueue(object : Callback<StationEntity> {
        override fun onResponse(call: Call<StationEntity>, response: Response<StationEntity>) {
            try {
                if (response.isSuccessful) {
                    val stationEntity = response.body()
                    // A station is saved only when both info and recentData are present, so a
                    // partial response never replaces the stored station.
                    if (stationEntity != null && stationEntity.info != null && stationEntity.recentData != null) {
                        PreferencesManager.saveNearbyStationEntity(stationEntity)
                    }
                }
            } catch (ignored: Exception) {}
        }

        override fun onFailure(call: Call<StationEntity>, t: Throwable) {
        }
    })
}

fun onNewLocation(location: Location?, context: Context?) {
    if (location != null && context != null) {
        Timber.d("Updating location - %s", location)
        val latitude = location.latitude
        val longitude = location.longitude
        // Stored with Double.toString, for example "12.9716", which is the form the getters parse
        // back.
        PreferencesManager.putString("latitude", latitude.toString())
        PreferencesManager.putString("longitude", longitude.toString())
    }
}

fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
    if (currentBestLocation == null) {
        return true
    }

    // Times are in milliseconds, so 120000 is two minutes. A fix more than two minutes newer
    // always wins, and one more than two minutes older always loses.
    val timeDelta = location.time - currentBestLocation.time
    val isSignificantlyNewer = timeDelta > 120000L // 120 seconds
    val isSignificantlyOlder = timeDelta < -120000L
    val isNewer = timeDelta > 0L

    if (isSignificantlyNewer) {
        return true
    } else if (isSignificantlyOlder) {
        return false
    }

    // Accuracy is a radius, so a positive delta means the new fix is worse. For example, 250.7
    // minus 40.2 truncates to 210, which is above 200.
    val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
    val isLessAccurate = accuracyDelta > 0
    val isMoreAccurate = accuracyDelta < 0
    val isSignificantlyLessAccurate = accuracyDelta > 200

    val sameProvider = isSameProvider(location.provider, currentBestLocation.provider)

    // Example: a fix 30 s newer with delta 30 from the same provider fails the first two clauses
    // but passes the third. With delta 210 it fails all three.
    return isMoreAccurate || (isNewer && !isLessAccurate) || (isNewer && !isSignificantlyLessAccurate && sameProvider)
}

private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
    // Two null providers count as the same provider.
    return if (provider1 == null) provider2 == null else provider1 == provider2
}

fun isLocationPermitted(context: Context): Boolean {
    // Either fine or coarse permission is enough.
    return androidx.core.app.ActivityCompat.checkSelfPermission(
        context, android.Manifest.permission.ACCESS_FINE_LOCATION
    ) == android.content.pm.PackageManager.PERMISSION_GRANTED ||
        androidx.core.app.ActivityCompat.checkSelfPermission(
            context, android.Manifest.permission.ACCESS_COARSE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
}

fun isLocationEnabled(context: Context): Boolean {
    val locationManager =
        context.getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager?
            ?: return false
    var gpsEnabled = false
    var networkEnabled = false
    // An exception from either provider check counts as that provider being disabled.
    try {
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (ignored: Exception) {
    }
    try {
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (ignored: Exception) {
    }
    return gpsEnabled || networkEnabled
}

/*
 * LiveData of device location from the fused location provider. When it becomes active it emits
 * the last known location and starts updates through one callback, and when it becomes inactive it
 * removes that callback. Every instance shares the companion's single LocationRequest, and the
 * methods here change that request in place.
 */
package `in`.fendeza.common

import android.location.Location
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

class LocationLiveData(private val fusedLocationProviderClient: FusedLocationProviderClient) : LiveData<Location>() {
    private val locationCallback: LocationCallback

    init {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val lastLocation = locationResult.lastLocation

                // Each result resets the shared request's intervals to 10 s fastest and 30 s
                // normal. The smallest displacement is left as it was, and later requests made
                // with this object use the new intervals.
                locationRequest.apply {
                    fastestInterval = 10000L
                    interval = 30000L
                }

                value = lastLocation
            }
        }
    }

    override fun onActive() {
        startLocationUpdate()
    }

    fun startLocationUpdate() {
        // lastLocation can succeed with null when no fix is cached, and that null is emitted as it
        // comes.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener {
            value = it
        }

        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            null
        )
    }

    fun stopLocationUpdate() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    override fun onInactive() {
        stopLocationUpdate()
    }

    fun enableFasterRequest() {
        // apply returns the receiver itself, so this changes the companion's request for every
        // instance rather than building a separate one.
        val fasterLocationRequest = locationRequest.apply {
            fastestInterval = 1000L
            interval = 10000L
            smallestDisplacement = 1.0F
        }
        // Requesting again with the same callback replaces that callback's earlier request.
        fusedLocationProviderClient.requestLocationUpdates(
            fasterLocationRequest,
            locationCallback,
            null
        )
    }

    companion object {
        /**
         * The starting values are balanced-power accuracy, a 5 s interval, a 1 s fastest interval
         * and a 100 m smallest displacement.
         */
        val locationRequest: LocationRequest = LocationRequest.create().setPriority(
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        ).setInterval(5000L)
            .setFastestInterval(1000L)
            .setSmallestDisplacement(100.0F)
    }
}

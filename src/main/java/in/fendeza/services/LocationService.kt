package `in`.fendeza.services

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.data.FendezaRepository
import `in`.fendeza.data.database.entity.JourneyMonitorData
import `in`.fendeza.utils.JOURNEY_CHANNEL_ID
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.onNewLocation
import `in`.fendeza.utils.provideAppExecutors
import `in`.fendeza.utils.provideRepository
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

/**
 * Tracks the phone's location for a "map your journey" run. The journey screen binds to it and
 * calls requestLocationUpdates once location settings are satisfied; the service then keeps
 * itself started in the foreground until removeLocationUpdates, so tracking goes on while the
 * screen is closed. Every fix is broadcast locally as "LastLocation" and, while a journey is open,
 * stored as a JourneyMonitorData sample with the monitor's and the nearest station's readings.
 */
class LocationService : Service() {

    inner class LocalBinder : Binder() {
        val service: LocationService
            get() = this@LocationService
    }

    private val binder = LocalBinder()
    private val executors = provideAppExecutors()
    private lateinit var repository: FendezaRepository
    private var locationManager: LocationManager? = null
    private var deviceId: String? = null
    private var tracking = false

    private val listener = LocationListener { location -> onLocation(location) }

    override fun onCreate() {
        super.onCreate()
        repository = provideRepository(applicationContext)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    /**
     * Starts (or restarts) updates for the journey of deviceId; a null id tracks a nearby journey
     * (phone location and nearest station only).
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(deviceId: String?) {
        this.deviceId = deviceId
        val manager = locationManager ?: return
        startService(Intent(applicationContext, LocationService::class.java))
        startInForeground()
        try {
            manager.removeUpdates(listener)
            val provider = if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
            manager.requestLocationUpdates(
                provider, UPDATE_INTERVAL_MS, MIN_DISTANCE_M, listener, Looper.getMainLooper()
            )
            tracking = true
        } catch (e: SecurityException) {
            Timber.d(e, "Location permission missing, journey not tracked")
            removeLocationUpdates()
        }
    }

    fun removeLocationUpdates() {
        locationManager?.removeUpdates(listener)
        tracking = false
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    fun isTracking() = tracking

    override fun onDestroy() {
        locationManager?.removeUpdates(listener)
        super.onDestroy()
    }

    private fun startInForeground() {
        val notification = NotificationCompat.Builder(this, JOURNEY_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.notification_channel_map_your_journey))
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private fun onLocation(location: Location) {
        onNewLocation(location, applicationContext)
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent(ACTION_LAST_LOCATION).putExtra(EXTRA_LAST_LOCATION, location))
        val trackedDeviceId = deviceId
        executors.networkIO().execute { recordSample(trackedDeviceId, location) }
    }

    /**
     * Stores one sample for the open journey: the monitor's latest readings (when a monitor is
     * tracked) and the nearest station's readings and distance. Calls are made one after the other
     * on the network executor; a failed call leaves its part of the sample empty.
     */
    private fun recordSample(deviceId: String?, location: Location) {
        val journey = repository.getCurrentJourney() ?: return
        val service = FendezaAuthApi.getInstance().service
        var deviceName: String? = null
        var readings: List<ReadingEntity>? = null
        if (deviceId != null) {
            try {
                val body = JsonObject().apply { addProperty("monitors", deviceId) }
                val monitor = service.getMonitorData(body).execute().body()?.monitors
                    ?.firstOrNull { it.info.deviceUid == deviceId }
                deviceName = monitor?.info?.deviceName
                readings = monitor?.recentData?.readings
            } catch (e: Exception) {
                Timber.d(e, "Monitor data for journey sample failed")
            }
        }
        var nearbyDistance: Double? = null
        var nearbyName: String? = null
        var nearbyReadings: List<ReadingEntity>? = null
        try {
            val station = service.getClosestStationData(
                location.latitude, location.longitude, Utils.getPreferredAqiType()
            ).execute().body()
            nearbyDistance = station?.info?.distance?.toString()?.toDoubleOrNull()
            nearbyName = station?.info?.deviceName
            nearbyReadings = station?.recentData?.readings
        } catch (e: Exception) {
            Timber.d(e, "Nearest station for journey sample failed")
        }
        val sample = JourneyMonitorData(
            deviceId = deviceId,
            deviceName = deviceName,
            createdDate = DateTime(location.time.takeIf { it > 0 } ?: System.currentTimeMillis(), DateTimeZone.UTC),
            readings = readings,
            lat = location.latitude,
            lon = location.longitude,
            journeyStartDate = journey.startDate,
            nearbyDistance = nearbyDistance,
            nearbyDeviceName = nearbyName,
            nearbyReadings = nearbyReadings
        )
        executors.diskIO().execute {
            try {
                repository.insertJourneyMonitorData(sample)
            } catch (e: Exception) {
                Timber.d(e, "Journey sample not stored")
            }
        }
    }

    companion object {
        const val ACTION_LAST_LOCATION = "LastLocation"
        const val EXTRA_LAST_LOCATION = "LastLocation"
        private const val NOTIFICATION_ID = 1336
        private const val UPDATE_INTERVAL_MS = 5000L
        private const val MIN_DISTANCE_M = 0f
    }
}

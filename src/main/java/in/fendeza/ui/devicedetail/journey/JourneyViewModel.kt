/*
 * Holds journey state for the journey screens, fed mostly by the repository. deviceId selects the
 * completed journey: null means the nearby completed journey, otherwise that device's. Each
 * journey is then switch-mapped to its monitor data. currentJourney mirrors the repository's
 * tracking journey and feeds journeyLiveData the same way. Starting tracking uses the current
 * deviceId, and stopping it uses the current journey's start date.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import `in`.fendeza.api.model.GPSJourneyLocation
import `in`.fendeza.common.Event
import `in`.fendeza.data.FendezaRepository
import `in`.fendeza.data.database.entity.Journey
import `in`.fendeza.data.database.entity.JourneyMonitorData
import `in`.fendeza.utils.TimeUtils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class JourneyViewModel(val repository: FendezaRepository) : ViewModel() {

    val internetAvailable = MutableLiveData<Boolean>()

    val gpsJourneyId = MutableLiveData<String?>()
    val gpsJourneyStartTime = MutableLiveData<String>("")
    val gpsJourneyTimeZone = MutableLiveData<String>(TimeUtils.getPhoneTimeZone())
    /**
     * The default end time is taken once, when the view model is built, in UTC with microsecond
     * precision.
     */
    val gpsJourneyEndTime = MutableLiveData<String>(TimeUtils.getCurrentFormattedTime(DateTime().toDateTime(
        DateTimeZone.UTC), "yyyy-MM-dd HH:mm:ss.SSSSSS"))
    val deviceId = MutableLiveData<String?>()
    val gpsJourneyData = MutableLiveData<List<GPSJourneyLocation>>()
    val isGPSJourney = MutableLiveData<Boolean>(false)
    val mapSnapshotUri = MutableLiveData<Event<Uri>>()
    /**
     * switchMap only emits after deviceId gets a value, so completedJourney stays empty until
     * updateDeviceId runs or a null is posted.
     */
    val completedJourney: LiveData<Journey?> = deviceId.switchMap { (if(it==null) repository.nearbyCompleteJourney else repository.getCompletedJourney(it)) as LiveData<Journey?> }
    /**
     * The journey passed to the repository may be null when no completed journey exists.
     */
    val completedJourneyData: LiveData<List<JourneyMonitorData>> = completedJourney.switchMap { repository.getJourneyMonitorData(it) as LiveData<List<JourneyMonitorData>> }

    var isNearbyTracking = false
    var isJourneyCompleted = false
    var shownDownloadDialogOnStart = false

    fun updateDeviceId(id: String) {
        this.deviceId.value = id
    }

    val currentJourney: LiveData<Journey?> = repository.currentTrackingJourney as LiveData<Journey?>
    val journeyLiveData: LiveData<List<JourneyMonitorData>> = currentJourney.switchMap {
        repository.getJourneyMonitorData(it) as LiveData<List<JourneyMonitorData>>
    }

    fun updateJourneyName(updatedText: String, journey: Journey) {
        journey.name = updatedText
        repository.updateJourney(journey)
    }

    fun deleteJourney(journey: Journey?) {
        if(journey == null)
            return
        repository.deleteJourney(journey)
    }

    fun setFileUri(fileUri: Uri) {
        mapSnapshotUri.value = Event(fileUri)
    }

    fun startLocationTracking(name: String? = null) {
        repository.startLocationTracking(deviceId.value, name)
    }

    fun stopLocationTracking() {
        // If there is no tracking journey or it has no startDate, nothing is stopped.
        currentJourney.value?.startDate?.let {
            repository.stopLocationTracking(it)
        }
    }
}

/*
 * Keeps the monitor-info form as LiveData for data binding. refresh loads the monitor or
 * energy-meter details and the calibration list from the backend, and show spreads a loaded
 * MonitorInfo over the field and spinner-position LiveData. edited() folds those positions back
 * into a copy of info, and isDirty compares that copy with localCopy whenever a source changes.
 * saveInfo sends the edited copy and makes it the new baseline; deleteInfo clears the location on
 * the backend and locally. updateDeviceId must come before refresh, and
 * setConfigurationMonitorInfo must come before it to change what is shown.
 */
package `in`.fendeza.ui.deviceinfo

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.Country
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.common.BindableLiveData
import `in`.fendeza.data.FendezaRepository
import `in`.fendeza.utils.Constants
import `in`.fendeza.utils.FREQ_INTERVAL_ENTRIES
import `in`.fendeza.utils.FREQ_INTERVAL_MAP
import `in`.fendeza.utils.SENDING_FREQ_INTERVAL_ENTRIES
import `in`.fendeza.utils.SENDING_FREQ_INTERVAL_MAP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The monitor-info form (name, place, floor, type, frequencies, calibration, journey mode): loads
 * the monitor's details from the backend, keeps the edits, and saves them back.
 */
class MonitorInfoViewModel(private val repository: FendezaRepository, app: Application) : AndroidViewModel(app) {

    /**
     * updateDeviceId builds these only from monitors whose coordinates are both set.
     */
    data class LocationWithAddress(val name: String, val lat: Double?, val long: Double?, val address: String?)

    /**
     * When true, refresh and saveInfo use the energy-meter calls instead of the monitor calls.
     */
    val isEnergyMeterFlow = MutableLiveData(false)
    /**
     * Empty until updateDeviceId runs, and refresh does nothing while it is empty.
     */
    var deviceId: String = ""
        private set
    /**
     * Floor, device type, both frequencies and the coordinates are kept in the separate LiveData
     * below, and edited() writes them into a copy.
     */
    val info = BindableLiveData<MonitorInfo>()
    /** The details as last loaded or saved; the form is dirty while [info] differs from it. */
    var localCopy: MonitorInfo? = null
        private set
    val doneSaving = MutableLiveData<Boolean>()
    val internetStatus = MutableLiveData<Boolean>()
    /**
     * A title and message pair for the screen to show.
     */
    val showErrorEvent = MutableLiveData<Pair<String, String>?>()
    /**
     * Set during both loading and saving, and refresh skips while it is true, so a refresh cannot
     * overlap a save.
     */
    val isRefreshing = MutableLiveData(false)
    /**
     * When true and the form is already loaded, the next refresh updates only the journey fields
     * and keeps the edits; every refresh resets it.
     */
    val updateOnlyJourneyStatus = MutableLiveData(false)
    val buildings = MutableLiveData<List<LocationWithAddress>>()
    /**
     * Set to true only when deleting the location fails.
     */
    val showDialog = MutableLiveData<Boolean>()
    val fetchMonitorSuccess = MutableLiveData<Boolean>()
    val selectedFloorPosition = MutableLiveData<Int?>()
    val selectedDeviceTypePosition = MediatorLiveData<Int>()
    val selectedFreqIntervalPosition = MediatorLiveData<Int>()
    val selectedSendingFreqIntervalPosition = MediatorLiveData<Int>()
    val measureFreqEntryList = MutableLiveData<List<String>>(FREQ_INTERVAL_ENTRIES.toList())
    val sendingFreqEntryList = MutableLiveData<List<String>>(SENDING_FREQ_INTERVAL_ENTRIES.toList())
    val aqiType = MutableLiveData<String>()
    val freqIntervaInfo = MutableLiveData(
        "Measuring frequency is how often the monitor takes a reading; sending frequency is how often it sends its readings to the server."
    )
    val latitude = MutableLiveData<String>()
    val longitude = MutableLiveData<String>()
    val latLngInputWatcher = MutableLiveData<Boolean?>()
    /**
     * Holds the city names of every country until onCountryChange narrows it to one country.
     */
    val calibrations = MutableLiveData<List<String>>()
    val isJourneyMode = MutableLiveData(false)
    val isSupportGPSJourney = MutableLiveData(false)
    val journeyId = MutableLiveData<String?>()
    val isDirty = MediatorLiveData<Boolean>()

    /**
     * Filled by setConfigurationMonitorInfo and merged into every load by mergeConfiguration.
     */
    private var configurationInfo: MonitorInfo? = null
    /**
     * An empty list makes the next refresh fetch the calibration list again.
     */
    private var countries: List<Country> = emptyList()

    init {
        // Every source shares one recheck, so any change compares the whole form again; methods
        // that change info in place assign info.value again so that this runs.
        val recheck = { _: Any? -> isDirty.value = computeDirty() }
        isDirty.addSource(info, recheck)
        isDirty.addSource(selectedFloorPosition, recheck)
        isDirty.addSource(selectedDeviceTypePosition, recheck)
        isDirty.addSource(selectedFreqIntervalPosition, recheck)
        isDirty.addSource(selectedSendingFreqIntervalPosition, recheck)
        isDirty.addSource(latitude, recheck)
        isDirty.addSource(longitude, recheck)
    }

    /** The wizard hands over what it learnt from the device (id, name, MAC, interval). */
    fun setConfigurationMonitorInfo(monitorInfo: MonitorInfo) {
        // This only stores the data, which takes effect at the next refresh.
        configurationInfo = monitorInfo
    }

    fun updateDeviceId(id: String?) {
        deviceId = id ?: ""
        val entity = DeviceManager2.getInstance().getMonitorEntity(deviceId)
        // A missing entity or info counts as no GPS support.
        isSupportGPSJourney.value = entity?.info?.is_gps_ony_enabled() == true
        journeyId.value = entity?.info?.journey_id
        isJourneyMode.value = !journeyId.value.isNullOrEmpty()
        // Other monitors that have coordinates and a non-blank location name become building
        // suggestions, one per name, with distinctBy keeping the first.
        buildings.value = DeviceManager2.getInstance().monitorInfoHashMap.values
            .filter { it.deviceUid != deviceId && it.lat != null && it.lng != null && !it.locationName.isNullOrBlank() }
            .map { LocationWithAddress(it.locationName, it.lat, it.lng, it.address) }
            .distinctBy { it.name }
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing.value = refreshing
    }

    /** Loads the monitor's details (and the calibration choices) from the backend. */
    fun refresh() {
        // The check skips a call with no device id or while a load or save is running.
        if (deviceId.isEmpty() || isRefreshing.value == true) return
        isRefreshing.value = true
        viewModelScope.launch {
            try {
                val service = FendezaAuthApi.getInstance().getService()
                // blockingFirst blocks its thread, so it runs on IO; an error there throws into
                // the catch below.
                val loaded = withContext(Dispatchers.IO) {
                    if (isEnergyMeterFlow.value == true) service.getEnergyMeterInfo(deviceId).blockingFirst()
                    else service.getMonitorInfo(deviceId).blockingFirst()
                }
                if (countries.isEmpty()) {
                    countries = withContext(Dispatchers.IO) {
                        // A failed fetch or an empty body leaves countries empty, and the next
                        // refresh tries again.
                        runCatching { service.getAllCalibration().execute().body()?.data }.getOrNull() ?: emptyList()
                    }
                    calibrations.value = countries.flatMap { country -> country.cities.map { it.name } }
                }
                // A journey-only reload needs a loaded form; without one the full details are
                // shown.
                if (updateOnlyJourneyStatus.value == true && info.value != null) {
                    journeyId.value = loaded.journey_id
                    isJourneyMode.value = !loaded.journey_id.isNullOrEmpty()
                } else {
                    show(mergeConfiguration(loaded))
                }
                fetchMonitorSuccess.value = true
            } catch (e: Exception) {
                Timber.d(e, "Monitor info not loaded")
                // If nothing was shown yet, the form is filled with an empty MonitorInfo for this
                // device, merged with any wizard data, so it stays usable; a form already shown is
                // kept.
                if (info.value == null) show(mergeConfiguration(MonitorInfo(deviceId)))
                showErrorEvent.value = Pair("Monitor Info", "Unable to load the monitor details, please try again later.")
            } finally {
                // The reset runs on failure too, so the journey-only flag applies to one refresh
                // at most.
                updateOnlyJourneyStatus.value = false
                isRefreshing.value = false
            }
        }
    }

    /**
     * The name and frequency the device just reported (wizard) win over the server's copy; its MAC
     * fills a blank one.
     */
    private fun mergeConfiguration(loaded: MonitorInfo): MonitorInfo {
        // Without wizard data the server copy is used unchanged.
        val fromDevice = configurationInfo ?: return loaded
        // Changes go into a copy so loaded itself is untouched. For example, a wizard name "Lab"
        // replaces the server name, and a blank server MAC takes the wizard's MAC.
        return MonitorInfo(loaded).apply {
            if (!fromDevice.deviceName.isNullOrBlank()) deviceName = fromDevice.deviceName
            if (macId.isNullOrBlank()) macId = fromDevice.macId
            if (fromDevice.frequency != null) frequency = fromDevice.frequency
        }
    }

    private fun show(monitorInfo: MonitorInfo) {
        // localCopy is set first and info last, so the recheck triggered by info compares the
        // shown values with the new baseline.
        localCopy = MonitorInfo(monitorInfo)
        journeyId.value = monitorInfo.journey_id
        isJourneyMode.value = !monitorInfo.journey_id.isNullOrEmpty()
        // indexOf gives -1 for a floor that is missing or not listed, and takeIf maps both -1 and
        // 0 to 0.
        selectedFloorPosition.value = MonitorInfoActivity.floorTypeList.indexOf(monitorInfo.floor).takeIf { it > 0 } ?: 0
        // A null or unlisted device type falls back to the position of -1 in DEVICE_TYPE_INT_MAP.
        selectedDeviceTypePosition.value = Constants.DEVICE_TYPE_INT_MAP.indexOf(monitorInfo.deviceType ?: -1)
            .takeIf { it >= 0 } ?: Constants.DEVICE_TYPE_INT_MAP.indexOf(-1)
        // An unlisted frequency gives indexOf -1, which coerceAtLeast turns into position 0.
        selectedFreqIntervalPosition.value = FREQ_INTERVAL_MAP.indexOf(monitorInfo.frequency ?: 0).coerceAtLeast(0)
        // The sending frequency is stored as text; text that is not a number is read as 0 before
        // the lookup.
        selectedSendingFreqIntervalPosition.value =
            SENDING_FREQ_INTERVAL_MAP.indexOf(monitorInfo.journey_sending_frequency?.toIntOrNull() ?: 0).coerceAtLeast(0)
        // Coordinates are held as text so typed input can be kept and parsed later.
        latitude.value = monitorInfo.lat?.toString()
        longitude.value = monitorInfo.lng?.toString()
        info.value = monitorInfo
        latLngInputWatcher.value = true
    }

    /** The form's choices written into a copy of [info]. */
    private fun edited(): MonitorInfo? {
        val current = info.value ?: return null
        return MonitorInfo(current).apply {
            // A position outside floorTypeList gives a null floor.
            floor = MonitorInfoActivity.floorTypeList.getOrNull(selectedFloorPosition.value ?: 0)
            // An invalid position keeps the value already in info for the type and for both
            // frequencies.
            deviceType = Constants.DEVICE_TYPE_INT_MAP.getOrNull(selectedDeviceTypePosition.value ?: -1) ?: deviceType
            frequency = FREQ_INTERVAL_MAP.getOrNull(selectedFreqIntervalPosition.value ?: -1) ?: frequency
            journey_sending_frequency =
                SENDING_FREQ_INTERVAL_MAP.getOrNull(selectedSendingFreqIntervalPosition.value ?: -1)?.toString() ?: journey_sending_frequency
            // Text that does not parse gives a null coordinate, so "12.5a" becomes null.
            lat = latitude.value?.toDoubleOrNull()
            lng = longitude.value?.toDoubleOrNull()
        }
    }

    private fun computeDirty(): Boolean {
        // Before the first show there is nothing to compare, so the form is not dirty.
        val now = edited() ?: return false
        val before = localCopy ?: return true
        // Only the listed fields are compared, so a change in others, such as macId or journey_id,
        // never makes the form dirty.
        return listOf(
            now.deviceName to before.deviceName, now.locationName to before.locationName,
            now.address to before.address, now.building to before.building, now.room to before.room,
            now.tag to before.tag, now.floor to before.floor, now.deviceType to before.deviceType,
            now.frequency to before.frequency, now.lat to before.lat, now.lng to before.lng,
            now.calibration to before.calibration,
            now.journey_sending_frequency to before.journey_sending_frequency
        ).any { (a, b) -> a != b }
    }

    /** Saves the form; the layouts' Save buttons pass a flag (always false) that the save does not read. */
    fun saveInfo(@Suppress("UNUSED_PARAMETER") fromLayout: Boolean = false) {
        // Nothing can be saved before the form is loaded.
        val toSave = edited() ?: return
        // A blank name is rejected before any call.
        if (toSave.deviceName.isNullOrBlank()) {
            showErrorEvent.value = Pair("Monitor Info", "Please enter the monitor name.")
            return
        }
        isRefreshing.value = true
        viewModelScope.launch {
            try {
                val service = FendezaAuthApi.getInstance().getService()
                withContext(Dispatchers.IO) {
                    if (isEnergyMeterFlow.value == true) service.updateEnergyMeterInfo(toSave).blockingFirst()
                    else service.updateMonitorInfo(toSave).blockingFirst()
                }
                // The local records are updated only after the backend accepts the change.
                DeviceManager2.getInstance().updateMonitorInfo(toSave)
                DeviceManager2.setMonitorInfoUpdated(toSave.deviceUid)
                // The saved state becomes the baseline, so the recheck triggered by info finds no
                // changes.
                localCopy = MonitorInfo(toSave)
                info.value = toSave
                doneSaving.value = true
            } catch (e: Exception) {
                Timber.d(e, "Monitor info not saved")
                showErrorEvent.value = Pair("Monitor Info", "Unable to save the monitor details, please try again later.")
            } finally {
                isRefreshing.value = false
            }
        }
    }

    /** Removes the monitor's location on the backend. */
    fun deleteInfo() {
        viewModelScope.launch {
            val deleted = withContext(Dispatchers.IO) {
                // Any exception or non-2xx response counts as not deleted.
                runCatching { FendezaAuthApi.getInstance().getService().deleteMonitorLocation(deviceId).execute().isSuccessful }
                    .getOrDefault(false)
            }
            if (!deleted) {
                showDialog.value = true
                return@launch
            }
            // The location is cleared in place, and the baseline is updated the same way, so the
            // removal does not mark the form dirty.
            val current = info.value ?: return@launch
            current.lat = null
            current.lng = null
            current.locationName = null
            current.address = null
            latitude.value = null
            longitude.value = null
            localCopy = MonitorInfo(current)
            info.value = current
        }
    }

    /**
     * info is changed in place and then assigned again, so the binding and isDirty see the new
     * place.
     */
    fun updateLatLngAndAddress(name: String?, latLng: LatLng, address: String?) {
        val current = info.value ?: return
        current.locationName = name
        current.address = address
        latitude.value = latLng.latitude.toString()
        longitude.value = latLng.longitude.toString()
        info.value = current
    }

    fun updatePlace(place: PlacePicker.Place?) {
        // A null place leaves the form unchanged.
        place ?: return
        updateLatLngAndAddress(place.name, place.latLng, place.address)
    }

    /** Typed coordinates: re-evaluates whether the form changed. */
    fun onChangingLatLngInput() {
        isDirty.value = computeDirty()
    }

    fun onCalibrationChange(calibration: String) {
        val current = info.value ?: return
        current.calibration = calibration
        // Assigning info again is what triggers the dirty recheck after the change in place.
        info.value = current
    }

    /** Narrows the calibration choices to the cities of [country], then takes [city] if given. */
    fun onCountryChange(country: String, state: String?, city: String?) {
        // An unknown country leaves no calibration choices.
        calibrations.value = countries.filter { it.name == country }.flatMap { c -> c.cities.map { it.name } }
        if (state != null) onStateChange(state, city)
        else if (city != null) onCityChange(city)
    }

    fun onStateChange(state: String, city: String?) {
        // The state itself is not stored; only a given city is applied.
        if (city != null) onCityChange(city)
    }

    /**
     * The chosen city becomes the calibration.
     */
    fun onCityChange(city: String) {
        onCalibrationChange(city)
    }
}

/**
 * Builds MonitorInfoViewModel for any class that is asked for, so the cast is unchecked.
 */
class MonitorInfoViewModelFactory(private val repository: FendezaRepository, private val app: Application) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MonitorInfoViewModel(repository, app) as T
}

/** The Save button shows only while the form differs from what was loaded, and never in the add-by-ID flow (it has Next). */
@BindingAdapter("isDirty", "isAddByIdFlow")
fun bindDirtyStatus(view: TextView, isDirty: Boolean?, isAddByIdFlow: Boolean?) {
    // Null flags count as false, so a null isDirty hides the button and a null isAddByIdFlow does
    // not.
    view.visibility = if (isDirty == true && isAddByIdFlow != true) View.VISIBLE else View.GONE
}

/** The calibration field shows the chosen calibration, or [prompt] while none is chosen; [entries] are what the picker offers. */
@BindingAdapter("entries", "prompt", "selected")
fun bindCompletionEntries(view: TextView, @Suppress("UNUSED_PARAMETER") entries: List<String>?, prompt: String, current: String?) {
    // A blank calibration is treated as none, so the prompt is shown.
    view.text = if (current.isNullOrBlank()) prompt else current
}

/*
 * Holds hourly chart state for one device and loads it from the Fendeza API, with a local cache in
 * front. The device id, hours and pollutant type feed a MediatorLiveData that rebuilds a
 * HourlyDataRequest whenever any of them changes. fetchHourlyData takes a request, and refreshData
 * reissues the latest one. Only the newest call is kept in call. isLoading and isError are
 * ObservableBooleans for data binding.
 */
package `in`.fendeza.ui.devicedetail.historic

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.BetterHourlyData
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.HistoricDataCacheManager
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class HourlyDataViewModel : ViewModel() {

    val deviceId: MutableLiveData<String> = MutableLiveData()
    val hourlyData: MutableLiveData<BetterHourlyData> = MutableLiveData()
    private val pollutantType: MutableLiveData<String> = MutableLiveData()
    val hours: MutableLiveData<Int> = MutableLiveData()
    val hourlyDataRequest: MediatorLiveData<HourlyDataRequest> = MediatorLiveData()
    val isError: ObservableBoolean = ObservableBoolean(false)
    val isLoading: ObservableBoolean = ObservableBoolean(false)

    private var call: Call<BetterHourlyData>? = null

    init {
        // This is set before addSource, so once hourlyDataRequest is observed it emits a request
        // with hours 2 even before a device id arrives. fetchHourlyData ignores that first
        // request.
        hours.value = 2
        hourlyDataRequest.addSource(deviceId) {
            hourlyDataRequest.value = HourlyDataRequest(it, hours.value, pollutantType.value)
        }
        hourlyDataRequest.addSource(pollutantType) {
            hourlyDataRequest.value = HourlyDataRequest(deviceId.value, hours.value, it)
        }
        hourlyDataRequest.addSource(hours) {
            hourlyDataRequest.value = HourlyDataRequest(deviceId.value, it, pollutantType.value)
        }
    }

    fun refreshData() {
        // Clears the error flag first, and does nothing more if no request has been built yet.
        isError.set(false)
        hourlyDataRequest.value?.let { fetchHourlyData(it) }
    }

    fun setSelectedType(type: String) {
        pollutantType.value = type
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId.value = deviceId
    }

    fun setHours(hours: Int) {
        Timber.d("Hours set %s", hours)
        this.hours.value = hours
    }

    fun cancelCall() {
        call?.cancel()
    }

    fun fetchHourlyData(request: HourlyDataRequest) {
        // One call at a time. A request arriving while loading replaces the one in flight.
        if (request.deviceId == null || request.hours == null) return
        call?.cancel()
        isLoading.set(true)
        // The energy endpoint is used when this view model's deviceId value is a key of
        // energyHashMap, and no type is sent.
        call = if (DeviceManager2.getInstance().energyHashMap.containsKey(deviceId.value)) {
            FendezaAuthApi.getInstance().service.hourlyEnergyData(
                request.deviceId!!, request.hours!!.toString(),
                TimeUtils.getPhoneTimeZone()
            )
        } else {
            // A non-energy request needs a type; without one, loading stops and no call is made.
            request.pollutantType ?: run {
                call = null
                isLoading.set(false)
                return
            }
            FendezaAuthApi.getInstance().service.hourlyData(
                request.deviceId!!, request.hours!!.toString(),
                request.pollutantType!!, TimeUtils.getPhoneTimeZone(),
                Utils.getPreferredAqiType()
            )
        }

        // The request URL's query string is the cache key, so requests with identical query
        // parameters share an entry.
        val query = call?.request()?.url()?.query() ?: ""

        val cachedHourlyData = HistoricDataCacheManager.getHourlyHistoricCache(query)

        // Cached data is shown at once while the network call still runs, and the response may
        // overwrite it.
        if (cachedHourlyData != null) hourlyData.value = cachedHourlyData

        call?.enqueue(object : Callback<BetterHourlyData> {
            override fun onFailure(call: Call<BetterHourlyData>, t: Throwable) {
                // A call replaced by a newer request is ignored.
                if (call !== this@HourlyDataViewModel.call) return
                isLoading.set(false)
                isError.set(true)
            }

            override fun onResponse(call: Call<BetterHourlyData>, response: Response<BetterHourlyData>) {
                if (call !== this@HourlyDataViewModel.call) return
                // A null body still replaces hourlyData, but only a non-null one is cached under
                // the query key.
                hourlyData.value = response.body()
                isLoading.set(false)
                HistoricDataCacheManager.saveHourlyHistoricData(query, hourlyData.value ?: return)
            }

        })
    }
}

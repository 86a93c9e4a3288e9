/*
 * Builds one daily-data request from the device id, selected day and pollutant type, and fetches
 * that day's readings. The setters feed three LiveData sources, and the MediatorLiveData rebuilds
 * the request whenever any of them changes. makeNetworkCall, called directly or through
 * refreshData, first shows data cached under the request's query string, then replaces it with the
 * network response and updates the cache. Only the latest call's callbacks change state, and
 * isLoading and error report progress and failure to data binding.
 */
package `in`.fendeza.ui.devicedetail.historic

import android.util.Log

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.BetterDailyData
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.HistoricDataCacheManager
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils

import org.joda.time.DateTime

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class DailyDataViewModel : ViewModel() {

    val deviceId = MutableLiveData<String>()
    val dailyData = MutableLiveData<BetterDailyData>()
    private val pollutantType = MutableLiveData<String>()
    val date = MutableLiveData<DateTime>()
    val error = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val dailyDataRequest = MediatorLiveData<DailyDataRequest>()
    private var call: Call<BetterDailyData>? = null

    init {
        // Defaults to today at midnight, so a request needs only a device (plus a type for
        // non-energy devices) to be sent.
        date.value = DateTime.now().withTimeAtStartOfDay()

        // Each source rebuilds the whole request from the other two current values, so the
        // mediator emits once per change of any field.
        dailyDataRequest.addSource(pollutantType) {
            dailyDataRequest.value = DailyDataRequest(deviceId.value, date.value, it)
        }

        dailyDataRequest.addSource(deviceId) {
            dailyDataRequest.value = DailyDataRequest(it, date.value, pollutantType.value)
        }

        dailyDataRequest.addSource(date) {
            dailyDataRequest.value = DailyDataRequest(deviceId.value, it, pollutantType.value)
        }
    }

    fun refreshData() {
        error.set(false)
        dailyDataRequest.value?.let {
            makeNetworkCall(it)
        }
    }

    fun setSelectedType(type: String) {
        pollutantType.value = type
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId.value = deviceId
    }

    fun setDate(date: DateTime) {
        Timber.d("Date set %s", date)
        this.date.value = date
    }

    fun cancelCall() {
        call?.cancel()
    }

    /**
     * Replaces any call in flight, and does nothing until both device and date are known.
     */
    fun makeNetworkCall(request: DailyDataRequest) {
        if (request.deviceId == null ||
                request.date == null) {
            return
        }

        call?.cancel()
        call = null
        isLoading.set(true)
        // Devices in the energy map use the energy endpoint, which takes no pollutant type; the
        // lookup uses the deviceId LiveData value rather than request.deviceId.
        if (DeviceManager2.getInstance().energyHashMap.containsKey(deviceId.value)) {
            call = FendezaAuthApi.getInstance().service
                    .dailyEnergyData(request.deviceId!!,
                            request.date?.toAPIFormat()!!,
                            TimeUtils.getPhoneTimeZone()
                    )
        } else if (request.pollutantType == null) {
            isLoading.set(false)
            return
        } else {
            call = FendezaAuthApi.getInstance().service
                    .dailyData(request.deviceId!!,
                            request.date?.toAPIFormat()!!,
                            request.pollutantType!!,
                            TimeUtils.getPhoneTimeZone(),
                            Utils.getPreferredAqiType()
                    )
            Log.d("NAHI", request.pollutantType!!)
        }

        // The request's query string is the key for the locally cached data
        val query = call?.request()?.url()?.query() ?: ""
        // Shows data cached for this exact query at once (null if none) before the network
        // answers.
        dailyData.value = HistoricDataCacheManager.getDailyHistoricCache(query)


        call?.enqueue(object : Callback<BetterDailyData> {
            override fun onResponse(call: Call<BetterDailyData>, response: Response<BetterDailyData>) {
                // Ignores callbacks from calls since replaced, so a slow older request cannot
                // overwrite newer data or flags.
                if (call !== this@DailyDataViewModel.call) return
                isLoading.set(false)
                dailyData.value = response.body()
                // A null body sets dailyData to null and skips saving to the cache.
                HistoricDataCacheManager.saveDailyHistoricData(query, dailyData.value ?: return)
            }

            override fun onFailure(call: Call<BetterDailyData>, t: Throwable) {
                if (call !== this@DailyDataViewModel.call) return
                error.set(true)
                isLoading.set(false)
            }
        })
    }

}

/*
 * Holds a device id, a month and a pollutant type as LiveData and merges them into one request
 * object, which is emitted again whenever any of the three changes. fetchMonthlyData turns a
 * complete request into an energy or pollutant API call. Before the call is queued, it shows
 * cached data keyed by the call's URL query. Only the newest call may update the data, loading and
 * error flags. The flags are ObservableBooleans for data binding.
 */
package `in`.fendeza.ui.devicedetail.historic

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.BetterMonthlyData
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.HistoricDataCacheManager
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MonthlyDataViewModel : ViewModel() {

    /**
     * The latest call. Callbacks compare against it, so responses from replaced calls are dropped.
     */
    private var call: Call<BetterMonthlyData>? = null
    val deviceId: MutableLiveData<String?> = MutableLiveData()
    val monthlyData: MutableLiveData<BetterMonthlyData?> = MutableLiveData()
    private val pollutantType: MutableLiveData<String?> = MutableLiveData()
    val month: MutableLiveData<DateTime?> = MutableLiveData()
    val isError = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val monthlyDataRequest = MediatorLiveData<MonthlyDataRequest>()

    init {
        // Starts at the current month, so a request can be complete once a device id and type
        // arrive.
        month.value = DateTime.now()
        // Each source rebuilds the whole request from its own new value plus the other two current
        // values. For example, setting type X while the device is D and the month is M emits (D,
        // M, X).
        monthlyDataRequest.addSource(deviceId) {
            monthlyDataRequest.value = MonthlyDataRequest(it, month.value, pollutantType.value)
        }
        monthlyDataRequest.addSource(pollutantType) {
            monthlyDataRequest.value = MonthlyDataRequest(deviceId.value, month.value, it)
        }
        monthlyDataRequest.addSource(month) {
            monthlyDataRequest.value = MonthlyDataRequest(deviceId.value, it, pollutantType.value)
        }
    }

    /**
     * Does nothing if no source has emitted yet.
     */
    fun refreshData() {
        isError.set(false)
        monthlyDataRequest.value?.let {
            fetchMonthlyData(it)
        }
    }

    fun setSelectedType(type: String) {
        pollutantType.value = type;
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId.value = deviceId
    }

    fun setDate(month: DateTime) {
        Timber.d("Month set %s", month)
        this.month.value = month
    }

    fun cancelCall() {
        call?.cancel()
    }

    fun fetchMonthlyData(request: MonthlyDataRequest) {
        // A request replaces any call in flight; a request missing device or month is ignored.
        if (request.deviceId != null && request.monthDate != null) {
            call?.cancel()
            call = null
            isLoading.set(true)
            // Energy devices request from the first of the month to the first of the next, so 15
            // Mar gives 1 Mar to 1 Apr. The pollutant branch instead starts at 22 Feb.
            call = if (DeviceManager2.getInstance().energyHashMap.containsKey(deviceId.value)) {
                FendezaAuthApi.getInstance().service
                        .monthlyEnergyData(request.deviceId!!,
                                request.monthDate!!.withDayOfMonth(1).toAPIFormat(),
                                (request.monthDate!!.plusMonths(1).withDayOfMonth(1)).toAPIFormat(),
                                TimeUtils.getPhoneTimeZone())
            } else if (request.pollutantType != null) {
                // Pollutant data starts one week before the first day of the month
                FendezaAuthApi.getInstance().service
                        .monthlyData(request.deviceId!!,
                                request.monthDate!!.withDayOfMonth(1).plusWeeks(-1).toAPIFormat(),
                                (request.monthDate!!.plusMonths(1).withDayOfMonth(1)).toAPIFormat(),
                                request.pollutantType!!,
                                TimeUtils.getPhoneTimeZone(), Utils.getPreferredAqiType())
            } else {
                // A non-energy device with no pollutant type makes no call, and the earlier call
                // was already cancelled and cleared.
                isLoading.set(false)
                return
            }
            // The query string is the cache key, so the same device, range, type and settings
            // reuse stored data.
            val query = call?.request()?.url()?.query() ?: ""
            val cachedMonthlyData = HistoricDataCacheManager.getMonthlyHistoricCache(query)
            // Shows cached data at once while the call runs. With no cache entry, the old monthly
            // data stays visible.
            if (cachedMonthlyData != null) {
                monthlyData.value = cachedMonthlyData
            }
            call?.enqueue(object : Callback<BetterMonthlyData?> {
                override fun onResponse(call: Call<BetterMonthlyData?>, response: Response<BetterMonthlyData?>?) {
                    if (call !== this@MonthlyDataViewModel.call) return
                    // A response with no body sets null, and the elvis return then skips saving to
                    // the cache.
                    monthlyData.value = response?.body()
                    isLoading.set(false)
                    HistoricDataCacheManager.saveMonthlyHistoricData(query, (monthlyData.value
                            ?: return))
                }

                override fun onFailure(call: Call<BetterMonthlyData?>, t: Throwable) {
                    if (call !== this@MonthlyDataViewModel.call) return
                    isLoading.set(false)
                    isError.set(true)
                }
            })
        }
    }
}

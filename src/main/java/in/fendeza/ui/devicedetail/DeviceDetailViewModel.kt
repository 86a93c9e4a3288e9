/*
 * Holds the state of a device detail screen and the data-binding adapters that draw it.
 * updateDetails seeds the LiveData fields from DeviceManager2's cached entities. refresh then
 * starts Retrofit calls for readings, controller data, parameters and parameter details, and their
 * callbacks write results both into those fields and into DeviceManager2. isMonitor and isEnergy
 * decide which endpoints run, and every fetch needs deviceId, so updateDetails (and setDeviceType
 * before it) must run before refresh does useful work. recentDataReadings is rebuilt whenever
 * recentData or parameterDetails changes, so readings get their display names whichever of the two
 * arrives last.
 */
package `in`.fendeza.ui.devicedetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import `in`.fendeza.R
import `in`.fendeza.utils.convertDip2Pixels
import `in`.fendeza.utils.getBatteryDrawable
import `in`.fendeza.utils.getDetailBackground
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.ActionItem
import `in`.fendeza.api.model.ControllerData
import `in`.fendeza.api.model.DeviceParameters
import `in`.fendeza.api.model.MonitorData
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.InfoEntity
import `in`.fendeza.api.model.projects.LimitEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.RecentDataEntity
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.data.FendezaRepository
import `in`.fendeza.data.database.entity.Journey
import `in`.fendeza.ui.devicedetail.historic.DailyChartActivity
import `in`.fendeza.utils.SyncUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sixty seconds expressed in milliseconds, that is 60000.
 */
val API_CALL_RATE_LIMIT = TimeUnit.SECONDS.toMillis(60) // 1 min

/**
 * A null severity leaves the current image untouched, so the view keeps whatever background it
 * had.
 */
@BindingAdapter("detailBackground")
fun bindDetailBackground(view: ImageView, combinedAQISeverity: Int?) {
    combinedAQISeverity?.let {
        view.setImageResource(getDetailBackground(Utils.getPreferredAqiType(), it))
    }
}

/**
 * When no drawable matches the level, the view is made INVISIBLE rather than GONE, so it still
 * holds its space in the layout.
 */
@BindingAdapter("battery")
fun bindBattery(view: ImageView, battery: Int?) {
    val batteryDrawable = getBatteryDrawable(battery)
    if (batteryDrawable == null) {
        view.visibility = View.INVISIBLE
    } else {
        view.setImageResource(batteryDrawable)
        view.visibility = View.VISIBLE
    }
}

/**
 * Because requireAll is false, missing attributes arrive as null. Returns false only when the
 * timestamp is judged old. A null or unparseable date hides the view and still returns true. The
 * pattern is chosen by the presence of a 'T' separator: a value such as "…T…" uses the first
 * pattern, a space-separated value uses the second.
 */
@BindingAdapter(value = ["lastUpdated", "normalColor", "oldColor", "isFormatInTimeAgo"], requireAll = false)
fun bindLastUpdatedString(view: TextView, date: String?, normalColor: Int?, oldColor: Int?, isFormatInTimeAgo: Boolean?): Boolean {
    var isRecent = true
    if (date == null) {
        view.visibility = View.GONE
        return isRecent
    }
    val datePattern: String
    if (date.contains("T")) {
        datePattern = "yyyy-MM-dd'T'HH:mm:ss"
    } else {
        datePattern = "yyyy-MM-dd HH:mm:ss"
    }
    val lastUpdatedDateTime = TimeUtils.getDateTime(date, datePattern)
    if (lastUpdatedDateTime == null) {
        view.visibility = View.GONE
        return isRecent
    }
    // Both null and true give the relative time text; only an explicit false shows the absolute
    // "dd MMM yyyy" timestamp.
    if (isFormatInTimeAgo != false) {
        view.text = TimeUtils.getLastUpdatedString(date, datePattern, view.context)
    } else {

        val dateFormat = SimpleDateFormat("dd MMM yyyy hh:mm:ss aa")
        try {
                view.text = dateFormat.format(lastUpdatedDateTime.toDate())
        } catch (ex: Exception) {
        }
    }
    view.visibility = View.VISIBLE
    // Falls back to the app colours when the layout supplies none; old data switches the text to
    // the old colour and marks the result as not recent.
    var color = normalColor ?: ContextCompat.getColor(view.context, R.color.black_blue_semi_transparent)
    if (TimeUtils.isRecentDataOldGmt(lastUpdatedDateTime)) {
        color = oldColor ?: ContextCompat.getColor(view.context, R.color.color_red)
        isRecent = false
    }
    view.setTextColor(color)
    return isRecent
}

/**
 * The view's tag holds the type key it stands for. Only the view whose tag equals selectedType
 * gets the green border.
 */
@BindingAdapter("selectedType")
fun bindBackground(view: TextView, selectedType: String?) {
        view.background = ContextCompat.getDrawable(view.context, if (selectedType == view.tag) R.drawable.gray_border_green else R.drawable.gray_border)
}

/**
 * The view tagged "aqi" is never hidden, and a null set leaves visibility as it is. Any other view
 * is shown only if its tag is in the supported set.
 */
@BindingAdapter("isParamSupported")
fun bindParamVisibility(view: TextView, supportedParameters: Set<String>?) {
    if (supportedParameters != null && view.tag != "aqi") {
        view.visibility = if (supportedParameters.contains(view.tag)) View.VISIBLE else View.GONE
    }
}

/**
 * Draws a 45dp marker: a filled circle in the given colour with the value centred on it in 13dp
 * white text.
 */
fun getDataMarker(context: Context?, color: String, value: String): Bitmap {
    val size = convertDip2Pixels(context!!, 45)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val strokePaint = Paint()
    strokePaint.isAntiAlias = true
    strokePaint.strokeWidth = 1F
    strokePaint.isDither = true
    strokePaint.color = Color.parseColor(color)

    val textPaint = TextPaint()
    textPaint.textSize = convertDip2Pixels(context, 13).toFloat()
    textPaint.isAntiAlias = true

    textPaint.isDither = true
    textPaint.color = Color.WHITE

    val circleX = (bitmap.width) / 2f
    val circleY = (bitmap.height) / 2f
    val radius = circleX

    canvas.drawCircle(circleX, circleY, radius, strokePaint)

    val bounds = Rect()
    textPaint.textAlign = Paint.Align.LEFT
    textPaint.getTextBounds(value, 0, value.length, bounds)
    // Text bounds are relative to the drawing origin, so bounds.left and bounds.bottom are
    // subtracted. For example, with a centre at 60, a bound height of 20 and a bottom of 2, the
    // baseline is at y = 60 + 10 - 2 = 68, which centres the glyph box.
    val x = circleX - (bounds.width() / 2f) - bounds.left
    val y = circleY + (bounds.height() / 2f) - bounds.bottom
    canvas.drawText(value, x, y, textPaint)

    return bitmap
}

/**
 * The fields are LiveData objects observed by data binding. Network callbacks set them on the
 * thread Retrofit delivers to, using value rather than postValue.
 */
class DeviceDetailViewModel(
    private val repository: FendezaRepository,
    private val applicationContext: Context
) :
    ViewModel() {
    val deviceId = MutableLiveData<String>()
    val deviceName = MutableLiveData<String?>()
    val deviceCity = MutableLiveData<String?>()
    val selectedType = MutableLiveData<String>()
    val deviceParameters: MutableLiveData<Set<String>> = MutableLiveData()
    val deviceParameterLimitMap: MutableLiveData<Map<String, LimitEntity?>> = MutableLiveData()
    val parameterDetails: MutableLiveData<ParameterDetails?> = MutableLiveData()

    val recentData: MutableLiveData<RecentDataEntity?> = MutableLiveData()
    val deviceInfo: MutableLiveData<InfoEntity?> = MutableLiveData()

    /**
     * Read once at init from Utils; all later API calls and background choices use this snapshot.
     */
    private val preferredAqiType = MutableLiveData<String?>()

    val controllerData: MutableLiveData<ControllerData?> = MutableLiveData()
    /**
     * Set directly by updateDetails from the cache and later by fetchActions.
     */
    val actionItems: MediatorLiveData<List<ActionItem>> = MediatorLiveData()
    val recentDataReadings: MediatorLiveData<List<ReadingEntity>?> = MediatorLiveData()
    /**
     * Starts true, so the created date shows as relative time until something sets this to false.
     */
    val createdDateFormatInTimeAgo = MutableLiveData(true)


    val isLoading = MutableLiveData<Boolean?>()
    val isError: MutableLiveData<Boolean> = MutableLiveData()
    val internetAvailable: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Completed journey for the current monitor
     */
    val completedJourney: LiveData<Journey>

    /**
     * Live aqi current detail background change
     */
    val detailBackgroundDrawable: LiveData<Int?>

    /**
     * Device Type
     */
    val isMonitor: MutableLiveData<Boolean?> = MutableLiveData(false)
    /**
     * When true, every fetch is skipped and getBundle passes an empty selected type.
     */
    val isEnergy: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Made false by setDeviceType for "STATION_POS". updateDetails ANDs it with DeviceManager2's
     * answer to set isMonitor.
     */
    private val isTypeMonitor: MutableLiveData<Boolean?> = MutableLiveData(true)

    init {

        // Re-queries the repository each time deviceId changes and follows only the latest id's
        // journey.
        completedJourney = deviceId.switchMap { input: String -> repository.getCompletedJourney(input) }

        selectedType.setValue("aqi")


        // Yields null when there is no severity. Otherwise it picks the drawable using the AQI
        // type in effect when recentData changed.
        detailBackgroundDrawable = recentData.map { input: RecentDataEntity? ->
            if (input?.aqi_severity == null) return@map null
            getDetailBackground(preferredAqiType.value, input.aqi_severity!!)
        }

        isError.setValue(false)
        preferredAqiType.setValue(Utils.getPreferredAqiType())
        parameterDetails.setValue(PreferencesManager.getParameterDetails())
        // Both sources give each reading the name whose rangeList type matches the reading's type;
        // a type with no match gets a null name. The ReadingEntity objects are changed in place. A
        // missing recentData or missing readings yields an empty list.
        recentDataReadings.addSource(recentData) {
            val map = parameterDetails.value?.rangeList?.associate { e ->
                e.type to e.name
            }
            recentDataReadings.value = it?.readings?.map { reading ->
                reading.name = map?.get(reading.type)
                reading
            } ?: listOf()
        }
        recentDataReadings.addSource(parameterDetails) {
            val map = it?.rangeList?.associate { e ->
                e.type to e.name
            }
            recentDataReadings.value = recentData.value?.readings?.map { reading ->
                reading.name = map?.get(reading.type)
                reading
            } ?: listOf()
        }
    }

    /**
     * Builds the extras for DailyChartActivity. Energy devices pass an empty selected type; other
     * devices pass the current tab.
     */
    fun getBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(DailyChartActivity.DEVICE_ID, deviceId.value)
        bundle.putString(DailyChartActivity.DEVICE_NAME, deviceName.value)
        bundle.putString(DailyChartActivity.DEVICE_CITY, deviceCity.value)
        bundle.putSerializable(
            "parameter_list",
            DeviceParameters(deviceId.value, deviceParameters.value?.toList())
        )
        if (isEnergy.value == true)
            bundle.putString("extra_selected_type", "")
        else bundle.putString(
            "extra_selected_type",
            selectedType.value
        )
        return bundle
    }

    /**
     * Fills the screen from DeviceManager2's cache before any network call. When there is no
     * cached info, indoor defaults to 1, so monitors ask for indoor actions.
     */
    fun updateDetails(deviceId: String, deviceName: String? = null, deviceCity: String? = null) {
        this.deviceId.value = deviceId
        this.deviceName.value = deviceName
        this.deviceCity.value = deviceCity
        val monitorEntity = DeviceManager2.getInstance().getMonitorEntity(deviceId)
        if (monitorEntity != null) {
            deviceInfo.value = monitorEntity.info
            recentData.value = monitorEntity.recentData
        }
        actionItems.value = DeviceManager2.getInstance().getAction(deviceId)
        deviceParameters.value = DeviceManager2.getInstance()
            .getDeviceParameters(deviceId)?.toSet()
        isMonitor.value =
            DeviceManager2.getInstance().isMonitor(deviceId) && isTypeMonitor.value!!
        fetchActions(deviceInfo.value?.indoor ?: 1)
    }

    fun updateDeviceName(deviceName: String?) {
        this.deviceName.value = deviceName
    }


    /**
     * Skips setting an equal value, so observers don't react to a repeated selection.
     */
    fun setSelectedType(type: String) {
        if (selectedType.value != type) selectedType.value = type
    }

    fun setDeviceType(type: String) {
        isTypeMonitor.value = type != "STATION_POS"
    }

    fun setDeviceParameters(deviceParameters: DeviceParameters) {
        this.deviceParameters.value = deviceParameters.parameters?.toSet()
    }

    /**
     * Triggers a refresh only after an error or while no readings have arrived yet.
     */
    fun internetAvailability(status: Boolean?) {
        internetAvailable.value = status
        if (isError.value!! || recentData.value == null) {
            refresh()
        }
    }

    /**
     * Clears the error flag, then starts four independent calls whose callbacks may finish in any
     * order.
     */
    fun refresh() {
        if (isError.value == true) isError.value = false
        fetchDeviceData()
        fetchControllerData()
        fetchDeviceParameters()
        fetchParameterDetails()
    }

    /**
     * The id token is fetched first. A null token for a station shows the cached station entity
     * without a network call. If fetching the token fails, fetchData still runs.
     */
    fun fetchDeviceData() {

        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(result: String?) {
                if (result != null) fetchData(result) else {
                    if (isMonitor.value == false) {
                        val stationEntity = DeviceManager2.getInstance()
                            .getStationEntityById(deviceId.value)
                        if (stationEntity != null) {
                            deviceInfo.value = stationEntity.info
                            recentData.value = stationEntity.recentData
                        }
                    }
                }
            }

            override fun failure(tr: Exception?) {
                fetchData("")
            }
        })
    }

    /**
     * Cancels the most recently stored call of each kind; kinds that were never started are
     * skipped by the safe calls.
     */
    fun cancelCalls() {
        paramDetailsCall?.cancel()
        controllerDataCall?.cancel()
        fetchParamsCall?.cancel()
        actionsCall?.cancel()
        dataCall?.cancel()
        monitorStationCall?.cancel()
    }

    private var controllerDataCall: Call<ControllerData>? = null
    /**
     * Skipped for energy devices and when isMonitor is false. A null deviceId returns before any
     * call is created.
     */
    private fun fetchControllerData() {
        if (isEnergy.value == true) return
        if (isMonitor.value == false) return
        controllerDataCall = FendezaAuthApi.getInstance().getService()
            .getControllerData(deviceId.value ?: return)
        controllerDataCall?.enqueue(object : Callback<ControllerData?> {
            override fun onResponse(
                call: Call<ControllerData?>,
                response: Response<ControllerData?>
            ) {
                // An unsuccessful response has a null body, which clears controllerData.
                controllerData.value = response.body()
            }

            override fun onFailure(call: Call<ControllerData?>, t: Throwable) {

            }
        })
    }

    private var dataCall: Call<Map<String, MonitorData>>? = null
    private var monitorStationCall: Call<MonitorStationsModel>? = null
    /**
     * Monitors are requested under "monitors". Any other case, including a null isMonitor, is
     * requested under "stations" together with the preferred AQI type.
     */
    private fun fetchData(idToken: String) {

        if (isEnergy.value == true) return
        if (isLoading.value == true) return

        deviceId.value?.run {

            val json = JsonObject()
            if (isMonitor.value == true) json.addProperty("monitors", this)
            if (isMonitor.value != true) {
                json.addProperty("stations", this)
                json.addProperty("aqiType", Utils.getPreferredAqiType())
            }
            monitorStationCall = if (isMonitor.value == true) FendezaAuthApi.getInstance()
                .getService()
                .getMonitorData(json)
            else FendezaAuthApi.getInstance().getService().getStationData(json)

            monitorStationCall!!.enqueue(object : Callback<MonitorStationsModel?> {

                // For stations a failed call falls back to the cached station entity, so the
                // screen still shows the last known data.
                override fun onFailure(call: Call<MonitorStationsModel?>, t: Throwable) {
                    if (isMonitor.value == false) {
                        val stationEntity = DeviceManager2.getInstance()
                            .getStationEntityById(deviceId.value)
                        if (stationEntity != null) {
                            deviceInfo.value = stationEntity.info
                            recentData.value = stationEntity.recentData
                        }
                    }
                }

                override fun onResponse(
                    call: Call<MonitorStationsModel?>,
                    response: Response<MonitorStationsModel?>,
                ) {
                    // A response to a cancelled call is ignored, so nothing is written after
                    // cancelCalls.
                    if (call.isCanceled) return
                    val body = response.body()
                    if (body != null && body.status == 200) {
                        val list =
                            if (isMonitor.value!!) body.monitors else body.stations
                        if (list != null && list.isNotEmpty()) {
                            // Every returned entity goes through updateDeviceData; if there are
                            // several, the last one fills the LiveData fields.
                            for (i in list) updateDeviceData(i)
                        }
                    }
                }
            })
        }
    }

    /**
     * Accepts MonitorEntity or StationEntity; any other value is ignored. Entities without a
     * deviceUid are neither cached nor shown. recentData is replaced only when it carries
     * created_dt, so a reply without it keeps the current readings.
     */
    private fun updateDeviceData(entity: Any?) {
        if (entity is MonitorEntity) {
            val monitorEntity = entity
            if (monitorEntity.info.deviceUid != null) DeviceManager2.getInstance()
                .updateMonitorEntity(monitorEntity)
            // Keys the limits by type after dropping null entries. If a type repeats, the last
            // entry wins, and missing limits give an empty map.
            deviceParameterLimitMap.value = monitorEntity.alertLimit?.limits?.let {
                it.filterNotNull().associateBy { it.type }.toMutableMap()
            } ?: mutableMapOf()
            // Info goes first: the readings grid ignores readings until it knows the device.
            if (monitorEntity.info.deviceUid != null) deviceInfo.value = monitorEntity.info
            if (monitorEntity.recentData?.created_dt != null) recentData.value =
                monitorEntity.recentData
        } else if (entity is StationEntity) {
            val stationEntity = entity
            if (stationEntity.info.deviceUid != null) DeviceManager2.getInstance()
                .updateStationEntity(stationEntity)
            if (stationEntity.info.deviceUid != null) deviceInfo.value = stationEntity.info
            if (stationEntity.recentData?.created_dt != null) recentData.value =
                stationEntity.recentData
        }
    }

    private var fetchParamsCall: Call<DeviceParameters>? = null
    /**
     * The id is captured when the request is made, so the result is cached under the id that was
     * requested even if deviceId changes meanwhile.
     */
    private fun fetchDeviceParameters() {
        if (isEnergy.value == true) return
        val currentDeviceId = deviceId.value ?: return
        fetchParamsCall = FendezaAuthApi.getInstance().getService()
            .getDeviceParameters(currentDeviceId)
        fetchParamsCall?.enqueue(object : Callback<DeviceParameters?> {
            override fun onResponse(
                call: Call<DeviceParameters?>,
                response: Response<DeviceParameters?>
            ) {
                val body = response.body() ?: return
                val deviceParameters = body.parameters
                this@DeviceDetailViewModel.deviceParameters.value =
                    deviceParameters?.toSet()
                DeviceManager2.getInstance()
                    .updateDeviceParams(currentDeviceId, deviceParameters)
            }

            override fun onFailure(call: Call<DeviceParameters?>, t: Throwable) {

            }
        })
    }

    private var actionsCall: Call<Map<String, List<ActionItem>>>? = null
    /**
     * deviceType is the indoor flag. Only a monitor with a value other than 0 uses the indoor
     * endpoint; every other case uses the outdoor one.
     */
    private fun fetchActions(deviceType: Int) {
        if (isEnergy.value == true) return
        val currentDeviceId = deviceId.value ?: return
        actionsCall =
            if (isMonitor.value == true && deviceType != 0) {  // Indoor
                FendezaAuthApi.getInstance().getService()
                    .getIndoorActions(currentDeviceId, preferredAqiType.value ?: "IND")
            } else {
                FendezaAuthApi.getInstance().getService()
                    .getOutdoorActions(currentDeviceId, preferredAqiType.value ?: "IND")
            }

        actionsCall?.enqueue(object : Callback<Map<String, List<ActionItem>>?> {
            override fun onResponse(
                call: Call<Map<String, List<ActionItem>>?>,
                response: Response<Map<String, List<ActionItem>>?>
            ) {
                val list = arrayListOf<ActionItem>()
                val actions = response.body()
                if (actions != null) {
                    // Merges every group into one list and skips items whose text already appeared
                    // in an earlier group. Repeats within one group are kept, because items are
                    // compared only against earlier groups. For example, [x, y] then [y, z] gives
                    // [x, y, z].
                    for ((_, value) in actions) {
                        val listDiff = ArrayList(value)
                        for (item in value) {
                            if (list.map {
                                    it.text
                                }
                                    .contains(item.text)) listDiff.remove(item)
                        }
                        if (listDiff.isNotEmpty()) list.addAll(listDiff)
                    }
                }

                // A null body still publishes and caches an empty list.
                actionItems.value = list
                DeviceManager2.getInstance().putAction(currentDeviceId, list)
            }

            override fun onFailure(call: Call<Map<String, List<ActionItem>>?>, t: Throwable) {

            }
        })
    }

    private var paramDetailsCall: Call<ParameterDetails>? = null
    private var lastRefreshCallTime: Long = 0
    /**
     * Runs only when no details are present. init loads them from PreferencesManager, so the
     * network is asked only when nothing is stored. On success the details are saved under
     * "pref_parameter_details", and setting parameterDetails rebuilds recentDataReadings.
     */
    private fun fetchParameterDetails() {
        if (parameterDetails.value == null && isEnergy.value != true) {
            paramDetailsCall = FendezaAuthApi.getInstance().getService()
                .getParameterDetails(preferredAqiType.value ?: "IND")

            paramDetailsCall?.enqueue(object : Callback<ParameterDetails?> {
                override fun onFailure(call: Call<ParameterDetails?>, t: Throwable) {
                    this@DeviceDetailViewModel.lastRefreshCallTime = 0
                }

                override fun onResponse(
                    call: Call<ParameterDetails?>, response: Response<ParameterDetails?>
                ) {
                    val parameters = response.body() ?: return

                    parameterDetails.value = parameters

                    PreferencesManager.putObject("pref_parameter_details", parameters)
                    lastRefreshCallTime = System.currentTimeMillis()
                }
            })
        }
    }

    /**
     * Delegates to the repository; completedJourney updates through its LiveData if the
     * repository's source changes.
     */
    fun deleteJourney(trackedJourney: Journey) {
        repository.deleteJourney(trackedJourney)
    }
}

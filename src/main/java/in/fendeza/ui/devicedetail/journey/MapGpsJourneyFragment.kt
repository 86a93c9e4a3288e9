/*
 * Shows a GPS journey on a map and keeps it up to date while it runs. When the view is created, it
 * picks one of three paths from the shared JourneyViewModel: create a new journey on the server,
 * load a finished journey's full data, or resume polling a running one. While a journey runs, each
 * poll fetches the points from the start time up to a freshly advanced end time. journeyTimer then
 * queues the next poll on a main-thread Handler and runs a one-second Timer that updates the
 * elapsed time. New points go into the view model, rebuild the parameter spinner, fill the
 * readings list, trigger a nearest-station lookup and are drawn as batched markers. Stopping
 * cancels both timers and switches to the finished layout. Share and download take a map snapshot,
 * and its file URI comes back through the view model to whichever button flag is set.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.CreateGPSJouneyModel
import `in`.fendeza.api.model.DownlaodGPSJourneyModel
import `in`.fendeza.api.model.GPSJourneyLocation
import `in`.fendeza.api.model.GetJourneyDataModel
import `in`.fendeza.api.model.StopGPSJourneyModel
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.common.EventObserver
import `in`.fendeza.databinding.FragmentMapJourneyBinding
import `in`.fendeza.services.LocationService
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.getBitmapUri
import `in`.fendeza.utils.provideRepository
import `in`.fendeza.utils.shareImage
import java.text.DateFormat
import java.util.LinkedHashSet
import java.util.Timer
import java.util.TimerTask
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Seconds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MapGpsJourneyFragment : Fragment(), DownloadJourneyDataFragment.DialogInterface,
    GoogleMap.SnapshotReadyCallback {
    /**
     * Set in onCreateView. Network callbacks can reach it after the request returns, so several of
     * them check isAdded first.
     */
    lateinit var binding: FragmentMapJourneyBinding

    /**
     * When it is null, the current-location button does nothing.
     */
    var location: Location? = null

    private var mapFragment: SupportMapFragment? = null

    /**
     * Holds the reading type, not the spinner label. addMapPins draws nothing while it is null,
     * and showAveragedData averages only readings of this type.
     */
    internal var selectedType: String? = null

    /**
     * These flags record which button asked for the snapshot. The snapshot observer checks share
     * before download and clears only the flag it handled.
     */
    private var shareClicked = false
    private var downloadButtonClicked = false

    private var journeyName: String? = null
    private var bound: Boolean = false
    /**
     * Set only after the stop request succeeds. journeyTimer reads it, so a poll response that
     * arrives late cannot queue another poll.
     */
    private var journeyStopped = false
    /**
     * Created in onViewCreated, before any network callback can call journeyTimer. It carries the
     * one-second duration task and is cancelled when the journey stops and in onDestroyView.
     */
    private lateinit var timer: Timer
    /**
     * Added to the coroutine contexts launched here, so uncaught exceptions in those coroutines
     * are logged through Timber.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception)
    }
    /**
     * A main-looper Handler that carries the pending poll, so the poll runs on the UI thread where
     * the binding can be touched.
     */
    private val handlerRefresh by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * The same Runnable instance is posted every time, which lets removeCallbacks find and drop a
     * pending poll before a new one is queued.
     */
    private val runnableRefresh by lazy {
        Runnable {
            scheduleRefreshTime()
        }
    }

    /**
     * Stays null until getMapAsync delivers the map, so every use goes through a safe call.
     */
    internal var mMap: GoogleMap? = null
    /**
     * Taken from the latest journey-data response. showMonitorReading uses these to place a single
     * pin when no recorded points exist.
     */
    private var lastLat: Double? = null
    private var lastLng: Double? = null

    private var homeReadingsAdapter: JourneyReadingsAdapter? = null
    private var nearbyHomeReadingsAdapter: JourneyReadingsAdapter? = null

    /**
     * Holds the reading types shown in the spinner, in the order they were added. It is handed to
     * the download dialog as EXTRA_PARAMS.
     */
    private var spinnerSet = LinkedHashSet<String>()

    private lateinit var adpater: ArrayAdapter<String>

    /**
     * Maps a spinner label to its reading type, for example "Temp" to "temperature". The spinner
     * shows labels, but the map pins and averages work on types.
     */
    val paramsMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Only cleared in showAveragedData; nothing shown writes entries into it.
     */
    private val nearbyAvgMap: MutableMap<String, Float> = mutableMapOf()
    /**
     * Holds one entry per selected type: the mean of that type's values over all journey points.
     */
    val monitorAvgMap: MutableMap<String, Float> = mutableMapOf()

    internal lateinit var journeyViewModel: JourneyViewModel
    private var locationService: LocationService? = null


    /**
     * Called back by DownloadJourneyDataFragment through the dialog interface registered in
     * openDownloadDataDialog. It closes the whole journey screen.
     */
    override fun onDelete() {
        activity?.finish()
    }

    /**
     * Asks for the closest station's data at the given coordinates and preferred AQI type. On
     * success it reveals the nearby-station views, which initViews hides. On failure it re-sends
     * the same request, but only while currentJourney in the view model is null.
     */
    internal fun fetchNearbyData(latitude: Double, longitude: Double) {
        Timber.d("Narby station api called journey start")
        val api = FendezaAuthApi.getInstance().service
        val aqiType = Utils.getPreferredAqiType()

        api.getClosestStationData(latitude, longitude, aqiType)
            .enqueue(object : Callback<StationEntity> {
                override fun onResponse(
                    call: Call<StationEntity>,
                    response: Response<StationEntity>
                ) {
                    if (response.isSuccessful) {
                        // The response can arrive after the fragment is detached. Touching the
                        // binding or calling getString then would fail, so the response is
                        // dropped.
                        if (!isAdded)
                            return
                        response.body()?.let {
                            binding.tvNearbyStation.visibility = View.VISIBLE
                            binding.rvNearbyParametersContainer.visibility = View.VISIBLE
                            binding.tvDistance.visibility = View.VISIBLE

                            // The nearby adapter is created in initViews during onViewCreated,
                            // which runs before any request that leads here.
                            it.recentData?.readings?.let { nearbyReading ->
                                nearbyHomeReadingsAdapter!!.swapData(nearbyReading)
                            }

                            it.info?.distance?.let { distance ->
                                binding.tvDistance.text =
                                    getString(R.string.distance_km_away, distance)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<StationEntity>, t: Throwable) {
                    // With a current journey set, a failed lookup is dropped rather than repeated.
                    if (journeyViewModel.currentJourney.value != null) {
                        return
                    }
                    fetchNearbyData(latitude, longitude)
                }

            })
    }

    /**
     * Creates the journey on the server from the name given in the arguments and the view model's
     * device id. If either value is null, the elvis returns before any request is made.
     */
    private fun startJourneyApi() {
        try {
            binding.progressBarGroup.visibility = View.VISIBLE
            FendezaAuthApi.getInstance().service.createJourney(
                journeyName ?: return,
                journeyViewModel.deviceId.value ?: return,
            ).enqueue(object : Callback<CreateGPSJouneyModel> {
                override fun onResponse(
                    call: Call<CreateGPSJouneyModel>,
                    response: Response<CreateGPSJouneyModel>
                ) {
                    // Checked before the progress view is hidden, because the binding belongs to a
                    // view that may already be gone.
                    if (!isAdded) return
                    binding.progressBarGroup.visibility = View.GONE
                    if (response.isSuccessful) {
                        if (!isAdded) return
                        val model = response.body()
                        model?.let {
                            // A reply without journey_id changes nothing. With an id, the label
                            // turns to "Stop" and the id is stored. The start time is converted to
                            // a UTC string in the journey's time zone, falling back to the phone's
                            // zone. The end time becomes now in UTC, so the first poll covers
                            // start to now.
                            if (it.journey_id != null) {
                                binding.tvStart.text = "Stop"
                                journeyViewModel.gpsJourneyId.value = it.journey_id
                                val tz = it.journey_time_zone ?: TimeUtils.getPhoneTimeZone()
                                journeyViewModel.gpsJourneyStartTime.value =
                                    JourneyActivity.toUTCDateString(
                                        it.start_time, tz
                                    )
                                journeyViewModel.gpsJourneyEndTime.value =
                                    TimeUtils.getCurrentFormattedTime(
                                        DateTime.now(DateTimeZone.UTC), JOURNEY_TIME_FORMAT
                                    )

                                getJourneyRealDataApi()
                            }
                        }
                    } else {
                        // Any non-success HTTP status shows the generic server-error dialog.
                        errorpopup()
                    }
                }

                override fun onFailure(call: Call<CreateGPSJouneyModel>, t: Throwable) {
                    if (!isAdded) return
                    binding.progressBarGroup.visibility = View.GONE
                    errorpopup()
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing without a stored journey id. On a 200 reply it ends polling and shows the
     * finished layout.
     */
    private fun stopJourneyApi() {
        try {
            val journeyId = journeyViewModel.gpsJourneyId.value ?: return
            binding.progressBarGroup.visibility = View.VISIBLE
            FendezaAuthApi.getInstance().service.stopJourney(
                journeyId
            ).enqueue(object : Callback<StopGPSJourneyModel> {
                override fun onResponse(
                    call: Call<StopGPSJourneyModel>,
                    response: Response<StopGPSJourneyModel>
                ) {
                    binding.progressBarGroup.visibility = View.GONE
                    if (response.isSuccessful && response.code() == 200) {
                        if (!isAdded) return
                        // The flag is set before the timers are cancelled, so a poll response
                        // already in flight cannot re-arm them through journeyTimer.
                        journeyStopped = true
                        timer.cancel()
                        handlerRefresh.removeCallbacks(runnableRefresh)
                        val journeyData = journeyViewModel.gpsJourneyData.value
                        // With no recorded points, the user can only leave: the dialog's button
                        // finishes the activity. Otherwise the duration line shows start to now.
                        if (journeyData.isNullOrEmpty()) {
                            DialogHelper.showMessageDialog(activity,"No data recorded for journey. Please ensure your monitor is connected to internet and then start a new journey.","Ok") {
                                activity?.finish()
                            }
                        } else {
                            binding.tvDuration.text = timeRange(
                                TimeUtils.getCurrentFormattedTime(
                                    DateTime.now(DateTimeZone.UTC),
                                    JOURNEY_TIME_FORMAT
                                )
                            )
                        }

                        // Runs in both branches, so the layout switches even while the no-data
                        // dialog is open.
                        updateCompletedUI()
                    } else {
                        errorpopup()
                    }
                }

                override fun onFailure(call: Call<StopGPSJourneyModel>, t: Throwable) {
                    binding.progressBarGroup.visibility = View.GONE
                    errorpopup()
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * The journey's time range, "From <start> to <endTime>,  Duration …", shown once it is over.
     * If either time fails to parse, it is empty.
     */
    private fun timeRange(endTime: String?) = try {
        // A null stored start time also fails here through !!, so the whole expression falls back
        // to the empty string in the catch.
        val journeyStartDateTime = TimeUtils.getDateTimeWithTimeZone(
            journeyViewModel.gpsJourneyStartTime.value!!,
            JOURNEY_TIME_FORMAT,
            journeyViewModel.gpsJourneyTimeZone.value
        )!!
        val journeyEndDateTime = TimeUtils.getDateTimeWithTimeZone(
            endTime,
            JOURNEY_TIME_FORMAT,
            journeyViewModel.gpsJourneyTimeZone.value
        )!!

        "From " + DateFormat.getTimeInstance(DateFormat.SHORT)
            .format(journeyStartDateTime.toDate()) + " to " + DateFormat.getTimeInstance(
            DateFormat.SHORT
        ).format(
            journeyEndDateTime.toDate()
        ) + ",  " + formatSeconds(
            Seconds.secondsBetween(
                journeyStartDateTime,
                journeyEndDateTime
            ).seconds,
            true
        )
    } catch (e: Exception) {
        ""
    }

    /**
     * Switches to the finished layout. Emptying the tvStart text means startJourney matches
     * neither "Start" nor "Stop", so tapping it afterwards does nothing.
     */
    private fun updateCompletedUI() {
        binding.spinnerJourney.visibility = View.VISIBLE
        binding.ivCurrentLocation.visibility = View.GONE
        binding.tvStart.text = ""
        binding.tvDistance.visibility = View.GONE
        binding.line.visibility = View.GONE
        binding.lineTop.visibility = View.VISIBLE
        binding.ivDownload.visibility = View.VISIBLE
        binding.ivShare.visibility = View.VISIBLE
        binding.tvDuration.visibility = View.VISIBLE
        binding.tvAvgLbl.visibility = View.VISIBLE
    }

    /**
     * Uses requireActivity, which throws if the fragment is detached. The create-journey callbacks
     * check isAdded before reaching it.
     */
    fun errorpopup() {
        DialogHelper.showMessageDialog(
            requireActivity(),
            "Server error, please try again",
            "OK"
        ) {}
    }

    /**
     * Polls the points recorded between the stored start and end times. The end time is moved
     * forward to now by scheduleRefreshTime before each repeat. A 200 reply re-arms the next poll,
     * then either updates the map and readings or falls back to the monitor's own readings. An
     * error reply or a failure re-arms the poll after 15 seconds.
     */
    private fun getJourneyRealDataApi() {
        try {
            binding.progressBarGroup.visibility = View.VISIBLE
            if (journeyViewModel.gpsJourneyStartTime.value.isNullOrEmpty() ||
                journeyViewModel.gpsJourneyEndTime.value.isNullOrEmpty()
            ) {
                return
            }
            FendezaAuthApi.getInstance().service.getJourneyData(
                journeyViewModel.gpsJourneyId.value!!,
                journeyViewModel.gpsJourneyStartTime.value!!,
                journeyViewModel.gpsJourneyEndTime.value!!
            ).enqueue(object : Callback<GetJourneyDataModel> {
                override fun onResponse(
                    call: Call<GetJourneyDataModel>,
                    response: Response<GetJourneyDataModel>
                ) {
                    if (response.isSuccessful && response.code() == 200) {
                        if (!isAdded) return
                        val data = response.body()
                        if (data != null) {
                            lastLat = data.lastLatitude
                            lastLng = data.lastLongitude
                            binding.progressBarGroup.visibility = View.GONE
                            // The next poll is queued before the "nothing new" check below, so
                            // polling continues even when the response adds no points. A null
                            // refresh_time gives 15, which is 15000 ms.
                            journeyTimer(data.refresh_time ?: 15)
                            if (data.location.isNotEmpty()) {
                                // marker Logic
                                if (data.location.size == journeyViewModel.gpsJourneyData.value?.size ?: 0) {
                                    return
                                }
                                journeyViewModel.gpsJourneyData.value = data.location
                                // Rebuilt before addMapPins runs, so selectedType is set by the
                                // time the pins are drawn. addMapPins draws nothing while it is
                                // null.
                                setSpinnerItems(data.location.first().readings)
                                data.location.last().let {
                                    // The latest point feeds both the monitor readings list and
                                    // the nearest-station lookup for that point's coordinates.
                                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + handler) {
                                        withContext(Dispatchers.Main) {
                                            homeReadingsAdapter?.swapData(it.readings)
                                        }
                                        fetchNearbyData(it.latitude, it.longitude)
                                    }
                                }

                                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + handler) {
                                    addMapPins(data.location)
                                }

                            } else {
                                // With no recorded points yet, the list shows the monitor's cached
                                // readings instead.
                                showMonitorReading()
                            }
                        }
                    } else {
                        // A non-200 reply still keeps polling, on the fixed 15-second interval.
                        journeyTimer(15)
                        binding.progressBarGroup.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<GetJourneyDataModel>, t: Throwable) {
                    if (!isAdded) return
                    journeyTimer(15)
                    binding.progressBarGroup.visibility = View.GONE
                }
            })
        } catch (e: Exception) {

        }
    }

    /**
     * Loads a finished journey in one request, with no polling or nearby-station lookup. It shows
     * the finished layout and the duration between the stored start and end times, then draws all
     * points. An empty point list shows a toast instead.
     */
    private fun journeyPlotData() {
        binding.progressBarGroup.visibility = View.VISIBLE
        FendezaAuthApi.getInstance().service.downloadJourneyData(
            journeyViewModel.gpsJourneyId.value ?: return
        ).enqueue(object : Callback<DownlaodGPSJourneyModel> {
            override fun onResponse(
                call: Call<DownlaodGPSJourneyModel>,
                response: Response<DownlaodGPSJourneyModel>
            ) {
                if (response.isSuccessful && response.code() == 200) {
                    val data = response.body()
                    if (data != null)
                        // Any exception while updating the views is captured by runCatching
                        // instead of propagating out of the callback.
                        runCatching {
                            binding.progressBarGroup.visibility = View.GONE

                            updateCompletedUI()
                            binding.tvDuration.text = timeRange(journeyViewModel.gpsJourneyEndTime.value)
                            if (data.location.isNotEmpty()) {
                                journeyViewModel.gpsJourneyData.value = data.location
                                setSpinnerItems(data.location.first().readings)
                                data.location.last().let {
                                    // viewLifecycleOwner throws when the view is null, so both
                                    // launches are guarded in case the view was destroyed while
                                    // the request ran.
                                    if (view != null && isAdded) {
                                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + handler) {
                                            withContext(Dispatchers.Main) {
                                                homeReadingsAdapter?.swapData(it.readings)
                                            }
                                        }
                                    }
                                    if (view != null && isAdded) {
                                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + handler) {
                                            addMapPins(data.location)
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(
                                    requireActivity(),
                                    "No journey data found",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                }
            }

            override fun onFailure(call: Call<DownlaodGPSJourneyModel>, t: Throwable) {
                binding.progressBarGroup.visibility = View.GONE
            }
        })
    }

    /**
     * Runs on the main looper through runnableRefresh. Moving the end time to now before polling
     * makes each poll cover the whole journey from its start.
     */
    private fun scheduleRefreshTime() {
        journeyViewModel.gpsJourneyEndTime.value = TimeUtils.getCurrentFormattedTime(
            DateTime.now(DateTimeZone.UTC), JOURNEY_TIME_FORMAT
        )
        getJourneyRealDataApi()
    }

    /**
     * Called after each poll reply. It replaces any pending poll with one due after refreshTime
     * seconds, shows the running-journey views and schedules the elapsed-time task on timer. That
     * task starts at once and repeats every 1000 ms.
     */
    fun journeyTimer(refreshTime: Int) {
        // Nothing is queued once the journey has stopped.
        if (journeyStopped) return
        // Removing first keeps at most one poll pending on the handler.
        handlerRefresh.removeCallbacks(runnableRefresh)
        // Seconds become milliseconds: 15 gives 15000. The value is converted to Long before
        // multiplying, so the product is done in Long arithmetic.
        handlerRefresh.postDelayed(runnableRefresh, refreshTime.toLong() * 1000)
        binding.spinnerJourney.visibility = View.VISIBLE
        binding.lineTop.visibility = View.VISIBLE
        binding.tvDuration.visibility = View.VISIBLE
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's own thread, so the work is moved into a
                // coroutine and the text is written on Main.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // Shows the elapsed journey time every second
                    val startTime = journeyViewModel.gpsJourneyStartTime.value ?: return@launch
                    val journeyStartDateTime = TimeUtils.getDateTimeWithTimeZone(
                        startTime,
                        JOURNEY_TIME_FORMAT,
                        journeyViewModel.gpsJourneyTimeZone.value
                    ) ?: return@launch
                    // Now is formatted and parsed back with the same format and zone as the start
                    // time. Any zone offset therefore applies to both ends, and the difference
                    // stays the real elapsed time.
                    val currentDateTime = TimeUtils.getDateTimeWithTimeZone(
                        TimeUtils.getCurrentFormattedTime(
                            DateTime.now(DateTimeZone.UTC),
                            JOURNEY_TIME_FORMAT
                        ),
                        JOURNEY_TIME_FORMAT,
                        journeyViewModel.gpsJourneyTimeZone.value
                    ) ?: return@launch
                    withContext(Dispatchers.Main) {
                        // For example, 3725 seconds shows as "Duration 1 hrs 2 min 5 sec ".
                        binding.tvDuration.text = formatSeconds(
                            Seconds.secondsBetween(journeyStartDateTime, currentDateTime).seconds,
                            true
                        )
                    }
                }
            }
        }, 0, 1000)
    }

    private fun getJourneyDataApi() {
        try {
            // Enqueues the download request for the current journey id. A null id throws at !! and
            // is absorbed by the surrounding catch.
            FendezaAuthApi.getInstance().service.downloadJourneyData(
                journeyViewModel.gpsJourneyId.value!!
            ).enqueue(object : Callback<DownlaodGPSJourneyModel> {
                override fun onResponse(
                    call: Call<DownlaodGPSJourneyModel>,
                    response: Response<DownlaodGPSJourneyModel>
                ) {
                    if (response.isSuccessful) {
                        if (!isAdded) return
                        response.body()
                    }
                }

                override fun onFailure(call: Call<DownlaodGPSJourneyModel>, t: Throwable) {

                }
            })
        } catch (e: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the name stored under "JOURNEYNAME" by newInstance.
        journeyName = arguments?.getString("JOURNEYNAME")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_map_journey, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalyticsLogger.logScreenEvent(context, "GpsJourneyMapScreen")
        val repository = provideRepository(requireContext().applicationContext)
        // Scoped to the activity, so the journey id, times and points are shared with the activity
        // and with other fragments that use the same scope.
        journeyViewModel = ViewModelProvider(
            requireActivity(), JourneyViewmodelFactory(repository)
        ).get(JourneyViewModel::class.java)

        // initViews must run before showMonitorReading, because it creates the readings adapters
        // and the spinner adapter that setSpinnerItems clears.
        initViews()
        initMap()
        showMonitorReading()
        timer = Timer()

        journeyViewModel.internetAvailable.observe(viewLifecycleOwner, {
            // A null value is ignored. Only an explicit false shows the reminder.
            if (it != null && !it) {
                DialogHelper.showMessageDialog(
                    context,
                    "Please stay connected to internet for the duration of journey.", "OK"
                )
            }
        })

        journeyViewModel.mapSnapshotUri.observe(
            viewLifecycleOwner,
            EventObserver { fileUri: Uri ->
                when {
                    // Share wins over download when both flags are set. The share text uses the
                    // journey name, with "Untitled" as the fallback, the selected type and the
                    // duration without the "Duration " prefix.
                    shareClicked -> {
                        val journeyStartDateTime = TimeUtils.getDateTimeWithTimeZone(
                            journeyViewModel.gpsJourneyStartTime.value!!,
                            JOURNEY_TIME_FORMAT,
                            journeyViewModel.gpsJourneyTimeZone.value
                        )
                        val journeyEndDateTime = TimeUtils.getDateTimeWithTimeZone(
                            journeyViewModel.gpsJourneyEndTime.value!!,
                            JOURNEY_TIME_FORMAT,
                            journeyViewModel.gpsJourneyTimeZone.value
                        )
                        shareImage(
                            requireContext(), fileUri,
                            getString(
                                R.string.journey_share_text, journeyName ?: "Untitled",
                                selectedType, formatSeconds(
                                    Seconds.secondsBetween(
                                        journeyStartDateTime,
                                        journeyEndDateTime
                                    ).seconds,
                                    false
                                )
                            )
                        )
                        shareClicked = false
                    }
                    // The snapshot only sequences the download. The dialog opens once the image is
                    // ready, and the image itself is not passed on.
                    downloadButtonClicked -> {
                        openDownloadDataDialog()
                        downloadButtonClicked = false
                    }
                }
            })

        // No stored id means a new journey to create. A completed flag means a finished journey to
        // load in full. Anything else is a running journey whose polling resumes.
        if (journeyViewModel.gpsJourneyId.value.isNullOrEmpty()) {
            startJourneyApi()
        } else if (journeyViewModel.isJourneyCompleted) { // When journey is completed
            journeyPlotData()
        } else {
            binding.tvStart.text = "Stop" //When journey is in progress
            getJourneyRealDataApi()
        }
    }

    /**
     * Uses the readings cached for the device by DeviceManager2 and does nothing if the monitor
     * has none. A pin and a station lookup are added only once lastLat and lastLng have come from
     * a poll, so the first call from onViewCreated fills only the lists.
     */
    private fun showMonitorReading() {
        val monitorEntity = DeviceManager2.getInstance()
            .getMonitorEntity(journeyViewModel.deviceId.value)
        monitorEntity?.recentData?.readings?.let {
            setSpinnerItems(it)
            homeReadingsAdapter?.swapData(it)
            if (lastLat != null && lastLng != null)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + handler) {
                    addMapPins(arrayListOf(GPSJourneyLocation(lastLat!!, lastLng!!, it, "")))
                    fetchNearbyData(lastLat!!, lastLng!!)
                }
        }
    }

    /**
     * Runs on IO. For a selected type with values 10, 20 and 30 across the points, monitorAvgMap
     * gets 60 / 3 = 20. If no point has that type, no entry is written.
     */
    fun showAveragedData(data: List<GPSJourneyLocation>) {
        try {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + handler) {
                // Average of the selected parameter over the whole journey
                nearbyAvgMap.clear()
                monitorAvgMap.clear()
                val values = data.flatMap { it.readings }
                    .filter { it.type == selectedType }
                    .map { it.value }
                if (values.isNotEmpty()) {
                    selectedType?.let { type ->
                        monitorAvgMap[type] = values.sum() / values.size
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Calculate total distance between list of latlng points
     */
    fun calculateTotalDistance(latlngArray: List<LatLng>): Double {
        // Adds up consecutive legs: for points A, B and C it sums A→B and B→C. With zero or one
        // point the range 0 until size - 1 is empty, so the result is 0.0.
        return (0 until latlngArray.size - 1).sumByDouble {
            calculateDistance(latlngArray[it], latlngArray[it + 1])
        }
    }

    /**
     * Calculate distance between two lat lng points using
     * Haversine formula
     */
    fun calculateDistance(latlng1: LatLng, latlng2: LatLng): Double {
        // Both differences are converted to radians before they go into the trigonometric terms.
        val dLat = Math.toRadians(latlng2.latitude - latlng1.latitude)
        val dLon = Math.toRadians(latlng2.longitude - latlng1.longitude)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(latlng1.latitude)) * cos(
            Math.toRadians(latlng2.latitude)
        ) * sin(dLon / 2) * sin(dLon / 2)
        // 6371 is the mean Earth radius in kilometres, so the result is in km. Two points one
        // degree of latitude apart on the same meridian give about 111.2.
        return 6371 * (2 * atan2(sqrt(a), sqrt(1 - a)))
    }

    /**
     * Add list of LatLng points to map
     * Fit the map to bounds
     * Divide the list into batches of 100 LatLng
     * to avoid UI freeze, marker creation and adding them
     * to map done on background and then adding them to
     * map in UI thread and updating the bounds using builder
     */
    suspend fun addMapPins(data: List<GPSJourneyLocation>) {
        // Nothing is drawn until setSpinnerItems or the spinner has chosen a type.
        if (selectedType == null) return
        // The work runs in a new coroutine, so this function returns without waiting for the pins.
        // The old pins are cleared on Main and the averages are recomputed. The rest only runs
        // once the map exists.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + handler) {
            launch(Dispatchers.Main) { mMap?.clear() } // Remove old pins on UI thread
            launch(Dispatchers.IO + handler) { showAveragedData(data) }
            mMap?.let {  // Add on map on main thread
                // Stops before the progress view appears. It also avoids building empty bounds,
                // which LatLngBounds.Builder.build rejects.
                if (data.isEmpty()) return@launch
                launch(Dispatchers.Main) { binding.progressBarGroup.visibility = View.VISIBLE } // Show loading progress on UI thread
                val builder = LatLngBounds.Builder()
                val size = 100
                for (batchStart in data.indices step size) {
                    // The last batch is clamped to the list size. For example, 250 points give the
                    // batches [0,100), [100,200) and [200,250).
                    val end = if (batchStart + size > data.size) data.size else batchStart + size
                    // Each batch's marker options are awaited before the next batch starts. Every
                    // marker is then added to the map in its own main-thread coroutine.
                    val markerOptions = customMarkers(data.subList(batchStart, end)).await()
                    markerOptions.forEach { marker ->
                        builder.include(marker.position)
                        launch(Dispatchers.Main) {
                            mMap?.addMarker(marker)
                        }
                    }
                }
                launch(Dispatchers.Main) {
                    // The camera fits every included position, with 100 px of padding on each
                    // side.
                    mMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
                    binding.progressBarGroup.visibility = View.GONE
                }
            }

        }
    }

    private suspend fun customMarkers(value: List<GPSJourneyLocation>) =
        lifecycleScope.async(handler) {
            value.map {
                MarkerOptions().position(LatLng(it.latitude, it.longitude))
            }
        }

    private fun initViews() {
        // The journey name comes from the arguments. The monitor line shows the device UID when
        // DeviceManager2 knows the device, and the raw device id otherwise.
        binding.tvJourneyTitle.text = journeyName
        journeyViewModel.deviceId.value?.let {
            binding.tvMonitorName.text = (DeviceManager2.getInstance().getMonitorInfo(it)?.deviceUid
                ?: it)
        }

        binding.tvStart.setOnClickListener {
            startJourney()
        }

        val flexBoxLayoutManager =
            FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
                justifyContent = JustifyContent.FLEX_START
            }
        binding.rvParametersContainer.layoutManager = flexBoxLayoutManager
        binding.rvParametersContainer.setHasFixedSize(true)
        binding.rvParametersContainer.isNestedScrollingEnabled = false
        homeReadingsAdapter = JourneyReadingsAdapter().apply {
            setHasStableIds(true)
        }
        binding.rvParametersContainer.adapter = homeReadingsAdapter

        // The nearby-station views stay hidden until fetchNearbyData gets a successful reply.
        binding.tvNearbyStation.visibility = View.GONE
        binding.rvNearbyParametersContainer.visibility = View.GONE
        binding.tvDistance.visibility = View.GONE

        val nearFlexBoxLayoutManager =
            FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
                justifyContent = JustifyContent.FLEX_START
            }
        binding.rvNearbyParametersContainer.layoutManager = nearFlexBoxLayoutManager
        binding.rvNearbyParametersContainer.setHasFixedSize(true)
        binding.rvNearbyParametersContainer.isNestedScrollingEnabled = false
        nearbyHomeReadingsAdapter = JourneyReadingsAdapter().apply {
            setHasStableIds(true)
            // The nearby list uses the adapter's useMini mode. The monitor list keeps the default.
            useMini = true
        }
        binding.rvNearbyParametersContainer.adapter = nearbyHomeReadingsAdapter

        // Share and download both only set their flag and ask for a snapshot. The actual action
        // runs in the mapSnapshotUri observer.
        binding.ivShare.setOnClickListener {
            FirebaseAnalyticsLogger.logActionEvent(context, "JourneyShareAction")
            shareClicked = true
            captureMap()
        }
        binding.ivDownload.setOnClickListener {
            FirebaseAnalyticsLogger.logActionEvent(context, "JourneyDownloadAction")
            downloadButtonClicked = true
            captureMap()
        }
        binding.ivCurrentLocation.setOnClickListener {
            // Zooms to level 15 on the stored location when one is present.
            location?.let {
                val cameraPosition = CameraPosition.Builder()
                    .target(LatLng(it.latitude, it.longitude))
                    .zoom(15f).build()
                mMap?.animateCamera(
                    CameraUpdateFactory
                        .newCameraPosition(cameraPosition)
                )
            }
        }
        setSpinner()
    }

    private fun setSpinner() {
        // The dropdown rows use this adapter; the row at the spinner's current position is drawn
        // in theme_blue.
        adpater = object : ArrayAdapter<String>(requireContext(), R.layout.spinner_historic_item) {

            override fun getDropDownView(
                position: Int, convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent)
                if (position == binding.spinnerJourney.selectedItemPosition) {
                    (view as TextView).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.theme_blue
                        )
                    )
                }
                return view
            }
        }

        adpater.setDropDownViewResource(R.layout.spinner_historic_dropdown_item)
        binding.spinnerJourney.adapter = adpater
        binding.spinnerJourney.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>, p1: View?, position: Int, id: Long) {
                // The label is turned back into its reading type through paramsMap, and the stored
                // journey points are redrawn for that type.
                selectedType =
                    paramsMap[p0.getItemAtPosition(position).toString()] // when user select readings from spinner
                journeyViewModel.gpsJourneyData.value?.let {
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        addMapPins(it)
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    private fun startJourney() {
        // The action depends on the label text. "Start" begins location tracking in the view
        // model. "Stop" ends the journey unless internetAvailable is explicitly false. A null
        // value lets the stop go ahead.
        if (binding.tvStart.text == "Start") {
            journeyViewModel.startLocationTracking(journeyName)
        } else if (binding.tvStart.text == "Stop") { // When user stop journey
            journeyViewModel.internetAvailable.value?.let {
                if (!it) {
                    DialogHelper.showMessageDialog(
                        context,
                        "No internet, please check your internet connectivity",
                        "OK"
                    )
                    return
                }
            }
            stopJourneyApi()
        }
    }

    private fun initMap() {
        // The child map fragment is looked up once and then kept in mapFragment.
        if (mapFragment == null) {
            mapFragment =
                childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        }

        mapFragment?.getMapAsync { googleMap ->
            mMap = googleMap
            googleMap.setMinZoomPreference(0.0f)

            // The my-location layer is turned on only when fine or coarse location permission is
            // granted; enabling it without permission throws a SecurityException.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                googleMap.isMyLocationEnabled = true
            }
            // The built-in button is hidden, and ivCurrentLocation recenters the map instead.
            mMap?.uiSettings?.isMyLocationButtonEnabled = false
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun formatSeconds(timeInSeconds: Int, prefix: Boolean): String {
        // For example, 3725 gives hours 1, leaving 125 seconds, which gives minutes 2 and seconds
        // 5. The result is "1 hrs 2 min 5 sec " with a trailing space, plus a leading "Duration "
        // when prefix is true.
        val hours = timeInSeconds / 3600
        val secondsLeft = timeInSeconds - hours * 3600
        val minutes = secondsLeft / 60
        val seconds = secondsLeft - minutes * 60

        return (if (prefix) "Duration " else "") + "$hours hrs $minutes min $seconds sec "
    }

    //downLoadData of current journey
    private fun openDownloadDataDialog() {
        // The dialog gets the device id, the name, the stored start and end strings, the GPS flag
        // and the spinner's types. The !! on the times throws if either is null. This fragment is
        // registered as the dialog's interface so that onDelete can close the screen.
        val dialog = DownloadJourneyDataFragment()
        val args = Bundle()
        args.putString("extra_device_id", journeyViewModel.deviceId.value)
        args.putString("extra_journey_name", journeyName ?: "Untitled")
        args.putString("extra_journey_end_time", journeyViewModel.gpsJourneyEndTime.value!!)
        args.putString("extra_journey_start_time", journeyViewModel.gpsJourneyStartTime.value!!)
        args.putBoolean("extra_is_gps_journey", true)
        args.putSerializable("EXTRA_PARAMS", spinnerSet)
        dialog.arguments = args
        dialog.setDialogInterface(this)
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    private fun captureMap() {
        // The snapshot arrives later in onSnapshotReady. Without a map, or if the snapshot call
        // throws, the generic error dialog is shown instead.
        mMap?.let {
            try {
                it.snapshot(this)
            } catch (e: Exception) {
                DialogHelper.showMessageDialog(
                    activity,
                    resources.getString(R.string.something_went_wrong_text),
                    resources.getString(R.string.ok)
                )
            }
        } ?: activity?.let {
            DialogHelper.showMessageDialog(
                activity,
                resources.getString(R.string.something_went_wrong_text),
                resources.getString(R.string.ok)
            )
        }
    }

    override fun onSnapshotReady(bitmap: Bitmap?) {
        // A null bitmap is ignored, so the pending share or download flag stays set.
        if (bitmap == null) return

        try {
            // The bitmap is turned into a file URI, and setFileUri hands it on to the
            // mapSnapshotUri observer in onViewCreated. A null URI is turned into an exception so
            // that it reaches the same error dialog.
            val fileUri = getBitmapUri(requireContext(), bitmap)
                ?: throw NullPointerException("File uri is null")

            journeyViewModel.setFileUri(fileUri)
        } catch (e: Exception) {
            Timber.d(e)
            DialogHelper.showMessageDialog(
                activity,
                resources.getString(R.string.something_went_wrong_text),
                resources.getString(R.string.ok)
            )
        } finally {
            // Runs on both the success and the error path once the URI step has finished.
            bitmap.recycle()
        }
    }

    private fun setSpinnerItems(readingsList: List<ReadingEntity>) {
        // An empty list leaves the spinner, labels and selection unchanged.
        if (readingsList.isEmpty()) {
            return
        }
        spinnerSet.clear()
        adpater.clear()
        paramsMap.clear()
        // spinnerSet.add returns false for a repeated type, so each type is listed once.
        // Temperature and humidity get the short labels; other types use their label or, failing
        // that, their type. For example, temperature, pm25 labelled "PM2.5" and temperature again
        // give the entries Temp and PM2.5.
        readingsList.forEach {
            when {
                it.type == "temperature" -> {
                    if (spinnerSet.add(it.type)) {
                        adpater.add("Temp")
                        paramsMap["Temp"] = it.type
                    }
                }
                it.type == "humidity" -> {
                    if (spinnerSet.add(it.type)) {
                        adpater.add("Hum")
                        paramsMap["Hum"] = it.type
                    }
                }
                !paramsMap.containsKey(it.type) -> {
                    if (spinnerSet.add(it.type)) {
                        adpater.add(it.label ?: it.type)
                        paramsMap[it.label ?: it.type] = it.type
                    }
                }

            }
        }
        // The first reading always becomes the first spinner entry, because the lists were cleared
        // above. A type already selected is kept while it is still listed; otherwise the first
        // entry is used.
        if (selectedType !in spinnerSet) {
            selectedType = readingsList.get(0).type
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(journeyName: String?): MapGpsJourneyFragment {
            val fragment = MapGpsJourneyFragment()
            val args = Bundle()
            args.putString("JOURNEYNAME", journeyName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        // Both the ticker and any pending poll are stopped here, so neither touches the binding or
        // viewLifecycleOwner after the view is gone.
        timer.cancel()
        handlerRefresh.removeCallbacks(runnableRefresh)
        super.onDestroyView()
    }
}

/**
 * The pattern for the start and end strings that are sent to the server, stored in the view model
 * and parsed back through TimeUtils. It ends in six fraction-of-second digits.
 */
const val JOURNEY_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSS"

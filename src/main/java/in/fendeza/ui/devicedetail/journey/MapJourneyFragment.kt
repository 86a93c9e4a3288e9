/*
 * Shows a journey's readings on a Google map, both while the journey is being recorded and after
 * it ends. Before any journey point exists, location broadcasts recentre the camera and load the
 * closest station's readings, and a monitor request loads the monitor's readings. After that, the
 * shared JourneyViewModel's observers refill both reading lists, the parameter spinner and the
 * pins. The spinner sets selectedType, and addMapPins uses it to draw one coloured marker per
 * point. A completed journey gets per-type averages coloured by parameter ranges. Share and
 * download both take a map snapshot whose uri returns through mapSnapshotUri, and the clicked flag
 * there picks the action.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.gson.JsonObject
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.ApiService
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.common.EventObserver
import `in`.fendeza.common.LocationLiveData
import `in`.fendeza.data.database.entity.JourneyMonitorData
import `in`.fendeza.databinding.FragmentMapJourneyBinding
import `in`.fendeza.services.LocationService
import `in`.fendeza.ui.devicedetail.getDataMarker
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.getBitmapUri
import `in`.fendeza.utils.isLocationPermitted
import `in`.fendeza.utils.provideRepository
import `in`.fendeza.utils.shareImage
import `in`.fendeza.utils.showCustomPermissionPopup
import java.text.DateFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.joda.time.DateTime
import org.joda.time.Seconds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Acts as the callback of DownloadJourneyDataFragment, whose onDelete closes the host activity. It
 * is also the map's snapshot callback, so captureMap can pass this to snapshot.
 */
class MapJourneyFragment : Fragment(), DownloadJourneyDataFragment.DialogInterface,
    GoogleMap.SnapshotReadyCallback {
    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so it is shared with other
     * fragments of the same activity. The receiver, onStart and every observer read it, so they
     * depend on onViewCreated having run.
     */
    private lateinit var journeyViewModel: JourneyViewModel
    /**
     * Starts as the name from the arguments. The current or completed journey observer later
     * replaces it, and startJourney passes it when tracking starts.
     */
    private var journeyName: String? = null
    /**
     * These two flags record which button asked for the map snapshot. The mapSnapshotUri observer
     * reads them to decide between sharing and the download dialog, then clears the one it
     * handled.
     */
    private var shareClicked = false
    private var downloadButtonClicked = false

    /**
     * Holds the monitor's readings, and for a completed journey the monitor averages from
     * setAvgColor.
     */
    private var homeReadingsAdapter: JourneyReadingsAdapter? = null
    /**
     * Holds the nearby station's readings in the mini layout, and for a completed journey the
     * nearby averages.
     */
    private var nearbyHomeReadingsAdapter: JourneyReadingsAdapter? = null


    /**
     * Stays null until getMapAsync delivers the map. Until then, camera moves, snapshots and pins
     * are skipped or fail through the null checks.
     */
    private var mMap: GoogleMap? = null
    private var mSupportMapFragment: SupportMapFragment? = null
    /**
     * Holds the spinner labels. It is created in setSpinner from initViews, so setSpinnerItems can
     * only run after onViewCreated has called initViews.
     */
    private lateinit var adpater: ArrayAdapter<String>
    /**
     * Holds a reading type key, not a spinner label. While it is null, addMapPins draws nothing.
     */
    private var selectedType: String? = null
    /**
     * Holds the last location from the broadcast receiver. The current-location button centres on
     * it and does nothing while it is null.
     */
    private var location: Location? = null
    /**
     * Set from the bindService result and from the connection callbacks, and read by onStop to
     * decide whether to unbind.
     */
    private var bound = false
    private var locationService: LocationService? = null

    private lateinit var binding: FragmentMapJourneyBinding
    /**
     * Holds the reading types already put into the spinner, so each type is added once. The
     * download dialog receives it as EXTRA_PARAMS.
     */
    private var spinnerSet: LinkedHashSet<String> = LinkedHashSet()
    /**
     * Maps a spinner label back to its reading type. For example, "Temp" maps to "temperature".
     */
    private val paramsMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Maps a reading type to its average over the journey, rounded to two decimals by
     * calculateAverages. The nearby map holds station readings and the monitor map holds monitor
     * readings.
     */
    private val nearbyAvgMap: MutableMap<String, Float> = LinkedHashMap()
    private val monitorAvgMap: MutableMap<String, Float> = LinkedHashMap()

    /**
     * A new Timer is made in each onViewCreated. It is cancelled when Stop is pressed and in
     * onDestroyView.
     */
    private lateinit var timer: Timer

    companion object {
        /**
         * Stores the name under "JOURNEYNAME", the key onCreate reads back.
         */
        @JvmStatic
        fun newInstance(journeyName: String?) = MapJourneyFragment().apply {
            arguments = Bundle().apply {
                putString("JOURNEYNAME", journeyName)
            }
        }
    }

    /**
     * Called through DownloadJourneyDataFragment.DialogInterface, which openDownloadDataDialog
     * registers on the dialog.
     */
    override fun onDelete() {
        activity?.finish()
    }

    /**
     * Returns the fragment's own mutable map, so callers see later spinner additions.
     */
    fun getParamsMap() = paramsMap

    fun getMonitorAvgMap() = monitorAvgMap

    fun getLocation(): Location? {
        return location
    }

    fun setLocation(location: Location?) {
        this.location = location
    }

    /**
     * Registered in onStart through LocalBroadcastManager for the "LastLocation" action, and only
     * while the journey is not completed.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            Timber.d("Location Received in journey")

            val location = p1?.getParcelableExtra<Location>("LastLocation") as Location

            // The location is stored before the early return, so the current-location button still
            // has it once journey data exists.
            setLocation(location)
            // Once journey points exist, the journeyLiveData observer drives the map and readings,
            // so the camera is not recentred and no nearby fetch is made.
            if (!journeyViewModel.journeyLiveData.value.isNullOrEmpty()) return
            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(location.latitude, location.longitude))
                .zoom(15f)
                .build()
            mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            // Each broadcast received before the journey has data triggers a new request for the
            // closest station.
            fetchNearbyData(location.latitude, location.longitude)
        }
    }

    /**
     * Asks for the closest station to the given coordinates, using the preferred AQI type. On a
     * failure or an unsuccessful response, it calls itself again at once with the same
     * coordinates, as long as no journey is current. There is no delay between tries.
     */
    private fun fetchNearbyData(latitude: Double, longitude: Double) {
        Timber.d("Narby station api called journey start")
        val apiService = FendezaAuthApi.getInstance().service
        apiService.getClosestStationData(latitude, longitude, Utils.getPreferredAqiType())
            .enqueue(object : Callback<StationEntity> {
                override fun onFailure(call: Call<StationEntity>, t: Throwable) {
                    if (journeyViewModel.currentJourney.value == null) {
                        fetchNearbyData(latitude, longitude)
                    }
                }

                override fun onResponse(
                    call: Call<StationEntity>,
                    response: Response<StationEntity>
                ) {
                    if (response.isSuccessful) {
                        // Stops before touching binding or getString once the fragment is
                        // detached.
                        if (!isAdded) {
                            return
                        }
                        val entity = response.body()
                        if (entity != null) {
                            // Journey points may have arrived while the request was running; they
                            // take priority over the station's current readings.
                            if (!journeyViewModel.journeyLiveData.value.isNullOrEmpty()) {
                                return
                            }
                            if (entity.recentData?.readings != null) {
                                nearbyHomeReadingsAdapter!!.swapData(entity.recentData!!.readings!!)
                            }
                            if (entity.info?.distance != null) {
                                binding.tvDistance.text =
                                    getString(R.string.distance_km_away, entity.info?.distance)
                            }
                            // The station's reading types feed the spinner only in nearby-tracking
                            // mode. Otherwise the monitor's types fill it.
                            if (journeyViewModel.isNearbyTracking && entity.recentData?.readings != null
                                && entity.recentData!!.readings!!.isNotEmpty()
                            ) {
                                setSpinnerItems(entity.recentData?.readings ?: return)
                            }
                        }
                    } else {
                        if (journeyViewModel.currentJourney.value == null) {
                            fetchNearbyData(latitude, longitude)
                        }
                    }
                }
            })
    }

    /**
     * The LocalBinder hands over the LocationService instance. locationCheck uses it to request
     * updates and startJourney uses it to remove them. Before the connection completes,
     * locationService is null and those safe calls do nothing.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocationService.LocalBinder
            locationService = binder.service
            bound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            locationService = null
            bound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            journeyName = it.getString("JOURNEYNAME")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through data binding; every view access goes through binding afterwards.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_map_journey,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the screen view under "JourneyMapScreen".
        FirebaseAnalyticsLogger.logScreenEvent(context, "JourneyMapScreen")

        // initViews runs before the observers are registered, because the observers use both
        // adapters and the spinner adapter it creates.
        initViews()
        initMap()

        // Created before the currentJourney observer, which schedules the duration task on it.
        timer = Timer()

        // The repository gets the application context, so the activity-scoped view model does not
        // hold this fragment's context.
        val factory = JourneyViewmodelFactory(
            provideRepository(requireContext().applicationContext)
        )
        journeyViewModel =
            ViewModelProvider(requireActivity(), factory).get(JourneyViewModel::class.java)

        journeyViewModel.internetAvailable.observe(viewLifecycleOwner,
            Observer {
                // A null value is ignored. Only an explicit false shows the dialog.
                if (it != null && !it) {
                    DialogHelper.showMessageDialog(
                        context,
                        "Please stay connected to internet for the duration of journey.", "OK"
                    )
                }
            })
        // A non-null journey means recording is running. The button text becomes "Stop", which
        // startJourney compares against, and the location settings check starts tracking for the
        // monitor.
        journeyViewModel.currentJourney.observe(viewLifecycleOwner,
            Observer { journey ->
                if (journey != null) {
                    locationCheck(journeyViewModel.deviceId.value)
                    journeyName = journey.name
                    binding.tvStart.text = "Stop"
                    binding.spinnerJourney.visibility = View.VISIBLE
                    binding.lineTop.visibility = View.VISIBLE
                    binding.tvDuration.visibility = View.VISIBLE
                    // Starts at once and repeats every 1000 ms, refreshing the elapsed time since
                    // the journey start.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own thread, so the view update is
                            // posted to the UI thread. It is skipped when the fragment has no
                            // activity.
                            activity?.runOnUiThread {
                                // For example, a start 3725 seconds ago is shown as "Duration 1
                                // hrs 2 min 5 sec ".
                                var timeSeconds = Seconds.secondsBetween(
                                    journey.startDate,
                                    DateTime()
                                ).seconds
                                binding.tvDuration.text = formatSeconds(timeSeconds, true)
                            }
                        }

                    }, 0, 1000)
                }
            })
        journeyViewModel.journeyLiveData.observe(viewLifecycleOwner,
            Observer { data ->
                if (data.isNullOrEmpty()) return@Observer
                // The last element is treated as the latest point, and its readings fill both
                // lists.
                val value = data[data.size - 1]

                if (value.readings != null) {
                    homeReadingsAdapter!!.swapData(value.readings!!)
                }
                if (value.nearbyReadings != null) {
                    nearbyHomeReadingsAdapter!!.swapData(value.nearbyReadings!!)
                }

                if (value.nearbyDistance != null) {
                    binding.tvDistance.text =
                        getString(R.string.distance_km_away, value.nearbyDistance.toString())
                }
                // The spinner follows the tracked source. If that source's list is null, the
                // observer returns before addMapPins for this update.
                if (journeyViewModel.isNearbyTracking) {
                    setSpinnerItems(value.nearbyReadings ?: return@Observer)
                } else {
                    setSpinnerItems(value.readings ?: return@Observer)
                }

                // Pins are redrawn from every point, not just the newest one.
                addMapPins(data)
            })

        journeyViewModel.mapSnapshotUri.observe(viewLifecycleOwner,
            EventObserver {
                // Sharing needs a completed journey. selectedType goes into the message as the
                // type key, and the duration has no "Duration" prefix.
                if (shareClicked) {
                    journeyViewModel.completedJourney.value?.let { journey ->
                        if (journeyViewModel.isNearbyTracking) {
                            val message: String = requireContext().getString(
                                R.string.journey_share_text_nearby,
                                journey.name,
                                selectedType,
                                formatSeconds(
                                    Seconds.secondsBetween(
                                        journey.startDate,
                                        journey.endDate
                                    ).seconds, false
                                )
                            )
                            requireContext().shareImage(it, message)
                        } else {
                            val message: String = requireContext().getString(
                                R.string.journey_share_text,
                                journey.name,
                                selectedType,
                                formatSeconds(
                                    Seconds.secondsBetween(
                                        journey.startDate,
                                        journey.endDate
                                    ).seconds, false
                                )
                            )
                            requireContext().shareImage(it, message)
                        }
                    }
                    // The flag is cleared even when no completed journey was available to share.
                    shareClicked = false
                } else if (downloadButtonClicked) {
                    openDownloadDataDialog()
                    downloadButtonClicked = false
                }
            })

        journeyViewModel.completedJourney.observe(
            viewLifecycleOwner,
            Observer { journey ->
                if (journey != null) {
                    // Marks the journey completed so onStart no longer binds the location service
                    // or registers the receiver.
                    journeyViewModel.isJourneyCompleted = true
                    journeyName = journey.name
                    binding.spinnerJourney.visibility = View.VISIBLE
                    binding.ivCurrentLocation.visibility = View.GONE
                    // An empty label matches neither "Start" nor "Stop", so startJourney does
                    // nothing from here on.
                    binding.tvStart.text = ""
                    binding.tvJourneyTitle.text = journey.name
                    binding.tvNearbyStation.text = "Average Outdoor Air quality"
                    binding.tvDistance.visibility = View.GONE
                    binding.line.visibility = View.GONE
                    binding.lineTop.visibility = View.VISIBLE
                    binding.ivDownload.visibility = View.VISIBLE
                    binding.ivShare.visibility = View.VISIBLE
                    binding.tvDuration.visibility = View.VISIBLE
                    binding.tvAvgLbl.visibility = View.VISIBLE
                    val startDate = journey.startDate
                    val endDate = journey.endDate
                    // Produces text such as "From <start> to <end>,  Duration 0 hrs 45 min 0 sec
                    // ". The times use the short format of the default locale, and endDate must be
                    // set.
                    binding.tvDuration.text =
                        "From " + DateFormat.getTimeInstance(DateFormat.SHORT)
                            .format(
                                startDate.toDate()
                            ) + " to " + DateFormat.getTimeInstance(DateFormat.SHORT).format(
                            endDate!!.toDate()
                        ) + ",  " + formatSeconds(
                            Seconds.secondsBetween(
                                journey.startDate,
                                journey.endDate
                            ).seconds, true
                        )

                    if (journeyViewModel.shownDownloadDialogOnStart) {
                        // Posted, so the click runs after this observer returns and follows the
                        // same snapshot path as a user tap.
                        binding.ivDownload.post { binding.ivDownload.performClick() }
                    }
                } else {
                    // With no completed journey, the monitor's current readings are loaded, unless
                    // tracking uses the nearby station.
                    if (!journeyViewModel.isJourneyCompleted && !journeyViewModel.isNearbyTracking) {
                        fetchMonitorData()
                    }

                }
            })

        journeyViewModel.completedJourneyData.observe(
            viewLifecycleOwner,
            Observer { data ->
                if (data != null) {
                    // Averages must be computed first, because fetchParameterDetails colours them
                    // through setAvgColor, which reads monitorAvgMap and nearbyAvgMap.
                    calculateAverages()
                    fetchParameterDetails()
                    if (data.isNotEmpty()) {
                        binding.tvMonitorName.text = data[0].deviceName
                        // Every point adds its reading types, so the spinner covers types that
                        // appear anywhere in the journey.
                        data.forEach {
                            if (journeyViewModel.isNearbyTracking && it.nearbyReadings != null) {
                                setSpinnerItems(it.nearbyReadings!!)
                            } else if (it.readings != null) {
                                setSpinnerItems(it.readings!!)
                            }
                        }
                        addMapPins(data)
                    }
                }
            })
        // In nearby mode, the monitor's readings section is hidden.
        if (journeyViewModel.isNearbyTracking) {
            binding.journeyMonitorDataContainer.visibility = View.GONE
        }
    }

    /**
     * Posts {"monitors": deviceId} and keeps the monitor whose info.deviceUid equals that id. Like
     * fetchNearbyData, it retries at once while no journey is current. It does nothing when
     * deviceId is null.
     */
    private fun fetchMonitorData() {
        if (journeyViewModel.deviceId.value == null) return

        binding.progressBarGroup.visibility = View.VISIBLE
        val jsonObject = JsonObject().apply {
            addProperty("monitors", journeyViewModel.deviceId.value!!)
        }
        val apiService = FendezaAuthApi.getInstance().service
        apiService.getMonitorData(jsonObject).enqueue(object : Callback<MonitorStationsModel> {
            override fun onFailure(call: Call<MonitorStationsModel>, t: Throwable) {
                binding.progressBarGroup.visibility = View.GONE
                if (journeyViewModel.currentJourney.value == null) {
                    fetchMonitorData()
                }
            }

            override fun onResponse(
                call: Call<MonitorStationsModel>,
                response: Response<MonitorStationsModel>
            ) {
                // Stops before touching the views if the fragment was detached during the request.
                if (!isAdded) return
                if (response.isSuccessful) {
                    binding.progressBarGroup.visibility = View.GONE
                    // Once journey points exist, the journeyLiveData observer owns the readings,
                    // so this response is dropped.
                    if (journeyViewModel.journeyLiveData.value != null) {
                        if (!journeyViewModel.journeyLiveData.value.isNullOrEmpty()) {
                            return
                        }
                    }
                    val model = response.body()
                    val monitorEntity =
                        if (model != null && model.monitors != null) {
                            model.monitors!!.filter {
                                it.info.deviceUid == journeyViewModel.deviceId.value!!
                            }
                                .firstOrNull()
                        } else {
                            null
                        }
                    if (monitorEntity != null) {
                        if (monitorEntity.info.deviceName != null) {
                            binding.tvMonitorName.text = monitorEntity.info.deviceName
                        }
                        // Only a non-empty reading list updates the adapter and spinner; the
                        // monitor name is set regardless.
                        if (monitorEntity.recentData?.readings != null && monitorEntity.recentData!!.readings!!.isNotEmpty()) {
                            homeReadingsAdapter?.swapData(
                                monitorEntity.recentData!!.readings!!
                            )
                            setSpinnerItems(monitorEntity.recentData?.readings ?: return)
                            if (journeyViewModel.journeyLiveData != null && journeyViewModel.journeyLiveData.value != null) {
                                addMapPins(journeyViewModel.journeyLiveData.value!!)
                            }
                        }

                    }

                } else {
                    if (journeyViewModel.currentJourney.value == null) {
                        fetchMonitorData()
                    }
                }
            }
        })
    }


    /**
     * Clears every marker and draws one per point that has a reading of selectedType. The reading
     * list used is the nearby or the monitor list, depending on the tracking mode.
     */
    private fun addMapPins(value: List<JourneyMonitorData>) {
        if (selectedType == null) return
        if (mMap != null && value.isNotEmpty()) {
            mMap?.clear()
            val builder = LatLngBounds.Builder()
            var hasPoint = false

            value.forEach { data ->

                val list = if (journeyViewModel.isNearbyTracking) {
                    // A point without readings of the selected type gets no marker and does not
                    // count toward the camera bounds.
                    data.nearbyReadings
                } else {
                    data.readings
                }

                if (!list.isNullOrEmpty()) {

                    val latLng = LatLng(data.lat, data.lon)
                    val entity = list.filter { it.type == selectedType }
                    if (entity.isEmpty()) return@forEach

                    // Only the first matching reading of a point is used. Its value is rounded for
                    // the marker label, so 37.6 shows "38".
                    entity.firstOrNull()?.let {
                        builder.include(latLng)
                        hasPoint = true
                        // Without a context the whole method returns here. The map stays cleared
                        // and the camera is not moved.
                        context ?: return
                        // The title is the sum of the reading's and position's hash codes. The
                        // icon comes from getDataMarker with the reading's colour.
                        val markerOptions = MarkerOptions()
                            .position(latLng)
                            .title("${it.hashCode() + latLng.hashCode()}")
                            .icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    getDataMarker(
                                        context,
                                        it.color,
                                        "${Math.round(it.value)}"
                                    )
                                )
                            )

                        mMap?.addMarker(markerOptions)
                    }
                }


            }
            // LatLngBounds.Builder.build needs at least one included point, so the camera is left
            // alone when nothing was drawn.
            if (!hasPoint) return
            val bounds = builder.build()
            // Fits all drawn points with 100 pixels of padding.
            mMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        }
    }

    private fun initViews() {
        binding.tvJourneyTitle.text = journeyName
        binding.tvStart.setOnClickListener {
            startJourney()
        }
        // Monitor readings wrap in rows and are centred; the nearby list below starts at the left
        // edge.
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
            justifyContent = JustifyContent.CENTER
        }
        binding.rvParametersContainer.layoutManager = layoutManager
        binding.rvParametersContainer.setHasFixedSize(true)
        binding.rvParametersContainer.isNestedScrollingEnabled = false
        // Stable ids let the RecyclerView match items across swapData calls.
        homeReadingsAdapter = JourneyReadingsAdapter().apply {
            setHasStableIds(true)
        }
        binding.rvParametersContainer.adapter = homeReadingsAdapter

        val nearbyLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvNearbyParametersContainer.layoutManager = nearbyLayoutManager
        binding.rvNearbyParametersContainer.setHasFixedSize(true)
        binding.rvNearbyParametersContainer.isNestedScrollingEnabled = false
        nearbyHomeReadingsAdapter = JourneyReadingsAdapter().apply {
            setHasStableIds(true)
        }
        // Set before the adapter is attached, so the nearby list uses its compact item layout from
        // the start.
        nearbyHomeReadingsAdapter!!.useMini = true
        binding.rvNearbyParametersContainer.adapter = nearbyHomeReadingsAdapter

        binding.ivShare.setOnClickListener {
            FirebaseAnalyticsLogger.logActionEvent(context, "JourneyShareAction")
            // The flag is set before captureMap, because the snapshot result arrives later through
            // onSnapshotReady and mapSnapshotUri.
            shareClicked = true
            captureMap()
        }

        binding.ivDownload.setOnClickListener {
            FirebaseAnalyticsLogger.logActionEvent(context, "JourneyDownloadAction")
            downloadButtonClicked = true
            captureMap()
        }
        binding.ivCurrentLocation.setOnClickListener {
            // Does nothing until the first location broadcast has arrived.
            if (location != null) {
                val cameraPosition = CameraPosition.Builder()
                    .target(LatLng(location!!.latitude, location!!.longitude))
                    .zoom(15f)
                    .build()
                mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
        }
        // Runs last, creating adpater before any observer can call setSpinnerItems.
        setSpinner()
    }

    private fun setSpinner() {
        // The adapter starts empty; setSpinnerItems adds labels as reading types appear.
        adpater = object : ArrayAdapter<String>(
            requireContext(),
            R.layout.spinner_historic_item
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // Passing null for convertView inflates each dropdown row anew, so the blue colour
                // given to the selected row is not carried onto another row.
                val view = super.getDropDownView(position, null, parent)
                if (position == binding.spinnerJourney.selectedItemPosition) (view as TextView).setTextColor(
                    ContextCompat.getColor(context, R.color.theme_blue)
                )
                return view
            }
        }
        adpater.setDropDownViewResource(R.layout.spinner_historic_dropdown_item);

        binding.spinnerJourney.adapter = adpater
        binding.spinnerJourney.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                val key: String = parent!!.getItemAtPosition(pos).toString()
                // Converts the label to its type key. A label missing from paramsMap gives null,
                // and addMapPins then draws nothing.
                selectedType = getParamsMap()[key]

                ((journeyViewModel.completedJourneyData.value
                    ?: journeyViewModel.journeyLiveData.value)?.let {
                    // Completed journey data takes priority over live data when redrawing pins.
                    addMapPins(it)
                })
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
    }

    private fun startJourney() {
        // The button's text is the state. "Stop" comes from the currentJourney observer, and an
        // empty label after completion matches neither branch.
        if (binding.tvStart.text.equals("Start")) {
            journeyViewModel.startLocationTracking(journeyName)
        } else if (binding.tvStart.text.equals("Stop")) {
            // Stopping is refused only when connectivity is known to be missing. A null value lets
            // it proceed.
            if (journeyViewModel.internetAvailable.value != null && !journeyViewModel.internetAvailable.value!!) {
                DialogHelper.showMessageDialog(
                    context,
                    "No internet, please check your internet connectivity",
                    "OK"
                )
                return
            }
            // Stops the duration updates before tracking is stopped.
            timer.cancel()
            // A journey with no recorded points is deleted, and closing the dialog finishes the
            // activity. Tracking is still stopped below.
            if (journeyViewModel.journeyLiveData.value.isNullOrEmpty()) {
                journeyViewModel.deleteJourney(journeyViewModel.currentJourney.value)
                DialogHelper.showMessageDialog(
                    activity,
                    "No data recorded for journey. Please ensure your monitor is connected to internet and then start a new journey.",
                    "Ok"
                ) {
                    activity?.finish()
                }
            }
            journeyViewModel.stopLocationTracking()
            // Also removes the service's updates directly; this does nothing while the service is
            // not bound.
            locationService?.removeLocationUpdates()
        }
    }

    /**
     * Groups every point's readings by type, separately for monitor and nearby readings, and
     * stores each type's mean in monitorAvgMap and nearbyAvgMap. For example, values 10, 11 and
     * 12.5 give 33.5 / 3 = 11.1666…, stored as 11.17. The maps are not cleared first, so only the
     * types present are overwritten.
     */
    private fun calculateAverages() {
        // Uses the completed journey's data when present, otherwise the live data. It returns
        // without change when both are null.
        val data =
            journeyViewModel.completedJourneyData.value ?: journeyViewModel.journeyLiveData.value
                ?: return
        val counterMap: MutableMap<String, ArrayList<ReadingEntity>> = LinkedHashMap()
        val nearbyCounterMap: MutableMap<String, ArrayList<ReadingEntity>> = LinkedHashMap()
        // Locale.US gives a '.' decimal separator, which toFloatOrNull can parse. Without
        // grouping, 1234.5 stays "1234.5" instead of "1,234.5".
        val format = NumberFormat.getNumberInstance(Locale.US)
        format.isGroupingUsed = false
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = 2

        data.forEach {
            if (it.readings != null) {
                it.readings!!.forEach { reading ->
                    if (counterMap.containsKey(reading.type)) {
                        counterMap[reading.type]!!.add(reading)
                    } else {
                        counterMap[reading.type!!] = arrayListOf(reading)
                    }
                }
            }
            if (it.nearbyReadings != null) {
                it.nearbyReadings!!.forEach { reading ->
                    if (nearbyCounterMap.containsKey(reading.type)) {
                        nearbyCounterMap[reading.type]!!.add(reading)
                    } else {
                        nearbyCounterMap[reading.type!!] = arrayListOf(reading)
                    }
                }
            }

        }
        counterMap.forEach { entry ->
            var sum = 0F
            entry.value.forEach {
                sum += it.value
            }
            // A type only gets an entry once it has a reading, so the divisor is never zero.
            val value = sum / entry.value.size
            val number = format.format(value)
            // This keeps at most two decimals in US format without grouping. 12.3456 gives
            // "12.35", which becomes 12.35. Text that toFloatOrNull cannot parse falls back to
            // the truncated value.
            monitorAvgMap[entry.key] = number.toFloatOrNull() ?: value.toInt().toFloat()
        }
        nearbyCounterMap.forEach { entry ->
            var sum = 0F
            entry.value.forEach {
                sum += it.value
            }
            val value = sum / entry.value.size
            val number = format.format(value)
            // Same rounding and fallback as for the monitor averages.
            nearbyAvgMap[entry.key] = number.toFloatOrNull() ?: value.toInt().toFloat()
        }


    }

    private fun initMap() {
        // Looks up the child SupportMapFragment with id map once, and reuses it on later calls.
        if (mSupportMapFragment == null) {
            mSupportMapFragment =
                childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        }
        mSupportMapFragment?.getMapAsync { googleMap ->
            mMap = googleMap
            // The my-location layer needs one of the two location permissions, so it is enabled
            // only when fine or coarse location is granted.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap.isMyLocationEnabled = true
            }
            // The built-in button is hidden; ivCurrentLocation recentres on the broadcast location
            // instead.
            mMap?.uiSettings?.isMyLocationButtonEnabled = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Completed journeys need no live location, so neither the service nor the receiver is set
        // up for them.
        if (!journeyViewModel.isJourneyCompleted) {
            // BIND_AUTO_CREATE starts the service if it is not running. bound holds whether the
            // bind request was accepted.
            bound = activity?.bindService(
                Intent(context, LocationService::class.java), serviceConnection,
                Context.BIND_AUTO_CREATE
            ) == true
            LocalBroadcastManager.getInstance(requireContext().applicationContext).registerReceiver(
                broadcastReceiver, IntentFilter(
                    "LastLocation"
                )
            )
        }
    }


    override fun onStop() {
        // bound becomes true once bindService succeeds, so an unbind also runs if the connection
        // never completed.
        if (bound) {
            activity?.unbindService(serviceConnection)
            bound = false
        }
        // Runs whether or not onStart registered the receiver.
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .unregisterReceiver(broadcastReceiver)
        super.onStop()
    }

    override fun onDestroyView() {
        // Stops the duration task before the view and its binding go away.
        timer.cancel()
        super.onDestroyView()
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    val requestPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            when {
                // Either permission is enough, as in isLocationPermitted, which locationCheck
                // asks.
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                    // Retries the settings check for the current journey's monitor after
                    // permission is granted. deviceId must be non-null here.
                    journeyViewModel.currentJourney.value?.let {
                        locationCheck(it.deviceId!!)
                    }
                }
            }
        }

    /**
     * With permission, it checks the device location settings against LocationLiveData's request.
     * It then starts service updates for the device or asks the system to fix the settings.
     * Without permission, it first shows the custom explanation popup.
     */
    private fun locationCheck(deviceId: String?) {
        if (isLocationPermitted(requireContext())) {
            val locationRequest = LocationLiveData.locationRequest
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)  // location dialog will always show up even if already on
            val result: Task<LocationSettingsResponse> =
                LocationServices.getSettingsClient(requireActivity())
                    .checkLocationSettings(builder.build())
            result.addOnSuccessListener {
                // Requests updates only if the service is already bound. Otherwise this call does
                // nothing.
                locationService?.requestLocationUpdates(deviceId)
            }
            // Only resolvable failures start the system dialog, with request code 999. If sending
            // that intent fails, or the failure is of another kind, nothing is shown.
            result.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // Location settings are not satisfied but this can be fixed
                    try {
                        exception.startResolutionForResult(
                            requireActivity(),
                            999
                        )
                    } catch (ex: IntentSender.SendIntentException) {
                    }
                }
            }
        } else {
            showCustomPermissionPopup(requireActivity(),
                getString(R.string.location_permission_title),
                getString(R.string.location_permission_desc)
            ) {
                // The system permission request runs only when the user accepts the popup.
                if (it) {
                    requestPermissionsLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            }
        }
    }

    /**
     * Splits a second count into hours, minutes and seconds with integer division. For example,
     * 3725 gives 1 hour, 125 seconds left, 2 minutes and 5 seconds: "Duration 1 hrs 2 min 5 sec "
     * with prefix, and the same without "Duration " when prefix is false. The text always ends
     * with a space.
     */
    fun formatSeconds(timeInSeconds: Int, prefix: Boolean): String {
        val hours = timeInSeconds / 3600
        val secondsLeft = timeInSeconds - hours * 3600
        val minutes = secondsLeft / 60
        val seconds = secondsLeft - minutes * 60


        val builder = StringBuilder()
        if (prefix) {
            builder.append("Duration ")
        }
        builder.append(hours)
            .append(" hrs ")
            .append(minutes)
            .append(" min ")
            .append(seconds)
            .append(" sec ")
        return builder.toString()
    }

    private fun openDownloadDataDialog() {
        val dialog = DownloadJourneyDataFragment()
        val bundle = Bundle()
        // The dialog gets the monitor id, the non-GPS flag and the types seen in the spinner.
        // LinkedHashSet is Serializable, which lets it go into the bundle.
        bundle.putString("extra_device_id", journeyViewModel.deviceId.value)
        bundle.putBoolean("extra_is_gps_journey", false)
        bundle.putSerializable("EXTRA_PARAMS", spinnerSet)
        dialog.arguments = bundle
        // Registers this fragment as the dialog's callback, so onDelete can close the activity.
        dialog.setDialogInterface(this)
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    private fun captureMap() {
        // snapshot is asynchronous and reports back through onSnapshotReady. Only exceptions
        // thrown by the call itself reach the catch.
        if (mMap != null) {
            try {
                mMap?.snapshot(this)
            } catch (e: Exception) {
                DialogHelper.showMessageDialog(
                    activity,
                    resources.getString(R.string.something_went_wrong_text),
                    resources.getString(R.string.ok)
                )
            }

        } else {
            // With no map, the error dialog is shown only while an activity is attached.
            if (activity != null) {
                DialogHelper.showMessageDialog(
                    activity,
                    resources.getString(R.string.something_went_wrong_text),
                    resources.getString(R.string.ok)
                )
            }
        }
    }

    override fun onSnapshotReady(snapshot: Bitmap?) {
        // Calling the routine to save the snapshot
        if (snapshot == null) return
        // getBitmapUri saves the bitmap and returns its uri. A null uri is turned into an
        // exception so it reaches the same error dialog as a failed write.
        try {
            val filepath =
                getBitmapUri(requireContext(), snapshot)
                    ?: throw NullPointerException("File uri is null")
            // setFileUri posts the uri to mapSnapshotUri, to which sharing and downloading react.
            journeyViewModel.setFileUri(filepath)
        } catch (e: Exception) {
            Timber.d(e)
            DialogHelper.showMessageDialog(
                activity,
                resources.getString(R.string.something_went_wrong_text),
                resources.getString(R.string.ok)
            )
        } finally {
            // The bitmap is recycled in every case after the attempt, so it must not be used once
            // this method returns.
            snapshot.recycle()
        }
    }

    /**
     * Uses cached parameter details when they hold at least one range. Otherwise it fetches them
     * and stores the response under "pref_parameter_details" before colouring the averages. A
     * failed request only hides the progress bar.
     */
    private fun fetchParameterDetails() {
        PreferencesManager.getParameterDetails()?.run {
            if (!rangeList.isNullOrEmpty()) {
                setAvgColor(this)
                return
            }
        }
        binding.progressBarGroup.visibility = View.VISIBLE
        val apiService: ApiService = FendezaAuthApi.getInstance().service
        apiService.getParameterDetails(Utils.getPreferredAqiType())
            .enqueue(object :
                Callback<ParameterDetails> {
                override fun onFailure(call: Call<ParameterDetails>, t: Throwable) {
                    binding.progressBarGroup.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<ParameterDetails>,
                    response: Response<ParameterDetails>
                ) {
                    if (!isAdded) return
                    binding.progressBarGroup.visibility = View.GONE
                    // An empty body leaves the averages uncoloured.
                    val data = response.body() ?: return
                    PreferencesManager.putObject(
                        "pref_parameter_details",
                        data
                    )
                    setAvgColor(data)
                }

            })
    }

    private fun setAvgColor(parameterDetails: ParameterDetails) {
        // Replaces the live readings in both lists with the averages, coloured by range.
        homeReadingsAdapter?.swapData(parseAvgColor(parameterDetails, monitorAvgMap))

        nearbyHomeReadingsAdapter?.swapData(parseAvgColor(parameterDetails, nearbyAvgMap))

    }

    private fun parseAvgColor(
        parameterDetails: ParameterDetails,
        map: Map<String, Float>
    ): ArrayList<ReadingEntity> {
        val list = arrayListOf<ReadingEntity>()
        // Types with no matching range entry are left out, so their average gets no card.
        map.forEach { entry ->
            val range = parameterDetails.rangeList.filter {
                it.type == entry.key
            }.getOrNull(0) ?: return@forEach
            // The colour comes from the first range bound above the average. When the average is
            // not below any bound, the last colour is used. colors needs an
            // entry for each index reached.
            var index = range.colors.size - 1
            for (i in range.ranges) {
                val rangeValue = i.toFloat()
                if (entry.value < rangeValue) {
                    index = range.ranges.indexOf(rangeValue)
                    break
                }
            }
            // The label comes from the range's name, and the colour from the index the loop chose.
            val reading = ReadingEntity(
                color = range.colors[index],
                label = range.name,
                type = entry.key,
                value = entry.value.toFloat()
            )
            list.add(reading)
        }
        return list
    }

    private fun setSpinnerItems(data: List<ReadingEntity>) {
        // Adds each reading type to the spinner once, in first-seen order. Temperature is shown as
        // "Temp" and humidity as "Hum". Other types use their label, then their name, then the
        // type itself. Two types with the same label both appear, but paramsMap keeps only the
        // later one.
        if (data.isEmpty()) return
        data.forEach {
            when {
                it.type == "temperature" -> {
                    // spinnerSet.add returns false for a type already present, so adpater and
                    // paramsMap are changed only on first sight.
                    if (spinnerSet.add(it.type!!)) {
                        adpater.add("Temp")
                        paramsMap["Temp"] = it.type!!
                    }
                }
                it.type == "humidity" -> {
                    if (spinnerSet.add(it.type!!)) {
                        adpater.add("Hum")
                        paramsMap["Hum"] = it.type!!
                    }
                }
                else -> {
                    if (spinnerSet.add(it.type!!)) {
                        adpater.add(it.label ?: it.name ?: it.type)
                        // The map key is the same fallback text that was just added to the
                        // spinner, so onItemSelected can find it.
                        paramsMap[(it.label ?: it.name ?: it.type)!!] = it.type!!
                    }
                }
            }
        }
        // The first reading's type is selected only when no type has been selected yet.
        if (selectedType == null) selectedType = data[0].type
    }
}

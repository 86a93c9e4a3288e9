/*
 * Shows one device's GPS journeys, fetched from the server, and lets the user narrow them to
 * today, the last 7 or 30 days, or a picked date range. onCreate wires the filter controls,
 * attaches the adapter and starts the request; a successful response replaces the full journey
 * list and applies the Today filter. Each filter pass builds a new list on an IO coroutine and
 * hands it to the adapter on the main thread. Row taps either open a journey screen or a download
 * dialog, whose progress comes back as sticky EventBus events shown as snackbars or a dialog.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.DeviceJourneyListModel
import `in`.fendeza.api.model.ListGpsJourneyItem
import `in`.fendeza.databinding.ActivityGpsJourneyListBinding
import `in`.fendeza.event.DownloadDataEvent
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.SnackBarHelper
import `in`.fendeza.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is itself the (action, journey) callback handed to the adapter, so row clicks
 * arrive in invoke.
 */
class GpsJourneyListActivity : AppCompatActivity(), Function2<String, ListGpsJourneyItem, Unit> {

    lateinit var binding: ActivityGpsJourneyListBinding
    private var snackbar: Snackbar? = null
    /**
     * Used for the 7 and 30 day range labels, for example "03 Mar - 10 Mar".
     */
    var formatter = DateTimeFormat.forPattern("dd MMM")

    /**
     * Millis for local midnight of the picked start and end dates; both stay null until the user
     * picks them in openDatePicker.
     */
    var customStartTime: Long? = null
    var customEndTime: Long? = null

    val sdfDDMMYYYY = SimpleDateFormat("dd/MM/yyyy")
    val calendar: Calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * Full unfiltered journey list from the last successful response; filters read a copy of it
     * and never change it.
     */
    val list: ArrayList<ListGpsJourneyItem> = ArrayList<ListGpsJourneyItem>()

    val mGpsJourneyListAdapter by lazy {
        GpsJourneyListAdapter(this, list, this)
    }

    /**
     * With no device id in the intent, journeyList returns before sending any request.
     */
    private val deviceId: String? by lazy {
        intent?.getStringExtra("extra_device_id")
    }

    override fun invoke(type: String, journey: ListGpsJourneyItem) {
        // "Download" is the action string for the download control; any other action opens the
        // journey screen.
        if (type == "Download") {
            openDownloadDataDialog(journey)
        } else if (!journey.end_time.isNullOrEmpty()) {

            // A non-empty end_time means the journey is finished, so both bounds and the completed
            // flag are passed.
            val intent = Intent(this, JourneyActivity::class.java)
                    .putExtra("extra_device_id", journey.device_uid)
                    .putExtra("extra_journey_start_time", journey.start_time)
                    .putExtra("extra_journey_end_time", journey.end_time)
                    .putExtra("extra_journey_id", journey.id)
                    .putExtra("extra_gps_only_journey", true)
                    .putExtra("EXTRA_IS_JOURNEY_COMPLETED", true)
                    .putExtra("EXTRA_JOURNEY_NAME", journey.name)

            startActivity(intent)
        } else {
            // Without an end time the journey is treated as still running: only the start time is
            // sent, plus its timezone.
            val intent = Intent(this, JourneyActivity::class.java)
                    .putExtra("extra_device_id", journey.device_uid)
                    .putExtra("extra_journey_id", journey.id)
                    .putExtra("extra_journey_start_time", journey.start_time)
                    .putExtra("EXTRA_JOURNEY_TIMEZONE", journey.timezone)
                    .putExtra("EXTRA_JOURNEY_NAME", journey.name)
                    .putExtra("extra_gps_only_journey", true)
                    .putExtra("HOME_PLUS_JOURNEY_FLOW", false)


            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gps_journey_list)

        initTabs()
        setupJourneyList()
        journeyList()
    }

    private fun initTabs() {
        binding.icBack.setOnClickListener { finish() }

        binding.tvCustomStart.setOnClickListener {
            openDatePicker(true)
        }
        binding.tvCustomEnd.setOnClickListener {
            openDatePicker(false)
        }
        binding.btnCustomSubmit.setOnClickListener {
            if (customStartTime != null && customEndTime != null) {
                filterJourneyData(FilterTab.CUSTOM)
            } else {
                Toast.makeText(this, "Select date", Toast.LENGTH_SHORT).show()
            }
        }

        // Every radio change hides the custom date row and shows the period label, except the
        // custom tab, which does the opposite.
        binding.radioGroupSection.setOnCheckedChangeListener { group, checkedId ->

            //If one of the radio buttons is checked, perform calculation
            if (checkedId != -1 && group.findViewById<RadioButton>(checkedId).isChecked) {

                binding.llCustom.visibility = View.GONE
                binding.tvTimePeriod.visibility = View.VISIBLE

                if (checkedId == R.id.rb_today) {
                    filterJourneyData(FilterTab.TODAY)
                } else if (checkedId == R.id.rb_last7) {
                    filterJourneyData(FilterTab.LAST7)
                } else if (checkedId == R.id.rb_last30) {
                    filterJourneyData(FilterTab.LAST30)
                } else if (checkedId == R.id.rb_custom) {
                    binding.llCustom.visibility = View.VISIBLE
                    binding.tvTimePeriod.visibility = View.GONE
                    // Refilters with any dates already picked; if either date is still null, the
                    // custom branch adds nothing and "no data" is shown.
                    filterJourneyData(FilterTab.CUSTOM)
                }
            }
        }
    }

    /**
     * The picked date is built as a "dd/MM/yyyy" string, parsed back to millis, and also shown as
     * the label. monthOfYear is 0-based, so monthOfYear 2 with dayOfMonth 5 gives "05/03/<year>".
     */
    private fun openDatePicker(isStartDate: Boolean) {
        val datePickerDialog = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    val monthText = (if (monthOfYear < 9) "0" else "") + (monthOfYear + 1)
                    val dayText = (if (dayOfMonth >= 10) "" else "0") + dayOfMonth
                        val dateText = "$dayText/$monthText/$year"
                    try {
                        // Parsed in the device's default timezone, so the stored millis are local
                        // midnight of the picked day, which LocalDate.fromDateFields turns back
                        // into the same day later.
                        val date = sdfDDMMYYYY.parse(dateText)
                        if (isStartDate) {
                            customStartTime = date?.time
                            binding.tvCustomStart.text = dateText
                        } else {
                            customEndTime = date?.time
                            binding.tvCustomEnd.text = dateText
                        }
                    } catch (e: Exception) {
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )

        // The calendar is created once on first use, so dates after that moment cannot be picked.
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    private fun filterJourneyData(type: FilterTab) {
        binding.tvNoData.visibility = View.GONE
        // A snapshot is taken on the main thread so the background loop is not affected if a later
        // response clears and refills the shared list.
        val list = ArrayList(this.list)

        lifecycleScope.launch(Dispatchers.IO) {
            val filterList = arrayListOf<ListGpsJourneyItem>()
            try {
                when (type) {
                    FilterTab.TODAY -> {
                        val fmt: DateTimeFormatter? = DateTimeFormat.forPattern("dd MMM, EEEE")
                        // Start of today in local time; a journey counts only if its start, read
                        // in its own timezone, is strictly after this.
                        val cutoff = LocalDate.now().toDateTimeAtStartOfDay().toLocalDateTime()
                        launch(Dispatchers.Main) {
                            binding.tvTimePeriod.text = "${fmt?.print(cutoff)}"
                        }

                        for (item in list) {
                            val timeStamp = item.start_time
                            var timezone = item.timezone
                            if (timezone == null) {
                                timezone = TimeUtils.getPhoneTimeZone()
                            }

                            // The phone timezone stands in when a journey has none. If this
                            // returns null, the thrown exception reaches the catch below and the
                            // unfiltered list is shown.
                            val dateTimeWithTimeZone = TimeUtils.getDateTimeWithTimeZone(timeStamp, "yyyy-MM-dd HH:mm:ss.SSSSSS", timezone)!!
                            if (dateTimeWithTimeZone.toLocalDateTime().isAfter(cutoff)) {
                                filterList.add(item)
                            }
                        }
                    }

                    FilterTab.LAST7 -> {
                        // For today 10 Mar the cutoff is 3 Mar 00:00, so journeys from 3 Mar
                        // 00:00:00.000001 through today are kept.
                        val cutoff = LocalDate.now().minusDays(7).toDateTimeAtStartOfDay().toLocalDateTime()
                        launch(Dispatchers.Main) {
                            binding.tvTimePeriod.text = "${formatter.print(cutoff)} - ${formatter.print(LocalDate.now())}"
                        }
                        for (item in list) {
                            val timeStamp = item.start_time
                            var timezone = item.timezone
                            if (timezone == null) {
                                timezone = TimeUtils.getPhoneTimeZone()
                            }
                            val dateTimeWithTimeZone = TimeUtils.getDateTimeWithTimeZone(timeStamp, "yyyy-MM-dd HH:mm:ss.SSSSSS", timezone)!!

                            if (dateTimeWithTimeZone.toLocalDateTime().isAfter(cutoff)) {
                                filterList.add(item)
                            }
                        }
                    }

                    FilterTab.LAST30 -> {
                        // Same rule as the 7 day tab with a 30 day window; today 31 Mar gives a
                        // cutoff of 1 Mar 00:00.
                        val cutoff = LocalDate.now().minusDays(30).toDateTimeAtStartOfDay().toLocalDateTime()
                        launch(Dispatchers.Main) {
                            binding.tvTimePeriod.text = "${formatter.print(cutoff)} - ${formatter.print(LocalDate.now())}"
                        }
                        for (item in list) {
                            val timeStamp = item.start_time
                            var timezone = item.timezone
                            if (timezone == null) {
                                timezone = TimeUtils.getPhoneTimeZone()
                            }

                            val dateTimeWithTimeZone = TimeUtils.getDateTimeWithTimeZone(timeStamp, "yyyy-MM-dd HH:mm:ss.SSSSSS", timezone)!!
                            if (dateTimeWithTimeZone.toLocalDateTime().isAfter(cutoff)) {
                                filterList.add(item)
                            }
                        }
                    }

                    FilterTab.CUSTOM -> {
                        if (customStartTime != null && customEndTime != null) {
                            val startDay = Date()
                            startDay.time = customStartTime ?: Date().time
                            val fromDate = LocalDate.fromDateFields(startDay).toDateTimeAtStartOfDay().toLocalDateTime()

                            val endDay = Date()
                            endDay.time = customEndTime ?: Date().time
                            // The upper bound is the end of the chosen end day. Both bounds are
                            // exclusive.
                            val endDate = LocalDate.fromDateFields(endDay).plusDays(1).toDateTimeAtStartOfDay().toLocalDateTime()

                            for (item in list) {
                                val timeStamp = item.start_time
                                var timezone = item.timezone
                                if (timezone == null) {
                                    timezone = TimeUtils.getPhoneTimeZone()
                                }

                                val dateTimeWithTimeZone = TimeUtils.getDateTimeWithTimeZone(timeStamp, "yyyy-MM-dd HH:mm:ss.SSSSSS", timezone)!!
                                if (dateTimeWithTimeZone.toLocalDateTime().isAfter(fromDate)
                                        && dateTimeWithTimeZone.toLocalDateTime().isBefore(endDate)
                                ) {
                                    filterList.add(item)
                                }
                            }
                        }
                    }

                    else -> {
                        filterList.addAll(list)

                    }
                }
            } catch (e: Exception) {
                // Any failure while filtering shows every journey instead of an empty or partial
                // result.
                filterList.addAll(list)
            }

            // View and adapter updates go back to the main thread; the empty check decides between
            // the "no data" text and the list.
            launch(Dispatchers.Main) {
                binding.tvNoData.visibility = if (filterList.isEmpty()) View.VISIBLE else View.GONE
                binding.rvJourneys.visibility = if (filterList.isEmpty()) View.GONE else View.VISIBLE
                mGpsJourneyListAdapter.swapData(filterList)
            }
        }
    }


    private fun setupJourneyList() {
        binding.rvJourneys.adapter = mGpsJourneyListAdapter
    }

    /**
     * Sums the great-circle length of each consecutive pair in kilometres; a list with zero or one
     * point gives 0.0 because the loop range is empty.
     */
    fun calculateTotalDistance(latlngArray: List<LatLng>): Double {
        var totalDistance = 0.0

        for (i in 0 until latlngArray.size - 1) {
            val point1 = latlngArray[i]
            val point2 = latlngArray[i + 1]

            val segmentDistance = calculateDistance(point1, point2)
            totalDistance += segmentDistance
        }

        return totalDistance
    }

    // Helper function to calculate distance between two points
    fun calculateDistance(latlng1: LatLng, latlng2: LatLng): Double {
        // Haversine formula: a is the squared half-chord between the points and c the central
        // angle in radians, so the result is in kilometres on a 6371 km sphere. One degree of
        // latitude apart gives about 111.2 km.
        val earthRadius = 6371.0 // Radius of the Earth in kilometers

        val lat1 = latlng1.latitude
        val lon1 = latlng1.longitude
        val lat2 = latlng2.latitude
        val lon2 = latlng2.longitude

        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)

        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)

        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return earthRadius * c
    }


    private fun journeyList() {
        FendezaAuthApi.getInstance().service.getListDeviceJourney(deviceId ?: return)
                .enqueue(object : Callback<DeviceJourneyListModel> {
                    override fun onResponse(
                            call: Call<DeviceJourneyListModel>,
                            response: Response<DeviceJourneyListModel>
                    ) {
                        // Only a 200 response with a body replaces the list; other codes and
                        // failures leave the current list and screen unchanged.
                        if (response.isSuccessful && response.code() == 200) {

                            response.body()?.let { model ->
                                list.clear()
                                list.addAll(model.location)
                                // After new data arrives the Today filter is applied and its label
                                // is set.
                                filterJourneyData(FilterTab.TODAY)
                            }
                        }
                    }

                    override fun onFailure(
                            call: Call<DeviceJourneyListModel>,
                            t: Throwable
                    ) {
                    }
                })
    }


    private fun openDownloadDataDialog(journey: ListGpsJourneyItem) {
        DownloadJourneyDataFragment().also { fragment ->
            fragment.arguments = Bundle().apply {
                this.putString("extra_device_id", journey.device_uid)
                // Start and end times are converted to UTC strings using the journey's timezone,
                // or the phone's when it has none.
                this.putString("extra_journey_end_time", JourneyActivity.toUTCDateString(journey.end_time, (journey.timezone
                        ?: TimeUtils.getPhoneTimeZone())))
                this.putString("extra_journey_start_time", JourneyActivity.toUTCDateString(journey.start_time, (journey.timezone ?: TimeUtils.getPhoneTimeZone())))
                // Missing name or id fall back to "Untitled" so the dialog always receives both
                // strings.
                this.putString("extra_journey_name", journey.name ?: "Untitled")
                this.putString("extra_journey_id", journey.id ?: "Untitled")
                this.putBoolean("extra_is_gps_journey", true)

            }
            fragment.show(supportFragmentManager, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // The activity receives download events only while started; registering in onStart also
        // delivers any sticky event posted while it was stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Sticky, so a result posted while the activity was in the background is still shown when it
     * returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDownloadDataEvent(event: DownloadDataEvent?) {
        if (event != null && !isFinishing) {
            // Removing the sticky event keeps it from being shown again on the next onStart.
            EventBus.getDefault().removeStickyEvent(event)
            when (event.event) {
                DownloadDataEvent.EMAIL_ERROR, DownloadDataEvent.UNKNOWN_ERROR ->
                    showSnackBar(R.string.unknown_error)

                DownloadDataEvent.NO_INTERNET_ERROR ->
                    showSnackBar(R.string.download_data_internet_error)

                DownloadDataEvent.NO_DATA_ERROR ->
                    showSnackBar(R.string.no_download_data)

                DownloadDataEvent.SERVER_ERROR -> {
                    // Clears an indefinite "sending" snackbar before showing the timeout dialog,
                    // which would otherwise stay on screen.
                    snackbar?.dismiss()
                    DialogHelper.showMessageDialog(
                            this,
                            getString(R.string.download_data_timeout),
                            getString(R.string.ok)
                    )
                }

                DownloadDataEvent.IN_PROGRESS ->
                    showSnackBar(R.string.sending_mail, Snackbar.LENGTH_INDEFINITE)

                DownloadDataEvent.SUCCESS ->
                    showSnackBar(R.string.download_data_email_sent)
            }
        }
    }

    /**
     * Dismisses any visible snackbar first so only one is shown, and keeps the new one in the
     * field so later events can dismiss it.
     */
    private fun showSnackBar(@StringRes message: Int) {
        if (snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
        snackbar = Snackbar.make(
                /* view = */ findViewById(android.R.id.content),
                /* textResId = */ message,
                /* duration = */ Snackbar.LENGTH_LONG
        )
        snackbar?.apply {
            SnackBarHelper.configSnackBar(this@GpsJourneyListActivity, this)
            show()
        }
    }

    private fun showSnackBar(@StringRes message: Int, duration: Int) {
        if (snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
        snackbar = Snackbar.make(
                /* view = */ findViewById(android.R.id.content),
                /* textResId = */ message,
                /* duration = */ duration
        )
        snackbar?.apply {
            SnackBarHelper.configSnackBar(this@GpsJourneyListActivity, this)
            // An indefinite snackbar never hides by itself, so it gets an OK action that dismisses
            // it.
            if (duration == Snackbar.LENGTH_INDEFINITE) {
                setActionTextColor(ContextCompat.getColor(this@GpsJourneyListActivity, R.color.color_white))
                setAction(R.string.ok) {
                    snackbar?.dismiss()
                }
            }
            show()
        }
    }

}

/*
 * Backs a ViewPager2 of saved stations, keyed by device ID strings held in an insertion-ordered
 * set whose order gives each page's position. On bind, each page looks up its StationEntity in
 * DeviceManager2 and fills in the name and city, AQI status images, the last-updated time, a
 * flexbox list of pollutant readings and a grid of weather readings. Each page root is tagged with
 * TAG plus the device ID, so updateSavedStation can find an attached page and rebind it without a
 * full refresh. swapData and removeStation replace or shrink the set, call notifyDataSetChanged
 * and report through the optional DataInterface, which must be set beforehand for anyone to hear.
 */
package `in`.fendeza.ui.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import `in`.fendeza.R
import `in`.fendeza.api.model.Station
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.databinding.SavedStationPagerItemBinding
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.getStatusGirlDrawable
import `in`.fendeza.utils.getStatusHalfBgDrawable
import `in`.fendeza.utils.getWeatherParams

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import timber.log.Timber

/**
 * Page position maps to the set's iteration order through elementAt, which walks the set from the
 * start on each call.
 */
class SavedStationPagerAdapter(
    var stations: LinkedHashSet<String> = LinkedHashSet(),
    val context: Context
) :
    RecyclerView.Adapter<SavedStationPagerAdapter.VHolder>() {

    /**
     * Prefix for page view tags, so a tag reads as this prefix followed directly by the device ID.
     */
    private val TAG = "SavedStationPagerAdapter"
    private var dataInterface: DataInterface? = null

    /**
     * Keeps the generated binding so that binding and update code can reach every page view
     * without lookups.
     */
    class VHolder(binding: SavedStationPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var bind = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val binding =
            SavedStationPagerItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        // ViewPager2 throws unless each page fills it, so the root is forced to MATCH_PARENT in
        // both directions.
        binding.root.rootView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        return VHolder(binding)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val binding = holder.bind
        val root = binding.root
        val rvParams = holder.bind.rvParams
        // A new layout manager and ReadingAdapter are made on every bind, so a recycled page
        // starts with an empty reading list before bindStationData fills it.
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.justifyContent = JustifyContent.CENTER
        rvParams.layoutManager = layoutManager
        rvParams.setHasFixedSize(true)
        rvParams.isNestedScrollingEnabled = false
        val readingAdapter = ReadingAdapter()
        readingAdapter.setHasStableIds(true)
        rvParams.adapter = readingAdapter
        // A missing entity in DeviceManager2 gives null, and the page texts and handlers are cleared.
        bindStationData(binding, DeviceManager2.getInstance().getStationEntityById(stations.elementAt(position)))
        // The tag is what getBindingById searches for when one station's data changes.
        root.tag = buildTag(stations.elementAt(position))
    }

    override fun getItemCount(): Int = stations.size

    /**
     * Fills one page from a station; each early return leaves the views after it with whatever a
     * previous bind set on this recycled holder.
     */
    private fun bindStationData(
        binding: SavedStationPagerItemBinding,
        station: StationEntity?
    ) {
        // With no entity, info or device UID, texts are blanked and both click handlers removed,
        // so the page can neither open details nor delete.
        if (station?.info == null || station.info.deviceUid == null) {
            binding.tvMonitorName.text = ""
            binding.tvCity.text = ""
            binding.tvSource.visibility = View.GONE
            binding.whiteRoundBg.setOnClickListener(null)
            binding.btnClose.setOnClickListener(null)
            return
        }
        binding.tvMonitorName.text = station.info.deviceName
        binding.tvCity.text = station.info.city
        if (station.info.source.isNullOrEmpty()) {
            binding.tvSource.visibility = View.GONE
        } else {
            binding.tvSource.text = context.resources.getString(R.string.source, station.info.source)
            binding.tvSource.visibility = View.VISIBLE
        }
        // Tapping the card opens DeviceDetailActivity with a Station built from the UID, name and
        // city; the reading list's item click below does the same.
        binding.whiteRoundBg.setOnClickListener {
            if (station.info == null || station.info.deviceUid == null) return@setOnClickListener
            val intent = Intent(context, DeviceDetailActivity::class.java)
            intent.putExtra("DEVICE", Station(station.info.deviceUid!!, station.info.deviceName, station.info.city))
            intent.putExtra("TYPE", "STATION_POS")
            context.startActivity(intent)
        }
        (binding.rvParams.adapter as ReadingAdapter).setAdapterInterface(object : ReadingAdapter.AdapterInterface {
            override fun onItemClick(type: String) {
                if (station.info == null || station.info.deviceUid == null) return
                val intent = Intent(context, DeviceDetailActivity::class.java)
                intent.putExtra("DEVICE", Station(station.info.deviceUid!!, station.info.deviceName, station.info.city))
                intent.putExtra("TYPE", "STATION_POS")
                context.startActivity(intent)
            }
        })

        // Deletion needs a Yes in the dialog; No does nothing.
        binding.btnClose.setOnClickListener {
            DialogHelper.showYesNoDialog(
                context,
                "Are you sure you want to delete station: \n${station.info.deviceName}, ${station.info.city}?",
                "Yes",
                "No",
                {
                    removeStation(station.info.deviceUid!!)
                },
                {

                }
            )
        }
        // Without recent data the status images, time, AQI and reading lists are left untouched.
        val recentData = station.recentData ?: return
        val statusHalfDrawable = getStatusHalfBgDrawable(
            Utils.getPreferredAqiType(),
            recentData.aqi_severity
        )
        binding.ivStatusBg.setImageDrawable(
            ContextCompat.getDrawable(
                binding.ivStatusBg.context,
                statusHalfDrawable
            )
        )

        // A timestamp containing "T" is parsed as the UTC 'T'…'Z' form, and anything else as date
        // and time separated by a space.
        if (recentData.created_dt != null) {
            val dtPattern = if (recentData.created_dt!!.contains("T")) {
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
            } else {
                "yyyy-MM-dd HH:mm:ss"
            }
            val updatedMinString = TimeUtils.getLastUpdatedString(
                recentData.created_dt!!,
                dtPattern, context
            )
            binding.tvLastUpdated.text = updatedMinString
            val dateTime =
                TimeUtils.getDateTime(recentData.created_dt!!, pattern = dtPattern)
            // Data 3 or more hours old turns the text red; at 2 hours it stays semi-transparent.
            if (dateTime != null &&
                TimeUtils.getHoursDifference(
                    dateTime,
                    DateTime(DateTimeZone.UTC)
                ) >= 3
            ) {
                binding.tvLastUpdated.setTextColor(
                    ContextCompat.getColor(context, R.color.color_red)
                )
            } else {
                binding.tvLastUpdated.setTextColor(
                    ContextCompat.getColor(context, R.color.black_blue_semi_transparent)
                )
            }
        }
        binding.tvStatus.visibility = View.VISIBLE
        binding.tvStatus.text = recentData.aqi_text
        val aqi = recentData.readings.orEmpty()
            .filter { it.type == "aqi" }
        // The first "aqi" reading supplies the value, and "0.0" is shown when there is none; the
        // block at the end may override both.
        binding.tvAqiValue.text = aqi.getOrNull(0)?.value?.toString() ?: "0.0"
        binding.tvAqiLbl.visibility = View.VISIBLE
        binding.tvAqiValue.visibility = View.VISIBLE

        val ivStatusGirl = binding.ivStatusGirl
        // Raised so the status figure draws over the half background image.
        ivStatusGirl.bringToFront()
        val statusDrawable = getStatusGirlDrawable(recentData.aqi_severity)
        ivStatusGirl.setImageDrawable(ivStatusGirl.context.resources.getDrawable(statusDrawable))
        // Without readings, the pollutant list stays as the empty adapter set in onBindViewHolder.
        if (recentData.readings == null) return
        // weather and aqi readings are shown separately
        val pmData = recentData.readings!!.filter {
            // Keeps non-weather, non-AQI types whose value is at least 0 or exactly -2, so a
            // reading of -1 is dropped while -2 passes.
            it.type != "temperature"
                    && it.type != "humidity"
                    && it.type != "aqi"
                    && it.type != "ws"
                    && it.type != "wd"
                    && it.type != "rainfall"
                    && it.type != "noise"
                    && it.type != "lux"
                    && it.type != "DL Visi"
                    && (it.value >= 0.0f || it.value == -2.0f)
        }
        (binding.rvParams.adapter as ReadingAdapter).swapData(pmData)
        if (recentData.readings != null) {
            val recentWeatherParams = getWeatherParams(recentData.readings!!)
            // One or two weather values use a single column; three or more use two.
            var spanCount = 2
            if (recentWeatherParams.size < 3) {
                spanCount = 1
            }
            binding.weatherReadingsContainer.layoutManager =
                GridLayoutManager(context, spanCount)
            binding.weatherReadingsContainer.adapter =
                WeatherReadingsAdapter(recentWeatherParams, true, true)
        }

        val readings = if (recentData.readings != null) {
            recentData.readings.filter { it.type == "aqi" }
        } else ArrayList()
        if (readings.isNotEmpty()) {
            // An AQI of 0 or below hides both label and value; a positive one is shown truncated,
            // so 57.8 becomes "57".
            val visibility = if (readings.first().value <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.tvAqiLbl.visibility = visibility
            binding.tvAqiValue.visibility = visibility
            binding.tvAqiValue.text = readings.first().value.toInt().toString()
        }
    }

    /**
     * For device ID "x1" the tag is "SavedStationPagerAdapterx1".
     */
    fun buildTag(deviceId: String) = TAG + deviceId
    private fun parseTag(tag: String) = tag.replace(TAG, "")

    /**
     * findViewWithTag only sees views attached under the pager, so a page not currently laid out
     * gives null, as does a view with no data binding.
     */
    private fun getBindingById(
        pager: ViewPager2,
        deviceId: String
    ) =
        pager.findViewWithTag<View?>(buildTag(deviceId))?.let {
            return@let DataBindingUtil.findBinding<SavedStationPagerItemBinding>(
                it
            )
        }

    /**
     * Returns null when the device ID is not in the set; otherwise the result depends on whether
     * its page is attached.
     */
    private fun getVisibleBinding(
        deviceId: String,
        pager: ViewPager2
    ) =
        stations.indexOf(deviceId).let { index ->
            if (index == -1) {
                return@let null
            }
            val currentItem = pager.currentItem
            if (index < currentItem - 1 && index > currentItem + 1) {
                return@let null
            }
            return@let getBindingById(
                pager,
                deviceId
            )
        }

    /**
     * Set equality ignores order, so a set with the same IDs in a new order is not applied; a set
     * that is applied is kept by reference, not copied.
     */
    fun swapData(stations: LinkedHashSet<String>) {
        if (stations == this.stations) return
        else {
            this.stations = stations
            notifyDataSetChanged()
            this.dataInterface?.onSavedStationSizeChanged(stations.size)
        }
    }


    /**
     * Only a page whose view is attached is rebound; other pages read DeviceManager2 on their next
     * bind. Both the pager and the station data must be non-null, or !! throws.
     */
    fun updateSavedStation(
        deviceId: String,
        stationData: StationEntity?,
        savedStationViewPager: ViewPager2?,
        internetStatus: Boolean
    ) {
        val binding = getVisibleBinding(deviceId, savedStationViewPager!!) ?: return
        Timber.d("Updating saved station - %s", deviceId)
        bindStationData(binding, stationData!!)
    }

    /**
     * Removes the ID from the set in place, so anyone holding the same set sees the removal, then
     * from DeviceManager2, then refreshes and reports the new size and the removed ID in that
     * order.
     */
    private fun removeStation(id: String) {
        Timber.d("Deleting saved station - %s", id)
        val indexOfId = stations.indexOf(id)
        if (indexOfId == -1) {
            return
        }
        // to delete actual station from set
        val removed = stations.remove(id)
        if (!removed) {
            return
        }
        // to delete saved station in DeviceManager2
        DeviceManager2.getInstance().deleteStation(id)
        notifyDataSetChanged()
        dataInterface?.let {
            it.onSavedStationSizeChanged(stations.size)
            it.onStationRemoved(id)
        }
    }

    /**
     * Replaces any previous listener; until this is called, size and removal changes go
     * unreported.
     */
    fun setDataInterface(dataInterface: DataInterface) {
        this.dataInterface = dataInterface
    }

    interface AdapterInterface {
        fun onItemClick(type: String)
    }

    /**
     * onSavedStationSizeChanged is called from both swapData and removeStation, while
     * onStationRemoved comes only from removeStation.
     */
    interface DataInterface {
        fun onSavedStationSizeChanged(newSize: Int)
        fun onStationRemoved(stationId: String)
    }


}

private fun View.setOnClickListener(imageView: ImageView) {

}

private fun View.setOnClickListener(pagerAdapter: SavedStationPagerAdapter) {

}

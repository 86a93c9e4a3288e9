/*
 * Shows a mixed list of air-quality monitors (MonitorEntity) and energy meters (EnergyEntity) as
 * cards in a RecyclerView, with a text filter, overflow menus and navigation to detail screens.
 * Each position's element type picks the view holder, and binding runs as a coroutine on the main
 * dispatcher of the supplied scope. The full set is kept in temporaryData while data holds what is
 * on screen; the filter narrows temporaryData into data, and swapData replaces either or both.
 * Removal is two-step: removeItem only reports the item through DataInterface, and the host later
 * calls notifyRemove to drop it from data. setDataInterface should be called before binding, since
 * every click callback is a no-op while the interface is null.
 */
package `in`.fendeza.ui.manage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import `in`.fendeza.R
import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.InfoEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.databinding.ItemEnergyCardBinding
import `in`.fendeza.databinding.MonitorInfoItemBinding
import `in`.fendeza.ui.common.DividerItemDecorator
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.ui.devicedetail.EnergyDetailActivity
import `in`.fendeza.ui.devicedisplaysetting.DeviceDisplaySettingActivity
import `in`.fendeza.ui.home.DownloadDataFragment
import `in`.fendeza.ui.home.ReadingAdapter
import `in`.fendeza.ui.home.WeatherReadingsAdapter
import `in`.fendeza.ui.limits.MonitorAlertsActivity
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.bindToReadingsAdapterWithLimits
import `in`.fendeza.utils.convertDip2Pixels
import `in`.fendeza.utils.getBatteryDrawable
import `in`.fendeza.utils.getManageStatusBgDrawable
import `in`.fendeza.utils.getManageStatusBgDrawableOnLimit
import `in`.fendeza.utils.getParamWithoutWeather
import `in`.fendeza.utils.getWeatherParams
import `in`.fendeza.utils.overflowOptions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The scope must outlive the adapter's bindings; data may hold only MonitorEntity and
 * EnergyEntity, and any other element binds nothing and is dropped by a non-blank filter.
 */
class MonitorManagerAdapter(
    private val context: Context,
    private val scope: CoroutineScope,
    var data: MutableList<Any>,
    val flowType: String? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * When this matches a monitor's deviceUid, that card is drawn in a reduced form: no room row,
     * no overflow menu, and its ReadingAdapter is built with false.
     */
    var preferredMonitorDeviceId: String? = null
    /**
     * Starts as the very same list object as data, so in-place changes to data (such as
     * notifyRemove) show up here until one of them is reassigned.
     */
    private var temporaryData: MutableList<Any> = data
    /**
     * A 16dp margin converted to pixels once, applied to the left, top and right of every monitor
     * card.
     */
    private var contentMargin: Int = convertDip2Pixels(context, 16)
    private var dataInterface: DataInterface? = null
    /**
     * The last constraint published by the filter; swapData checks it so fresh data stays filtered
     * while a search is active.
     */
    private var currentConstraint: CharSequence? = null
    /**
     * Logs any exception from a coroutine it is attached to through Timber at debug level.
     */
    val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.d("ManageMonitorAdapter::Coroutine Error: $exception")
    }

    private val ITEM_MONITOR = 1
    private val ITEM_ENERGY = 2

    /**
     * The non-null assertion makes construction fail at once if the divider drawable cannot be
     * loaded.
     */
    private val dividerDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.divider_vertical)!!
    private val flexboxItemDecoration = FlexboxItemDecoration(context)
    private val dividerItemDecoration =
        DividerItemDecorator(context, RecyclerView.HORIZONTAL, dividerDrawable)

    /**
     * Gives the flexbox decoration the shared vertical divider and makes it draw between items in
     * vertical orientation.
     */
    init {
        flexboxItemDecoration.setDrawable(dividerDrawable)
        flexboxItemDecoration.setOrientation(
            FlexboxItemDecoration.VERTICAL
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not an EnergyEntity gets the monitor view type, so the holder type
        // follows the element's class.
        return if (data[position] is EnergyEntity) {
            ITEM_ENERGY
        } else {
            ITEM_MONITOR
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ITEM_ENERGY) {
            return EnergyHolder(ItemEnergyCardBinding.inflate(inflater, parent, false))
        }
        return DeviceManagerItemViewHolder(
            MonitorInfoItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = data.size

    fun dataSize(): Int {
        return data.size
    }

    /**
     * The element is read before launching, so the coroutine binds the item that was at this
     * position when the call came in.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        scope.launch(Dispatchers.Main) {
            when {
                // A holder and item of different kinds match no branch and the holder is left with
                // its previous content.
                holder is EnergyHolder && item is EnergyEntity -> {
                    holder.bind(item)
                }
                holder is DeviceManagerItemViewHolder && item is MonitorEntity -> {
                    holder.bind(item)
                }
            }
            // Binding the last position tells the host that the list has been drawn up to its end;
            // with one item this fires on the first bind.
            if (position == data.size - 1) {
                dataInterface?.onLoadedData()
            }
        }
    }

    /**
     * Only asks the host to remove the monitor; the list itself changes later through
     * notifyRemove.
     */
    private fun removeMonitor(monitor: MonitorEntity) {
        dataInterface?.removeMonitor(monitor)
    }

    /**
     * indexOf uses equals, so a copy that compares equal also matches; an absent item changes
     * nothing.
     */
    fun notifyRemove(monitor: Any) {
        val position = data.indexOf(monitor)
        if (position != -1) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Compares two snapshots of the list for DiffUtil so that updates animate instead of redrawing
     * everything.
     */
    class DataDiffCallback(
        private val oldData: ArrayList<Any>,
        private val newData: ArrayList<Any>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is monitorUid for energy cards and deviceUid for monitors; if old and new
            // elements are of different kinds the cast throws and the pair counts as different,
            // for example an old EnergyEntity against a new MonitorEntity gives false.
            return try {
                (if (oldData[oldItemPosition] is EnergyEntity) {
                    (oldData[oldItemPosition] as EnergyEntity).info.monitorUid == (newData[newItemPosition] as EnergyEntity).info.monitorUid
                } else {
                    (oldData[oldItemPosition] as MonitorEntity).info.deviceUid == (newData[newItemPosition] as MonitorEntity).info.deviceUid
                })
            } catch (e: ClassCastException) {
                false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents are compared with equals, so a change inside an entity that equals does not
            // see will not rebind the row.
            return oldData[oldItemPosition] == newData[newItemPosition]
        }
    }

    /**
     * With isSearch and an active constraint, only the backing set is replaced and the filter
     * re-runs to rebuild data; with isSearch and no constraint, the diff is dispatched and both
     * lists are set; without isSearch, data is swapped on the main dispatcher with a full refresh
     * and temporaryData is left unchanged.
     */
    fun swapData(newData: MutableList<Any>, isSearch: Boolean = false) {
        if (isSearch) {
            if (currentConstraint != null && !currentConstraint!!.isBlank()) {
                // A fresh copy is taken so later changes to the caller's list do not reach the
                // filter's source.
                temporaryData = ArrayList()
                temporaryData.addAll(newData)
                filter.filter(currentConstraint)
            } else {
                // The diff has to be computed from snapshots taken before data is replaced, or old
                // and new would be the same list.
                val result =
                    DiffUtil.calculateDiff(DataDiffCallback(ArrayList(data), ArrayList(newData)))
                data = newData
                temporaryData = ArrayList()
                temporaryData.addAll(data)
                result.dispatchUpdatesTo(this)
            }
        } else {
            // Runs in the adapter's scope on the main dispatcher, so the swap and
            // notifyDataSetChanged happen on the UI thread, after this call returns when the
            // caller is not already running there.
            scope.launch(scope.coroutineContext + Dispatchers.Main) {
                data = newData
                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Always builds its result from temporaryData, so each new constraint filters the full
             * set rather than the previous result.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null or blank constraint returns a copy of the whole backing set, which clears
                // the search.
                val filteredList: List<Any> = if (constraint == null || constraint.isBlank()) {
                    val filteredList = ArrayList<Any>()
                    filteredList.addAll(temporaryData)
                    filteredList
                } else {
                    // Matching is a case-insensitive substring test; for monitors, null room,
                    // floor or tag fields count as no match, so a constraint "lab" keeps a monitor
                    // whose room is "Lab 2" even if its name does not contain it.
                    temporaryData.filter {
                        if (it is MonitorEntity) {
                            it.info.deviceUid.contains(
                                constraint,
                                true
                            ) || it.info.deviceName.contains(
                                other = constraint,
                                ignoreCase = true
                            ) || it.info.room?.contains(
                                other = constraint,
                                ignoreCase = true
                            ) == true || it.info.floor?.contains(
                                other = constraint,
                                ignoreCase = true
                            ) == true || it.info.deviceUid.contains(
                                other = constraint,
                                ignoreCase = true
                            ) || it.info.tag?.contains(
                                other = constraint,
                                ignoreCase = true
                            ) == true
                        } else if (it is EnergyEntity) {
                            // Energy meters match on monitorUid, monitorName or system.
                            it.info.monitorUid.contains(
                                constraint,
                                true
                            ) || it.info.monitorName.contains(
                                other = constraint,
                                ignoreCase = true
                            ) || it.info.system.contains(constraint, true)
                        } else {
                            false
                        }
                    }
                }

                results.values = filteredList
                if (results.values == null) results.values =
                    ArrayList<Any>()
                return results
            }

            /**
             * Runs on the main thread; it records the constraint, diffs the visible list against
             * the filtered one and makes the filtered list the new data.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                if (results.values != null) {
                    currentConstraint = constraint
                    val newData = results.values as MutableList<Any>
                    val result = DiffUtil.calculateDiff(
                        DataDiffCallback(
                            oldData = ArrayList(data),
                            newData = ArrayList(newData)
                        )
                    )
                    data = newData
                    result.dispatchUpdatesTo(this@MonitorManagerAdapter)
                }
            }
        }
    }

    /**
     * Callbacks through which the adapter hands clicks and removals to its host, which owns the
     * real list changes and navigation.
     */
    interface DataInterface {
        fun onMonitorItemClick(data: MonitorEntity)
        fun removeMonitor(monitor: MonitorEntity)
        fun onConfigureClick(deviceUid: String)
        fun onViewInfoClick(monitorInfo: InfoEntity)
        fun onLoadedData()
        fun removeEnergy(monitor: EnergyEntity)
        fun onSetAlertsLimitClick(deviceUid: String)
    }

    fun setDataInterface(dataInterface: DataInterface) {
        this.dataInterface = dataInterface
    }

    inner class DeviceManagerItemViewHolder(val binding: MonitorInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Called for every bind, including recycled holders, so each view whose state can change
         * is set again here.
         */
        internal fun bind(data: MonitorEntity) {
            val isPreferredQuickView =
                preferredMonitorDeviceId != null && data.info.deviceUid == preferredMonitorDeviceId
            val layoutParams =
                binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Bottom margin is zero so stacked cards are spaced only by their top margins.
            layoutParams.setMargins(
                contentMargin,
                contentMargin,
                contentMargin,
                0
            )
            binding.root.layoutParams = layoutParams
            // Reset to visible because a recycled holder may have hidden it for a widget-flow or
            // preferred card.
            binding.icMore.visibility = View.VISIBLE
            binding.infoData = data.info
            binding.recentData = data.recentData
            binding.tvRoom.visibility = View.VISIBLE
            binding.tvRoomText.visibility = View.VISIBLE
            // An empty or missing room shows a short dash instead of a blank.
            binding.tvRoom.text =
                if (data.info.room.isNullOrEmpty()) context.getString(R.string.short_dash) else data.info.room
            binding.tvRoomText.text = "Room"
            // The room row is hidden for indoor value 0 and for the preferred quick-view card.
            if (data.info.indoor == 0 || isPreferredQuickView) {
                binding.tvRoom.visibility = View.GONE
                binding.tvRoomText.visibility = View.GONE
            }
            when {
                // Indoor values 1, 2, 3 and -1 choose the background by limit status; any other
                // value, 0 included, chooses it from the preferred AQI type and the AQI severity,
                // falling back to the combined severity when aqi_severity is null.
                data.info.indoor == 1 || data.info.indoor == 2 || data.info.indoor == 3 || data.info.indoor == -1 -> {

                    var limitStatus = 0                                 // 0 = no limits set|not exceeding limits
                    if (data.recentData.exceedingLimit1) limitStatus = 1   // 1 = Limit One exceeded
                    if (data.recentData.exceedingLimit2) limitStatus = 2   // 2 = Limit Two also exceeded

                    binding.background.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            getManageStatusBgDrawableOnLimit(limitStatus)
                        )
                    )
                }
                else -> {
                    binding.background.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            getManageStatusBgDrawable(
                                aqiPreference = Utils.getPreferredAqiType(), aqiSeverity =
                                data.recentData.aqi_severity ?: data.recentData.combined_aqi_severity
                            )
                        )
                    )
                }
            }

            //Weather Readings
            if (data.recentData != null) {
                if (data.recentData.getReadingsMap() != null) {
                    // Weather parameters are extracted on the IO dispatcher and the views are
                    // updated back on Main, as a child of that coroutine.
                    scope.launch(Dispatchers.IO) {
                        val weatherParams = getWeatherParams(data.recentData.readings ?: emptyList())

                        launch(Dispatchers.Main) {
                            if (weatherParams.size > 0) {
                                binding.weatherReadingsContainer.visibility = View.VISIBLE
                                // Exactly two weather readings use a two-column grid; one, three
                                // or more use a centered flexbox row, for example three readings
                                // wrap and center.
                                if (weatherParams.size == 2)
                                    binding.weatherReadingsContainer.layoutManager =
                                        GridLayoutManager(context, weatherParams.size)
                                else
                                    binding.weatherReadingsContainer.layoutManager =
                                        FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                                            justifyContent = JustifyContent.CENTER
                                        }
                                binding.weatherReadingsContainer.adapter =
                                    WeatherReadingsAdapter(weatherParams, data.info.indoor == 0)
                            } else {
                                binding.weatherReadingsContainer.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            with(binding.readingsContainer) {
                // The layout manager is created only the first time a holder is bound; recycled
                // holders keep it.
                if (layoutManager == null) {
                    layoutManager =
                        FlexboxLayoutManager(this@MonitorManagerAdapter.context, FlexDirection.ROW)
                            .apply { justifyContent = JustifyContent.CENTER }
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                }

                // A new ReadingAdapter is set on every bind, with clicks on any reading opening
                // the same monitor as clicking the card.
                adapter = ReadingAdapter(!isPreferredQuickView).apply {
                    useMini = true
                    setAdapterInterface(object : ReadingAdapter.AdapterInterface {
                        override fun onItemClick(type: String) {
                            dataInterface?.onMonitorItemClick(data)
                        }
                    })
                }

                val readings = data.recentData.readings ?: emptyList()
                (adapter as ReadingAdapter).let { adapter ->
                    val paramWithoutWeather = getParamWithoutWeather(readings)
                    // With no non-weather readings the readings row is hidden; the no-data panel
                    // is shown only when there are no readings at all, and when only weather
                    // readings exist both the panel and the reading frame are hidden.
                    if (paramWithoutWeather.isEmpty()) {
                        binding.readingsContainer.visibility = View.GONE
                        binding.readingsContainer.isClickable = false
                        if (readings.isEmpty()) {
                            binding.noDataContainer.root.visibility = View.VISIBLE
                            binding.flReading.visibility = View.VISIBLE
                        } else {
                            binding.noDataContainer.root.visibility = View.GONE
                            binding.flReading.visibility = View.GONE
                        }
                    } else {
                        binding.noDataContainer.root.visibility = View.GONE
                        binding.readingsContainer.visibility = View.VISIBLE
                        binding.flReading.visibility = View.VISIBLE
                        bindToReadingsAdapterWithLimits(
                            adapter = adapter,
                            data = paramWithoutWeather,
                            isOutdoor = data.info.indoor == 0
                        )
                    }
                }
            }

            // The overflow menu is wired only for non-preferred cards; its removal action reports
            // the holder's current position through removeItem.
            if (!isPreferredQuickView) {
                overflowOptions(
                    context,
                    binding.icMore,
                    data.info.deviceUid,
                    data.info.deviceName,
                    isOutDoor = data.info.isOutdoor,
                    showAlert = true
                ) {
                    removeItem(adapterPosition)
                }
            }

            // A battery value that has no drawable hides the indicator and frees its space.
            val batteryDrawable = getBatteryDrawable(data.recentData.battery)
            if (batteryDrawable == null) {
                binding.batteryStatus.visibility = View.GONE
            } else {
                binding.batteryStatus.visibility = View.VISIBLE
                binding.batteryStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        batteryDrawable
                    )
                )
            }

            binding.root.setOnClickListener {
                dataInterface?.onMonitorItemClick(data)
            }
            binding.noDataContainer.btnConfigureWifi.setOnClickListener {
                dataInterface?.onConfigureClick(data.info.deviceUid)
            }

            // The overflow icon is hidden in the widget flow and on the preferred card, after
            // everything else has been bound.
            if (flowType == "widget_monitor_flow_type" || isPreferredQuickView) {
                binding.icMore.visibility = View.GONE
            }
        }

        /**
         * Installs a popup menu on the overflow icon whose actions either go to DataInterface or
         * start screens directly; the display-setting entry is hidden for outdoor monitors.
         */
        private fun setUpPopUpMenu(monitorInfo: InfoEntity, isOutDoor: Boolean) {
            binding.icMore.setOnClickListener {
                val menu = PopupMenu(
                    context,
                    it
                )
                menu.menuInflater.inflate(R.menu.layout_menu_monitor, menu.menu)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Popup gravity can only be set from API 23 onward, so older devices keep the
                    // default alignment.
                    menu.gravity = Gravity.END
                }
                menu.menu.findItem(R.id.display_setting).isVisible = !isOutDoor
                menu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.modify -> {
                            dataInterface?.onConfigureClick(monitorInfo.deviceUid)
                        }
                        R.id.delete -> {
                            removeItem(adapterPosition)
                        }

                        R.id.view_id -> {
                            dataInterface?.onViewInfoClick(monitorInfo)
                        }
                        R.id.display_setting -> {
                            val displaySettingIntent =
                                Intent(context, DeviceDisplaySettingActivity::class.java)
                            displaySettingIntent.putExtra(
                                "device_uid",
                                monitorInfo.deviceUid
                            )
                            context.startActivity(displaySettingIntent)
                        }
                        R.id.share_monitor -> {
                            // Returns false and does nothing when the hosting activity is
                            // finishing.
                            if (context is Activity && context.isFinishing)
                                return@setOnMenuItemClickListener false
                            DeviceDetailActivity.shareDevice(
                                context,
                                monitorInfo.deviceUid,
                                monitorInfo.deviceName
                            )
                        }
                        R.id.set_limits -> {
                            // The host is told and the alerts screen is opened here as well, with
                            // the device id passed under its extra key.
                            dataInterface?.onSetAlertsLimitClick(monitorInfo.deviceUid)
                            val intent =
                                Intent(
                                    context,
                                    MonitorAlertsActivity::class.java
                                )
                            val bundle = Bundle()
                            bundle.putString("extra_device_id_key", monitorInfo.deviceUid)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                        R.id.action_download_data -> {
                            val fragment =
                                DownloadDataFragment()
                            val bundle = Bundle()
                            bundle.putString(
                                "extra_device_id_for_download",
                                monitorInfo.deviceUid
                            )
                            bundle.putString("extra_device_name", monitorInfo.deviceName)
                            fragment.arguments = bundle
                            // The context is cast to MonitorManagerActivity to reach its fragment
                            // manager, so this action needs that activity as the context.
                            fragment.show((context as MonitorManagerActivity).supportFragmentManager, null)
                        }
                        else -> return@setOnMenuItemClickListener false
                    }
                    true
                }
                menu.show()
            }
        }
    }

    /**
     * Does nothing while the card's failure layout is visible; otherwise starts the energy detail
     * screen for a result with request code 120, which needs an Activity context.
     */
    private fun openEnergyDetailActivity(
        binding: ItemEnergyCardBinding,
        deviceId: String?,
        deviceName: String?
    ) {
        if (binding.clFail.visibility == View.VISIBLE) return
        val intent = Intent(context, EnergyDetailActivity::class.java)
        intent.putExtra("ENERGY_ID", deviceId)
        intent.putExtra("ENERGY_NAME", deviceName)
        (context as Activity).startActivityForResult(intent, 120)
    }

    /**
     * Passes the current list back through the non-search path, which forces a full redraw on the
     * main dispatcher.
     */
    fun rebind() {
        swapData(data)
    }

    /**
     * Reports the item at the position to the host by its type; the list is not changed here, so
     * the host is expected to follow with notifyRemove.
     */
    fun removeItem(position: Int) {
        val item = data[position] ?: return
        if (item is MonitorEntity) removeMonitor(item)
        if (item is EnergyEntity) dataInterface?.removeEnergy(item)
    }

    inner class EnergyHolder(val binding: ItemEnergyCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        internal fun bind(data: EnergyEntity) {
            // Falls back to monitorUid when monitorName is null; tvEnergyName gets the raw name.
            binding.tvMonitorId.text =
                data.info.monitorName ?: data.info.monitorUid
            binding.tvEnergyUsed.text = "${data.info.energyUsedToday} ${data.info.unit}"
            binding.tvEnergyName.text = data.info.monitorName
            binding.tvSystem.text = data.info.system
            binding.tvMeterReading.text = data.info.reading

            // lastUpdate must be non-null here. A 'T' in the value selects the ISO-style pattern.
            // The value's length is then compared with the pattern's length without its quote
            // marks, and any other
            // length is blanked before parsing. For the space-separated pattern both lengths are
            // 19.
            var lastUpdated = data.info.lastUpdate!!
            val dateFormat = if (lastUpdated.contains("T")) {
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
            } else {
                "yyyy-MM-dd HH:mm:ss"
            }
            // The ISO-style pattern without its quote marks is 20 characters long, so only
            // 20-character values containing 'T' are kept.
            if (lastUpdated.length != dateFormat.replace("'", "").length) {
                lastUpdated = ""
            }
            val time = TimeUtils.getDateTime(lastUpdated, dateFormat)
            val lastUpdate = TimeUtils.getLastUpdatedString(lastUpdated, dateFormat, context)
            // A time that could not be parsed counts as not old, so the label keeps the light
            // color.
            val isRecentDataOld = time?.let { TimeUtils.isRecentDataOldGmt(it) } ?: false
            val colorForValues = ContextCompat.getColor(
                context, if (isRecentDataOld) R.color.color_red
                else R.color.text_color_light
            )
            binding.lblUpdated.setTextColor(colorForValues)
            binding.lblUpdated.text = String.format("Last Updated: %s", lastUpdate)
            val batteryDrawable = getBatteryDrawable(data.info.battery)
            if (batteryDrawable == null) {
                // INVISIBLE, unlike the monitor card's GONE, keeps the indicator's space so the
                // energy card layout does not shift.
                binding.batteryStatus.visibility = View.INVISIBLE
            } else {
                binding.batteryStatus.visibility = View.VISIBLE
                binding.batteryStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        batteryDrawable
                    )
                )
            }
            binding.clMonitorData.setOnClickListener {
                openEnergyDetailActivity(
                    binding,
                    data.info.monitorUid,
                    data.info.monitorName
                )
            }
            // The menu is built on each tap, and energy cards always get outdoor options with no
            // alert entry.
            binding.overflowIcon.setOnClickListener {
                overflowOptions(
                    context,
                    binding.overflowIcon,
                    data.info.monitorUid,
                    data.info.monitorName,
                    isOutDoor = true,
                    showAlert = false
                ) {
                    removeItem(adapterPosition)
                }
            }
        }
    }
}

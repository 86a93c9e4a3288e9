/*
 * Supplies the pages of a ViewPager2 from one mixed list, cardData, whose entries may be
 * ProjectCardData, IndoorBuildingCard, MonitorEntity or EnergyEntity objects. Energy entries get
 * an ItemEnergyCardBinding page, and the other three types share ItemMonitorPagerBuildingBinding,
 * with a bind method chosen by the entry's runtime type. After binding, each entry and its page
 * root get the same string tag, so the loader, refresh and lookup methods can later find a live
 * binding through pager.findViewWithTag without keeping view holders. A shared showLoader flag
 * decides the loader state that freshly bound pages end in. Retry, delete and count changes go
 * back to the host through AdapterInterface, and the host must set cardData before the pager asks
 * for view types.
 */
package `in`.fendeza.ui.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import `in`.fendeza.R
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.api.model.RecentData
import `in`.fendeza.api.model.Station
import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.InfoEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.NearestStationDataEntity
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.RecentDataEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.databinding.ItemEnergyCardBinding
import `in`.fendeza.databinding.ItemMonitorPagerBuildingBinding
import `in`.fendeza.databinding.MonitorPagerItemBinding
import `in`.fendeza.services.LocationService
import `in`.fendeza.ui.configuration.MonitorConfigurationActivity
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.ui.devicedetail.EnergyDetailActivity
import `in`.fendeza.ui.deviceinfo.MonitorInfoActivity
import `in`.fendeza.ui.manage.MonitorManagerActivity
import `in`.fendeza.utils.AqiAveraging
import `in`.fendeza.utils.Constants
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.OtomateUtils
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.differingMonitors
import `in`.fendeza.utils.getBatteryDrawable
import `in`.fendeza.utils.getManageStatusBgDrawable
import `in`.fendeza.utils.getManageStatusBgDrawableOnLimit
import `in`.fendeza.utils.getOutdoorDetailBackground
import `in`.fendeza.utils.getOverallLimit
import `in`.fendeza.utils.getNearestText
import `in`.fendeza.utils.getWeatherParams
import `in`.fendeza.utils.getParamWithoutWeather
import `in`.fendeza.utils.bindToReadingsAdapterWithLimits
import `in`.fendeza.utils.overflowOptions
import `in`.fendeza.utils.provideRepository
import java.io.Serializable
import java.util.Objects
import timber.log.Timber

class MonitorPagerAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mixed list behind the pager, and every position-based lookup below indexes straight into it.
     * setCardData and swapData keep the caller's list object itself, so the in-place removals done
     * by notifyDataChange also change the list the caller holds.
     */
    private var cardData: ArrayList<Any>? = null
    /**
     * Host callbacks for retry, delete and count changes. Every use checks for null first, so
     * these actions do nothing until setAdapterInterface has been called.
     */
    private var adapterInterface: AdapterInterface? = null
    /**
     * View type shared by project, building and monitor entries, which all use the building
     * layout. Only ITEM_ENERGY selects a different layout in onCreateViewHolder.
     */
    private val ITEM_PROJECT_BUIDLING = 1
    private val ITEM_ENERGY = 2
    private val ITEM_VAPING = 3
    /**
     * Loaded once in init from R.anim.blinking_animation. Both confirmation dialogs reuse it to
     * blink the output text after a toggle.
     */
    private val blinkAnimation: Animation
    /**
     * Global loader flag. While it is true, the bind methods end by showing the loader on the page
     * they just bound. showLoader(pager) sets it and hideLoader clears it, and neither call
     * redraws pages on its own.
     */
    private var showLoader = false
    private val mCurrentPosition = -1

    /**
     * The layout is chosen only by view type. ITEM_ENERGY inflates the energy card, and every
     * other value, including the -1 that getItemViewType returns for unknown entries, inflates the
     * building layout. Both roots are forced to MATCH_PARENT in width and height, because
     * ViewPager2 refuses pages that do not fill it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_ENERGY) {
            val binding = ItemEnergyCardBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.root.rootView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return EnergyHolder(binding)
        }
        val binding =
            ItemMonitorPagerBuildingBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.root.rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return VHolder(binding)
    }

    /**
     * Dispatches first on the holder class and then on the entry type, and after binding puts one
     * tag on both the entry and the page root. Monitor and energy tags come from buildTag with the
     * device uid. Project and building tags hash the deviceUids list, so a card's tag changes
     * whenever its uid list changes, and lookups must hash the same list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EnergyHolder) {
            val bind = holder.bind
            // A null list or a null element makes the method return, and the recycled view then
            // keeps showing whatever it was last bound with.
            if (cardData == null || cardData!![position] == null) return
            val data = cardData!![position] ?: return
            if (data is EnergyEntity) {
                val key = getEnergyIdByPosition(position)
                if (key != null) {
                    val tag =
                        buildTag(key)
                    data.tag = tag
                    bind.root.tag = tag
                }
                bindEnergyData(bind, data)
            }
        } else if (holder is VHolder) {
            val bind = holder.bind
            // A fresh FlexboxLayoutManager and ReadingAdapter are attached on every bind, before
            // the early return. Because of this, the bind methods below can always cast
            // readingsContainer.adapter to ReadingAdapter.
            setRecyclerView(bind.readingsContainer)
            if (cardData == null || cardData!![position] == null) return
            val data = cardData!![position] ?: return
            if (data is ProjectCardData) {
                // The project tag is built after binding. A project whose deviceUids is null
                // hashes to 0, which gives the tag MonitorPagerAdapterPROJECT0.
                bindProjectView(bind, position)
                val tag =
                    buildProjectTag(
                        if (data.deviceUids != null) data.deviceUids.hashCode() else 0
                    )
                data.tag = tag
                bind.root.tag = tag
            } else if (data is IndoorBuildingCard) {
                bindBuildingView(bind, position)
                val tag =
                    buildBuildingTag(
                        if (data.deviceUids != null) data.deviceUids.hashCode() else 0
                    )
                data.tag = tag
                bind.root.tag = tag
            } else if (data is MonitorEntity) {
                val key = getMonitorIdByPosition(position)
                // An indoor value of 0 takes the outdoor path. Any other value, such as -1, 1, 2
                // or 3, binds the page as an indoor monitor.
                if (data.info.indoor == 0) {
                    bindOutdoorMonitorView(bind, data, position)
                    if (key != null) {
                        val tag =
                            buildTag(
                                key
                            )
                        data.tag = tag
                        bind.root.tag = buildTag(
                            key
                        )
                    } else {
                        // Without a uid the page gets no tag, so the lookups by monitor id in the
                        // loader and update methods cannot find this page.
                        Timber.e(
                            "MonitorId shouldn't be null - at position %s, data - %s",
                            position,
                            data
                        )
                    }
                } else {
                    bindIndoorMonitorView(bind, data, position)
                    if (key != null) {
                        val tag =
                            buildTag(
                                key
                            )
                        data.tag = tag
                        bind.root.tag = tag
                    } else {
                        Timber.e(
                            "MonitorId shouldn't be null - at position %s, data - %s",
                            position,
                            data
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills the energy card from energyEntity.info. The title falls back from monitorName to
     * monitorUid, and usage shows energyUsedToday followed by a space and the unit, for example
     * 12.5 and kWh give "12.5 kWh". The "Last Updated" label turns red when TimeUtils reports the
     * parsed time as old. The method also wires the overflow menu, the battery icon and the tap
     * into EnergyDetailActivity, and finishes with the state the global loader flag gives.
     */
    private fun bindEnergyData(binding: ItemEnergyCardBinding, energyEntity: EnergyEntity) {
        binding.tvMonitorId.text =
            if (energyEntity.info.monitorName != null) energyEntity.info.monitorName else energyEntity.info.monitorUid
        binding.tvEnergyUsed.text =
            energyEntity.info.energyUsedToday.toString() + " " + energyEntity.info.unit
        binding.tvEnergyName.text = energyEntity.info.monitorName
        binding.tvSystem.text = energyEntity.info.system
        binding.tvMeterReading.text = energyEntity.info.reading
        val lastUpdatedValue = energyEntity.info.lastUpdate
        // A value containing T is parsed with the ISO pattern that ends in a literal Z. Any other
        // value is parsed with the space-separated pattern.
        val pattern =
            if (lastUpdatedValue!!.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
        // The timestamp is kept only when its length equals the length of the pattern string
        // without its quotes, for example 19 for the space-separated form. Otherwise it is
        // replaced by "". lastUpdate must be non-null or the !! above throws.
        val lastUpdated = if (lastUpdatedValue.length != pattern.replace("'", "").length) "" else lastUpdatedValue
        val dataDateTime = TimeUtils.getDateTime(lastUpdated, pattern)
        val finalLastUpdated = TimeUtils.getLastUpdatedString(lastUpdated, pattern, context)
        val isDataNotRecent = dataDateTime != null && TimeUtils.isRecentDataOldGmt(dataDateTime)
        binding.lblUpdated.setTextColor(
            ContextCompat.getColor(
                context,
                if (isDataNotRecent) R.color.color_red else R.color.text_color_light
            )
        )
        binding.lblUpdated.text = "Last Updated: $finalLastUpdated"
        val overflowIcon = binding.overflowIcon
        // Energy cards call the shared overflow menu with isOutdoor true and showAlert false. Its
        // delete action ends in deleteMonitorPopup with no building card, so removal is keyed by
        // monitorUid alone.
        overflowOptions(
            overflowIcon!!,
            null,
            null,
            energyEntity.info.monitorUid,
            energyEntity.info.monitorName,
            true,
            false,
            false
        )
        // getBatteryDrawable returns null when no icon applies. INVISIBLE, unlike GONE, keeps the
        // icon's space in the header.
        val bgImage = getBatteryDrawable(energyEntity.info.battery)
        if (bgImage == null) {
            binding.batteryStatus.visibility = View.INVISIBLE
        } else {
            binding.batteryStatus.visibility = View.VISIBLE
            binding.batteryStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    bgImage
                )
            )
        }
        // A tap opens EnergyDetailActivity with this card's uid and name. openEnergyDetailActivity
        // ignores the tap while the card's fail panel is showing.
        binding.clMonitorData!!.setOnClickListener {
            openEnergyDetailActivity(
                binding,
                energyEntity.info.monitorUid,
                energyEntity.info.monitorName
            )
        }
        if (showLoader) {
            setLoaderVisibility(binding, View.VISIBLE)
        } else {
            setLoaderVisibility(binding, View.GONE)
        }
    }

    override fun getItemCount(): Int {
        // Zero while cardData is null, so the pager shows no pages until a list is set.
        return cardData?.size ?: 0
    }

    fun getCardData(): ArrayList<Any>? {
        return cardData
    }

    /**
     * Replaces the list without any notify call, so the caller must refresh the pager itself.
     * swapData is the variant that redraws.
     */
    fun setCardData(cardData: ArrayList<Any>?) {
        this.cardData = cardData
    }

    /**
     * Sets up the inner readings grid as a centred row that wraps onto new lines. Nested scrolling
     * is turned off, so the grid does not scroll by itself inside the page, and ten off-screen
     * cells are kept cached.
     */
    private fun setRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.justifyContent = JustifyContent.CENTER
        recyclerView.layoutManager = layoutManager
        recyclerView.setItemViewCacheSize(10)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        val readingAdapter = ReadingAdapter(true)
        // Stable ids must be switched on before the adapter is attached, because RecyclerView
        // forbids changing this once the adapter has observers. This order of steps keeps that
        // rule.
        readingAdapter.setHasStableIds(true)
        recyclerView.adapter = readingAdapter
    }

    /**
     * Returns the tag that onBindViewHolder stored on the entry. A monitor entry must have been
     * bound at least once so that its tag is set, and energy or unknown entries give the empty
     * string.
     */
    private fun getCardTag(position: Int): String {
        val cardData = (if (cardData != null) cardData!![position] else null)!!
        return if (cardData is ProjectCardData) {
            cardData.tag
        } else if (cardData is IndoorBuildingCard) {
            cardData.tag
        } else if (cardData is MonitorEntity) {
            cardData.tag!!
        } else {
            ""
        }
    }

    /**
     * Projects, buildings and monitors share one type because they share a layout. Energy entries
     * get their own type, and anything else returns -1, which onCreateViewHolder treats like the
     * shared type.
     */
    override fun getItemViewType(position: Int): Int {
        val cardData = cardData!![position]
        return if (cardData is ProjectCardData || cardData is IndoorBuildingCard || cardData is MonitorEntity) {
            ITEM_PROJECT_BUIDLING
        } else if (cardData is EnergyEntity) {
            ITEM_ENERGY
        } else {
            -1
        }
    }

    /**
     * Takes the new list by reference and calls notifyDataSetChanged. Every attached page is then
     * rebound and retagged from the new entries.
     */
    fun swapData(
        projectCards: ArrayList<Any>?,
        monitorViewPager: ViewPager2?
    ) {
        cardData = projectCards
        notifyDataSetChanged()
    }

    /**
     * Both maps must be non-null. The actual comparison is done by the top-level differingMonitors
     * helper.
     */
    private fun getDifferedMonitors(
        newData: LinkedHashMap<String, Device>?,
        oldData: LinkedHashMap<String, Device>?
    ): Set<Device> {
        return differingMonitors(newData!!, oldData!!)
    }

    /**
     * Contract with the host. fetchMonitorRecentData is fired by the retry icons, onBuildingDelete
     * by the delete path through removeMonitor, and onDataChange by notifyDataChange with the new
     * item count.
     */
    interface AdapterInterface {
        fun fetchMonitorRecentData()
        fun onDataChange(size: Int)
        fun onBuildingDelete(deviceId: String, buildingData: IndoorBuildingCard?)
    }

    inner class EnergyHolder(var bind: ItemEnergyCardBinding) :
        RecyclerView.ViewHolder(bind.root)

    /**
     * Returns null for any entry that is not an energy card. This lets callers check the type and
     * read the id in one step.
     */
    private fun getEnergyIdByPosition(position: Int): String? {
        return if (cardData!![position] is EnergyEntity) {
            (cardData!![position] as EnergyEntity).info.monitorUid
        } else null
    }

    private fun getMonitorIdByPosition(position: Int): String? {
        return if (cardData!![position] is MonitorEntity) {
            (cardData!![position] as MonitorEntity).info.deviceUid
        } else null
    }

    /**
     * Builds a string id for the page at a position, which getPositionBySelectedId turns back into
     * a position. Projects and buildings have no single device, so their id is the prefix plus the
     * index, for example BUILDING and 3 give BUILDING3. Monitors and energy cards use their uid,
     * and other entries give the empty string. Ids built from an index stay valid only while the
     * list order is unchanged.
     */
    fun getSelectedIdByPosition(position: Int): String? {
        return if (cardData!![position] is ProjectCardData) TAG_PROJECT + position else if (cardData!![position] is IndoorBuildingCard) TAG_BUILDING + position else if (cardData!![position] is MonitorEntity) getMonitorIdByPosition(
            position
        ) else if (cardData!![position] is EnergyEntity) getEnergyIdByPosition(position) else ""
    }

    /**
     * Linear scan that returns the first index whose entry owns deviceId. A building matches when
     * its deviceUids contains the id, a monitor matches on deviceUid and an energy card on
     * monitorUid, while projects never match. Example: for the list [project, building{a,b},
     * monitor c], "b" gives 1, "c" gives 2 and "x" gives -1. Building entries must have a non-null
     * deviceUids.
     */
    private fun getPositionByMonitorId(deviceId: String): Int {
        var position = 0
        if (cardData != null) {
            for (data in cardData!!) {
                if (data is IndoorBuildingCard) {
                    val deviceUids = data.deviceUids
                    if (deviceUids!!.contains(deviceId)) {
                        return position
                    }
                } else if (data is MonitorEntity) {
                    if (data.info.deviceUid == deviceId) {
                        return position
                    }
                } else if (data is EnergyEntity) {
                    if (data.info.monitorUid == deviceId) {
                        return position
                    }
                }
                position++
            }
        }
        return -1
    }

    /**
     * Inverse of getSelectedIdByPosition. If the id contains PROJECT or BUILDING, that word is
     * removed and the rest is parsed as the index, so BUILDING3 gives 3 in both branches. Any
     * other id is treated as a device uid. The parsed index is not checked against the list size,
     * and a suffix that is not a number makes toInt throw NumberFormatException.
     */
    fun getPositionBySelectedId(selectedId: String): Int {
        return if (selectedId.contains(TAG_PROJECT)) {
            selectedId.replace(TAG_PROJECT, "").toInt()
        } else if (selectedId.contains(TAG_BUILDING)) {
            if (cardData != null) {
                selectedId.replace(
                    TAG_BUILDING,
                    ""
                ).toInt()
            } else {
                selectedId.replace(TAG_BUILDING, "").toInt()
            }
        } else {
            getPositionByMonitorId(selectedId)
        }
    }

    /**
     * Binds the monitor-wide parts first, such as title, click targets and menus, and then the
     * readings. When monitor is null, bindIndoorRecentData receives null info and recent data and
     * switches the page to the empty-response state.
     */
    private fun bindIndoorMonitorView(
        binding: ItemMonitorPagerBuildingBinding,
        monitor: MonitorEntity?,
        position: Int
    ) {
        val monitorIdByPosition = getMonitorIdByPosition(position)
        Timber.d("Binding monitor - %s, at position - %s", monitorIdByPosition, position)
        if (monitor != null) {
            bindIndoorMonitorData(monitor, binding, null, false)
        }
        bindIndoorRecentData(
            monitorIdByPosition,
            monitor?.recentData,
            monitor?.info,
            binding,
            false,
            position
        )
    }

    /**
     * A project counts as outdoor when its project_type equals Constants.TYPE_OUTDOOR_PROJECT.
     * That flag picks the outdoor artwork, keeps outdoor monitors in the count and hides the
     * nearest-station strip.
     */
    private fun bindProjectView(binding: ItemMonitorPagerBuildingBinding, position: Int) {
        val projectCard = cardData!![position] as ProjectCardData
        if (cardData != null && binding != null) {
            bindProjectData(projectCard, binding, projectCard.project_type == Constants.TYPE_OUTDOOR_PROJECT)
        }
    }

    private fun bindBuildingView(binding: ItemMonitorPagerBuildingBinding, position: Int) {
        val indoorBuildingCard = cardData!![position] as IndoorBuildingCard
        if (binding != null) {
            bindBuildingData(indoorBuildingCard, binding)
        }
    }

    /**
     * Uses the same two steps as the indoor variant but with isOutdoor true. This hides the
     * nearest-station strip and chooses the background from aqi severity. A null monitor leaves
     * the page untouched, unlike the indoor variant.
     */
    private fun bindOutdoorMonitorView(
        binding: ItemMonitorPagerBuildingBinding,
        monitor: MonitorEntity?,
        position: Int
    ) {
        val monitorIdByPosition = monitor?.info?.deviceUid
        Timber.d("Binding monitor - %s, at position - %s", monitorIdByPosition, position)
        if (monitor != null) {
            bindIndoorMonitorData(monitor, binding, null, true)
            bindIndoorRecentData(
                monitor.info.deviceUid,
                monitor.recentData,
                monitor.info,
                binding,
                true,
                position
            )
        }
    }

    /**
     * Fills the bottom strip that shows outdoor readings near an indoor card. The strip appears
     * only when the card is not outdoor and nearestStationData exists, and otherwise it is hidden.
     * Values come from the nearby-station entity cached in PreferencesManager when its uid matches
     * the nearest station, and otherwise from nearestStationData itself. lat and lng are used only
     * by the tap handler for outdoor_type 1.
     */
    private fun bindNearestData(
        nearestStationData: NearestStationDataEntity?,
        lat: Double?,
        lng: Double?,
        binding: ItemMonitorPagerBuildingBinding,
        isOutdoor: Boolean
    ) {
        if (!isOutdoor && nearestStationData != null) {
            binding.clNearest.visibility = View.VISIBLE
            binding.clAddLocation.visibility = View.GONE
            // For any outdoor_type other than 1, a tap opens the station in DeviceDetailActivity.
            // Type 1 opens MonitorManagerActivity instead, keyed by the hash code of the station
            // uid.
            if (nearestStationData.outdoor_type != 1) {
                binding.flBottomCard.setOnClickListener {
                    openBuildingOutdoorDetail(
                        nearestStationData.deviceUid,
                        nearestStationData.device_name
                    )
                }
                binding.bg3!!.setOnClickListener {
                    openBuildingOutdoorDetail(
                        nearestStationData.deviceUid,
                        nearestStationData.device_name
                    )
                }
            } else {
                binding.flBottomCard.setOnClickListener {
                    openBuildingDetail(
                        binding,
                        lat,
                        lng,
                        nearestStationData.deviceUid.hashCode()
                    )
                }
                binding.bg3!!.setOnClickListener {
                    openBuildingDetail(
                        binding,
                        lat,
                        lng,
                        nearestStationData.deviceUid.hashCode()
                    )
                }
            }
            showNearestStationInfo(binding)
            val nearbyStationEntity = PreferencesManager.getNearbyStationEntity()
            // The cached entity is used only when both uids are non-null and equal. A cached
            // station that belongs to a different uid is therefore ignored.
            if (nearbyStationEntity != null && nearestStationData.deviceUid != null && nearestStationData.deviceUid == nearbyStationEntity.info.deviceUid) {
                var reading: ReadingEntity? = null
                var aqi: Int? = null
                // If reading or converting the aqi value fails, for example when the formatted
                // reading is not an integer, aqi becomes null. The colour, text and time below are
                // still applied, as long as the reading itself was found.
                try {
                    reading = nearbyStationEntity
                        .recentData.getReadingOf("aqi")
                    val formattedReading =
                        Utils.formatReading(reading)
                    aqi = formattedReading.toInt()
                } catch (ex: Exception) {
                    aqi = null
                }
                if (reading != null) {
                    val color = reading.color
                    if (color != null && color.isNotEmpty()) {
                        if (aqi != null) binding.aqiCircle.setAqi(aqi, color)
                        binding.tvAqiNearest!!.setTextColor(Color.parseColor(color))
                        binding.tvAqiTextNearest!!.setTextColor(Color.parseColor(color))
                    }
                    binding.tvAqiNearest!!.text = "" + aqi
                    // The stored aqi_format, which defaults to IND, is passed on to
                    // AqiAveraging.getAqiText. A missing aqi_severity is passed as -1. When the
                    // text comes back null or empty, the label keeps what it already showed.
                    val aqi_format = PreferencesManager.getString("aqi_format", "IND")
                    val aqiText = AqiAveraging.getAqiText(
                        if (nearbyStationEntity
                                .recentData.aqi_severity != null
                        ) nearbyStationEntity
                            .recentData.aqi_severity!! else -1,
                        aqi_format
                    )
                    if (aqiText != null && aqiText.isNotEmpty()) {
                        binding.tvAqiTextNearest!!.text = aqiText
                    }
                    val nearestDeviceLastUpdate =
                        nearbyStationEntity.recentData.created_dt
                    // created_dt must be non-null here because of the !!. The length check in the
                    // existing comment below then decides whether the timestamp is used at all.
                    val pattern =
                        if (nearestDeviceLastUpdate!!.contains("T")
                        ) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                    // The timestamp is kept only when its length equals the length of the pattern
                    // string without its quotes, for example 19 characters for
                    // "yyyy-MM-dd HH:mm:ss". Any other value becomes "".
                    val lastUpdated =
                        if (nearestDeviceLastUpdate.length == pattern.replace("'", "").length
                        ) nearestDeviceLastUpdate else ""
                    val data = TimeUtils.getDateTime(lastUpdated, pattern)
                    val finalLast = TimeUtils.getLastUpdatedString(lastUpdated, pattern, context)
                    val isGreater = data != null && TimeUtils.isRecentDataOldGmt(data)
                    binding.tvLastUpdatedNearest!!.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (isGreater) R.color.color_red else R.color.text_color_light
                        )
                    )
                    binding.tvLastUpdatedNearest!!.text = finalLast
                } else {
                    hideNearestStationInfo(binding)
                }
            } else {
                // aqi_color must be a string that Color.parseColor accepts, such as #RRGGBB, or
                // the call throws IllegalArgumentException. The same colour is used for the circle
                // and both labels.
                val number = nearestStationData.value.toInt()
                binding.aqiCircle.setAqi(number, nearestStationData.aqi_color)
                binding.tvAqiNearest!!.setTextColor(Color.parseColor(nearestStationData.aqi_color))
                binding.tvAqiTextNearest!!.setTextColor(Color.parseColor(nearestStationData.aqi_color))
                binding.tvAqiNearest!!.text = "" + number
                binding.tvAqiTextNearest!!.text = nearestStationData.aqi_text
                // In this branch a null created_dt becomes the empty string, and no length check
                // is applied, unlike the cached branch above.
                val nearestDeviceLastUpdate = nearestStationData.created_dt ?: ""
                val pattern =
                    if (nearestDeviceLastUpdate.contains("T")
                    ) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                val data = TimeUtils.getDateTime(nearestDeviceLastUpdate, pattern)
                val finalLast = TimeUtils.getLastUpdatedString(nearestDeviceLastUpdate, pattern, context)
                val isGreater = data != null && TimeUtils.isRecentDataOldGmt(data)
                binding.tvLastUpdatedNearest!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isGreater) R.color.color_red else R.color.text_color_light
                    )
                )
                binding.tvLastUpdatedNearest!!.text = finalLast
            }
        } else hideNearestStationInfo(binding)
    }

    /**
     * Binds a project card. Two early exits show the empty-response state with only the overflow
     * menu and the nearest-station strip: one for a single-device project without readings, and
     * one for any project that lacks readings or aqiSeverity. Otherwise the method points every
     * tap target to MonitorManagerActivity, derives an overall limit level from the counters,
     * splits the readings into weather and other parameters, picks the background, and fills the
     * count and status legend.
     */
    private fun bindProjectData(
        projectData: ProjectCardData?,
        binding: ItemMonitorPagerBuildingBinding,
        isOutdoor: Boolean
    ) {
        if (projectData != null) {
            binding.tvMonitorName.text =
                if (projectData.name != null) projectData.name else ""
            binding.tvMonitorName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_white
                )
            )
            // A one-device project with no readings takes the empty path. The overflow menu is
            // wired only if DeviceManager2 still holds that device's monitor entity, and
            // deviceUids must be non-null.
            if (projectData.deviceUids!!.size == 1 && (projectData.readings == null || projectData.readings!!.isEmpty())) {
                val manager = DeviceManager2.getInstance()
                val monitorData = manager.getMonitorEntity(projectData.deviceUids!![0])
                if (monitorData != null) {
                    overflowOptions(
                        binding.overflowIcon!!,
                        null,
                        projectData,
                        monitorData.info.deviceUid,
                        projectData.name,
                        false,
                        true,
                        true
                    )
                }
                handleEmptyResponseCase(binding)
                val nearestStationData = projectData.nearestStationData
                bindNearestData(
                    nearestStationData,
                    if (projectData.latitude != null) projectData.latitude!! else 0.0,
                    if (projectData.longitude != null) projectData.longitude!! else 0.0,
                    binding,
                    isOutdoor
                )
                return
            }
            // Any project that lacks readings or aqiSeverity also ends here. The rest of the
            // method relies on both being present.
            if (projectData.readings == null || projectData.aqiSeverity == null) {
                val manager = DeviceManager2.getInstance()
                val monitorData = manager.getMonitorEntity(projectData.deviceUids!![0])
                if (monitorData != null) {
                    overflowOptions(
                        binding.overflowIcon!!,
                        null,
                        projectData,
                        monitorData.info.deviceUid,
                        projectData.name,
                        false,
                        true,
                        true
                    )
                }
                handleEmptyResponseCase(binding)
                val nearestStationData = projectData.nearestStationData
                bindNearestData(
                    nearestStationData,
                    if (projectData.latitude != null) projectData.latitude!! else 0.0,
                    if (projectData.longitude != null) projectData.longitude!! else 0.0,
                    binding,
                    isOutdoor
                )
                return
            }
            // cv, bg2, bg1, the readings grid and every reading cell all open the same
            // MonitorManagerActivity screen. The screen receives the project's coordinates and
            // projectData.idHashCode() as its card id.
            binding.clMonitorData!!.visibility = View.VISIBLE
            binding.cv.setOnClickListener {
                openBuildingDetail(
                    binding,
                    projectData.latitude,
                    projectData.longitude,
                    projectData.idHashCode()
                )
            }
            binding.bg2.setOnClickListener {
                openBuildingDetail(
                    binding,
                    projectData.latitude,
                    projectData.longitude,
                    projectData.idHashCode()
                )
            }
            binding.bg1!!.setOnClickListener {
                openBuildingDetail(
                    binding,
                    projectData.latitude,
                    projectData.longitude,
                    projectData.idHashCode()
                )
            }
            binding.readingsContainer!!
                .setOnClickListener {
                    openBuildingDetail(
                        binding,
                        projectData.latitude,
                        projectData.longitude,
                        projectData.idHashCode()
                    )
                }
            (binding.readingsContainer!!.adapter as ReadingAdapter?)!!
                .setAdapterInterface { deviceId: String? ->
                    openBuildingDetail(
                        binding,
                        projectData.latitude,
                        projectData.longitude,
                        projectData.idHashCode()
                    )
                }
            val nearestStationData = projectData.nearestStationData
            bindNearestData(
                nearestStationData,
                if (projectData.latitude != null) projectData.latitude!! else 0.0,
                if (projectData.longitude != null) projectData.longitude!! else 0.0,
                binding,
                isOutdoor
            )
            // Resets views that a recycled page may still show from a single-monitor card. The
            // single-device block further down switches some of them back on.
            binding.tvLastUpdated.visibility = View.GONE
            binding.tvHealthImpact.visibility = View.GONE
            binding.loader.visibility = View.GONE
            binding.batteryStatus.visibility = View.INVISIBLE
            binding.overflowIcon!!.visibility = View.INVISIBLE
            // Applies any pending binding expressions now, before the direct view changes that
            // follow.
            binding.executePendingBindings()
            // Shows the loader while the page is being filled. The loader's final state is set
            // from showLoader at the end of this method.
            setLoaderVisibility(binding, View.VISIBLE)
            // Monitors counted on this card, leaving out excluded ones and (for indoor projects) outdoor ones
            val monitorCount = Objects.requireNonNull<List<String>>(projectData.deviceUids).size -
                    (if (isOutdoor) 0 else projectData.outdoorCount) -
                    (if (projectData.exlcudedDeviceUids != null) projectData.exlcudedDeviceUids!!.size else 0)
            // The offline total also counts energy monitors that are offline, with a null count
            // taken as zero. Example: 10 uids, 2 outdoor and 1 excluded on an indoor project give
            // a monitorCount of 7 above, and offlineCount 1 plus energyOfflineCount 2 give 3.
            val offlineCount = projectData.offlineCount +
                    if (projectData.energyOfflineCount != null) projectData.energyOfflineCount!! else 0
            // getOverallLimit combines the counts into one level. Here the value 3 is treated as
            // the grey state: it is passed as true to both reading adapters and selects the grey
            // artwork. Any other value is mapped to a background by
            // getManageStatusBgDrawableOnLimit.
            val overallLimit = getOverallLimit(
                monitorCount,
                offlineCount,
                projectData.exceedingLimit2Count,
                projectData.exceedingLimit1Count,
                if (projectData.energyUids != null) projectData.energyUids!!.size else 0
            )
            if (projectData.readings != null) {
                // Exactly two weather readings use a two-column grid. One reading, or three and
                // more, use a centred flex row that wraps.
                val weatherParamList = getWeatherParams(projectData.readings!!)
                if (weatherParamList.isNotEmpty()) {
                    binding.weatherReadingsContainer!!.visibility = View.VISIBLE
                    if (weatherParamList.size == 2)
                        binding.weatherReadingsContainer!!
                            .layoutManager = GridLayoutManager(context, 2)
                    else {
                        val linearLayoutManager =
                            FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                        linearLayoutManager.justifyContent = JustifyContent.CENTER
                        binding.weatherReadingsContainer!!.layoutManager = linearLayoutManager
                    }
                } else {
                    binding.weatherReadingsContainer!!.visibility = View.GONE
                }
                // The weather adapter is replaced even when the list is empty, which removes the
                // cells a recycled page still held.
                binding.weatherReadingsContainer!!.adapter = WeatherReadingsAdapter(
                    weatherParamList,
                    false,
                    false,
                    overallLimit == 3
                )
            }
            // readings cannot be null at this point, because the early return above already
            // handled that case.
            val tempRecentDataParamList = getParamWithoutWeather(projectData.readings!!)
            if (tempRecentDataParamList.isEmpty()) {
                binding.readingsContainer!!.visibility = View.INVISIBLE
            } else {
                binding.readingsContainer!!.visibility = View.VISIBLE
                bindToReadingsAdapterWithLimits(
                        (binding.readingsContainer!!.adapter as ReadingAdapter?)!!,
                        tempRecentDataParamList,
                        false,
                        overallLimit == 3
                    )
            }
            val aqiSeverity = projectData.aqiSeverity!!
            if (overallLimit == 3) {
                binding.tvNoParams.visibility = View.GONE
                binding.readingsContainer!!.visibility = View.VISIBLE
                binding.bgImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        if (isOutdoor) R.drawable.ic_outdoor_grey else R.drawable.ic_monitor_grey
                    )
                )
            } else {
                binding.tvNoParams.visibility = View.GONE
                binding.readingsContainer!!.visibility = View.VISIBLE
                binding.bgImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        getManageStatusBgDrawableOnLimit(overallLimit, isOutdoor)
                    )
                )
            }
            // monitorCount and energyCount decide the layout. Fewer than two in total gives the
            // single-monitor layout, and two or more give the counts legend.
            if (projectData.deviceUids != null) {
                val energyCount = if (projectData.energyUids != null) projectData.energyUids!!.size else 0
                val totalMonitorCount = monitorCount + energyCount
                val textCount: String
                if (totalMonitorCount < 2) {
                    textCount = "$totalMonitorCount Monitor"
                    binding.tvEnergyCount.visibility = View.GONE
                    binding.llEnergy.visibility = View.GONE
                    binding.tvVapingCount.visibility = View.GONE
                    binding.llVaping.visibility = View.GONE
                    binding.bg1.visibility = View.GONE
                    binding.bg2.visibility = View.GONE
                    binding.linLimitsDesc.visibility = View.GONE
                    binding.tvNoOfBuildingMonitors.visibility = View.GONE
                    // Details are taken from DeviceManager2 only when the project lists exactly
                    // one uid. This can differ from totalMonitorCount, since excluded and outdoor
                    // uids are subtracted there.
                    if (projectData.deviceUids!!.size == 1) {
                        val manager = DeviceManager2.getInstance()
                        val monitorData = manager.getMonitorEntity(projectData.deviceUids!![0])
                        if (monitorData != null && monitorData.info != null) {
                            // The project name wins only when the project also has a location.
                            // Otherwise the device name is used if it is non-empty, and the device
                            // uid if not.
                            binding.tvMonitorName.text =
                                if (projectData.location != null && projectData.name != null) projectData.name else if (!monitorData.info.deviceName.isNullOrEmpty()) monitorData.info.deviceName else monitorData.info.deviceUid
                            overflowOptions(
                                binding.overflowIcon!!,
                                null,
                                projectData,
                                monitorData.info.deviceUid,
                                projectData.name,
                                false,
                                true,
                                true
                            )
                            binding.overflowIcon.setImageResource(R.drawable.ic_more_vert_white_24dp)
                            binding.overflowIcon.visibility = View.VISIBLE
                        }
                        if (monitorData != null && monitorData.recentData != null) {
                            // A null created_dt becomes the empty string here, and no length check
                            // is applied before parsing.
                            val lastUpdatedValue = monitorData.recentData.created_dt ?: ""
                            val pattern =
                                if (lastUpdatedValue.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                            val data = TimeUtils.getDateTime(lastUpdatedValue, pattern)
                            val lastUpdated = TimeUtils.getLastUpdatedString(lastUpdatedValue, pattern, context)
                            val isGreater = data != null && TimeUtils.isRecentDataOldGmt(data)
                            binding.tvLastUpdated.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    if (isGreater) R.color.color_red else R.color.text_color_light
                                )
                            )
                            binding.tvLastUpdated.setText(lastUpdated)
                            binding.tvLastUpdated.visibility = View.VISIBLE
                            val bgImage = getBatteryDrawable(monitorData.recentData.battery)
                            if (bgImage == null) {
                                binding.batteryStatus.visibility = View.INVISIBLE
                            } else {
                                binding.batteryStatus.visibility = View.VISIBLE
                                binding.batteryStatus.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        bgImage
                                    )
                                )
                            }
                            val healthImpact = monitorData.recentData.aqi_health_impact
                            if (healthImpact != null && healthImpact.isNotEmpty()) {
                                binding.tvHealthImpact.text = healthImpact
                                binding.tvHealthImpact.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    binding.linLimitsDesc!!.visibility = View.VISIBLE
                    // Green means neither offline nor over any limit. Example: monitorCount 7 with
                    // 1 offline, 2 over limit 1 and 1 over limit 2 leaves 3.
                    val greenCount =
                        if (isOutdoor) monitorCount - projectData.offlineCount - projectData.exceedingLimit1Count - projectData.exceedingLimit2Count else monitorCount - projectData.offlineCount - projectData.exceedingLimit1Count - projectData.exceedingLimit2Count
                    textCount = "$totalMonitorCount Monitors"
                    binding.tvGreenMonitor.text = "" + greenCount
                    binding.tvYellowMonitor.text = "" + projectData.exceedingLimit1Count
                    binding.tvRedMonitor.text = "" + projectData.exceedingLimit2Count
                    // The offline badge adds offline energy monitors to offline air monitors and
                    // is hidden when the sum is zero.
                    binding.tvOffline.visibility =
                        if (projectData.offlineCount + (projectData.energyOfflineCount ?: 0) > 0
                        ) View.VISIBLE else View.GONE
                    binding.tvOffline.text =
                        (projectData.offlineCount + (projectData.energyOfflineCount ?: 0)).toString()
                    // The energy badge counts energy monitors that are online, for example 3
                    // energy uids with 1 offline show 2. When all of them are offline, usage reads
                    // NA with no unit. Otherwise missing values fall back to "0" and "kWh".
                    if (energyCount > 0) {
                        binding.tvEnergyCount.text = (energyCount - (projectData.energyOfflineCount
                            ?: 0)).toString()
                        binding.tvEnergyCount.visibility = View.VISIBLE
                        binding.llEnergy.visibility = View.VISIBLE
                        if (energyCount == projectData.energyOfflineCount) {
                            binding.tvEnergyUsed.text = "NA"
                            binding.tvEnergyUnit.text = ""
                        } else {
                            binding.tvEnergyUsed.text = projectData.energyUsed ?: "0"
                            binding.tvEnergyUnit.text = projectData.energyUnit ?: "kWh"
                        }
                    } else {
                        binding.tvEnergyCount.visibility = View.GONE
                        binding.llEnergy.visibility = View.GONE
                    }
                    binding.tvVapingCount.visibility = View.GONE
                    binding.llVaping.visibility = View.GONE
                }
                // Only monitorCount decides whether the count label is visible, and energy
                // monitors are not part of it. A card with one monitor and two energy meters
                // therefore shows the legend but no count label.
                binding.tvNoOfBuildingMonitors.visibility =
                    if (monitorCount > 1) View.VISIBLE else View.GONE
                binding.tvNoOfBuildingMonitors.text = textCount
            }
            // For a station with a name, the strip shows "Air at ", the name, the distance in
            // brackets and tvIs. Without a name it reads "Air is" and the other parts are hidden.
            // The distance label is also hidden when the distance is null or empty.
            if (projectData.nearestStationData != null) {
                binding.tvNearestType.text =
                    getNearestText(projectData.nearestStationData!!.outdoor_type)
                if (projectData.nearestStationData!!.device_name != null) {
                    binding.tvAirAt.text = "Air at "
                    binding.tvOutdoorName.text =
                        projectData.nearestStationData!!.device_name + " "
                    val outdoorDistance = projectData.nearestStationData!!.distance
                    binding.tvOutdoorDistance!!.text = "($outdoorDistance)"
                    binding.tvOutdoorName.visibility = View.VISIBLE
                    if (outdoorDistance == null || outdoorDistance.isEmpty())
                        binding.tvOutdoorDistance.visibility = View.GONE
                    else
                        binding.tvOutdoorDistance.visibility = View.VISIBLE
                    binding.tvIs.visibility = View.VISIBLE
                } else {
                    binding.tvAirAt!!.text = "Air is"
                    binding.tvOutdoorName.visibility = View.GONE
                    binding.tvOutdoorDistance!!.visibility = View.GONE
                    binding.tvIs.visibility = View.GONE
                }
            }
            // The final loader state follows the global flag, whichever branch above ran.
            if (showLoader) {
                setLoaderVisibility(binding, View.VISIBLE)
            } else {
                setLoaderVisibility(binding, View.GONE)
            }
        }
    }

    /**
     * Binds an indoor building card in the same order as bindProjectData. The title comes from the
     * location name or the single device. Outdoor monitors count as offline for the limit level,
     * and a card with one device is bound through bindIndoorMonitorData so that it behaves like a
     * monitor page. The card must have a non-null location and non-null offlineCount and
     * exceedingLimit2Count values, because of the !! dereferences.
     */
    private fun bindBuildingData(buildingData: IndoorBuildingCard?, binding: ItemMonitorPagerBuildingBinding) {
        if (buildingData != null) {
            // The location name is used only when it is non-empty and device and energy uids
            // together number more than one. Otherwise the title falls back to the first device's
            // name, then to its id, and to the raw uid when DeviceManager2 does not know the
            // device. Example: one device plus one energy uid give a total of 2, so the location
            // name is used. deviceUids must hold at least one entry.
            if (buildingData.location == null || buildingData.location!!.name == null || buildingData.location!!.name!!.isEmpty() || (buildingData.deviceUids?.size ?: 0) + (if (buildingData.energyUids != null) buildingData.energyUids!!.size else 0) <= 1) {
                val manager = DeviceManager2.getInstance()
                val deviceHashMap = manager.getDeviceHashMap()
                val device = deviceHashMap[buildingData.deviceUids!![0]]
                if (device == null && buildingData.deviceUids!!.size > 0) {
                    binding.tvMonitorName.text = buildingData.deviceUids!![0]
                } else {
                    binding.tvMonitorName.text =
                        if (device!!.name != null && !device.name!!.isEmpty()) device.name else device.id
                }
            } else {
                binding.tvMonitorName.text = buildingData.location!!.name
            }
        }
        // The retry icon shows the loader right away and then asks the host to fetch fresh data.
        // It does nothing when no interface is set.
        binding.ivRetryIcon.setOnClickListener {
            if (adapterInterface != null) {
                setLoaderVisibility(binding, View.VISIBLE)
                adapterInterface!!.fetchMonitorRecentData()
            }
        }
        // Empty path: one device with no readings, or missing readings or aqiSeverity. The single
        // monitor's header and click targets are still bound when DeviceManager2 knows it, and
        // then the fail state replaces the data area.
        if (buildingData != null && (buildingData.deviceUids!!.size == 1 && (buildingData.readings == null || buildingData.readings!!.isEmpty()) || buildingData.readings == null || buildingData.aqiSeverity == null)) {
            val manager = DeviceManager2.getInstance()
            val monitorData = manager.getMonitorEntity(buildingData.deviceUids!![0])
            if (monitorData != null) {
                bindIndoorMonitorData(
                    monitorData,
                    binding,
                    buildingData,
                    monitorData.info.isOutdoor
                )
            }
            handleEmptyResponseCase(binding)
            val nearestStationData = buildingData.nearestStationData
            bindNearestData(
                nearestStationData,
                if (buildingData.location!!.lat != null) buildingData.location!!.lat!! else 0.0,
                if (buildingData.location!!.long != null) buildingData.location!!.long!! else 0.0,
                binding,
                false
            )
            return
        }
        binding.clMonitorData!!.visibility = View.VISIBLE
        binding.cv.setOnClickListener {
            openBuildingDetail(
                binding,
                buildingData!!.location!!.lat,
                buildingData.location!!.long,
                buildingData.idHashCode()
            )
        }
        binding.bg2.setOnClickListener {
            openBuildingDetail(
                binding,
                buildingData!!.location!!.lat,
                buildingData.location!!.long,
                buildingData.idHashCode()
            )
        }
        binding.bg1!!.setOnClickListener {
            openBuildingDetail(
                binding,
                buildingData!!.location!!.lat,
                buildingData.location!!.long,
                buildingData.idHashCode()
            )
        }
        binding.readingsContainer!!
            .setOnClickListener {
                openBuildingDetail(
                    binding,
                    buildingData!!.location!!.lat,
                    buildingData.location!!.long,
                    buildingData.idHashCode()
                )
            }
        (binding.readingsContainer!!.adapter as ReadingAdapter?)!!
            .setAdapterInterface { deviceId: String? ->
                openBuildingDetail(
                    binding,
                    buildingData!!.location!!.lat,
                    buildingData.location!!.long,
                    buildingData.idHashCode()
                )
            }
        val nearestStationData = buildingData!!.nearestStationData
        bindNearestData(
            nearestStationData,
            if (buildingData.location!!.lat != null) buildingData.location!!.lat!! else 0.0,
            if (buildingData.location!!.long != null) buildingData.location!!.long!! else 0.0,
            binding,
            false
        )
        binding.tvLastUpdated.visibility = View.GONE
        binding.tvHealthImpact.visibility = View.GONE
        binding.loader.visibility = View.GONE
        binding.batteryStatus.visibility = View.INVISIBLE
        binding.overflowIcon!!.visibility = View.INVISIBLE
        binding.executePendingBindings()
        setLoaderVisibility(binding, View.VISIBLE)
        // Outdoor monitors are added to the offline total for the limit level, while the monitor
        // count is the full uid list. Example: 5 uids with 1 offline, 1 energy offline and 1
        // outdoor pass the counts 5 and 3.
        val overallLimit = getOverallLimit(
            buildingData.deviceUids!!.size,
            buildingData.offlineCount!! + (buildingData.energyOfflineCount
                ?: 0) + buildingData.outdoorCount,
            buildingData.exceedingLimit2Count!!,
            buildingData.exceedingLimit1Count,
            if (buildingData.energyUids != null) buildingData.energyUids!!.size else 0
        )
        if (buildingData.readings != null) {
            val weatherParamList = getWeatherParams(buildingData.readings!!)
            if (weatherParamList.isNotEmpty()) {
                binding.weatherReadingsContainer!!.visibility = View.VISIBLE
                if (weatherParamList.size == 2)
                    binding.weatherReadingsContainer!!
                        .layoutManager = GridLayoutManager(context, 2)
                else {
                    val linearLayoutManager =
                        FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                    linearLayoutManager.justifyContent = JustifyContent.CENTER
                    binding.weatherReadingsContainer!!.layoutManager = linearLayoutManager
                }
            } else {
                binding.weatherReadingsContainer!!.visibility = View.GONE
            }
            binding.weatherReadingsContainer!!.adapter = WeatherReadingsAdapter(
                weatherParamList,
                false,
                false,
                overallLimit == 3
            )
        }
        // Non-weather readings fill the main grid. An empty list leaves the grid INVISIBLE, so its
        // space is kept.
        val tempRecentDataParamList = getParamWithoutWeather(buildingData.readings!!)
        if (tempRecentDataParamList.isEmpty()) {
            binding.readingsContainer!!.visibility = View.INVISIBLE
        } else {
            binding.readingsContainer!!.visibility = View.VISIBLE
            bindToReadingsAdapterWithLimits(
                    (binding.readingsContainer!!.adapter as ReadingAdapter?)!!,
                    tempRecentDataParamList,
                    false,
                    overallLimit == 3
                )
        }
        binding.tvMonitorName.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_white
            )
        )
        // Unlike the project path, the grey state always uses the indoor monitor artwork, and both
        // grids are made visible in either branch.
        if (overallLimit == 3) {
            binding.tvNoParams.visibility = View.GONE
            binding.readingsContainer!!.visibility = View.VISIBLE
            binding.weatherReadingsContainer!!.visibility = View.VISIBLE
            binding.bgImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_monitor_grey
                )
            )
        } else {
            binding.tvNoParams.visibility = View.GONE
            binding.readingsContainer!!.visibility = View.VISIBLE
            binding.weatherReadingsContainer!!.visibility = View.VISIBLE
            binding.bgImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    getManageStatusBgDrawableOnLimit(overallLimit, false)
                )
            )
        }
        if (buildingData.deviceUids != null) {
            val energyCount = if (buildingData.energyUids != null) buildingData.energyUids!!.size else 0
            val totalMonitorCount = energyCount + buildingData.deviceUids!!.size
            val textCount: String
            // Fewer than two device and energy uids together give the single-monitor layout. Here
            // the location name, when present, wins over the device name, whatever the count.
            if (totalMonitorCount < 2) {
                binding.tvEnergyCount.visibility = View.GONE
                binding.llEnergy.visibility = View.GONE
                binding.tvVapingCount.visibility = View.GONE
                binding.llVaping.visibility = View.GONE
                textCount = "" + (energyCount + buildingData.deviceUids!!.size) + " Monitor"
                binding.bg1.visibility = View.GONE
                binding.bg2.visibility = View.GONE
                binding.linLimitsDesc.visibility = View.GONE
                binding.tvNoOfBuildingMonitors.visibility = View.GONE
                if (buildingData.deviceUids!!.size == 1) {
                    val manager = DeviceManager2.getInstance()
                    val monitorData = manager.getMonitorEntity(buildingData.deviceUids!![0])
                    if (monitorData != null && monitorData.info != null) {
                        // The monitor is bound again through bindIndoorMonitorData. Because its
                        // own title rule needs more than one device, the title set on this line is
                        // replaced by the device name or id.
                        binding.tvMonitorName.text =
                            if (buildingData.location != null && buildingData.location!!.name != null) buildingData.location!!.name else if (!monitorData.info.deviceName.isNullOrEmpty()) monitorData.info.deviceName else monitorData.info.deviceUid
                        bindIndoorMonitorData(
                            monitorData,
                            binding,
                            buildingData,
                            monitorData.info.isOutdoor
                        )
                        binding.overflowIcon.setImageResource(R.drawable.ic_more_vert_white_24dp)
                        binding.overflowIcon.visibility = View.VISIBLE
                    }
                    if (monitorData != null && monitorData.recentData != null) {
                        val lastUpdatedValue = monitorData.recentData.created_dt ?: ""
                        val pattern =
                            if (lastUpdatedValue.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                        val data = TimeUtils.getDateTime(lastUpdatedValue, pattern)
                        val lastUpdated =
                            TimeUtils.getLastUpdatedString(lastUpdatedValue, pattern, context)
                        val isGreater = data != null && TimeUtils.isRecentDataOldGmt(data)
                        binding.tvLastUpdated.setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (isGreater) R.color.color_red else R.color.text_color_light
                            )
                        )
                        binding.tvLastUpdated.text = lastUpdated
                        binding.tvLastUpdated.visibility = View.VISIBLE
                        val bgImage = getBatteryDrawable(monitorData.recentData.battery)
                        if (bgImage == null) {
                            binding.batteryStatus.visibility = View.INVISIBLE
                        } else {
                            binding.batteryStatus.visibility = View.VISIBLE
                            binding.batteryStatus.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    bgImage
                                )
                            )
                        }
                        val healthImpact = monitorData.recentData.aqi_health_impact
                        if (healthImpact != null && healthImpact.isNotEmpty()) {
                            binding.tvHealthImpact.text = healthImpact
                            binding.tvHealthImpact.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                binding.tvNoOfBuildingMonitors.visibility = View.VISIBLE
                // monCount leaves out outdoor monitors and adds energy monitors, and it uses the
                // singular word only when the count is exactly 1. Example: 4 uids, 1 energy uid
                // and 2 outdoor give "3 Monitors".
                val monCount = buildingData.deviceUids!!.size + energyCount - buildingData.outdoorCount
                textCount = if (monCount == 1) {
                    "$monCount Monitor"
                } else {
                    "$monCount Monitors"
                }
                binding.linLimitsDesc!!.visibility = View.VISIBLE
                // Green is the uid count minus outdoor, offline and both limit counts, and energy
                // monitors are not part of it. Example: 6 uids with 1 outdoor, 1 offline, 2 over
                // limit 1 and 1 over limit 2 leave 1.
                binding.tvGreenMonitor.text =
                    "" + (buildingData.deviceUids!!.size - buildingData.outdoorCount - buildingData.offlineCount!! - buildingData.exceedingLimit1Count - buildingData.exceedingLimit2Count!!)
                binding.tvYellowMonitor.text = "" + buildingData.exceedingLimit1Count
                binding.tvRedMonitor.text = "" + buildingData.exceedingLimit2Count
                binding.tvOffline.visibility =
                    if (buildingData.offlineCount!! + (buildingData.energyOfflineCount ?: 0) > 0
                    ) View.VISIBLE else View.GONE
                binding.tvOffline.text =
                    "" + (buildingData.offlineCount!! + (buildingData.energyOfflineCount ?: 0))
                if (energyCount > 0) {
                    binding.tvEnergyCount.text = (energyCount - (buildingData.energyOfflineCount
                        ?: 0)).toString()
                    binding.tvEnergyCount.visibility = View.VISIBLE
                    binding.llEnergy.visibility = View.VISIBLE
                    if (energyCount == buildingData.energyOfflineCount) {
                        binding.tvEnergyUsed.text = "NA"
                        binding.tvEnergyUnit.text = ""
                    } else {
                        binding.tvEnergyUsed.text = buildingData.energyUsed ?: "0"
                        binding.tvEnergyUnit.text = buildingData.energyUnit ?: "kWh"
                    }
                } else {
                    binding.tvEnergyCount.visibility = View.GONE
                    binding.llEnergy.visibility = View.GONE
                }
                binding.tvVapingCount.visibility = View.GONE
                binding.llVaping.visibility = View.GONE
            }
            binding.tvNoOfBuildingMonitors.text = textCount
        }
        // Unlike the project path, only stations that have a name and an outdoor_type other than 1
        // get the "Air at" wording, and tvNearestType is not set here.
        if (buildingData.nearestStationData != null) {
            if (buildingData.nearestStationData!!.outdoor_type != 1 && buildingData.nearestStationData!!.device_name != null) {
                binding.tvAirAt.text = "Air at "
                binding.tvOutdoorName.text = buildingData.nearestStationData!!.device_name + " "
                val outdoorDistance = buildingData.nearestStationData!!.distance
                binding.tvOutdoorDistance!!.text = "($outdoorDistance)"
                binding.tvOutdoorName.visibility = View.VISIBLE
                if (outdoorDistance == null || outdoorDistance.isEmpty())
                    binding.tvOutdoorDistance.visibility = View.GONE
                else
                    binding.tvOutdoorDistance.visibility = View.VISIBLE
                binding.tvIs.visibility = View.VISIBLE
            } else {
                binding.tvAirAt!!.text = "Air is"
                binding.tvOutdoorName.visibility = View.GONE
                binding.tvOutdoorDistance!!.visibility = View.GONE
                binding.tvIs.visibility = View.GONE
            }
        }
        if (showLoader) {
            setLoaderVisibility(binding, View.VISIBLE)
        } else {
            setLoaderVisibility(binding, View.GONE)
        }
    }

    /**
     * Hides the whole strip and its decorations. space2 is set INVISIBLE rather than GONE, so it
     * still reserves its height.
     */
    private fun hideNearestStationInfo(binding: ItemMonitorPagerBuildingBinding) {
        binding.flBottomCard.visibility = View.GONE
        binding.bg3!!.visibility = View.GONE
        binding.ivLeftCloud.visibility = View.GONE
        binding.ivLeftMountain.visibility = View.GONE
        binding.ivRightCloud.visibility = View.GONE
        binding.ivRightMountain.visibility = View.GONE
        binding.spaceCvBottom.visibility = View.GONE
        binding.spaceNearest.visibility = View.GONE
        binding.space2.visibility = View.INVISIBLE
    }

    /**
     * Exact counterpart of hideNearestStationInfo. bindNearestData and the indoor path of
     * bindIndoorRecentData call it before they fill the strip.
     */
    private fun showNearestStationInfo(binding: ItemMonitorPagerBuildingBinding) {
        binding.flBottomCard.visibility = View.VISIBLE
        binding.bg3!!.visibility = View.VISIBLE
        binding.ivLeftCloud.visibility = View.VISIBLE
        binding.ivLeftMountain.visibility = View.VISIBLE
        binding.ivRightCloud.visibility = View.VISIBLE
        binding.ivRightMountain.visibility = View.VISIBLE
        binding.spaceCvBottom.visibility = View.VISIBLE
        binding.spaceNearest.visibility = View.VISIBLE
        binding.space2.visibility = View.VISIBLE
    }

    /**
     * Taps are ignored while the fail container is visible, so a page in the empty state does not
     * open details for a device without data.
     */
    private fun openDetailActivity(binding: MonitorPagerItemBinding, device: Device) {
        if (binding.failContainer.visibility == View.VISIBLE)
            return
        val intent = Intent(context, DeviceDetailActivity::class.java)
        intent.putExtra("TYPE", "DEVICE")
        // Request code RC_MONITOR_DETAIL is shared with openBuildingDetail. Energy detail uses
        // RC_ENERGY_DETAIL, station detail 300, Wi-Fi setup RC_CONFIGURE_WIFI and add location
        // RC_MONITOR_INFO, so the host tells the results apart by these codes.
        intent.putExtra("DEVICE", device as Serializable)
        (context as Activity).startActivityForResult(intent, DashboardActivity.RC_MONITOR_DETAIL)
    }

    /**
     * Same guard and extras as the other overload, but for the building layout, whose fail state
     * is the single group clFail.
     */
    private fun openDetailActivity(
        binding: ItemMonitorPagerBuildingBinding,
        device: Device
    ) {
        if (binding.clFail.visibility == View.VISIBLE)
            return
        val intent = Intent(context, DeviceDetailActivity::class.java)
        intent.putExtra("TYPE", "DEVICE")
        intent.putExtra("DEVICE", device as Serializable)
        (context as Activity).startActivityForResult(intent, DashboardActivity.RC_MONITOR_DETAIL)
    }

    /**
     * Opens the energy details with the uid and name as ENERGY_ID and ENERGY_NAME extras. Like the
     * monitor variant, it does nothing while clFail is visible.
     */
    private fun openEnergyDetailActivity(
        binding: ItemEnergyCardBinding,
        deviceId: String?,
        deviceName: String?
    ) {
        if (binding.clFail.visibility == View.VISIBLE)
            return
        val intent = Intent(context, EnergyDetailActivity::class.java)
        intent.putExtra("ENERGY_ID", deviceId)
        intent.putExtra("ENERGY_NAME", deviceName)
        (context as Activity).startActivityForResult(intent, DashboardActivity.RC_ENERGY_DETAIL)
    }

    /**
     * The casts choose the Serializable overload of putExtra, so null coordinates can be passed as
     * null. The card id reaches MonitorManagerActivity under CARD_ID.
     */
    private fun openBuildingDetail(
        binding: ItemMonitorPagerBuildingBinding,
        lat: Double?, lng: Double?, cardid: Int
    ) {
        val intent = Intent(context, MonitorManagerActivity::class.java)
        intent.putExtra(
            MonitorManagerActivity.LOCATION_LAT,
            lat as Serializable?
        )
        intent.putExtra(
            MonitorManagerActivity.LOCATION_LNG,
            lng as Serializable?
        )
        intent.putExtra(
            MonitorManagerActivity.CARD_ID,
            cardid
        )
        (context as Activity).startActivityForResult(intent, DashboardActivity.RC_MONITOR_DETAIL)
    }

    /**
     * Wraps the station uid and name in a Station object and sends it under the type STATION_POS.
     * The literal 300 is the request code for this result.
     */
    private fun openBuildingOutdoorDetail(
        deviceId: String?,
        deviceName: String?
    ) {
        val intent = Intent(context, DeviceDetailActivity::class.java)
        intent.putExtra("TYPE", "STATION_POS")
        intent.putExtra("DEVICE", Station(deviceId, deviceName) as Serializable)
        (context as Activity).startActivityForResult(intent, 300)
    }

    /**
     * Shows the loader on one device's page if that page is attached. The lookup goes through
     * buildTag(deviceId), so only monitor pages tagged by uid can be found this way.
     */
    fun showLoader(deviceId: String, pager: ViewPager2) {
        val binding = getVisibleBinding(deviceId, pager)
        if (binding is ItemMonitorPagerBuildingBinding) {
            setLoaderVisibility(binding, View.VISIBLE)
        }
    }

    /**
     * Sets the global flag so that later binds show the loader, then marks the current page and up
     * to two neighbours on each side. Example: currentItem 0 in a list of 3 touches 1, 2 and 0,
     * and currentItem 4 in a list of 5 touches 3, 2 and 4. Pages that are not attached are skipped
     * inside setLoaderVisibility.
     */
    fun showLoader(pager: ViewPager2) {
        showLoader = true
        val position = pager.currentItem
        if (position > 0) {
            setLoaderVisibility(position - 1, pager)
        }
        if (position - 1 > 0) {
            setLoaderVisibility(position - 2, pager)
        }
        if (position + 1 < itemCount) {
            setLoaderVisibility(position + 1, pager)
        }
        if (position + 2 < itemCount) {
            setLoaderVisibility(position + 2, pager)
        }
        setLoaderVisibility(position, pager)
    }

    /**
     * Only clears the flag. Loaders already on screen stay until their page is rebound, which
     * updateLoaderVisibility starts.
     */
    fun hideLoader() {
        showLoader = false
    }

    /**
     * If the current page's loader is showing, asks the adapter to rebind that page and its direct
     * neighbours, so the bind methods apply the current showLoader flag again. The page is found
     * by the tag its type uses. When no building, energy or monitor page is attached, the method
     * returns, and for a project the rebind is skipped.
     */
    fun updateLoaderVisibility(pager: ViewPager2) {
        val position = pager.currentItem
        val isEnergyMonitor = isEnergyView(position)
        if (isProjectView(position)) {
            val data = cardData!![position] as ProjectCardData?
            val binding = DataBindingUtil
                .findBinding<ItemMonitorPagerBuildingBinding>(
                    pager.findViewWithTag(buildProjectTag(if (data!!.deviceUids != null) data.deviceUids.hashCode() else 0))
                )
            if (binding != null && cardData!![position] != null) {
                if (binding.loader.visibility == View.VISIBLE) {
                    notifyItemChanged(position)
                    if (position + 1 < itemCount) {
                        notifyItemChanged(position + 1)
                    }
                    if (position > 0) {
                        notifyItemChanged(position - 1)
                    }
                }
            }
        } else if (isBuildingView(position)) {
            val data = cardData!![position] as IndoorBuildingCard?
            val binding = DataBindingUtil
                .findBinding<ItemMonitorPagerBuildingBinding>(
                    pager.findViewWithTag(buildBuildingTag(if (data!!.deviceUids != null) data.deviceUids.hashCode() else 0))
                )
            if (binding == null) {
                return
            }
            if (binding.loader.visibility == View.VISIBLE) {
                notifyItemChanged(position)
                if (position + 1 < itemCount) {
                    notifyItemChanged(position + 1)
                }
                if (position > 0) {
                    notifyItemChanged(position - 1)
                }
            }
        } else if (isEnergyMonitor) {
            // Energy and monitor pages are found by their uid tags, so the entry must carry a uid
            // for the !! to hold.
            val binding =
                getBindingByEnergyId(pager, getSelectedIdByPosition(position)!!) ?: return
            if (binding.loader.visibility == View.VISIBLE) {
                notifyItemChanged(position)
                if (position + 1 < itemCount) {
                    notifyItemChanged(position + 1)
                }
                if (position > 0) {
                    notifyItemChanged(position - 1)
                }
            }
        } else {
            val binding =
                getBindingByMonitorId(pager, getSelectedIdByPosition(position)!!) ?: return
            if (binding.loader.visibility == View.VISIBLE) {
                notifyItemChanged(position)
                if (position + 1 < itemCount) {
                    notifyItemChanged(position + 1)
                }
                if (position > 0) {
                    notifyItemChanged(position - 1)
                }
            }
        }
    }

    /**
     * Switches one attached page into the loading state by hiding its fail panel and showing the
     * loader. The page is found with the tag onBindViewHolder gave its type, and pages that are
     * not attached are skipped. Unlike updateLoaderVisibility, this changes the views directly and
     * does not rebind. An empty or null list returns at once.
     */
    fun setLoaderVisibility(position: Int, pager: ViewPager2) {
        if (cardData == null || cardData!!.isEmpty()) return
        val isEnergyView = isEnergyView(position)
        if (isProjectView(position)) {
            val data = cardData!![position] as ProjectCardData?
            val binding = DataBindingUtil
                .findBinding<ItemMonitorPagerBuildingBinding>(
                    pager.findViewWithTag(buildProjectTag(if (data!!.deviceUids != null) data.deviceUids.hashCode() else 0))
                )
            if (binding != null && cardData!![position] != null) {
                binding.clFail.visibility = View.GONE
                binding.loader.visibility = View.VISIBLE
            }
        } else if (isBuildingView(position)) {
            val data = cardData!![position] as IndoorBuildingCard?
            val binding = DataBindingUtil
                .findBinding<ItemMonitorPagerBuildingBinding>(
                    pager.findViewWithTag(buildBuildingTag(if (data!!.deviceUids != null) data.deviceUids.hashCode() else 0))
                )
                ?: return
            binding.clFail.visibility = View.GONE
            binding.loader.visibility = View.VISIBLE
        } else if (isEnergyView) {
            val binding =
                getBindingByEnergyId(pager, getSelectedIdByPosition(position)!!) ?: return
            binding.clFail.visibility = View.GONE
            binding.loader.visibility = View.VISIBLE
        } else {
            val binding =
                getBindingByMonitorId(pager, getSelectedIdByPosition(position)!!) ?: return
            binding.clFail.visibility = View.GONE
            binding.loader.visibility = View.VISIBLE
        }
    }

    /**
     * On the two monitor layouts every loader change also hides the fail container, so these
     * helpers never leave both of them set visible.
     */
    private fun setLoaderVisibility(binding: MonitorPagerItemBinding, visibility: Int) {
        binding.loader.visibility = visibility
        setFailContainerVisibility(binding, View.GONE)
    }

    private fun setLoaderVisibility(binding: ItemMonitorPagerBuildingBinding, visibility: Int) {
        binding.loader.visibility = visibility
        setFailContainerVisibility(binding, View.GONE)
    }

    /**
     * The energy layout's fail panel is left as it is. It is read only by
     * openEnergyDetailActivity.
     */
    private fun setLoaderVisibility(binding: ItemEnergyCardBinding, visibility: Int) {
        binding.loader.visibility = visibility
    }

    /**
     * In this layout the fail state is spread over separate views, and all of them are switched
     * together.
     */
    private fun setFailContainerVisibility(
        binding: MonitorPagerItemBinding,
        visibility: Int
    ) {
        binding.failContainer.visibility = visibility
        binding.ivRetryIcon.visibility = visibility
        binding.tvPleaseWaitForData.visibility = visibility
        binding.tvPleaseRefresh.visibility = visibility
        binding.btnConfigureWifi.visibility = visibility
        binding.tvConfigureWifi.visibility = visibility
        binding.textTroubleShooting.visibility = visibility
    }

    /**
     * In the building layout the fail views sit inside clFail, so switching that group is enough.
     * handleEmptyResponseCase still sets some of the children one by one.
     */
    private fun setFailContainerVisibility(
        binding: ItemMonitorPagerBuildingBinding,
        visibility: Int
    ) {
        binding.clFail.visibility = visibility
    }

    /**
     * Passes a delete to the host only when the id is still in the list or a building card was
     * given. The changes to the list and to storage are made by notifyDataChange, not here.
     */
    private fun removeMonitor(monitorId: String, buildingData: IndoorBuildingCard?) {
        Timber.d("Deleting monitor - %s", monitorId)
        if (getPositionByMonitorId(monitorId) == -1 && buildingData == null) return
        if (adapterInterface != null) {
            adapterInterface!!.onBuildingDelete(monitorId, buildingData)
        }
    }

    /**
     * Same check and same callback as removeMonitor.
     */
    private fun removeProject(monitorId: String, buildingData: IndoorBuildingCard?) {
        Timber.d("Deleting monitor - %s", monitorId)
        if (getPositionByMonitorId(monitorId) == -1 && buildingData == null) {
            return
        }
        if (adapterInterface != null) {
            adapterInterface!!.onBuildingDelete(monitorId, buildingData)
        }
    }

    /**
     * Removes a deleted device from the pager and from local state. The first card that owns the
     * id is removed by position. If a building card was given, the first entry equal to it is
     * removed as well, so one call can remove both a building card and one of its monitors. The
     * device is then dropped from DeviceManager2 and the repository, LocationService is stopped,
     * every page is rebound, and the host receives the new count. A null id does nothing.
     */
    fun notifyDataChange(
        monitorId: String?,
        buildingData: IndoorBuildingCard?
    ) {
        if (monitorId == null) return
        val position = getPositionByMonitorId(monitorId)
        if (position >= 0 && cardData != null) {
            cardData!!.removeAt(position)
        }
        if (buildingData != null) {
            // The search runs after the removal above, so it sees the already shortened list. A
            // building card that is no longer in the list leaves it unchanged.
            val index = cardData?.indexOfFirst { it == buildingData } ?: -1
            if (index != -1) {
                cardData?.removeAt(index)
            } else {
                cardData?.remove(buildingData)
            }
        }
        DeviceManager2.getInstance().removeDevice(monitorId)
        context.stopService(Intent(context, LocationService::class.java))
        provideRepository(context.applicationContext).deleteDevice(monitorId)
        notifyDataSetChanged()
        if (adapterInterface != null) {
            adapterInterface!!.onDataChange(itemCount)
        }
    }

    /**
     * Fills the data area of a monitor page from its latest reading. Missing info, recentData,
     * readings or aqi_severity switch the page to the empty-response state. Otherwise the method
     * resets the multi-monitor parts, fills the weather and reading grids, the health text and the
     * last-updated label, and picks the background. Outdoor backgrounds follow aqi severity and
     * the preferred aqi type, and indoor backgrounds follow the exceeding-limit flags.
     */
    private fun bindIndoorRecentData(
        deviceId: String?, recentData: RecentDataEntity?,
        info: InfoEntity?, binding: ItemMonitorPagerBuildingBinding?, isOutdoor: Boolean, position: Int
    ) {
        if (info == null || recentData == null || binding == null) {
            if (binding != null) {
                handleEmptyResponseCase(binding)
                // Kotlin precedence reads this as isOutdoor || (info != null && info.lat == null).
                // A null info on an indoor page therefore leaves the strip as it was.
                if (isOutdoor || info != null && info.lat == null) hideNearestStationInfo(binding)
            }
            return
        }
        if (recentData.readings == null || recentData.aqi_severity == null) {
            handleEmptyResponseCase(binding)
            if (isOutdoor || info.lat == null) hideNearestStationInfo(binding)
            return
        }
        binding.clMonitorData.visibility = View.VISIBLE
        if (isOutdoor) {
            hideNearestStationInfo(binding)
        } else showNearestStationInfo(binding)
        // A single indoor monitor shows the add-location prompt instead of nearest-station values,
        // because bindNearestData is never called on this path.
        binding.clAddLocation.visibility = View.VISIBLE
        binding.clNearest.visibility = View.GONE
        binding.tvNoOfBuildingMonitors.visibility = View.GONE
        binding.bg1.visibility = View.GONE
        binding.bg2.visibility = View.GONE
        binding.linLimitsDesc.visibility = View.GONE
        binding.executePendingBindings()
        setLoaderVisibility(binding, View.VISIBLE)
        val aqiText = recentData.aqi_text
        val healthImpact = recentData.aqi_health_impact
        val lastUpdatedValue =
            if (recentData.created_dt == null) "" else recentData.created_dt
        val pattern =
            if (lastUpdatedValue!!.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
        val data = TimeUtils.getDateTime(lastUpdatedValue, pattern)
        val lastUpdated = TimeUtils.getLastUpdatedString(lastUpdatedValue, pattern, context)
        val isGreater = data != null && TimeUtils.isRecentDataOldGmt(data)
        binding.tvLastUpdated.setTextColor(
            ContextCompat.getColor(
                context,
                if (isGreater) R.color.color_red else R.color.text_color_light
            )
        )
        // The weather cells are rebuilt only when getReadingsMap is non-null. Otherwise the
        // weather grid keeps whatever it showed before.
        if (recentData.getReadingsMap() != null) {
            val weatherParamList = getWeatherParams(recentData.readings!!)
            if (weatherParamList.isNotEmpty()) {
                binding.weatherReadingsContainer!!.visibility = View.VISIBLE
                if (weatherParamList.size == 2)
                    binding.weatherReadingsContainer!!
                        .layoutManager = GridLayoutManager(context, 2)
                else {
                    val linearLayoutManager =
                        FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                    linearLayoutManager.justifyContent = JustifyContent.CENTER
                    binding.weatherReadingsContainer!!.layoutManager = linearLayoutManager
                }
                binding.weatherReadingsContainer!!.adapter = WeatherReadingsAdapter(
                    weatherParamList,
                    isOutdoor,
                    false
                )
            } else {
                binding.weatherReadingsContainer!!.visibility = View.GONE
            }
        }
        val tempRecentDataParamList = getParamWithoutWeather(recentData.readings!!)
        if (tempRecentDataParamList.isEmpty()) {
            binding.readingsContainer!!.visibility = View.INVISIBLE
        } else {
            binding.readingsContainer!!.visibility = View.VISIBLE
            bindToReadingsAdapterWithLimits(
                (binding.readingsContainer!!.adapter as ReadingAdapter?)!!,
                tempRecentDataParamList,
                isOutdoor,
                false
            )
        }
        binding.tvMonitorName.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_white
            )
        )
        binding.overflowIcon.setImageResource(R.drawable.ic_more_vert_white_24dp)
        binding.tvHealthImpact.visibility = View.VISIBLE
        binding.tvHealthImpact.text = healthImpact
        binding.tvLastUpdated.text = lastUpdated
        val aqiSeverity = recentData.aqi_severity!!
        if (isOutdoor) {
            val outdoorBackground = getOutdoorDetailBackground(Utils.getPreferredAqiType(), aqiSeverity)
            binding.bgImage.setImageDrawable(ContextCompat.getDrawable(context, outdoorBackground))
        } else {
            // The indoor level is 2 when limit 2 is exceeded, otherwise 1 when limit 1 is
            // exceeded, otherwise 0, and both flags must be non-null. Example: exceedingLimit2
            // false and exceedingLimit1 true give 1.
            val overallLimit = if (recentData.exceedingLimit2!!) 2 else if (recentData.exceedingLimit1!!) 1 else 0
            // indoor values -1, 0, 1, 2 and 3 use the background based on the limit level. Any
            // other value uses the severity background, with combined_aqi_severity preferred over
            // aqi_severity.
            if (info.indoor == 1 || info.indoor == 0 || info.indoor == 2 || info.indoor == 3 || info.indoor == -1) {
                binding.bgImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        getManageStatusBgDrawableOnLimit(overallLimit, isOutdoor)
                    )
                )
            } else {
                binding.bgImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        getManageStatusBgDrawable(
                            Utils.getPreferredAqiType(),
                            (if (recentData.combined_aqi_severity != null) recentData.combined_aqi_severity else recentData.aqi_severity)!!
                        )
                    )
                )
            }
        }
        // With no battery icon, the method hides the loader and returns early, so it skips the
        // controller reset and the showLoader check below. With an icon, the loader ends in the
        // state that the global flag gives.
        val drawable = getBatteryDrawable(recentData.battery)
        if (drawable == null) {
            binding.batteryStatus.visibility = View.INVISIBLE
            binding.loader.visibility = View.GONE
            return
        } else {
            binding.batteryStatus.visibility = View.VISIBLE
            binding.batteryStatus.setImageDrawable(ContextCompat.getDrawable(context, drawable))
        }
        setControllerVisibility(binding, View.GONE)
        if (showLoader) {
            setLoaderVisibility(binding, View.VISIBLE)
        } else {
            setLoaderVisibility(binding, View.GONE)
        }
    }

    /**
     * Switches the controller row views as one group. bindIndoorRecentData hides this row for
     * monitors that reach the battery step with an icon.
     */
    private fun setControllerVisibility(
        binding: ItemMonitorPagerBuildingBinding,
        visibility: Int
    ) {
        binding.otomateDivider.visibility = visibility
        binding.outputText.visibility = visibility
        binding.coloredCircle.visibility = visibility
        binding.otomateToggle.visibility = visibility
        binding.otomateText.visibility = visibility
        binding.otomateDivider.visibility = visibility
    }

    /**
     * Asks for confirmation before sending state "0" through OtomateUtils.toggleOtomate. On
     * confirm the label turns grey, the coloured circle is hidden, the output shows a blinking
     * dash, and the preference "dash" is set to 1. On cancel the toggle is set back to checked.
     */
    private fun showOtomateToggleDialog(
        binding: ItemMonitorPagerBuildingBinding,
        deviceId: String
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.sure))
        builder.setMessage(context.getString(R.string.otomate_toggle_message))
        // The dialog cannot be cancelled, so it closes only through one of its buttons. The toggle
        // is therefore always either confirmed or set back.
        builder.setCancelable(false)
        builder.setPositiveButton(
            context.getString(R.string.confirm)
        ) { dialog: DialogInterface, id: Int ->
            dialog.dismiss()
            OtomateUtils.toggleOtomate(deviceId, "0", context)
            binding.otomateText.setTextColor(ContextCompat.getColor(context, R.color.color_grey))
            binding.coloredCircle.visibility = View.GONE
            binding.outputText.text = context.resources.getString(R.string.dash)
            binding.outputText.startAnimation(blinkAnimation)
            PreferencesManager.putInt(
                "dash",
                1
            )
        }
        builder.setNegativeButton(
            context.getString(R.string.Cancel)
        ) { dialog: DialogInterface, id: Int ->
            binding.otomateToggle.isChecked = true
            dialog.dismiss()
        }
        builder.create()
        builder.show()
    }

    /**
     * Counterpart of the toggle dialog that sends "1" and colours the label green. On cancel it
     * sets the toggle back to unchecked.
     */
    private fun showOtomateOnDialog(
        binding: ItemMonitorPagerBuildingBinding,
        deviceId: String
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.sure))
        builder.setMessage(context.getString(R.string.otomate_on_message))
        builder.setCancelable(false)
        builder.setPositiveButton(
            context.getString(R.string.confirm)
        ) { dialog: DialogInterface, id: Int ->
            dialog.dismiss()
            OtomateUtils.toggleOtomate(deviceId, "1", context)
            binding.otomateText.setTextColor(ContextCompat.getColor(context, R.color.color_green))
            binding.coloredCircle.visibility = View.GONE
            binding.outputText.text = context.resources.getString(R.string.dash)
            binding.outputText.startAnimation(blinkAnimation)
            PreferencesManager.putInt(
                "dash",
                1
            )
        }
        builder.setNegativeButton(
            context.getString(R.string.Cancel)
        ) { dialog: DialogInterface, id: Int ->
            binding.otomateToggle.isChecked = false
            dialog.dismiss()
        }
        builder.create()
        builder.show()
    }

    /**
     * Turns the id into a position and, if it is found, looks the page up by buildTag(deviceId).
     * findViewWithTag searches only views attached to the pager, so a page outside the range it
     * keeps gives null.
     */
    private fun getVisibleBinding(deviceId: String, pager: ViewPager2): ViewDataBinding? {
        val pos = getPositionBySelectedId(deviceId)
        val currentVisiblePos = pager.currentItem
        return if (pos != -1 && (pos >= currentVisiblePos - 1 || pos <= currentVisiblePos + 1)) getBindingByMonitorId(
            pager,
            deviceId
        ) else null
    }

    /**
     * Rebinds the current page and up to two neighbours on each side, with the same bounds as
     * showLoader(pager).
     */
    fun updateVisibleBindings(pager: ViewPager2) {
        val position = pager.currentItem
        if (position > 0) {
            updateBinding(position - 1, pager)
        }
        if (position - 1 > 0) {
            updateBinding(position - 2, pager)
        }
        if (position + 1 < itemCount) {
            updateBinding(position + 1, pager)
        }
        if (position + 2 < itemCount) {
            updateBinding(position + 2, pager)
        }
        updateBinding(position, pager)
    }

    fun rebindAll(pager: ViewPager2?) {
    }

    /**
     * Only marks the position as changed. The rebind itself runs through onBindViewHolder on the
     * next layout pass.
     */
    fun updateBinding(position: Int, pager: ViewPager2?) {
        notifyItemChanged(position)
    }

    /**
     * Returns false for a null list or a position out of range. isBuildingView and isEnergyView
     * have no such guard, so they need a non-null list and a valid position.
     */
    fun isProjectView(position: Int): Boolean {
        return if (cardData == null || position >= cardData!!.size) false else cardData!![position] is ProjectCardData
    }

    fun isBuildingView(position: Int): Boolean {
        return cardData!![position] is IndoorBuildingCard
    }

    fun isEnergyView(position: Int): Boolean {
        return cardData!![position] is EnergyEntity
    }

    /**
     * Finds an attached page by its buildTag and returns that view's data binding, or null.
     * Monitor and energy pages use the same tag scheme, so callers check the entry type first and
     * then pick this method or getBindingByEnergyId.
     */
    fun getBindingByMonitorId(
        pager: ViewPager2,
        deviceId: String
    ): ItemMonitorPagerBuildingBinding? {
        val view = pager.findViewWithTag<View>(buildTag(deviceId)) ?: return null
        return DataBindingUtil.findBinding(view)
    }

    /**
     * Same tag lookup as getBindingByMonitorId, typed for the energy layout.
     */
    fun getBindingByEnergyId(
        pager: ViewPager2,
        deviceId: String
    ): ItemEnergyCardBinding? {
        val view = pager.findViewWithTag<View>(buildTag(deviceId)) ?: return null
        return DataBindingUtil.findBinding(view)
    }

    /**
     * Binds everything on a monitor page that does not depend on readings: taps into
     * DeviceDetailActivity, the overflow menu, the title, retry, Wi-Fi setup and add-location. The
     * loader is shown at the start and hidden at the end. Building paths pass their card in, and
     * that card is used for the title and for the delete callback.
     */
    fun bindIndoorMonitorData(
        monitor: MonitorEntity, binding: ItemMonitorPagerBuildingBinding,
        buildingData: IndoorBuildingCard?, isOutDoor: Boolean
    ) {
        val device = Device(
            monitor.info.deviceUid, monitor.info.deviceName,
            monitor.info.macAddress
        )
        setLoaderVisibility(binding, View.VISIBLE)
        binding.root
            .setOnClickListener { openDetailActivity(binding, device) }
        binding.readingsContainer!!.setOnClickListener { openDetailActivity(binding, device) }
        (binding.readingsContainer!!.adapter as ReadingAdapter?)!!
            .setAdapterInterface { deviceId: String? -> openDetailActivity(binding, device) }
        binding.textTroubleShooting.movementMethod = LinkMovementMethod.getInstance()
        overflowOptions(
            binding.overflowIcon!!,
            buildingData,
            null,
            device.id,
            device.name,
            isOutDoor,
            true,
            false
        )
        // The building's location name wins only for a building with more than one device.
        // Otherwise the device name is used if it is non-empty, and the device id if not.
        binding.tvMonitorName.text =
            if (buildingData != null && buildingData.location != null && buildingData.location!!.name != null && buildingData.deviceUids!!.size > 1) buildingData.location!!.name else if (device.name != null && !device.name!!.isEmpty()) device.name else device.id
        binding.ivRetryIcon.setOnClickListener {
            if (adapterInterface != null) {
                setLoaderVisibility(binding, View.VISIBLE)
                adapterInterface!!.fetchMonitorRecentData()
            }
        }
        binding.btnConfigureWifi.setOnClickListener {
            val intent = Intent(context, MonitorConfigurationActivity::class.java)
            ((context as Activity)).startActivityForResult(intent, DashboardActivity.RC_CONFIGURE_WIFI)
        }
        binding.btnAddLocation.setOnClickListener {
            val intent =
                Intent(context, MonitorInfoActivity::class.java)
            // Uses the MonitorInfo that DeviceManager2 holds when one exists. Otherwise it builds
            // a minimal one from id, name and mac address, so MonitorInfoActivity always receives
            // a non-null extra.
            val info = DeviceManager2.getInstance().getMonitorInfo(
                device.id
            )
            intent.putExtra(
                "extra_monitor_data",
                (info ?: MonitorInfo(
                    device.id,
                    device.name,
                    device.macId
                )) as Serializable
            )

            (context as Activity).startActivityForResult(
                intent,
                DashboardActivity.RC_MONITOR_INFO
            )
        }
        binding.loader.visibility =
            View.GONE
    }

    /**
     * No dialog is shown here. The call goes straight to removeMonitor with the given building
     * card.
     */
    private fun deleteMonitorPopup(
        buildingData: IndoorBuildingCard?,
        monitorId: String,
        deviceName: String?
    ) {
        removeMonitor(monitorId, buildingData)
    }

    /**
     * Adapter to the top-level overflowOptions helper. A null id or name is shown as an empty
     * string, but the delete lambda dereferences monitorId with !!, so a delete needs a non-null
     * id.
     */
    private fun overflowOptions(
        overflowIcon: ImageView, buildingData: IndoorBuildingCard?,
        projectData: ProjectCardData?, monitorId: String?, monitorName: String?, isOutdoor: Boolean,
        showAlert: Boolean, isProject: Boolean
    ) {
        overflowOptions(
            context, overflowIcon, monitorId ?: "", monitorName ?: "", isOutdoor, showAlert
        ) { deleteMonitorPopup(buildingData, monitorId!!, monitorName) }
    }

    /**
     * Changes only the title of an attached monitor page, using info, and shows that page's loader
     * when no recent data arrived. The readings themselves are not rebound here.
     */
    fun updateMonitor(
        deviceId: String,
        recentData: RecentData?,
        info: MonitorInfo?,
        pager: ViewPager2,
        internetStatus: Boolean
    ) {
        val visible = getVisibleBinding(deviceId, pager)
        if (visible is ItemMonitorPagerBuildingBinding) {
            Timber.d("Updating monitor - %s", deviceId)
            if (info != null) visible.tvMonitorName.text =
                if (!info.deviceName.isNullOrEmpty()) info.deviceName else info.deviceUid
            if (recentData == null) {
                showLoader(deviceId, pager)
            }
        }
    }

    /**
     * Empty state for the MonitorPagerItemBinding layout. It hides the loader, shows every fail
     * view and turns the title black. The troubleshooting link logs a HelpCenterScreen event and
     * opens the help page.
     */
    private fun handleEmptyResponseCase(binding: MonitorPagerItemBinding) {
        Timber.d("Handling empty response")
        binding.loader.visibility = View.GONE
        setFailContainerVisibility(binding, View.VISIBLE)
        binding.tvMonitorName.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_black
            )
        )
        // The fail container itself does not take taps, so only its link and buttons respond.
        binding.failContainer.isClickable = false
        binding.textTroubleShooting.setOnClickListener {
            FirebaseAnalyticsLogger.logScreenEvent(context, "HelpCenterScreen")
            Utils.openWebPage(
                context, "https://support.example/resources/faq/faq_not_showing_data.html",
                context.getString(R.string.help_center)
            )
        }
    }

    /**
     * Empty state for the building layout. The data area is set GONE, the fail panel is shown with
     * the current title copied into it, the Wi-Fi prompt, refresh hint and troubleshooting link
     * are made visible, and bg1 and bg2 are hidden. The overflow icon is set visible, so its menu
     * can still be reached.
     */
    private fun handleEmptyResponseCase(binding: ItemMonitorPagerBuildingBinding) {
        Timber.d("Handling empty response")
        binding.overflowIcon.visibility = View.VISIBLE
        binding.clMonitorData.visibility = View.GONE
        binding.loader.visibility = View.GONE
        setFailContainerVisibility(binding, View.VISIBLE)
        // Copies the title as it is currently shown, so the title must already be set when this
        // runs. The bind methods set it before they call here.
        binding.tvFailMonitorName.text = binding.tvMonitorName.text.toString()
        binding.tvConfigureWifi.text =
            binding.tvConfigureWifi.context.getString(R.string.request_configure_wifi)
        binding.btnConfigureWifi.visibility = View.VISIBLE
        binding.tvPleaseRefresh.visibility = View.VISIBLE
        binding.textTroubleShooting.visibility = View.VISIBLE
        binding.textTroubleShooting.setOnClickListener {
            FirebaseAnalyticsLogger.logScreenEvent(context, "HelpCenterScreen")
            Utils.openWebPage(
                context, "https://support.example/resources/faq/faq_not_showing_data.html",
                context.getString(R.string.help_center)
            )
        }
        binding.bg1.visibility = View.GONE
        binding.bg2.visibility = View.GONE
    }

    /**
     * Variant for a location with several devices. The overflow icon is hidden, the Wi-Fi button,
     * refresh hint and link are hidden, and a fixed message says the devices are not sending data.
     * bg1 and bg2 are hidden only for a single device.
     */
    private fun handleEmptyResponseCaseIndoorOrBuilding(
        binding: ItemMonitorPagerBuildingBinding,
        isSingleDevice: Boolean
    ) {
        Timber.d("Handling empty response")
        binding.overflowIcon.visibility = View.INVISIBLE
        binding.loader.visibility = View.GONE
        setFailContainerVisibility(binding, View.VISIBLE)
        binding.tvFailMonitorName.text = binding.tvMonitorName.text.toString()
        binding.tvConfigureWifi.text =
            "Your devices in this location are not sending data. Please setup Wi-Fi on your device if you haven't done so far."
        binding.btnConfigureWifi.visibility = View.GONE
        binding.tvPleaseRefresh.visibility = View.GONE
        binding.textTroubleShooting.visibility = View.GONE
        // tvPleaseRefresh was just set GONE, so this test always picks text_size_xxmedium for both
        // texts.
        val textsize =
            if (binding.tvPleaseRefresh.visibility == View.GONE) R.dimen.text_size_xxmedium else R.dimen.text_size_small
        binding.tvConfigureWifi.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            binding.tvConfigureWifi.context.resources.getDimension(textsize)
        )
        binding.tvPleaseWaitForData.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            binding.tvConfigureWifi.context.resources
                .getDimension(textsize)
        )
        if (isSingleDevice) {
            binding.bg1.visibility = View.GONE
            binding.bg2.visibility = View.GONE
        }
    }

    /**
     * Returns the index of the first building card that lists deviceId, or -1. Unlike
     * getPositionByMonitorId, monitor and energy cards are not considered. cardData must be
     * non-null.
     */
    fun checkIfDeviceInBuilding(deviceId: String?): Int {
        if (deviceId == null) return -1
        for (i in cardData!!.indices) {
            if (cardData!![i] is IndoorBuildingCard) {
                val data = cardData!![i] as IndoorBuildingCard
                if (data.deviceUids?.contains(deviceId) == true) return i
            }
        }
        return -1
    }

    fun setAdapterInterface(adapterInterface: AdapterInterface?) {
        this.adapterInterface = adapterInterface
    }

    inner class VHolder(var bind: ItemMonitorPagerBuildingBinding) :
        RecyclerView.ViewHolder(bind.root)

    companion object {
        /**
         * Prefix of every page tag. buildTag gives "MonitorPagerAdapter" followed by the uid, for
         * example "MonitorPagerAdapterabc" for the uid "abc".
         */
        private const val TAG = "MonitorPagerAdapter"

        // Page views are tagged so that their bindings can be looked up in the pager
        fun buildTag(deviceId: String): String {
            return TAG + deviceId
        }

        private const val DOWNLOAD_DATA_FRAG_TAG = "download_data_frag_tag"
        private const val TAG_PROJECT = "PROJECT"
        private const val TAG_BUILDING = "BUILDING"
        /**
         * A building tag is the prefix, BUILDING and the hash of the uid list, so the hash -42
         * gives MonitorPagerAdapterBUILDING-42. The hash changes whenever the list changes, so a
         * lookup must hash the same list the page was bound with.
         */
        fun buildBuildingTag(deviceUidsHash: Int): String {
            return TAG + TAG_BUILDING + deviceUidsHash
        }

        /**
         * Same scheme as the building tag, with PROJECT in place of BUILDING.
         */
        fun buildProjectTag(deviceUidsHash: Int): String {
            return TAG + TAG_PROJECT + deviceUidsHash
        }

        /**
         * Removes every occurrence of the prefix. For a tag made by buildTag this gives back the
         * uid.
         */
        private fun parseTag(tag: String): String {
            return tag.replace(TAG, "")
        }

        private fun parseBuildingTag(tag: String): String {
            return tag.replace(TAG, "").replace(TAG_BUILDING, "")
        }

        private fun parseProjectTag(tag: String): String {
            return tag.replace(TAG, "").replace(TAG_PROJECT, "")
        }
    }

    /**
     * The animation is loaded once, when the adapter is created, so it is ready before either
     * dialog can start it.
     */
    init {
        blinkAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.blinking_animation
        )
    }
}

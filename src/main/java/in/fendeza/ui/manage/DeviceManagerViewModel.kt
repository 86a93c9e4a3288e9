/*
 * A ViewModel that holds the device maps as LiveData and groups them into map locations, plus
 * top-level functions that draw marker bitmaps. The init block posts the monitor and energy maps
 * from DeviceManager2, and refresh reloads parameter names into the readings. updateLocationList
 * fills locationList in order: projects, indoor buildings, leftover energy devices, leftover
 * outdoor monitors, one unspecified entry, and nearest stations last. getPmAverages averages PM
 * readings per coordinate, and getMonitorMarkerData joins those averages with AQI results into
 * markerData. getVisualLayoutData reads markerData, so it only finds devices after markerData has
 * been set.
 */
package `in`.fendeza.ui.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import `in`.fendeza.api.model.AqiAverageResult
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.NearestStationDataEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.common.Event
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.ui.manage.MonitorManagerActivity.MarkerData
import `in`.fendeza.ui.manage.MonitorManagerActivity.MonitorMarkerData
import `in`.fendeza.utils.CommonApiUtil
import `in`.fendeza.utils.getOverallLimitColor
import `in`.fendeza.utils.SyncUtils
import kotlinx.coroutines.launch
import java.util.SortedMap
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import `in`.fendeza.R
import `in`.fendeza.utils.convertDip2Pixels
import `in`.fendeza.utils.getHomeMarkerPath
import `in`.fendeza.utils.getHomeMarkerStrokePath
import `in`.fendeza.utils.getIndoorOutdoorMarkerPath
import `in`.fendeza.utils.getMarkerPath

/**
 * locationNameMap, locationList, locationIconData and nearestDataList are plain maps changed in
 * place, so observers get no notice when they change; only the LiveData fields notify.
 */
class DeviceManagerViewModel : ViewModel() {
    /**
     * idList holds the uid of every monitor that matched the indoor codes. pm25 and pm10 are means
     * of the non-negative readings only, and are 0 when no such reading exists.
     */
    data class AverageData(val idList: List<String>, val pm25: Float, val pm10: Float)
    /**
     * specifiedList is keyed by floorRepr in ascending order. Every list is sorted by room, with
     * rooms that are null placed last.
     */
    data class VisualLayoutData(val locationName: String?, var specifiedList: SortedMap<Int, List<MonitorEntity>>, val unspecifiedList: List<MonitorEntity>, val outdoorList: List<MonitorEntity>)
    /**
     * Either side is null when no monitor at that coordinate has a matching indoor code.
     */
    data class AverageGroup(val indoorAverage: AverageData?, val outDoorAverage: AverageData?)

    /**
     * The map is keyed by deviceUid. Removals change this map in place and then assign it back, so
     * observers get notified.
     */
    val monitorEntities = MediatorLiveData<HashMap<String, MonitorEntity>>()
    val energyEntities = MediatorLiveData<HashMap<String, EnergyEntity>>()
    val projectCards = MediatorLiveData<List<ProjectCardData>>()
    val indoorCards = MediatorLiveData<List<IndoorBuildingCard>>()
    val isSearchOpen = MutableLiveData<Boolean>()
    val isMapDetailOpen = MutableLiveData<Boolean>()
    /**
     * Keyed by coordinate. getVisualLayoutData reads the id lists in this map to find which
     * monitors sit at a point.
     */
    val markerData = MutableLiveData<Map<LatLng, MonitorMarkerData>>()
    /**
     * Maps a coordinate to the first non-empty location name seen there. The null coordinate is
     * moved to the end with a null name.
     */
    val locationNameMap: LinkedHashMap<LatLng?, String?> = linkedMapOf()
    /**
     * Cleared and rebuilt by updateLocationList. Its iteration order follows the order in which
     * that method inserts entries.
     */
    val locationList: LinkedHashMap<BuildingsAdapter.BuildingKey?, BuildingsAdapter.BuildingInfo> = linkedMapOf()
    val locationIconData: LinkedHashMap<BuildingsAdapter.BuildingKey, MonitorManagerActivity.LocationIconData> = linkedMapOf()
    /**
     * updateLocationList only adds to this map and never clears it. locationMonitorList looks up
     * NEAREST keys here.
     */
    val nearestDataList: LinkedHashMap<BuildingsAdapter.BuildingKey?, NearestStationDataEntity> = linkedMapOf()
    val averagedMonitorData = MediatorLiveData<Map<LatLng, AverageGroup>>()
    val filterText = MutableLiveData<String>()
    val visualLayoutLatLng = MutableLiveData<BuildingsAdapter.BuildingKey>()
    val visualLayoutData = MediatorLiveData<VisualLayoutData>()
    val openDetailsOfMonitor = MutableLiveData<Event<MonitorEntity>>()
    val openInfoOfMonitor = MutableLiveData<Event<MonitorInfo>>()
    val configureMonitor = MutableLiveData<Event<String>>()
    val loadingLimits = MutableLiveData(true)
    val showRetry = MutableLiveData(false)
    val refreshData = MutableLiveData<Boolean>()

    private var lastRefreshCallTime: Long = 0
    /**
     * Null until the coroutine started in init or in fetchParameterDetails completes. A failed
     * fetch leaves the previous value in place.
     */
    private var parameterDetails: ParameterDetails? = null

    /**
     * postValue hands the value to the main thread later, so .value stays null for a short time
     * after construction. That is why every reader uses a safe call.
     */
    init {
        monitorEntities.postValue(DeviceManager2.getInstance().monitorHashMap)
        energyEntities.postValue(DeviceManager2.getInstance().energyHashMap)
        // This fetch only stores the details. Reading names are applied to monitors only in
        // fetchParameterDetails, which refresh calls.
        viewModelScope.launch {
            parameterDetails = CommonApiUtil.fetchParameterDetails()
        }
        // Set synchronously so toggleView has a defined starting value.
        isMapDetailOpen.value = false
    }

    fun loadMonitors(): LiveData<HashMap<String, MonitorEntity>> {
        return monitorEntities
    }

    /**
     * The parameter fetch and the device sync are started independently, and neither waits for the
     * other.
     */
    fun refresh() {
        fetchParameterDetails()
        SyncUtils.fetchMonitorsAndDevices(false)
    }

    /**
     * The completion handler runs once the coroutine ends, including when it fails or is
     * cancelled. It then uses whatever parameterDetails holds at that moment, which may be the
     * value from an earlier fetch.
     */
    private fun fetchParameterDetails() {
        viewModelScope.launch {
            parameterDetails = CommonApiUtil.fetchParameterDetails()
        }.invokeOnCompletion {
            parameterDetails?.let { parameters ->
                val monitorEntities = monitorEntities.value
                // Maps each reading type to its display name; if a type repeats, the last name
                // wins. A reading whose type is not in the list gets its name set to null.
                val parameterMap = parameters.rangeList.associate { it.type to it.name }
                monitorEntities?.forEach { monitorEntry ->
                    monitorEntry.value.recentData?.readings?.forEach { reading ->
                        reading.name = parameterMap[reading.type]
                    }
                }
                // The map is the same instance and its readings were changed in place. Assigning
                // it again is what makes observers see the new names.
                this.monitorEntities.value = monitorEntities
            }
        }
    }

    /**
     * The device is dropped from DeviceManager2 and a delete request goes to SyncUtils before the
     * local map is changed. refreshData then signals observers to reload.
     */
    fun removeMonitor(monitor: MonitorEntity) {
        DeviceManager2.getInstance().removeDevice(monitor.info.deviceUid)
        SyncUtils.deleteMonitor(monitor.info.deviceUid)
        monitorEntities.value?.remove(monitor.info.deviceUid)
        monitorEntities.value = monitorEntities.value
        refreshData.value = true
    }

    /**
     * Same steps as removeMonitor, but keyed by the energy device's monitorUid.
     */
    fun removeEnergy(monitor: EnergyEntity) {
        DeviceManager2.getInstance().removeDevice(monitor.info.monitorUid)
        SyncUtils.deleteMonitor(monitor.info.monitorUid)
        energyEntities.value?.remove(monitor.info.monitorUid)
        energyEntities.value = energyEntities.value
        refreshData.value = true
    }

    /**
     * Groups the given monitors by info.latLng in the order they are first seen, and null
     * coordinates form their own group. locationNameMap keeps the first non-empty name per
     * coordinate. For example, a blank name followed by "Hall" at the same point stores "Hall".
     * The monitors argument is independent of monitorEntities.
     */
    fun getPmAverages(monitors: LinkedHashMap<String, MonitorEntity>?): Map<LatLng?, AverageGroup> {
        val locationMonitorMap = linkedMapOf<LatLng?, MutableList<MonitorEntity>>()
        locationNameMap.clear()
        monitors?.forEach {
            val latLng = it.value.info.latLng
            locationMonitorMap.getOrPut(latLng) { mutableListOf() }.add(it.value)
            if (locationNameMap[latLng].isNullOrEmpty()) {
                locationNameMap[latLng] = it.value.info.locationName
            }
        }
        // In a LinkedHashMap, removing and re-inserting a key moves it to the end. The null
        // coordinate therefore always sorts last, with its name cleared.
        if (locationNameMap.containsKey(null)) {
            locationNameMap.remove(null)
            locationNameMap[null] = null
        }
        // Indoor averages use the indoor codes 1, 2, 3 and -1, while outdoor averages use code 0.
        // Each coordinate therefore gets up to two averages.
        return locationMonitorMap.mapValues { (_, value) ->
            AverageGroup(
                    averageDataForType(
                            value, 1, 2, 3, -1
                    ), averageDataForType(value, 0)
            )
        }
    }

    /**
     * Rebuilds only the name map, from monitorEntities instead of an argument, and computes no
     * averages. Its rule for the first non-empty name and for placing the null coordinate last is
     * the same as in getPmAverages.
     */
    fun updateLocationMap() {
        locationNameMap.clear()
        monitorEntities.value?.forEach {
            val latLng = it.value.info.latLng
            if (locationNameMap[latLng].isNullOrEmpty()) {
                locationNameMap[latLng] = it.value.info.locationName
            }
        }
        if (locationNameMap.containsKey(null)) {
            locationNameMap.remove(null)
            locationNameMap[null] = null
        }
    }

    /**
     * Builds the labels shown for a location: the distinct building names of indoor monitors,
     * "Outdoor", and a leading "All". Example: monitors in building B1, one outdoor, and one
     * indoor with no building give [B1, Outdoor] first. The unspecified one then adds "All" at the
     * front, giving [All, B1, Outdoor]. A null device list produces [All].
     */
    private fun getBuildingList(devices: List<String>?): List<String> {
        val buildingList = mutableListOf<String>()
        var unspecifiedBuilding = 0
        if (devices != null) {
            // When monitorEntities has no value yet, locationMonitors is null, so buildings falls
            // back to the single label "All".
            var locationMonitors = monitorEntities.value?.values?.filter { devices.contains(it.info.deviceUid) }
            var outdoorCount = locationMonitors?.count { it.info.isOutdoor } ?: 0
            unspecifiedBuilding = locationMonitors?.count { !it.info.isOutdoor && it.info.building.isNullOrEmpty() } ?: 0
            val buildings = locationMonitors?.filter { !it.info.isOutdoor && !it.info.building.isNullOrEmpty() }?.mapNotNull {
                it.info.building
            } ?: listOf("All")
            buildings.forEach {
                if (!buildingList.contains(it)) {
                    buildingList.add(it)
                }
            }
            // "Outdoor" is added only when some, but not all, of the monitors are outdoor. A
            // location where every monitor is outdoor ends up as just [All].
            if (outdoorCount > 0 && !(locationMonitors != null && outdoorCount == locationMonitors.size)) {
                buildingList.add("Outdoor")
            }
        }
        if (unspecifiedBuilding > 0) {
            if (!buildingList.contains("All")) {
                buildingList.add(0, "All")
            }
        }
        // Any result that does not have exactly one label gets "All" in front. A location with a
        // single building and nothing else therefore returns only that building's name.
        if (buildingList.size != 1) {
            if (!buildingList.contains("All")) {
                buildingList.add(0, "All")
            }
        }
        if (buildingList.size == 0) {
            buildingList.add("All")
        }

        return buildingList
    }

    /**
     * For NEAREST, the station is looked up by key in nearestDataList. The live entity with the
     * same deviceUid is preferred, and the converted station data is used otherwise. For other
     * types, the result follows the iteration order of monitorEntities, not the order of monitors.
     * It is empty while monitorEntities has no value.
     */
    fun locationMonitorList(
        key: BuildingsAdapter.BuildingKey?,
        type: MonitorManagerActivity.LocationType,
        monitors: List<String>
    ): ArrayList<MonitorEntity> {
        val locationMonitors = arrayListOf<MonitorEntity>()
        if (type == MonitorManagerActivity.LocationType.NEAREST) {
            nearestDataList[key]?.let { stationData ->
                val monitor = monitorEntities.value?.get(stationData.deviceUid)
                locationMonitors.addAll(listOfNotNull(monitor ?: stationData.toMonitorEntity()))
            }
        } else {
            locationMonitors.addAll(monitorEntities.value?.values?.filter { monitors.contains(it.info.deviceUid) }.orEmpty())
        }
        return locationMonitors
    }

    /**
     * NEAREST locations always get an empty list. Other types keep the energy entities whose
     * monitorUid appears in energy.
     */
    fun locationEnergyList(
        type: MonitorManagerActivity.LocationType,
        energy: List<String>
    ): ArrayList<EnergyEntity> {
        val locationEnergy = arrayListOf<EnergyEntity>()
        if (type != MonitorManagerActivity.LocationType.NEAREST) {
            locationEnergy.addAll(energyEntities.value?.values?.filter { energy.contains(it.info.monitorUid) }.orEmpty())
        }
        return locationEnergy
    }

    /**
     * Works on copies of both device maps, so that removing uids claimed by projects and buildings
     * never touches the LiveData maps. Whatever is left in the copies afterwards becomes
     * standalone energy, outdoor or unspecified entries.
     */
    suspend fun updateLocationList(projects: List<ProjectCardData>, indoors: List<IndoorBuildingCard>) {
        locationList.clear()
        val monitorCopy = hashMapOf<String, MonitorEntity>()
        monitorEntities.value?.let { monitorCopy.putAll(it) }
        val energyCopy = hashMapOf<String, EnergyEntity>()
        energyEntities.value?.let { energyCopy.putAll(it) }
        val nearestList = hashMapOf<BuildingsAdapter.BuildingKey, BuildingsAdapter.BuildingInfo>()

        // Excluded devices are subtracted before the limit color is chosen. For example, 5 device
        // uids with 2 excluded pass 3 to getOverallLimitColor. The `!!` throws when deviceUids or
        // energyUids is null.
        projects.forEach { data ->
            val monitorsInLocation = data.deviceUids!!.size - (data.exlcudedDeviceUids?.size ?: 0)
            data.deviceUids?.forEach { id -> monitorCopy.remove(id) }
            data.energyUids?.forEach { uid -> energyCopy.remove(uid) }
            // A project without coordinates is placed at (0.0, 0.0), not in the unspecified group.
            val latLng = LatLng(data.latitude ?: .0, data.longitude ?: .0)
            val key = BuildingsAdapter.BuildingKey(latLng, data.id)
            // The first project with a given key wins. A later project with the same key adds no
            // entry, but its uids have already been removed from the copies.
            if (locationList[key] == null) {
                // The positional 0 is sortOrder. Projects use 0, buildings 1, energy and outdoor
                // entries 2, the unspecified entry 3, and nearest stations 4. The monitor count
                // includes energy devices.
                locationList[key] = BuildingsAdapter.BuildingInfo(
                    key.latLng,
                    data.id,
                    MonitorManagerActivity.LocationType.PROJECT,
                    data.name,
                    data.location,
                    data.deviceUids!!,
                    data.energyUids!!,
                    (data.deviceUids?.size ?: 0) + (data.energyUids?.size ?: 0),
                    0,
                    getOverallLimitColor(monitorsInLocation, data.offlineCount, data.exceedingLimit2Count, data.exceedingLimit1Count),
                    getBuildingList(data.deviceUids),
                    locationMonitorList(key, MonitorManagerActivity.LocationType.PROJECT, data.deviceUids!!),
                    locationEnergyList(MonitorManagerActivity.LocationType.PROJECT, data.energyUids!!)
                )
            }
            // A station is used only when both coordinates parse as numbers, and for projects only
            // when outdoor_type is not 1. Its key and id come from the hash of its deviceUid, so
            // two projects that share a station write the same key.
            data.nearestStationData?.let { stationData ->
                if (stationData.lat.toDoubleOrNull() != null && stationData.lon.toDoubleOrNull() != null && stationData.outdoor_type != 1) {
                    val stationLatLng = LatLng(
                        stationData.lat.toDouble(),
                        stationData.lon.toDouble()
                    )
                    val stationKey = BuildingsAdapter.BuildingKey(
                        stationLatLng,
                        stationData.deviceUid.hashCode()
                    )
                    nearestDataList[stationKey] = stationData
                    // Color is left to its default for nearest stations
                    nearestList[stationKey] = BuildingsAdapter.BuildingInfo(
                        stationKey.latLng,
                        stationData.deviceUid.hashCode(),
                        MonitorManagerActivity.LocationType.NEAREST,
                        null,
                        stationData.device_name,
                        listOf(stationData.deviceUid),
                        listOf(),
                        1,
                        4,
                        buildingList = getBuildingList(arrayListOf(stationData.deviceUid)),
                        montiorsCard = listOf(stationData.toMonitorEntity()),
                        energyCard = arrayListOf()
                    )
                }
            }
        }
        // Outdoor devices in the building are added to the offline count passed to
        // getOverallLimitColor. Excluded devices are not subtracted here.
        indoors.forEach { data ->
            val monitorsInLocation = data.deviceUids!!.size
            val color = getOverallLimitColor(monitorsInLocation, data.offlineCount + data.outdoorCount, data.exceedingLimit2Count, data.exceedingLimit1Count)
            data.deviceUids?.forEach { id -> monitorCopy.remove(id) }
            data.energyUids?.forEach { uid -> energyCopy.remove(uid) }
            // A missing building coordinate falls back to 0.0, the same as for projects.
            val latLng = LatLng(data.location.lat ?: .0, data.location.long ?: .0)
            val key = BuildingsAdapter.BuildingKey(latLng, data.idHashCode())
            if (locationList[key] == null) {
                locationList[key] = BuildingsAdapter.BuildingInfo(
                    key.latLng,
                    data.idHashCode(),
                    MonitorManagerActivity.LocationType.INDOOR,
                    null,
                    data.location.name ?: "Card",
                    data.deviceUids!!,
                    data.energyUids!!,
                    (data.deviceUids?.size ?: 0) + (data.energyUids?.size ?: 0),
                    1,
                    color,
                    getBuildingList(data.deviceUids),
                    locationMonitorList(key, MonitorManagerActivity.LocationType.INDOOR, data.deviceUids!!),
                    locationEnergyList(MonitorManagerActivity.LocationType.INDOOR, data.energyUids!!)
                )
            }
            // Unlike the project branch, this one has no outdoor_type check. Its energyCard is
            // always empty, because locationEnergyList returns nothing for NEAREST.
            data.nearestStationData?.let { stationData ->
                if (stationData.lat.toDoubleOrNull() != null && stationData.lon.toDoubleOrNull() != null) {
                    val stationLatLng = LatLng(
                        stationData.lat.toDouble(),
                        stationData.lon.toDouble()
                    )
                    val stationKey = BuildingsAdapter.BuildingKey(
                        stationLatLng,
                        stationData.deviceUid.hashCode()
                    )
                    nearestDataList[stationKey] = stationData
                    nearestList[stationKey] = BuildingsAdapter.BuildingInfo(
                        stationKey.latLng,
                        stationData.deviceUid.hashCode(),
                        MonitorManagerActivity.LocationType.NEAREST,
                        null,
                        stationData.device_name,
                        listOf(stationData.deviceUid),
                        listOf(),
                        1,
                        4,
                        buildingList = getBuildingList(arrayListOf(stationData.deviceUid)),
                        montiorsCard = listOf(stationData.toMonitorEntity()),
                        energyCard = locationEnergyList(MonitorManagerActivity.LocationType.NEAREST, arrayListOf(stationData.deviceUid))
                    )
                }
            }
        }
        // Energy devices with a coordinate that no project or building claimed each get their own
        // entry, keyed by the hash of their monitorUid. These entries have no limit color.
        energyCopy.values.filter { it.latLng != null }.forEach { energy ->
            val latLng = energy.latLng
            val key = BuildingsAdapter.BuildingKey(latLng, energy.info.monitorUid.hashCode())
            if (locationList[key] == null) {
                locationList[key] = BuildingsAdapter.BuildingInfo(
                    latLng, energy.info.monitorUid.hashCode(),
                    MonitorManagerActivity.LocationType.ENERGY,
                    null,
                    energy.info.locationName,
                    monitors = listOf(energy.info.monitorUid),
                    energys = listOf(),
                    noOfMonitors = 1,
                    sortOrder = 2,
                    limitColor = null,
                    buildingList = getBuildingList(arrayListOf(energy.info.monitorUid)),
                    montiorsCard = locationMonitorList(key, MonitorManagerActivity.LocationType.ENERGY, listOf(energy.info.monitorUid)),
                    energyCard = locationEnergyList(MonitorManagerActivity.LocationType.ENERGY, listOf(energy.info.monitorUid)),
                )
            }
        }
        // Leftover outdoor monitors with coordinates each become an entry. Being offline takes
        // precedence over limit 2, and limit 2 over limit 1. Leftover indoor monitors that have
        // coordinates get no entry in this method.
        monitorCopy.values.filter { it.info.isOutdoor && it.info.latLng != null }.forEach { monitor ->
            val color = when {
                monitor.recentData.isOffline -> "#B8B8B8"
                monitor.recentData.exceedingLimit2 -> "#CE2121"
                monitor.recentData.exceedingLimit1 -> "#D9C235"
                else -> "#17AF35"
            }
            val latLng = monitor.info.latLng!!
            val key = BuildingsAdapter.BuildingKey(latLng, monitor.info.deviceUid.hashCode())
            if (locationList[key] == null) {
                locationList[key] = BuildingsAdapter.BuildingInfo(
                    latLng, monitor.info.deviceUid.hashCode(),
                    MonitorManagerActivity.LocationType.OUTDOOR,
                    null,
                    monitor.info.locationName,
                    monitors = listOf(monitor.info.deviceUid),
                    energys = listOf(),
                    noOfMonitors = 1,
                    sortOrder = 2,
                    color,
                    buildingList = getBuildingList(arrayListOf(monitor.info.deviceUid)),
                    montiorsCard = locationMonitorList(key, MonitorManagerActivity.LocationType.OUTDOOR, listOf(monitor.info.deviceUid)),
                    energyCard = locationEnergyList(MonitorManagerActivity.LocationType.OUTDOOR, listOf(monitor.info.deviceUid))
                )
            }
        }
        // Devices and energy monitors without coordinates are grouped under one fixed key
        val noLatLngDevice  = monitorCopy.values.filter { it.info.lat == null }
        // An energy device is unspecified only when info.lat is null. This is checked separately
        // from the latLng filter used for the ENERGY entries above.
        val noLatLngEnergy  = energyCopy.values.filter { it.info.lat == null }
        // all() on an empty list is true. So when only energy devices lack coordinates, the
        // unspecified entry takes the color used for the offline case.
        val allDevicesOffline = noLatLngDevice.all { it.recentData.offlineCount > 0 }
        val anyDevicesExceedLimit2 = noLatLngDevice.any { it.recentData.exceedingLimit2Count > 0 }
        val anyDevicesExceedLimit1 = noLatLngDevice.any { it.recentData.exceedingLimit1Count > 0 }
        val noLatLngDeviceUids = noLatLngDevice.map { it.info.deviceUid }
        val noLatLngEnergyUids = noLatLngEnergy.map { it.info.monitorUid }
        // The same constant is used as the key's id and as the item's id, so the key and the
        // stored info agree.
        val key = BuildingsAdapter.BuildingKey(null, -1696712002)

        val unspecifiedItem = BuildingsAdapter.BuildingInfo(
            null, -1696712002,
            MonitorManagerActivity.LocationType.UNSPECIFIED,
            null,
            "Unspecified Location",
            monitors = noLatLngDeviceUids,
            energys = noLatLngEnergy.map { it.info.monitorUid },
            noOfMonitors = noLatLngDevice.size + noLatLngEnergy.size,
            sortOrder = 3,
            limitColor = when {
                allDevicesOffline -> "#B8B8B8"
                anyDevicesExceedLimit2 -> "#CE2121"
                anyDevicesExceedLimit1 -> "#D9C235"
                else -> "#17AF35"
            },
            buildingList = getBuildingList(noLatLngDevice.map { it.info.deviceUid }),
            montiorsCard = locationMonitorList(null, MonitorManagerActivity.LocationType.UNSPECIFIED, noLatLngDeviceUids),
            energyCard = locationEnergyList(MonitorManagerActivity.LocationType.UNSPECIFIED, noLatLngEnergyUids),
        )
        // Any entry under a null key is dropped. The unspecified item is stored only when at least
        // one device or energy device lacks coordinates, and both branches apply that same rule.
        if (locationList.containsKey(null)) {
            locationList.remove(null)
            if (noLatLngDevice.isNotEmpty() || noLatLngEnergy.isNotEmpty()) locationList[key] = unspecifiedItem
        } else if (noLatLngDevice.isNotEmpty() || noLatLngEnergy.isNotEmpty()) {
            locationList[key] = unspecifiedItem
        }
        // Nearest stations are inserted last, so they iterate after all other entries. A station
        // key equal to an existing key replaces that value but keeps its earlier position.
        locationList.putAll(nearestList)
    }

    /**
     * Keeps the monitors whose info.indoor is one of the given codes, then averages their pm_25
     * and pm_10 readings, skipping negative values. Example: pm_25 readings of 10, -1 and 20
     * average to 15. A monitor without readings still counts in idList, and null is returned only
     * when no monitor matched.
     */
    private fun averageDataForType(data: List<MonitorEntity>, vararg type: Int): AverageData? {
        val idList = arrayListOf<String>()
        val pm25List = arrayListOf<Float>()
        val pm10List = arrayListOf<Float>()
        val filtered = arrayListOf<MonitorEntity>()
        for (monitor in data) {
            monitor.info.indoor
            if (type.contains(monitor.info.indoor)) {
                filtered.add(monitor)
            }
        }
        for (monitor in filtered) {
            val pm25 = monitor.recentData?.getReadingsMap()?.get("pm_25")?.value
            val pm10 = monitor.recentData?.getReadingsMap()?.get("pm_10")?.value
            if (pm25 != null && pm25 >= 0) {
                pm25List.add(pm25)
            }
            if (pm10 != null && pm10 >= 0) {
                pm10List.add(pm10)
            }
            idList.add(monitor.info.deviceUid)
        }
        // A single 0 is added when no valid reading exists, so average() yields 0 instead of NaN.
        if (pm25List.isEmpty()) {
            pm25List.add(0f)
        }
        if (pm10List.isEmpty()) {
            pm10List.add(0f)
        }
        return if (idList.isNotEmpty()) AverageData(
                idList, pm25List.average().toFloat(), pm10List.average().toFloat()
        ) else null
    }

    /**
     * Each AQI result is matched by an id equal to the string form of the id list's hashCode. The
     * AQI request must therefore have used that same id scheme. A null idList hashes to 0, giving
     * the key "0", but getMarkerDataForType returns null for it anyway.
     */
    fun getMonitorMarkerData(averageGroup: Map<LatLng, AverageGroup>, data: List<AqiAverageResult>): Map<LatLng, MonitorMarkerData> {
        val map = data.associateBy { it.id }
        val finalMap = linkedMapOf<LatLng, MonitorMarkerData>()
        averageGroup.forEach { (latLng, data) ->
            val indoorKey = data.indoorAverage?.idList.hashCode().toString()
            val outdoorKey = data.outDoorAverage?.idList.hashCode().toString()

            val indoorMarkerData = getMarkerDataForType(data.indoorAverage?.idList, map[indoorKey])
            val outdoorMarkerData = getMarkerDataForType(data.outDoorAverage?.idList, map[outdoorKey])
            finalMap[latLng] = MonitorMarkerData(indoorMarkerData, outdoorMarkerData)
        }
        return finalMap
    }

    /**
     * Returns null unless both the id list and the AQI result are present. An AQI of 0 or below
     * shows "N.A." with a fixed color, and any other AQI shows its number with the result's color.
     */
    private fun getMarkerDataForType(idList: List<String>?, data: AqiAverageResult?): MarkerData? {
        return if (data != null && idList != null) {
            MarkerData(
                idList, if (data.aqi > 0) data.aqi.toString() else "N.A.", if (data.aqi > 0) data.color else "#B1B1B1"
            )
        } else {
            null
        }
    }

    /**
     * A null value counts as false, so the first toggle opens the detail.
     */
    fun toggleView() {
        isMapDetailOpen.value = !(isMapDetailOpen.value ?: false)
    }

    /**
     * Collects the indoor and outdoor device ids stored in markerData for this coordinate and
     * builds the floor and room layout from the matching monitors. It returns null only while
     * monitorEntities has no value. An unknown coordinate gives a layout with empty lists and no
     * name.
     */
    fun getVisualLayoutData(latLng: LatLng?): VisualLayoutData? {
        val deviceUid = hashSetOf<String>()
        val monitorMarkerData = markerData.value?.get(latLng)
        monitorMarkerData?.let { deviceUid.addAll(it.indoorData?.idList ?: emptyList()) }
        monitorMarkerData?.let { deviceUid.addAll(it.outdoorData?.idList ?: emptyList()) }
        monitorEntities.value?.filterKeys { deviceUid.contains(it) }?.values?.toList()?.let {
            return getSortedFloorRoomData(
                it
            )
        }
        return null
    }


    companion object {
        /**
         * Sorts non-null rooms in ascending order and places null rooms after them. sortedWith is
         * stable, so monitors with equal rooms keep their input order.
         */
        private fun sortByRoom(infoList: List<MonitorEntity>): List<MonitorEntity> {
            return infoList.sortedWith { o1, o2 ->
                if (o1.info.room != null) {
                    if (o2.info.room != null) o1.info.room!!.compareTo(o2.info.room!!) else -1
                } else {
                    if (o2.info.room != null) 1 else 0
                }
            }
        }

        /**
         * Monitors with indoor code 0 go to the outdoor list, and those with a blank or missing
         * building go to the unspecified list. All others are grouped by floorRepr. locationName
         * is taken from the last monitor in the list. toSortedMap orders the floors ascending, so
         * floors 2, 0 and 1 come out as 0, 1 and 2.
         */
        fun getSortedFloorRoomData(dataList: List<MonitorEntity>): VisualLayoutData {
            val specifiedList = mutableMapOf<Int, MutableList<MonitorEntity>>()
            val unspecifiedList = mutableListOf<MonitorEntity>()
            val outdoorList = mutableListOf<MonitorEntity>()
            var locationName: String? = null

            dataList.forEach {
                val building = it.info.building
                locationName = it.info.locationName
                if (it.info.indoor == 0) {
                    outdoorList.add(it)
                } else if (building == null || building.isBlank()) {
                    unspecifiedList.add(it)
                } else {
                    val floorRepr = it.info.floorRepr
                    specifiedList.getOrPut(floorRepr) { mutableListOf() }.add(it)
                }
            }

            val sorted = specifiedList.mapValues { sortByRoom(it.value) }.toSortedMap()
            return VisualLayoutData(
                locationName, sorted, sortByRoom(unspecifiedList), sortByRoom(outdoorList)
            )
        }
    }
}

/**
 * A null string falls back to the light grey color resource. Color.parseColor throws
 * IllegalArgumentException for a string it cannot parse.
 */
@BindingAdapter("aqiColorBackground")
fun bindMonitorItemBackGround(view: View, colorStr: String?) {
    val bgColor = colorStr?.run { Color.parseColor(this) }
        ?: ContextCompat.getColor(view.context, R.color.color_light_grey)
    view.setBackgroundColor(bgColor)
}

/**
 * Draws an indoor home-shaped marker with an outdoor badge sticking out to its right. The bitmap
 * is 52 dp plus 32 dp wide and 58 dp tall. The badge is filled first, so the home shape covers the
 * part where they overlap. When selected, each shape also gets a white 4 px outline.
 */
fun createMultiMarker(
    context: Context, indoorRectColor: Int, outdoorRectColor: Int, textColor: Int,
    indoorValue: String, outDoorValue: String, isSelected: Boolean
): Bitmap {

    val widthIndoor = convertDip2Pixels(context, 52)
    val widthOutdoor = convertDip2Pixels(context, 32)
    val outdoorHeight = convertDip2Pixels(context, 25).toFloat()
    val height = convertDip2Pixels(context, 58)
    // Forty percent of the badge height. It is used only to place the outdoor text vertically.
    val arrowParts = outdoorHeight * 0.4f
    val stroke = convertDip2Pixels(context, 2).toFloat()
    val factor = 1f
    // This compares with the literal "N.A." placeholder set by getMarkerDataForType, while the
    // single markers compare with the not_applicable string resource.
    val isIndoorNA = indoorValue.contentEquals("N.A.")
    val isOutDoorNA = outDoorValue.contentEquals("N.A.")
    val totalWidth = widthIndoor + widthOutdoor
    val bmp = Bitmap.createBitmap(totalWidth, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    // The color starts out transparent and is set again before each fill. The shadow layer is
    // applied to both filled shapes.
    val backgroundPaint = Paint().apply {
        setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
        isAntiAlias = true
        strokeWidth = factor
        isDither = true
        color = Color.TRANSPARENT
    }
    val textPaint = TextPaint().apply {
        isAntiAlias = true
        isDither = true
        color = textColor
    }
    backgroundPaint.color = outdoorRectColor
    // The badge starts at 75% of the indoor width plus the stroke and ends one stroke short of the
    // right edge. Its top sits at a quarter of the height and it is outdoorHeight tall. The 14f
    // corner radii are raw pixels and do not scale with density.
    val outdoorMarkerPath = getIndoorOutdoorMarkerPath(
        widthIndoor * 0.75f + stroke,
        height * 0.25f,
        widthIndoor + widthOutdoor - stroke,
        height * 0.25f + outdoorHeight,
        14f,
        14f
    )
    canvas.drawPath(outdoorMarkerPath, backgroundPaint)
    if (isSelected) {
        Paint().apply {
            setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
            isAntiAlias = true
            strokeWidth = 4f
            isDither = true
            color = Color.WHITE
            style = Paint.Style.STROKE
        }.also {
            canvas.drawPath(outdoorMarkerPath, it)
        }
    }
    backgroundPaint.color = indoorRectColor
    // The bottom of the shape is the height minus the stroke, less a sixth of that. For a height
    // of 116 px and a stroke of 4 px, that is 112 − 18.67, about 93.3 px, which leaves room below
    // for the point of the shape.
    val markerPath = getHomeMarkerPath(
        1 * stroke,
        1 * stroke,
        widthIndoor - factor * stroke,
        height.toFloat() - 1 * stroke - (height.toFloat() - 1 * stroke) / 6f
    )
    canvas.drawPath(markerPath, backgroundPaint)
    if (isSelected) {
        val markerPathStoke = getHomeMarkerStrokePath(
            1 * stroke,
            1 * stroke,
            widthIndoor - factor * stroke,
            height.toFloat() - 1 * stroke - (height.toFloat() - 1 * stroke) / 6f
        )
        Paint().apply {
            setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
            isAntiAlias = true
            strokeWidth = 4f
            isDither = true
            color = Color.WHITE
            style = Paint.Style.STROKE
        }.also {
            canvas.drawPath(markerPathStoke, it)
        }
    }

    // An N.A. value is drawn smaller and not bold. The text is centered in the indoor width, and
    // its baseline is placed at the bitmap's vertical center plus half the text height minus
    // bounds.bottom.
    val bounds = Rect()
    textPaint.textAlign = Paint.Align.LEFT
    textPaint.textSize = convertDip2Pixels(context, if (isIndoorNA) 11 else 13).toFloat()
    textPaint.typeface = if (isIndoorNA) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
    textPaint.getTextBounds(indoorValue, 0, indoorValue.length, bounds)
    val xPos = (widthIndoor / 2f) - (bounds.width() / 2f)
    val yPos = (height / 2f) + (bounds.height() / 2f) - bounds.bottom
    canvas.drawText(indoorValue, xPos, yPos, textPaint)

    textPaint.textSize = convertDip2Pixels(context, if (isOutDoorNA) 11 else 13).toFloat()
    textPaint.typeface = if (isOutDoorNA) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
    textPaint.getTextBounds(outDoorValue, 0, outDoorValue.length, bounds)
    // Centers the text in the badge width, shifted left by the stroke. Example with a 116 px
    // height and a 50 px badge: the top is 29, and 0.75 × (20 + 50) / 2 = 26.25 is added, giving a
    // baseline at 55.25 plus half the text height.
    val outdoorXPos = (widthIndoor + widthOutdoor / 2f) - (bounds.width() / 2f) - stroke
    val outdoorYPos = (height * 0.25f) + (arrowParts + outdoorHeight) * 0.75f / 2f + (bounds.height() / 2f)
    canvas.drawText(outDoorValue, outdoorXPos, outdoorYPos, textPaint)

    return bmp
}

/**
 * Draws a rounded marker 42 dp by 32 dp, with the bottom sixth left for the shape's point. The 14f
 * radii are raw pixels, and selection adds a white 4 px outline.
 */
fun createSingleMarker(
    context: Context, rectColor: Int, textColor: Int, value: String, isSelected: Boolean
): Bitmap {
    val width = convertDip2Pixels(context, 42)
    val height = convertDip2Pixels(context, 32)
    val stroke = convertDip2Pixels(context, 2).toFloat()
    // This compares with the string resource, not the literal "N.A.", so the value passed in must
    // use that same text to get the smaller, regular-weight style.
    val isNA = value.contentEquals(context.getString(R.string.not_applicable))

    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    val backgroundPaint = Paint().apply {
        setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
        isAntiAlias = true
        strokeWidth = 1f
        isDither = true
        color = rectColor
    }
    val textPaint = TextPaint().apply {
        textSize = convertDip2Pixels(context, if (isNA) 11 else 13).toFloat()
        isAntiAlias = true
        isDither = true
        typeface = if (isNA) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        color = textColor
    }
    val markerPath = getMarkerPath(
        1 * stroke,
        1 * stroke,
        width - 1 * stroke,
        height - 1 * stroke - (height - stroke) / 6f,
        14f,
        14f
    )
    canvas.drawPath(markerPath, backgroundPaint)
    if (isSelected) {
        Paint().apply {
            setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
            isAntiAlias = true
            strokeWidth = 4f
            isDither = true
            color = Color.WHITE
            style = Paint.Style.STROKE
        }.also {
            canvas.drawPath(markerPath, it)
        }
    }
    val bounds = Rect()
    textPaint.textAlign = Paint.Align.LEFT
    textPaint.getTextBounds(value, 0, value.length, bounds)
    // Subtracting bounds.left corrects for the glyph's left bearing, so the ink is centered rather
    // than the advance box.
    val xPos = (width / 2f) - (bounds.width() / 2f) - bounds.left
    // The text is centered vertically in the upper five-sixths of the bitmap, the body of the
    // marker above its point.
    val yPos = (height - height / 6f) / 2f + (bounds.height() / 2f) - bounds.bottom
    canvas.drawText(value, xPos, yPos, textPaint)

    return bmp
}

/**
 * Draws a single indoor home shape, 50 dp by 54 dp, with the same fill, shadow and selection
 * outline as the other markers.
 */
fun createSingleIndoorMarker(
    context: Context, rectColor: Int, textColor: Int, value: String, isSelected: Boolean
): Bitmap {
    val width = convertDip2Pixels(context, 50)
    val height = convertDip2Pixels(context, 54)
    val stroke = convertDip2Pixels(context, 2).toFloat()
    val isNA = value.contentEquals(context.getString(R.string.not_applicable))

    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    val backgroundPaint = Paint().apply {
        setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
        isAntiAlias = true
        strokeWidth = 1f
        isDither = true
        color = rectColor
    }
    val textPaint = TextPaint().apply {
        textSize = convertDip2Pixels(context, if (isNA) 11 else 13).toFloat()
        isAntiAlias = true
        isDither = true
        typeface = if (isNA) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        color = textColor
    }
    val markerPath = getHomeMarkerPath(
        1 * stroke, 1 * stroke, width - 1 * stroke, height - 1 * stroke - (height - stroke) / 6f
    )
    canvas.drawPath(markerPath, backgroundPaint)
    if (isSelected) {
        Paint().apply {
            setShadowLayer(5F, 2F, 2F, ContextCompat.getColor(context, R.color.shadow_color))
            isAntiAlias = true
            strokeWidth = 4f
            isDither = true
            color = Color.WHITE
            style = Paint.Style.STROKE
        }.also {
            canvas.drawPath(markerPath, it)
        }
    }
    val bounds = Rect()
    textPaint.textAlign = Paint.Align.LEFT
    textPaint.getTextBounds(value, 0, value.length, bounds)
    val xPos = (width / 2f) - (bounds.width() / 2f) - bounds.left
    // Unlike createSingleMarker, the text is centered on the full bitmap height rather than the
    // upper five-sixths.
    val yPos = height / 2f + (bounds.height() / 2f) - bounds.bottom
    canvas.drawText(value, xPos, yPos, textPaint)

    return bmp
}

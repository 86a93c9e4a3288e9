package `in`.fendeza.ui.manage

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import `in`.fendeza.R
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.utils.AqiAveraging
import kotlinx.coroutines.DelicateCoroutinesApi

@DelicateCoroutinesApi
class MonitorManagerActivity : AppCompatActivity(), MonitorManagerAdapter.DataInterface,
    SearchView.OnQueryTextListener {

    private lateinit var viewModel: DeviceManagerViewModel
    private var map: GoogleMap? = null
    private var contentContainerWidth: Int = 0
    private var contentContainerHeight: Int = 0
    private var dynamicContainerWidth: Int = 0
    private var dynamicContainerHeight: Int = 0
    private var dynamicContainerBottom: Int = 0
    private var contentContainerTop: Int = 0

    /**
     * The type selects the branch in getMarkerIcon. PROJECT and INDOOR read cards, NEAREST reads
     * nearestDataList, and all other types read monitorEntities.
     */
    enum class LocationType {
        PROJECT, INDOOR, ENERGY, OUTDOOR, NEAREST, UNSPECIFIED
    }

    /**
     * Keyed by building so that each building's markers can be looked up by its key.
     */
    private val addedMarker by lazy { hashMapOf<BuildingsAdapter.BuildingKey, MutableList<Marker>>() }

    /**
     * Builds the marker options for one building. Returns an empty list when the key is null, the
     * building is not in locationList, or no matching card is found. An outdoor project can return
     * several markers, and every other branch returns at most one. isSelected is passed unchanged
     * to each marker.
     */
    private fun getMarkerIcon(key: BuildingsAdapter.BuildingKey?, isSelected: Boolean): List<MarkerOptions> {
        log("getMarkerIcon")
        val markerList = mutableListOf<MarkerOptions>()
        if (key == null) return markerList
        // Get the corresponding BuildingInfo for the given key
        val buildingInfo = viewModel.locationList[key] ?: return markerList

        // Set when every monitor of the building is offline or excluded
        var allOffline = false

        // Determine the data and color to display
        when (buildingInfo.type) {

            LocationType.PROJECT -> {
                val projectCardDataList =
                    viewModel.projectCards.value?.filter { it.id == buildingInfo.idHash.toString().toInt() }
                        ?: return markerList.also { log("getMarkerIcon end") }

                if (projectCardDataList.isEmpty()) return markerList.also { log("getMarkerIcon end") }


                // Example: 5 device uids, 3 offline and 2 excluded gives 3 + 2 == 5, so the
                // markers turn grey (#B1B1B1) and read "NA". A card with no device uids, no
                // offline count and no exclusions also gives 0 == 0 and counts as all offline.
                allOffline =
                    (projectCardDataList.firstOrNull()?.offlineCount ?: 0) + (projectCardDataList.firstOrNull()?.exlcudedDeviceUids?.size ?: 0) == (projectCardDataList.firstOrNull()?.deviceUids?.size ?: 0)

                // Outdoor projects place markers at the monitors' own coordinates, and
                // buildingInfo.latLng is not used. Monitors without a latLng are dropped before
                // grouping, so the later !! calls on latLng hold.
                if (projectCardDataList.first().isOutdoorProject == true) {
                    val monitorEntities =
                        viewModel.monitorEntities.value?.values?.filter {
                            projectCardDataList.first().deviceUids!!.contains(it.info.deviceUid)
                                    && it.info.latLng != null
                        } ?: return markerList

                    // Monitors at identical coordinates share one marker. A lone monitor shows its
                    // own reading, and a group shows the averaged reading at the centre of its
                    // points.
                    val monitorData = monitorEntities.groupBy { it.info.latLng }

                    monitorData.forEach { (_, monitorList) ->
                        if (monitorList.size == 1) {
                            // A co-located group with no AQI data ends the whole method, not just
                            // this group. Markers already built are returned, and the remaining
                            // groups are skipped.
                            val aqiData = monitorList.first().recentData.readings.getAqiData()
                                ?: return markerList.also { log("getMarkerIcon end") }
                            val markerDataColor = if (allOffline) Color.parseColor("#B1B1B1")
                            else Color.parseColor(aqiData.color)
                            val latLng = monitorList.first().info.latLng!!
                            markerList.add(
                                createMarkerOption(
                                    latLng,
                                    createSingleMarker(
                                        this,
                                        markerDataColor,
                                        ContextCompat.getColor(
                                            this,
                                            R.color.color_white
                                        ),
                                        if (allOffline) "NA" else aqiData.value.toInt().toString(),
                                        isSelected
                                    )
                                )
                            )
                        } else {
                            // Readings from every monitor in the group are pooled into one
                            // AqiAveraging, so the shown value and colour come from all of them
                            // together.
                            val allData = mutableListOf<ReadingEntity>()
                            monitorList.forEach {
                                allData.addAll(it.recentData.readings)
                            }
                            val aqiAveraging = AqiAveraging(allData)
                            val markerPoint = mutableListOf<LatLng>()
                            monitorList.forEach {
                                markerPoint.add(it.info.latLng!!)
                            }
                            val mBounds =
                                getMarkersCenter(
                                    markerPoint
                                )
                            val markerDataColor = if (allOffline) {
                                Color.parseColor("#B1B1B1")
                            } else {
                                Color.parseColor(aqiAveraging.getAqiColor)
                            }
                            markerList.add(
                                createMarkerOption(
                                    mBounds?.center,
                                    createSingleMarker(
                                        this,
                                        markerDataColor,
                                        ContextCompat.getColor(
                                            this,
                                            R.color.color_white
                                        ),
                                        if (allOffline) "NA" else aqiAveraging
                                            .getAqiValue.toInt().toString(),
                                        isSelected
                                    )
                                )
                            )
                        }
                    }
                } else {
                    val primaryData = projectCardDataList.first().readings
                    val primaryAqiData = primaryData?.getAqiData()
                    // The nearest station is matched by deviceUid. With no match, only the
                    // building's own value is drawn.
                    val nearestData =
                        viewModel.nearestDataList.values.firstOrNull { it?.deviceUid == projectCardDataList.first().nearestStationData?.deviceUid }

                    if (nearestData == null) {
                        markerList.add(
                            createMarkerOption(
                                buildingInfo.latLng!!,
                                createSingleIndoorMarker(
                                    this,
                                    Color.parseColor(buildingInfo.limitColor),
                                    ContextCompat.getColor(this, R.color.color_white),
                                    if (allOffline) "NA" else primaryAqiData?.value?.toInt()
                                        ?.toString() ?: "",
                                    isSelected
                                )
                            )
                        )
                    } else {
                        val secondaryData = nearestData.readings
                        // With no station reading, the secondary half falls back to #B8B8B8 and
                        // "NA". allOffline never changes the secondary half, only the primary
                        // value.
                        val secondaryAqiData =
                            secondaryData?.getAqiData()
                        markerList.add(
                            createMarkerOption(
                                buildingInfo.latLng!!,
                                createMultiMarker(
                                    this,
                                    Color.parseColor(buildingInfo.limitColor),
                                    Color.parseColor(secondaryAqiData?.color ?: "#B8B8B8"),
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_white
                                    ),
                                    if (allOffline) "NA" else primaryAqiData?.value?.toInt()
                                        ?.toString() ?: "",
                                    secondaryAqiData?.value?.toInt()?.toString() ?: "NA",
                                    isSelected
                                )
                            )
                        )
                    }
                }
            }

            LocationType.INDOOR -> {
                val indoorCardDataList =
                    viewModel.indoorCards.value?.filter { it.idHashCode() == buildingInfo.idHash }
                        ?: return markerList.also { log("getMarkerIcon end") }

                if (indoorCardDataList.isEmpty()) return markerList.also { log("getMarkerIcon end") }

                // Indoor cards count outdoor devices instead of excluded ones. Example: 4 device
                // uids, 1 offline and 3 outdoor gives 4 == 4, so the value reads "NA".
                allOffline = (indoorCardDataList.firstOrNull()?.offlineCount ?: 0) +
                        (indoorCardDataList.firstOrNull()?.outdoorCount ?: 0) ==
                        (indoorCardDataList.firstOrNull()?.deviceUids?.size ?: 0)

                val primaryData = indoorCardDataList.first().readings
                val primaryAqiData = primaryData?.getAqiData()
                // Any count other than exactly one, including zero, also shows the nearest
                // station's reading. A single-monitor building shows only its own value.
                if (buildingInfo.noOfMonitors != 1) {
                    val nearestData =
                        viewModel.nearestDataList.values.firstOrNull { it?.deviceUid == indoorCardDataList.first().nearestStationData?.deviceUid }
                    if (nearestData == null) {
                        markerList.add(
                            createMarkerOption(
                                buildingInfo.latLng!!,
                                createSingleIndoorMarker(
                                    this,
                                    Color.parseColor(buildingInfo.limitColor),
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_white
                                    ),
                                    if (allOffline) "NA" else primaryAqiData?.value?.toInt()
                                        ?.toString() ?: "",
                                    isSelected
                                )
                            )
                        )
                    } else {

                        val secondaryData = nearestData.readings
                        val secondaryAqiData =
                            secondaryData?.getAqiData()
                        markerList.add(
                            createMarkerOption(
                                buildingInfo.latLng!!,
                                createMultiMarker(
                                    this,
                                    Color.parseColor(buildingInfo.limitColor),
                                    Color.parseColor(secondaryAqiData?.color ?: "#B8B8B8"),
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_white
                                    ),
                                    if (allOffline) "NA" else primaryAqiData?.value?.toInt()
                                        ?.toString() ?: "",
                                    secondaryAqiData?.value?.toInt()?.toString() ?: "NA",
                                    isSelected
                                )
                            )
                        )
                    }
                } else {
                    markerList.add(
                        createMarkerOption(
                            buildingInfo.latLng!!,
                            createSingleIndoorMarker(
                                this,
                                Color.parseColor(buildingInfo.limitColor),
                                ContextCompat.getColor(this, R.color.color_white),
                                if (allOffline) "NA" else primaryAqiData?.value?.toInt()?.toString() ?: "",
                                isSelected
                            )
                        )
                    )
                }
            }

            else -> {
                if (buildingInfo.type == LocationType.NEAREST) {
                    // NEAREST buildings are keyed by the hash of the station's deviceUid. A null
                    // uid hashes to 0 here.
                    val nearestDataList =
                        viewModel.nearestDataList.values.filter { (it?.deviceUid?.hashCode() ?: 0) == buildingInfo.idHash }
                    if (nearestDataList.isEmpty()) return markerList.also { log("getMarkerIcon end") }
                    val projectData = nearestDataList.first()
                    // Without readings the marker is grey (#B8B8B8) and labelled "NA", but it is
                    // still added.
                    val aqiData = if (projectData?.readings != null) {
                        projectData.readings!!.getAqiData()
                    } else {
                        null
                    }
                    markerList.add(
                        createMarkerOption(
                            buildingInfo.latLng!!,
                            createSingleMarker(
                                this,
                                Color.parseColor(aqiData?.color ?: "#B8B8B8"),
                                ContextCompat.getColor(this, R.color.color_white),
                                aqiData?.value?.toInt()
                                    ?.toString() ?: "NA",
                                isSelected
                            )
                        )
                    )
                } else {
                    // Monitors whose device uid hash matches the building id
                    val monitorList = viewModel.monitorEntities.value?.values?.filter {
                        // ENERGY, OUTDOOR and UNSPECIFIED buildings are keyed by the hash of a
                        // monitor's deviceUid. When no monitor matches, no marker is produced.
                        it.info.deviceUid.hashCode() == buildingInfo.idHash
                    }.orEmpty()

                    if (monitorList.isNotEmpty()) {
                        val monitorEntity = monitorList.firstOrNull()
                        // Only the first matching monitor is shown, even if several uids hash to
                        // the same value.
                        val aqiData = if (monitorEntity?.recentData != null) {
                            val readings = monitorList.first().recentData.readings
                            readings.getAqiData()
                        } else {
                            null
                        }

                        markerList.add(
                            createMarkerOption(
                                buildingInfo.latLng!!,
                                createSingleMarker(
                                    this,
                                    Color.parseColor(aqiData?.color ?: "#B8B8B8"),
                                    ContextCompat.getColor(this, R.color.color_white),
                                    aqiData?.value?.toInt()
                                        ?.toString() ?: "NA",
                                    isSelected
                                )
                            )
                        )
                    }
                }
            }

        }

        log("getMarkerIcon end")

        return markerList // Return the generated marker options
    }

}

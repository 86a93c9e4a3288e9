/*
 * Chooses which outdoor air-quality reading to show, falling back to a nearest-station entity. An
 * OutdoorData instance holds the user's device ids, default and backup outdoor settings, the
 * station entity and all monitors. getNearestData first sorts the listed devices into outdoor and
 * indoor lists through filterDevices. It then branches on the default outdoor_type to an average
 * of outdoor devices, a single device or the station. Each built result measures its distance to
 * the first indoor device, and getTimeAgoString supplies both the last-updated label and the
 * old-data flag that sends the average to the backup.
 */
package `in`.fendeza.utils

import android.content.Context
import android.location.Location
import `in`.fendeza.api.model.projects.DefaultBackupOutdooor
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.api.model.projects.NearestStationDataEntity
import `in`.fendeza.app.PreferencesManager

class OutdoorData(
    private val context: Context,
    private val deviceUids: List<String>,
    private val defaultOutdooor: DefaultBackupOutdooor?,
    private val backupOutdooor: DefaultBackupOutdooor?,
    private val nearestStationData: NearestStationDataEntity?,
    private val monitors: List<MonitorEntity>
) {

    /**
     * Filled only by filterDevices and never sorted, so entry 0 is the first outdoor id in
     * deviceUids order; averageOutdoor takes name, position, time and combined severity from it.
     */
    private val outdoorDevices = ArrayList<MonitorEntity>()
    /**
     * Holds indoor devices that have a created_dt, sorted oldest first by that string after
     * filling; entry 0 is the reference point for every distance.
     */
    private val indoorDevices = ArrayList<MonitorEntity>()

    /**
     * Ids missing from monitors or lacking recentData are skipped, indoor values other than 0 or 1
     * land in neither list, and a repeated id is added twice.
     */
    suspend fun filterDevices() {
        for (deviceId in deviceUids) {
            val device = monitors.getDataOf(deviceId)
            if (device?.recentData != null) {
                if (device.info.indoor == 0) {
                    outdoorDevices.add(device)
                } else if (device.info.indoor == 1 && device.recentData?.created_dt != null) {
                    indoorDevices.add(device)
                }
            }
        }

        // sort based on date and time
        if (indoorDevices.size > 1) indoorDevices.sortBy { it.recentData?.created_dt }
    }

    // picks the outdoor data to show based on the default outdoor type
    suspend fun getNearestData(): NearestStationDataEntity? {
        // With neither setting present, the station entity comes back as given, with no filtering
        // and its outdoor_type left untouched.
        if (defaultOutdooor == null && backupOutdooor == null) {
            return nearestStationData
        }
        filterDevices()
        // A backup with no default reaches this line and yields null rather than the station.
        defaultOutdooor ?: return null
        return when (defaultOutdooor.outdoor_type) {
            1/*average of outdoor devices*/ -> {
                //average of outdoors devices
                val averagedData = averageOutdoor()
                // The second value is true when the timestamp counts as old; a null created_dt
                // leaves offline null and a dateTime that fails to parse gives false, so in both
                // cases the averaged data is kept.
                val timeAgo = averagedData?.created_dt?.getTimeAgoString(context)
                val offline = timeAgo?.second
                if(offline==true){
                    if(backupOutdooor!=null){
                        if(backupOutdooor.deviceUid!=null){
                            // The backup device is labelled with outdoor_type 1, not 2, so it
                            // still reads as the average setting.
                            return particularDeviceOutdoor(1,backupOutdooor.deviceUid)

                        }
                        else{
                            return nearestStationData
                        }
                    }
                    else{
                        return nearestStationData
                    }
                }
                else{
                    return averagedData ?: nearestStationData
                }

            }

            // The default's deviceUid wins and the backup's is used only when the default has
            // none; for example, default null and backup "X" calls particularDeviceOutdoor(2,
            // "X").
            2 /*particular device outdoor*/ -> {
                //particular outdoor device
                val deviceId = defaultOutdooor.deviceUid ?: backupOutdooor?.deviceUid
                deviceId?.let { particularDeviceOutdoor(2, it) } ?: nearestStationData
            }
            3 /*nearest station*/ -> {
                //nearest station
                nearestStationData?.also { it.outdoor_type = 3 }
            }

            4 -> {
                // particular nearest
                val deviceId = defaultOutdooor.deviceUid ?: backupOutdooor?.deviceUid
                deviceId?.let { particularDeviceOutdoor(4, it) } ?: nearestStationData
            }
            else -> {
                // Any other outdoor_type gives null even when station data exists.
                null
            }
        }
    }

    //average of all outdoor devices
    suspend fun averageOutdoor(): NearestStationDataEntity? {
        // With no outdoor device the station entity is returned unchanged, so its outdoor_type is
        // not set to 1.
        if (outdoorDevices.size == 0) {
            return nearestStationData
        }
        //get distance between the first outdoor and the first indoor device
        val distance = if (indoorDevices.isEmpty()) {
            ""
        } else {
            calculateDistance(
                outdoorDevices[0].info.lat, outdoorDevices[0].info.lng,
                indoorDevices[0].info.lat, indoorDevices[0].info.lng
            )


        }
        // All outdoor monitors are passed, not only those in outdoorDevices; the first value of
        // the pair supplies AQI colour, severity, text and value, and the second supplies the
        // readings.
        val allOutdoor = monitors.filter { it.info.indoor == 0 }
        val averagedData = getAveragedReadingsData(
            deviceUids,
            allOutdoor,
            emptyList(),
            includeOutdoor = true,
            includeOfflineForNearestData = true
        )
        // The !! on recentData holds because filterDevices only keeps devices whose recentData is
        // non-null.
        return NearestStationDataEntity(
            aqi_color = averagedData.first.getAqiColor,
            aqi_severity = averagedData.first.getAqiSeverity,
            aqi_text = averagedData.first.getAqiText,
            combined_aqi_severity = outdoorDevices[0].recentData!!.combined_aqi_severity.toString(),
            created_dt = outdoorDevices[0].recentData!!.created_dt,
            deviceUid = outdoorDevices[0].info.deviceUid,
            device_name = outdoorDevices[0].info.deviceName,
            distance = distance,
            last_updated = (outdoorDevices[0].recentData!!.created_dt ?: "").getTimeAgoString(context).first,
            lat = outdoorDevices[0].info.lat.toString(),
            lon = outdoorDevices[0].info.lng.toString(),
            outdoor_type = 1,
            readings = averagedData.second,
            value = averagedData.first.getAqiValue
        )
    }

    //particular outdoor device
    suspend fun particularDeviceOutdoor(outdoorType: Int, deviceId: String): NearestStationDataEntity? {
        // An unknown deviceId, or one without recent severity and time, falls back to the nearest station.
        val outdoor = monitors.getDataOf(deviceId)?.takeIf {
            // Requiring both fields here is what lets the later !! on aqi_severity and created_dt
            // succeed.
            it.recentData?.aqi_severity != null && it.recentData?.created_dt != null
        } ?: return nearestStationData
        // no indoor device to measure the distance from
        val distance = if (indoorDevices.isEmpty()) {
            ""
        } else {
            calculateDistance(
                outdoor.info.lat, outdoor.info.lng,
                indoorDevices[0].info.lat, indoorDevices[0].info.lng
            )
        }
        // value is the reading whose type is "aqi", or 0 when no such reading exists.
        return NearestStationDataEntity(
            aqi_color = outdoor.recentData!!.combined_aqi_color,
            aqi_severity = outdoor.recentData!!.aqi_severity!!,
            aqi_text = outdoor.recentData!!.aqi_text,
            combined_aqi_severity = outdoor.recentData!!.combined_aqi_severity.toString(),
            created_dt = outdoor.recentData!!.created_dt,
            deviceUid = outdoor.info.deviceUid,
            device_name = outdoor.info.deviceName,
            distance = distance,
            last_updated = outdoor.recentData!!.created_dt!!.getTimeAgoString(context).first,
            lat = outdoor.info.lat.toString(),
            lon = outdoor.info.lng.toString(),
            outdoor_type = outdoorType,
            readings = outdoor.recentData!!.readings,
            value = outdoor.recentData!!.readings?.find { it.type == "aqi" }?.value ?: 0f

        )

    }

    suspend fun calculateDistance(
        lat: Double?,
        lng: Double?,
        lat1: Double?,
        lng1: Double?,
    ): String {
        // Any null coordinate gives an empty string.
        if (lat != null && lng != null && lat1 != null && lng1 != null) {
            val loc1 = Location("A").apply {
                latitude = lat
                longitude = lng
            }

            val currentLatSent = PreferencesManager.getString("latitude", "")!!
            val currentLngSent = PreferencesManager.getString("longitude", "")
            // Returns an empty string only when neither stored coordinate parses as a number.
            if (currentLatSent.toDoubleOrNull() == null && currentLngSent!!.toDoubleOrNull() == null)
                return ""

            val loc2 = Location("B").apply {
                latitude = lat1
                longitude = lng1
            }
            val distanceMeters = loc1.distanceTo(loc2)

            // For example, 1500 m gives 1.5, formatted as "1.50km", while exactly 2000 m gives
            // "2km"; String.format uses the default locale, so the decimal separator can differ.
            val distanceKmNumber = distanceMeters / 1000
            val formattedDistance = if (distanceKmNumber % 1 == 0f) {
                Math.round(distanceKmNumber).toString()
            } else {
                String.format("%.2f", distanceKmNumber)
            }
            return when (distanceMeters) {
                0f -> "0km"
                else -> "${formattedDistance}km"
            }
        }
        return ""
    }


}

/**
 * A value containing "T" is read with the pattern that has a literal T and Z, which is 20
 * characters long without quotes; any other value uses the 19-character space pattern.
 */
fun String.getTimeAgoString(context: Context) :Pair<String,Boolean>{
    val timePattern =
        if (contains("T")) {
            "yyyy-MM-dd'T'HH:mm:ss'Z'"
        } else "yyyy-MM-dd HH:mm:ss"
    // Input whose length differs from the pattern's length without its quotes is passed on as an
    // empty string.
    val checkedDateTime =
        if (length == timePattern.replace("'", "").length) this else ""
    // When dateTime is null the flag is false, which getNearestData treats as not offline.
    val dateTime = TimeUtils.getDateTime(checkedDateTime, timePattern)

    return Pair(
        TimeUtils.getLastUpdatedString(
            checkedDateTime,
            timePattern,
            context
        ), if (dateTime != null) TimeUtils.isRecentDataOldGmt(dateTime) else false
    )
}
/**
 * Maps the outdoor_type codes branched on in getNearestData to labels; unknown codes give an empty
 * string.
 */
fun getNearestText(outdoor_type:Int): String {
    return when (outdoor_type) {
        1 -> "Average of outdoor devices"
        2 -> "Particular outdoor device"
        3 -> "Nearest station"
        4 -> "Particular nearest"
        else -> {
            ""
        }
    }

}

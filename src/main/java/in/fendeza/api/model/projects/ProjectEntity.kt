/*
 * A parcelable project record that carries location data, two outdoor settings objects, device and
 * energy id lists, nearest-station data and permissions, plus mutable flags and counters. The
 * secondary constructor reads the fields from a Parcel in exactly the order that writeToParcel
 * writes them, and the CREATOR companion rebuilds instances through that constructor. Nested
 * objects write and read themselves through their own writeToParcel and CREATOR.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class ProjectEntity(
    val address: String?,
    val aqi: String,
    val backupOutdooor: DefaultBackupOutdooor,
    val city: String?,
    val country: String?,
    val defaultOutdooor: DefaultBackupOutdooor,
    val deviceUids: List<String>,
    val energyUids: List<String>,
    val id: Int,
    val latitude: Double?,
    var location: String,
    val location_type: Int?,
    val longitude: Double?,
    val name: String,
    val nearestStationData: NearestStationDataEntity,
    val permission: Permission,
    val project_type: Int,
    val state: String?,
    var exceedingLimit1:Boolean=false,
    var exceedingLimit2:Boolean=false,
    var exceedingLimit1Count:Int=0,
    var exceedingLimit2Count:Int=0,
    var offlineCount:Int=0,
    var outdoorCount:Int=0,
    var energyOfflineCount:Int=0,
    var tag:String?=""
):Parcelable{
    /**
     * Each read must line up with a write in writeToParcel, because a Parcel has no field names
     * and one reordered or skipped field shifts every later read. aqi, location, name and both id
     * lists are read with !!, so a parcel holding null in one of those slots throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        DefaultBackupOutdooor.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        DefaultBackupOutdooor.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        NearestStationDataEntity.CREATOR.createFromParcel(parcel),
        Permission.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(aqi)
        backupOutdooor.writeToParcel(parcel, flags)
        parcel.writeString(city)
        parcel.writeString(country)
        defaultOutdooor.writeToParcel(parcel, flags)
        parcel.writeStringList(deviceUids)
        parcel.writeStringList(energyUids)
        parcel.writeInt(id)
        // A nullable number is stored as a presence int and then the value only when it is
        // present. For example, latitude 12.5 writes 1 and then 12.5, while null writes only 0.
        // The constructor reads that flag before it decides whether to read a double.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        parcel.writeString(location)
        if (location_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(location_type)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(name)
        nearestStationData.writeToParcel(parcel, flags)
        permission.writeToParcel(parcel, flags)
        parcel.writeInt(project_type)
        parcel.writeString(state)
        // Booleans are stored as 1 or 0, and the constructor reads any nonzero int back as true.
        parcel.writeInt(if(exceedingLimit1)1 else 0)
        parcel.writeInt(if(exceedingLimit2)1 else 0)
        parcel.writeInt(exceedingLimit1Count)
        parcel.writeInt(exceedingLimit2Count)
        parcel.writeInt(offlineCount)
        parcel.writeInt(outdoorCount)
        parcel.writeInt(energyOfflineCount)
        parcel.writeString(tag)
    }

    /**
     * Returns 0 because the object writes no file descriptors into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProjectEntity> {
        override fun createFromParcel(parcel: Parcel): ProjectEntity {
            return ProjectEntity(parcel)
        }

        /**
         * The array holds nulls at first, and its slots are filled later as each element is
         * created.
         */
        override fun newArray(size: Int): Array<ProjectEntity?> {
            return arrayOfNulls(size)
        }
    }
}

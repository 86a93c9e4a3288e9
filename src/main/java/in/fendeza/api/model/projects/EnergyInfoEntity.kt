/*
 * Holds a monitor's reading, energy use, place and coordinates, with several fields mapped from
 * JSON keys through Gson annotations, and moves them through a Parcel. writeToParcel and
 * createFromParcel rely on one fixed sequence: seven required strings, three optional strings, the
 * battery, two flagged doubles, then the location name. Any field that is added or reordered must
 * change on both sides together.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnergyInfoEntity(
    @SerializedName("MonitorUid") val monitorUid: String,
    @SerializedName("MonitorName") val monitorName: String,
    @SerializedName("System") val system: String,
    @SerializedName("Reading") val reading: String,
    val lastUpdate: String,
    @SerializedName("EnergyUsedToday") val energyUsedToday: String,
    val unit: String,
    val floor: String?,
    val room: String?,
    val building: String?,
    val battery: Int,
    val lat: Double?,
    val lng: Double?,
    val locationName: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(monitorUid)
        parcel.writeString(monitorName)
        parcel.writeString(system)
        parcel.writeString(reading)
        parcel.writeString(lastUpdate)
        parcel.writeString(energyUsedToday)
        parcel.writeString(unit)
        parcel.writeString(floor)
        parcel.writeString(room)
        parcel.writeString(building)
        parcel.writeInt(battery)
        // A Double can't be written as null, so each coordinate gets a presence flag: 0 alone for
        // null, or 1 followed by the value; for example, lat 12.5 writes 1 then 12.5.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
        // locationName comes after the coordinates, so its read must follow both flag checks.
        parcel.writeString(locationName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnergyInfoEntity> {
        override fun createFromParcel(parcel: Parcel): EnergyInfoEntity {
            // Kotlin evaluates arguments left to right, so these reads follow the write order.
            // Each !! throws if a required string came back null, while floor, room and building
            // accept null.
            return EnergyInfoEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EnergyInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}

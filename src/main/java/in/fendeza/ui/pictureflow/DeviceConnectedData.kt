/*
 * Carries a device's connection state and its journey fields between Android components as a
 * Parcelable. writeToParcel writes the eight fields in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package `in`.fendeza.ui.pictureflow

import android.os.Parcel
import android.os.Parcelable

data class DeviceConnectedData(
    val deviceId: String,
    val deviceName: String,
    val isConnected: Boolean,
    val isGPSOnly: Boolean,
    val journeyId: String,
    val journeyName: String,
    val journeyStartTime: String,
    val journeyTimezone: String
) : Parcelable {

    /**
     * Each read must match the write order in writeToParcel, or values shift into the wrong
     * properties. A null string comes back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        // Each Boolean is sent as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte(if (isConnected) 1 else 0)
        parcel.writeByte(if (isGPSOnly) 1 else 0)
        parcel.writeString(journeyId)
        parcel.writeString(journeyName)
        parcel.writeString(journeyStartTime)
        parcel.writeString(journeyTimezone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceConnectedData> {
        override fun createFromParcel(parcel: Parcel): DeviceConnectedData {
            return DeviceConnectedData(parcel)
        }

        override fun newArray(size: Int): Array<DeviceConnectedData?> {
            return arrayOfNulls(size)
        }
    }

}

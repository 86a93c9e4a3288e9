/*
 * Carries a nullable device uid and an outdoor type code across a Parcel, written and read in that
 * order.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class DefaultBackupOutdooor(val deviceUid: String?, val outdoor_type: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceUid)
        parcel.writeInt(outdoor_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultBackupOutdooor> {
        override fun createFromParcel(parcel: Parcel): DefaultBackupOutdooor {
            // Arguments are read in constructor order, so the string must come off the Parcel
            // before the int; a null deviceUid comes back as null because the field is nullable.
            return DefaultBackupOutdooor(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DefaultBackupOutdooor?> {
            return arrayOfNulls(size)
        }
    }
}

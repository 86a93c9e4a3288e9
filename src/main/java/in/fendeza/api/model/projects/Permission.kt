/*
 * Carries four access flags and moves them through an Android Parcel, writing each Boolean as 1 or
 * 0 in a fixed order. The Parcel constructor reads them back in that same order.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class Permission(
    val isDownloadData: Boolean,
    val isEdit: Boolean,
    val isHistoricData: Boolean,
    val isShare: Boolean
) : Parcelable {
    /**
     * Any nonzero Int counts as true, matching the 1 that writeToParcel writes for true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDownloadData) 1 else 0)
        parcel.writeInt(if (isEdit) 1 else 0)
        parcel.writeInt(if (isHistoricData) 1 else 0)
        parcel.writeInt(if (isShare) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Permission> {
        override fun createFromParcel(parcel: Parcel): Permission {
            return Permission(parcel)
        }

        override fun newArray(size: Int): Array<Permission?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one monitor's optional alert limit, its info and recent data, plus a mutable tag, and
 * flattens them into an Android Parcel and back. The Parcel constructor and writeToParcel must use
 * the same field order: alert limit, then info, then recent data, then tag. CREATOR passes the
 * parcel to that constructor when the platform rebuilds the object.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class MonitorEntity(
    val alertLimit: AlertLimitEntity?,
    val info      : InfoEntity,
    val recentData: RecentDataEntity,
    var tag: String? = ""
): Parcelable {
    // alertLimit is preceded by a presence flag (0 = absent)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AlertLimitEntity.CREATOR.createFromParcel(parcel),
        InfoEntity.CREATOR.createFromParcel(parcel),
        RecentDataEntity.CREATOR.createFromParcel(parcel),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0 or 1 written here is the flag the constructor's first readInt checks, so both
        // sides decide on the same branch.
        if (alertLimit == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            alertLimit.writeToParcel(parcel, flags)
        }
        info.writeToParcel(parcel, flags)
        recentData.writeToParcel(parcel, flags)
        // The tag goes last to match the final readString; a null tag round-trips as null.
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonitorEntity> {
        override fun createFromParcel(parcel: Parcel): MonitorEntity {
            return MonitorEntity(parcel)
        }

        override fun newArray(size: Int): Array<MonitorEntity?> {
            return arrayOfNulls(size)
        }
    }
}

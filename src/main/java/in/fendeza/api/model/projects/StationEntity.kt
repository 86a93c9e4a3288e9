/*
 * Pairs a station's info with its recent data and parcels the pair by nesting the two entities'
 * own parcel formats.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class StationEntity(
    val info: InfoEntity,
    val recentData: RecentDataEntity
) : Parcelable {
    /**
     * Reads InfoEntity first and then RecentDataEntity, matching the order writeToParcel uses.
     */
    private constructor(parcel: Parcel) : this(
        info = InfoEntity.CREATOR.createFromParcel(parcel),
        recentData = RecentDataEntity.CREATOR.createFromParcel(parcel)
    )

    /**
     * Both entities write into the same parcel one after the other, so changing this order breaks
     * reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        info.writeToParcel(parcel, flags)
        recentData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StationEntity> {
        override fun createFromParcel(parcel: Parcel): StationEntity {
            return StationEntity(parcel)
        }

        override fun newArray(size: Int): Array<StationEntity?> {
            return arrayOfNulls(size)
        }
    }
}

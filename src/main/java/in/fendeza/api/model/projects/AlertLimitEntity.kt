/*
 * Flattens an alert-limit record (a device id, a default flag and a list of possibly null limits)
 * into an Android Parcel and rebuilds it from one. writeToParcel and CREATOR.createFromParcel must
 * stay in step: the string, the boolean as an int, the list size, then for each element a presence
 * flag followed by that element's own fields.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class AlertLimitEntity(
    val device_id: String,
    val is_default: Boolean,
    val limits: List<LimitEntity?>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device_id)
        // Booleans travel as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (is_default) 1 else 0)

        // The count goes first so the reader knows how many flag-plus-element groups to consume;
        // an empty list writes only 0.
        parcel.writeInt(limits.size)
        for (i in limits) {
            if (i == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                i.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertLimitEntity> {
        override fun createFromParcel(parcel: Parcel): AlertLimitEntity {
            val inputDeviceIdFromVal = parcel.readString()
            val inputIsDefaultBackup = parcel.readInt() != 0
            val limitsResult = mutableListOf<LimitEntity?>()
            // The range end is read once, before the loop starts, so the count is taken ahead of
            // the first flag.
            for (i in 0 until parcel.readInt()) {
                // Flag 0 marks a null slot. Flag 1 means a LimitEntity follows.
                val isNullSlot = parcel.readInt() == 0
                if (!isNullSlot) {
                    limitsResult.add(LimitEntity.CREATOR.createFromParcel(parcel))
                } else {
                    limitsResult.add(null)
                }
            }

            // readString can return null, and the !! turns a missing device id into a
            // NullPointerException instead of a null field.
            return AlertLimitEntity(
                inputDeviceIdFromVal!!,
                inputIsDefaultBackup,
                limitsResult
            )
        }

        override fun newArray(size: Int): Array<AlertLimitEntity?> {
            return arrayOfNulls(size)
        }
    }
}

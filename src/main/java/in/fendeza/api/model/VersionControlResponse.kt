/*
 * Carries a status code, three Boolean flags and two strings, and round-trips them through an
 * Android Parcel. The status and flags go through writeValue and readValue, which tag each value
 * with its type so that null survives. The constructor must read in the same order writeToParcel
 * writes.
 */
package `in`.fendeza.api.model

import android.os.Parcel
import android.os.Parcelable

class VersionControlResponse () : Parcelable {
    var status: Int? = null
    var is_latest_version: Boolean? = null
    var show_dialog: Boolean? = null
    var force_update: Boolean? = null
    var latest_version: String? = null
    var update_text: String? = null

    /**
     * The as? casts give null for a stored null rather than throwing. Each readValue must line up
     * with the matching writeValue slot in order.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        is_latest_version = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        show_dialog = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        force_update = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        latest_version = parcel.readString()
        update_text = parcel.readString()
    }

    /**
     * writeValue boxes each nullable Int or Boolean with a type tag, so a null flag comes back as
     * null, not false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeValue(is_latest_version)
        parcel.writeValue(show_dialog)
        parcel.writeValue(force_update)
        parcel.writeString(latest_version)
        parcel.writeString(update_text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionControlResponse> {
        override fun createFromParcel(parcel: Parcel): VersionControlResponse {
            return VersionControlResponse(parcel)
        }

        override fun newArray(size: Int): Array<VersionControlResponse?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Wraps an EnergyInfoEntity with an optional tag and exposes its coordinates as a map LatLng.
 * Parceling hands the Parcel to the info object first and then appends the tag, and the creator
 * reads them back in that same order.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class EnergyEntity(val info: EnergyInfoEntity, var tag: String? = "") : Parcelable {

    val latLng: LatLng?
        get() {
            // Both coordinates must be present; if either one is null, no LatLng is built and null
            // is returned.
            return if (info.lat != null && info.lng != null) {
                LatLng(info.lat, info.lng)
            } else {
                null
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        info.writeToParcel(parcel, flags)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnergyEntity> {
        override fun createFromParcel(parcel: Parcel): EnergyEntity {
            val resultInfo = EnergyInfoEntity.CREATOR.createFromParcel(parcel)
            val resultTag = parcel.readString()
            return EnergyEntity(resultInfo, resultTag)
        }

        override fun newArray(size: Int): Array<EnergyEntity?> {
            return arrayOfNulls(size)
        }
    }

}

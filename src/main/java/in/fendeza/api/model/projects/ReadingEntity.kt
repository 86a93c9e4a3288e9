/*
 * Carries one reading's colour, labels, unit, value and limit flags, and flattens them into an
 * Android Parcel so the companion creator can rebuild them.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class ReadingEntity (
    var color:String,
    val label:String?=null,
    val type: String,
    var name:String?=null,
    val unit:String?=null,
    var value:Float,
    var exceedingLimit1:Boolean = false,
    var exceedingLimit2:Boolean = false,
    var limitDisabled:Boolean=false
):Parcelable{

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in the same
     * order, so any reordering or new field must change both. Booleans are stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(label)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(unit)
        parcel.writeFloat(value)
        parcel.writeInt(if(exceedingLimit1)1 else 0)
        parcel.writeInt(if(exceedingLimit2)1 else 0)
        parcel.writeInt(if(limitDisabled)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReadingEntity> {
        override fun createFromParcel(parcel: Parcel): ReadingEntity {
            // A null colour or type in the parcel throws NullPointerException here. Any nonzero
            // int reads back as true.
            return ReadingEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<ReadingEntity?> {
            return arrayOfNulls(size)
        }
    }

}

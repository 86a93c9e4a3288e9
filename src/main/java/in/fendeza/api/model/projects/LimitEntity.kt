/*
 * LimitEntity carries a named limit setting (enabled flag, high and low bounds, min, max,
 * granularity, type and unit) and writes it to, or reads it from, an Android Parcel. The write and
 * read sides list the fields in the same fixed order and with the same primitive types.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class LimitEntity(val enabled: Boolean,
                       val granularity:Float,
                       val high:Double,
                       val low:Double,
                       val max:Float,
                       val min:Float,
                       val name:String,
                       val type:String,
                       val unit:String):Parcelable
{
    // The reads must follow writeToParcel in both order and type. Reading a Float where a Double
    // was written would misalign every value after it.
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readFloat(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enabled flag is written as 1 or 0 and decoded by comparing against 0.
        out.writeInt(if(enabled) 1 else 0)
        out.writeFloat(granularity)
        out.writeDouble(high)
        out.writeDouble(low)
        out.writeFloat(max)
        out.writeFloat(min)
        out.writeString(name)
        out.writeString(type)
        out.writeString(unit)
    }

    // Android uses this CREATOR to rebuild LimitEntity values and their arrays.
    companion object CREATOR : Parcelable.Creator<LimitEntity> {
        override fun createFromParcel(parcel: Parcel): LimitEntity {
            return LimitEntity(parcel)
        }

        override fun newArray(size: Int): Array<LimitEntity?> {
            return arrayOfNulls(size)
        }
    }
}

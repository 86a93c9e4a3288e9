/*
 * Holds one nearby station's reading data, mostly as strings, and lets it travel through an
 * Android Parcel or be converted into a MonitorEntity for code that works with monitors. The
 * Parcel constructor and writeToParcel have to agree on field order, since a Parcel is read back
 * strictly in sequence. Readings go into the Parcel as a count followed by each ReadingEntity, and
 * the CREATOR companion is what Android calls to rebuild instances.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class NearestStationDataEntity(
    val aqi_color: String,
    val aqi_severity: Int,
    val aqi_text: String,
    val combined_aqi_severity: String,
    val created_dt: String,
    val deviceUid: String,
    val device_name: String,
    val distance: String,
    val last_updated: String,
    val lat: String,
    val lon: String,
    var outdoor_type: Int,
    val readings: List<ReadingEntity>,
    val value: Float
) : Parcelable {
    fun toMonitorEntity(
    ): MonitorEntity {
        return MonitorEntity(
            null,
            InfoEntity(
                false,
                "",
                "",
                "",
                device_name,
                deviceUid,
                "",
                "",
                distance,
                "",
                0,
                lat.toDoubleOrNull(),
                lon.toDoubleOrNull(),
                "",
                "",
                "",
                false,
                "",
                ""
            ),
            RecentDataEntity(
                "",
                aqi_severity,
                aqi_text,
                -1,
                aqi_color,
                aqi_severity,
                0,
                created_dt,
                0,
                readings,
                false,
                false,
                ArrayList(),
                0,
                0,
                false,
                0,
                0
            ),
            ""
        )
    }

    /**
     * The !! assertions hold for data written by writeToParcel, because every string it writes
     * comes from a non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<ReadingEntity>().apply {
            // Reads the count written before the readings, then that many ReadingEntity objects,
            // so a count of 0 gives an empty list.
            repeat(parcel.readInt()) { add(ReadingEntity.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readFloat(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aqi_color)
        parcel.writeInt(aqi_severity)
        parcel.writeString(aqi_text)
        parcel.writeString(combined_aqi_severity)
        parcel.writeString(created_dt)
        parcel.writeString(deviceUid)
        parcel.writeString(device_name)
        parcel.writeString(distance)
        parcel.writeString(last_updated)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeInt(outdoor_type)
        // The size goes before the elements so the reader knows how many readings to rebuild.
        parcel.writeInt(readings.size)
        readings.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Written last to match the final read in the Parcel constructor, which shifts every later
        // value if the order changes.
        parcel.writeFloat(value)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearestStationDataEntity> {
        override fun createFromParcel(parcel: Parcel): NearestStationDataEntity {
            return NearestStationDataEntity(parcel)
        }

        override fun newArray(size: Int): Array<NearestStationDataEntity?> {
            return arrayOfNulls(size)
        }
    }
}

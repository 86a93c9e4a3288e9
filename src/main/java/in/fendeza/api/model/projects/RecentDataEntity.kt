/*
 * Holds one station's latest readings and status and carries it across Android Parcels. Callers
 * look up a reading by type either by scanning readings or through a map that is built on first
 * use and cached on the instance. writeToParcel and the private Parcel constructor must use the
 * same field order. Nullable ints and exceedingList are written with a 1/0 presence flag, and each
 * list is written as its size followed by its elements.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable
import `in`.fendeza.utils.Utils

data class RecentDataEntity(
    val aqi_health_impact: String,
    val aqi_severity: Int?,
    val aqi_text: String,
    val battery: Int,
    val combined_aqi_color: String,
    val combined_aqi_severity: Int?,
    val controller_state: Int?,
    val created_dt: String,
    var output_state: Int,
    var readings: List<ReadingEntity>,
    var exceedingLimit1: Boolean = false,
    var exceedingLimit2: Boolean = false,
    var exceedingList: ArrayList<ReadingEntity>? = null,
    var exceedingLimit1Count: Int = 0,
    var exceedingLimit2Count: Int = 0,
    var isOffline: Boolean = false,
    var offlineCount: Int = 0,
    var outdoorCount: Int = 0
) : Parcelable {

    /**
     * Formats the first reading of the given type with Utils.formatReading and returns "" when no
     * reading has that type.
     */
    fun getValueOf(type: String): String {
        return getReadingOf(type)?.let {
            Utils.formatReading(it).toString()
        } ?: ""
    }

    /**
     * Scans the whole list and returns the first match, so a duplicate type resolves to its
     * earliest entry.
     */
    fun getReadingOf(type: String): ReadingEntity? {
        return readings.filter { it.type == type }.run { if (isNotEmpty()) first() else null }
    }

    /**
     * Declared in the class body rather than the constructor, so it is left out of equals, copy
     * and the parcel.
     */
    private var readingsMap: Map<String, ReadingEntity>? = null

    // Built once from the readings, keyed by reading type.
    fun getReadingsMap(): Map<String, ReadingEntity>? {

        // Built only once, so a later reassignment of readings does not rebuild it; with duplicate
        // types toMap keeps the last entry, unlike getReadingOf.
        if (readingsMap == null) {
            readingsMap = readings.map {
                it.type to it
            }.toMap()
        }

        return readingsMap

    }

    /**
     * Reads values in exactly the order writeToParcel writes them; for example, a written 0 for
     * aqi_severity yields null without consuming a value, while 1 then 7 yields 7.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readInt(),
        ArrayList<ReadingEntity>().apply { repeat(parcel.readInt()) { add(ReadingEntity.CREATOR.createFromParcel(parcel)) } },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let {
            // A flag of 1 is followed by a size and that many ReadingEntity records; 0 means the
            // list was null.
            if (it == 0) null else ArrayList<ReadingEntity>().apply {
                repeat(
                    parcel.readInt()
                ) { add(ReadingEntity.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aqi_health_impact)
        // A non-null value writes 1 and then the value; null writes only 0, which the constructor
        // maps back to null.
        aqi_severity?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(aqi_text)
        parcel.writeInt(battery)
        parcel.writeString(combined_aqi_color)
        combined_aqi_severity?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: run {
            parcel.writeInt(0)
        }
        controller_state?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(created_dt)
        parcel.writeInt(output_state)
        // The size goes first so the reader knows how many ReadingEntity records to create.
        parcel.writeInt(readings.size)
        readings.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0 and read back as "not zero".
        parcel.writeInt(if (exceedingLimit1) 1 else 0)
        parcel.writeInt(if (exceedingLimit2) 1 else 0)
        exceedingList?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(exceedingLimit1Count)
        parcel.writeInt(exceedingLimit2Count)
        parcel.writeInt(if (isOffline) 1 else 0)
        parcel.writeInt(offlineCount)
        parcel.writeInt(outdoorCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentDataEntity> {
        override fun createFromParcel(parcel: Parcel): RecentDataEntity {
            return RecentDataEntity(parcel)
        }

        override fun newArray(size: Int): Array<RecentDataEntity?> {
            return arrayOfNulls(size)
        }
    }
}

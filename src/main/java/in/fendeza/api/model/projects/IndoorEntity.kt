/*
 * IndoorEntity lets its data move through an Android Parcel. The secondary constructor reads the
 * fields back in exactly the order that writeToParcel writes them, so the two must be changed
 * together. Nullable nested objects and the optional reading list are each preceded by an int
 * flag: 0 means null and 1 means present. Booleans are stored as ints. The CREATOR companion
 * object is the entry point Android calls to rebuild instances.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class IndoorEntity(val deviceUids:List<String>
                        ,val energyUids:List<String>?
                        ,val nearestStationData: NearestStationDataEntity?
                        ,val defaultOutdooor: DefaultBackupOutdooor?
                        ,val backupOutdooor: DefaultBackupOutdooor?,
                        var exceedingLimit1:Boolean = false,
                        var exceedingLimit2:Boolean = false,
                        var exceedingList:ArrayList<ReadingEntity>? = null,
                        var exceedingLimit1Count:Int = 0,
                        var exceedingLimit2Count:Int = 0,
                        var isOffline:Boolean = false,
                        var offlineCount:Int = 0,
                        var energyOfflineCount:Int = 0,
                        var outdoorCount:Int = 0,
                        var tag:String? = ""):Parcelable
{

    // Each read here matches one write in writeToParcel, in the same position. Reordering or
    // adding a field on only one side shifts every later read onto the wrong bytes.
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else NearestStationDataEntity.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DefaultBackupOutdooor.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DefaultBackupOutdooor.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else {
                // The size is read only after the presence flag was 1, which mirrors the writer
                // putting the size right after its own flag.
                val size = parcel.readInt()
                val list = ArrayList<ReadingEntity>(size)
                // The loop runs size times: a size of 3 reads three readings, and a size of 0
                // reads none. A size of 0 gives an empty list, not null, because null was already
                // decided by the flag.
                for (i in size downTo 1) {
                    list.add(ReadingEntity.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString())

    // Returns 0 because no special contents, such as file descriptors, are written.
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(deviceUids)
        out.writeStringList(energyUids)
        // nullable values are prefixed with 0 (null) or 1 (present)
        if (nearestStationData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nearestStationData.writeToParcel(out, flags)
        }
        if (defaultOutdooor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            defaultOutdooor.writeToParcel(out, flags)
        }
        if (backupOutdooor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            backupOutdooor.writeToParcel(out,flags)
        }
        // True is written as 1 and false as 0, which the constructor turns back with readInt() !=
        // 0.
        out.writeInt(if(exceedingLimit1) 1 else 0)
        out.writeInt(if(exceedingLimit2) 1 else 0)
        if (exceedingList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count is written before the elements so the reader knows how many ReadingEntity
            // records to consume.
            exceedingList?.size?.let { out.writeInt(it) }
            exceedingList?.let{
                for (reading in it)
                {
                    reading.writeToParcel(out,flags)
                }
            }
        }
        out.writeInt(exceedingLimit1Count)
        out.writeInt(exceedingLimit2Count)
        out.writeInt(if(isOffline) 1 else 0)
        out.writeInt(offlineCount)
        out.writeInt(energyOfflineCount)
        out.writeInt(outdoorCount)
        // The tag is the last value and is read back with readString, so a null tag comes back as
        // null.
        out.writeString(tag)
    }

    // Android finds this object through the static CREATOR field to unparcel IndoorEntity values.
    companion object CREATOR : Parcelable.Creator<IndoorEntity> {
        override fun createFromParcel(parcel: Parcel): IndoorEntity {
            return IndoorEntity(parcel)
        }

        override fun newArray(size: Int): Array<IndoorEntity?> {
            return arrayOfNulls(size)
        }
    }
}

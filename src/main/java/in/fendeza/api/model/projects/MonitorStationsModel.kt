/*
 * Bundles lists of energy, indoor, monitor and station entities with a status code, and moves them
 * through an Android Parcel. writeToParcel emits each list as its size and then its entries, in
 * the order energy, indoors, monitors, stations, and ends with status. The Parcel constructor
 * reads back in that same order, so reordering either side breaks the other. Each nested entity
 * writes itself through its own writeToParcel and is read back through its own CREATOR.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class MonitorStationsModel(
    val energy  : List<EnergyEntity>,
    val indoors : List<IndoorEntity>,
    val monitors: List<MonitorEntity>,
    val stations: List<StationEntity>,
    val status  : Int
): Parcelable {
    companion object CREATOR : Parcelable.Creator<MonitorStationsModel> {
        override fun createFromParcel(parcel: Parcel): MonitorStationsModel {
            return MonitorStationsModel(parcel)
        }

        override fun newArray(size: Int): Array<MonitorStationsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // An empty list writes a size of 0, so the reader's repeat runs zero times and yields an
        // empty list.
        dest.writeInt(this.energy.size)
        for (value in this.energy) {
            value.writeToParcel(dest, flags)
        }

        dest.writeInt(this.indoors.size)
        for (value in this.indoors) {
            value.writeToParcel(dest, flags)
        }

        dest.writeInt(this.monitors.size)
        for (value in this.monitors) {
            value.writeToParcel(dest, flags)
        }

        dest.writeInt(this.stations.size)
        for (value in this.stations) {
            value.writeToParcel(dest, flags)
        }

        // Status is the final int, and the constructor's last readInt finds it only if every list
        // before it consumed exactly its own entries.
        dest.writeInt(this.status)
    }
    // Each list is read as a size followed by that many entries
    constructor(parcel: Parcel) : this (
        mutableListOf<EnergyEntity>().apply{
            repeat(parcel.readInt()) {
                this.add(EnergyEntity.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<IndoorEntity>().apply{
            repeat(parcel.readInt()) {
                this.add(IndoorEntity.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<MonitorEntity>().apply{
            repeat(parcel.readInt()) {
                this.add(MonitorEntity.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<StationEntity>().apply{
            repeat(parcel.readInt()) {
                this.add(StationEntity.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    )

   override fun describeContents(): Int {
        return 0
    }
}

/*
 * Carries monitor, energy and project lists with a status code across an Android Parcel. The order
 * here is monitors, energy, project and then status, and each list is stored as its size followed
 * by its entries. The Parcel constructor and writeToParcel must stay in step, and each nested
 * entity writes and reads itself.
 */
package `in`.fendeza.api.model.projects

import android.os.Parcel
import android.os.Parcelable

data class MonitorsProjectsModel(
    val monitors: List<MonitorEntity>,
    val energy  : List<EnergyEntity>,
    val project : List<ProjectEntity>,
    val status  : Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MonitorsProjectsModel> {
        override fun createFromParcel(parcel: Parcel): MonitorsProjectsModel {
            return MonitorsProjectsModel(parcel)
        }

        override fun newArray(size: Int): Array<MonitorsProjectsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each list is read as a size followed by that many entries
    constructor(parcel: Parcel) : this (
        mutableListOf<MonitorEntity>().apply{
            repeat(parcel.readInt()) {
                this.add(MonitorEntity.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<EnergyEntity>().apply{
            repeat(parcel.readInt()) {
                this.add(EnergyEntity.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<ProjectEntity>().apply{
            repeat(parcel.readInt()) {
                this.add(ProjectEntity.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // For example, two monitors and no energy entries write 2 and two monitor bodies, then 0;
        // the constructor rebuilds a two-element list and an empty one.
        dest.writeInt(this.monitors.size)
        for (value in this.monitors) {
            value.writeToParcel(dest, flags)
        }

        dest.writeInt(this.energy.size)
        for (value in this.energy) {
            value.writeToParcel(dest, flags)
        }

        dest.writeInt(this.project.size)
        for (value in this.project) {
            value.writeToParcel(dest, flags)
        }

        // Status is written last to match the constructor's trailing readInt.
        dest.writeInt(this.status)
    }
}

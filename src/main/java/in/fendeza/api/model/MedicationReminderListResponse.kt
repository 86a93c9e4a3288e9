/*
 * Models a reminder list response whose items and their time slots can be carried in Android
 * Parcels. Each MedicationReminderData writes its fields in a fixed order, and its Parcel
 * constructor reads them back in that same order. It nests a MedicineData.Medicine via
 * writeParcelable and its time slots as a list of ReminderTimeData parcelables. Each class's
 * companion CREATOR lets the platform rebuild instances from a Parcel.
 */
package `in`.fendeza.api.model

import android.os.Parcel
import android.os.Parcelable

class MedicationReminderListResponse {
    var status: Int? = null

    var data: ArrayList<MedicationReminderData>? = null


    class MedicationReminderData : Parcelable {

        var reminderId: Int? = null

        var medicine: MedicineData.Medicine? = null

        var noOfPuff: Int? = null

        var onlyAsNeeded: Boolean? = null

        var reminderTimeList: ArrayList<ReminderTimeData>? = null


        constructor()

        /**
         * Reads must mirror writeToParcel's order exactly, since a reordered field would shift
         * every later one. readValue restores nulls, so unset numbers and flags come back as null.
         */
        constructor(parcel: Parcel) : this() {
            reminderId = parcel.readValue(Int::class.java.classLoader) as? Int
            medicine = parcel.readParcelable(MedicineData.Medicine::class.java.classLoader)
            noOfPuff = parcel.readValue(Int::class.java.classLoader) as? Int
            onlyAsNeeded = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            // A list written as null reads back as null; the ReminderTimeData class loader is what
            // lets the nested parcelable elements be resolved.
            reminderTimeList =
                parcel.readArrayList(ReminderTimeData::class.java.classLoader) as? ArrayList<ReminderTimeData>
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(reminderId)
            parcel.writeParcelable(medicine, flags)
            parcel.writeValue(noOfPuff)
            parcel.writeValue(onlyAsNeeded)
            // When the list is null, writeList receives null; otherwise writeValue writes each
            // element as a Parcelable.
            parcel.writeList(reminderTimeList?.toList())
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<MedicationReminderData> {
            override fun createFromParcel(parcel: Parcel): MedicationReminderData {
                return MedicationReminderData(parcel)
            }

            override fun newArray(size: Int): Array<MedicationReminderData?> {
                return arrayOfNulls(size)
            }
        }

    }


    class ReminderTimeData :Parcelable {

        var id: Int? = null

        var reminderTime: String? = null

        var isActive: Boolean? = null

        var status: Boolean? = null

        constructor()

        /**
         * Same order as writeToParcel: id, time string, isActive, then status.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readValue(Int::class.java.classLoader) as? Int
            reminderTime = parcel.readString()
            isActive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            status = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(reminderTime)
            parcel.writeValue(isActive)
            parcel.writeValue(status)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ReminderTimeData> {
            override fun createFromParcel(parcel: Parcel): ReminderTimeData {
                return ReminderTimeData(parcel)
            }

            override fun newArray(size: Int): Array<ReminderTimeData?> {
                return arrayOfNulls(size)
            }
        }

    }

}

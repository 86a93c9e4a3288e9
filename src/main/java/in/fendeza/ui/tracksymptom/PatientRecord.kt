/*
 * Holds one symptom record and its list of peak flow readings as nullable fields that Android can
 * pass between components through a Parcel. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, and CREATOR rebuilds instances from that stream. PeakFlowRate
 * follows the same pattern for each reading.
 */
package `in`.fendeza.ui.tracksymptom

import android.os.Parcel
import android.os.Parcelable

open class PatientRecord() : Parcelable {

    var patientId: String? = null
    var recordOn: String? = null
    var recordDate: String? = null
    var timezone: String? = null
    var duration: Int? = null
    var cough: Int? = null
    var wheeze: Int? = null
    var shortnessOfBreath: Int? = null
    var dayTimeLimitation: Int? = null
    var nightTimeLimitation: Int? = null
    var allergicManifestations: Int? = null
    var medicationAdherence: Int? = null
    var inhalerOrNebuliser: Int? = null
    var peakFlowRate: ArrayList<PeakFlowRate>? = null
    var pefWithoutKey: Boolean? = null

    /**
     * Parcel data carries no field names, so any reordered or added field must be matched in
     * writeToParcel. Nullable Ints go through readValue, which restores a null written by
     * writeValue, and as? Int turns the result back into Int?.
     */
    constructor(parcel: Parcel) : this() {
        patientId = parcel.readString()
        recordOn = parcel.readString()
        recordDate = parcel.readString()
        timezone = parcel.readString()
        duration = parcel.readValue(Int::class.java.classLoader) as? Int
        cough = parcel.readValue(Int::class.java.classLoader) as? Int
        wheeze = parcel.readValue(Int::class.java.classLoader) as? Int
        shortnessOfBreath = parcel.readValue(Int::class.java.classLoader) as? Int
        dayTimeLimitation = parcel.readValue(Int::class.java.classLoader) as? Int
        nightTimeLimitation = parcel.readValue(Int::class.java.classLoader) as? Int
        allergicManifestations = parcel.readValue(Int::class.java.classLoader) as? Int
        medicationAdherence = parcel.readValue(Int::class.java.classLoader) as? Int
        inhalerOrNebuliser = parcel.readValue(Int::class.java.classLoader) as? Int
        // The class loader lets each element be rebuilt through PeakFlowRate.CREATOR, because each
        // element was written as a Parcelable together with its class name. A null list written by
        // writeList reads back as null.
        peakFlowRate =
            parcel.readArrayList(PeakFlowRate::class.java.classLoader) as ArrayList<PeakFlowRate>?
        pefWithoutKey = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(patientId)
        parcel.writeString(recordOn)
        parcel.writeString(recordDate)
        parcel.writeString(timezone)
        parcel.writeValue(duration)
        parcel.writeValue(cough)
        parcel.writeValue(wheeze)
        parcel.writeValue(shortnessOfBreath)
        parcel.writeValue(dayTimeLimitation)
        parcel.writeValue(nightTimeLimitation)
        parcel.writeValue(allergicManifestations)
        parcel.writeValue(medicationAdherence)
        parcel.writeValue(inhalerOrNebuliser)
        // toList passes a copy of the list to writeList, and a null list stays null.
        parcel.writeList(peakFlowRate?.toList())
        parcel.writeValue(pefWithoutKey)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild a PatientRecord from a Parcel, including inside Intents
     * and Bundles.
     */
    companion object CREATOR : Parcelable.Creator<PatientRecord> {
        override fun createFromParcel(parcel: Parcel): PatientRecord {
            return PatientRecord(parcel)
        }

        override fun newArray(size: Int): Array<PatientRecord?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Represents one peak flow reading. Its Parcel constructor and writeToParcel use the same
     * field order, and its Int fields go through writeValue so that null values survive.
     */
    class PeakFlowRate() : Parcelable {

        var text: Int? = null
        var value: Int? = null
        var id: Int? = null
        var updatedOn: String? = null
        var color: String? = null

        constructor(parcel: Parcel) : this() {
            text = parcel.readValue(Int::class.java.classLoader) as? Int
            value = parcel.readValue(Int::class.java.classLoader) as? Int
            id = parcel.readValue(Int::class.java.classLoader) as? Int
            updatedOn = parcel.readString()
            color = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(text)
            parcel.writeValue(value)
            parcel.writeValue(id)
            parcel.writeString(updatedOn)
            parcel.writeString(color)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PeakFlowRate> {
            override fun createFromParcel(parcel: Parcel): PeakFlowRate {
                return PeakFlowRate(parcel)
            }

            override fun newArray(size: Int): Array<PeakFlowRate?> {
                return arrayOfNulls(size)
            }
        }
    }
}

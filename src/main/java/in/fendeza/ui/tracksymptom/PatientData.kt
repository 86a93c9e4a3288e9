/*
 * Carries one patient between screens as an intent extra, for example the PATIENT_LIST array that
 * SymptomDetailActivity passes to TrackSymptomActivity. writeToParcel writes three strings and
 * then nine nullable values, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package `in`.fendeza.ui.tracksymptom

import android.os.Parcel
import android.os.Parcelable

/**
 * One patient of the signed-in user, as the backend lists it (user-patients). Parcelable by hand:
 * the constructor reads the fields in the order writeToParcel writes them.
 */
class PatientData(
    val name: String,
    val patientId: String,
    val dateOfBirth: String,
    var color: Int? = null,
    val gender: Int? = null,
    val weight: Float? = null,
    val height: Float? = null,
    val hasAsthma: Int? = null,
    val isSmoker: Boolean? = null,
    val relationship: Int? = null,
    val has_report: Boolean? = null,
    val duration: Int? = null
) : Parcelable {

    /**
     * A string that reads back as null becomes "". Each readValue result is cast with as?, so a
     * null written by writeValue, or a value of another type, comes back as null instead of
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * Adding, removing or moving a field here needs the same change in the Parcel constructor, or
     * every later field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(patientId)
        parcel.writeString(dateOfBirth)
        parcel.writeValue(color)
        parcel.writeValue(gender)
        parcel.writeValue(weight)
        parcel.writeValue(height)
        parcel.writeValue(hasAsthma)
        parcel.writeValue(isSmoker)
        parcel.writeValue(relationship)
        parcel.writeValue(has_report)
        parcel.writeValue(duration)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Kotlin emits a static CREATOR field, which the platform looks up when
     * it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<PatientData> {
        override fun createFromParcel(parcel: Parcel): PatientData = PatientData(parcel)
        override fun newArray(size: Int): Array<PatientData?> = arrayOfNulls(size)
    }
}

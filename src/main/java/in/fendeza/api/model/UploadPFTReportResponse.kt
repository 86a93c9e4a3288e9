/*
 * Holds four nested Reading values, two Float figures, an Int report_id, a Boolean ocr_failed flag
 * and a report_date string, and flattens them into an Android Parcel and back. Every nullable
 * field except report_date is written as an Int presence marker, 0 or 1, followed by the value
 * only when the marker is 1. The Parcel constructor must read markers and values in exactly the
 * order writeToParcel emits them, or every later field is misread. Reading uses the same marker
 * scheme for its Float.
 */
package `in`.fendeza.api.model

import android.os.Parcel
import android.os.Parcelable

data class UploadPFTReportResponse(
    var fvc_initial_pred: Reading? = null,
    var fvc_final_pred: Reading? = null,
    var fev1_initial_pred: Reading? = null,
    var fev1_final_pred: Reading? = null,
    var fev1_fvc_ratio: Float? = null,
    var fev1_percent_improvement: Float? = null,
    var report_id: Int? = null,
    var ocr_failed: Boolean? = null,
    var report_date: String? = null
) : Parcelable{
    /**
     * Reads nine slots in write order: a nonzero marker means the value follows and zero means
     * null with nothing following. For example, marker 1 then 72.5f gives fev1_fvc_ratio 72.5,
     * while marker 0 moves straight on to the next field's marker.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Reading.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Reading.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Reading.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Reading.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    )

    /**
     * Emits fields in the constructor's order. Nested Readings are written inline through their
     * own writeToParcel rather than writeParcelable, so no class name is stored and the
     * constructor calls Reading.createFromParcel directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply{
            fvc_initial_pred.let{
                if(it == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            fvc_final_pred.let{
                if(it == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            fev1_initial_pred.let{
                if(it == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            fev1_final_pred.let{
                if(it == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            fev1_fvc_ratio.let{
                if(it == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    parcel.writeFloat(it)
                }
            }
            fev1_percent_improvement.let{
                if(it == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    parcel.writeFloat(it)
                }
            }
            report_id.let{
                if(it == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    parcel.writeInt(it)
                }
            }
            ocr_failed.let{
                if(it == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    // The Boolean is stored as a second Int, 1 for true and 0 for false, which the
                    // constructor turns back with readInt() != 0.
                    if(it) writeInt(1) else writeInt(0)
                }
            }
            // No marker here, because writeString stores null itself and readString returns null
            // for it.
            writeString(report_date)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each reading holds a nullable Float value with two nullable strings, color and grading.
     */
    data class Reading(
        var value: Float? = null,
        var color: String? = null,
        var grading: String? = null
    ) : Parcelable{
        /**
         * Reads value's marker, then the Float only if the marker is nonzero, then color and
         * grading as plain strings, mirroring writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                value.let{
                    if(it == null){
                        writeInt(0)
                    }else{
                        writeInt(1)
                        writeFloat(it)
                    }
                }
                writeString(color)
                writeString(grading)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Reading> {
            override fun createFromParcel(parcel: Parcel): Reading {
                return Reading(parcel)
            }

            override fun newArray(size: Int): Array<Reading?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Android finds this CREATOR field by reflection when unparcelling the class; newArray only
     * allocates an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<UploadPFTReportResponse> {
        override fun createFromParcel(parcel: Parcel): UploadPFTReportResponse {
            return UploadPFTReportResponse(parcel)
        }

        override fun newArray(size: Int): Array<UploadPFTReportResponse?> {
            return arrayOfNulls(size)
        }
    }
}

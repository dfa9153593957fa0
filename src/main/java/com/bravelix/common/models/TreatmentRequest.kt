/*
 * Holds the details of a treatment request and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel
 * reads them back in that same order straight into the primary constructor, so the two methods
 * must always change together. Strings go in as they are, while each nullable number, the enum and
 * the list are preceded by a presence flag.
 */
package com.bravelix.common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * Every property is mutable and nullable, and the generated equals, hashCode and copy cover all of
 * them, including the list.
 */
data class TreatmentRequest(
        var providerName :String?  = null,
        var accountHolderRef :Long? = null,
        var beneficiaryRef :Long? = null,
        var patientName :String? =  null,
        var phoneNumber :String? = null,
        var providerCode :String? = null,
        var providerRef :Long?= null,
        var insuranceCoverRef :Long? = null,
        var accountRef  :Long? = null,
        var programRef :Long?  =null,
        @Expose(serialize = false,deserialize = false)
        var tillNumber :String? =null,
        @Expose(serialize = false,deserialize = false)
        var programName : String? = null,
        @Expose(serialize = false,deserialize = false)
        var balance :Float? =  0f,
        var coverDetails  :String? =  null,
        var coverBalance : String? = null,
        var beneficiaryType : BeneficiaryType? =  null,
        var membershipNumbers : MutableList<Pair<Long,String>>? =  mutableListOf()
):Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerName)
        val accountHolderRef = this.accountHolderRef
        if (accountHolderRef == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(accountHolderRef)
        }
        val beneficiaryRef = this.beneficiaryRef
        if (beneficiaryRef == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(beneficiaryRef)
        }
        parcel.writeString(patientName)
        parcel.writeString(phoneNumber)
        parcel.writeString(providerCode)
        val providerRef = this.providerRef
        if (providerRef == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(providerRef)
        }
        val insuranceCoverRef = this.insuranceCoverRef
        if (insuranceCoverRef == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(insuranceCoverRef)
        }
        val accountRef = this.accountRef
        if (accountRef == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(accountRef)
        }
        val programRef = this.programRef
        if (programRef == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(programRef)
        }
        // tillNumber, programName and balance still travel in the parcel, even though their
        // @Expose annotations set both serialize and deserialize to false.
        parcel.writeString(tillNumber)
        parcel.writeString(programName)
        // balance defaults to 0f, so it writes flag 1 and the value unless it was set to null
        // explicitly.
        val balance = this.balance
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(balance)
        }
        parcel.writeString(coverDetails)
        parcel.writeString(coverBalance)
        val beneficiaryType = this.beneficiaryType
        if (beneficiaryType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum goes by its constant name, so the reading side needs a BeneficiaryType
            // constant with exactly that name, or valueOf throws.
            parcel.writeString(beneficiaryType.name)
        }
        val membershipNumbers = this.membershipNumbers
        // A null list writes only flag 0, while an empty one writes flag 1 and size 0. For two
        // pairs the stream is 1, 2, then two serialized Pairs.
        if (membershipNumbers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(membershipNumbers.size)
            for (membershipNumber in membershipNumbers) {
                // Each Pair is written with Java serialization, which Kotlin's Pair implements.
                parcel.writeSerializable(membershipNumber)
            }
        }
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TreatmentRequest> {
        /**
         * The cast of readSerializable to Pair<Long, String> is unchecked because type arguments
         * are erased at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TreatmentRequest {
            // Arguments are positional, so each read must sit in the slot of the field written at
            // the same point in writeToParcel. A shift leaves every later field reading the wrong
            // bytes.
            return TreatmentRequest(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readLong(),
                    if(parcel.readInt() == 0) null else parcel.readLong(),
                    if(parcel.readInt() == 0) null else parcel.readLong(),
                    if(parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else BeneficiaryType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else {
                        // The loop runs size times. Size 0 gives an empty list, so null and empty
                        // stay distinct after the round trip.
                        val size = parcel.readInt()
                        val list = ArrayList<Pair<Long, String>>(size)
                        var i = 0
                        while (i != size) {
                            list.add(parcel.readSerializable() as Pair<Long, String>)
                            i++
                        }
                        list
                    }
            )
        }

        /**
         * Parcelable.Creator needs this method to build typed arrays. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<TreatmentRequest?> {
            return arrayOfNulls(size)
        }
    }

}

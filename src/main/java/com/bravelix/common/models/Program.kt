/*
 * Makes a program record Parcelable so it can be passed through Parcels. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. Strings are written directly,
 * because Parcel carries null strings itself. CREATOR is how instances are rebuilt.
 */
package com.bravelix.common.models

import android.os.Parcel
import android.os.Parcelable

data class Program(
    var id: Long? = null,
    var name: String? = null,
    var type: String? = null,
    var status: String? = null,
    var paymentAccountRef: Int? = 0,
    var properties: ProgramProperties? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) ProgramProperties.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * The write order must match the constructor's read order exactly, or every later read is
     * shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying to a local lets the null check smart-cast the mutable property; an id of 5
        // writes 1, then 5.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(status)
        val paymentAccountRef = this.paymentAccountRef
        if (paymentAccountRef == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentAccountRef)
        }
        val properties = this.properties
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Properties are written inline after their flag, so the constructor reads them back
            // with createFromParcel.
            properties.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Program> {
            override fun createFromParcel(parcel: Parcel): Program {
                return Program(parcel)
            }

            override fun newArray(size: Int): Array<Program?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries one program display flag through Android Parcels, storing the boolean as a single int
 * where any nonzero value reads back as true.
 */
package com.bravelix.common.models

import android.os.Parcel
import android.os.Parcelable

data class ProgramProperties(
    var showWalletBalance: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 or 0; createFromParcel reads exactly this one int back, so both sides must
        // stay in step.
        parcel.writeInt(if (showWalletBalance) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProgramProperties> {
        override fun createFromParcel(parcel: Parcel): ProgramProperties {
            return ProgramProperties(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ProgramProperties?> {
            return arrayOfNulls(size)
        }
    }
}

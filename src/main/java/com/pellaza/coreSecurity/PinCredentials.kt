/*
 * Holds no data as a Parcelable credential. Its parcel form is one int that is written and then
 * consumed, so reads and writes stay balanced.
 */
package com.pellaza.coreSecurity

import android.os.Parcel
import android.os.Parcelable

class PinCredentials : ValidCredentials {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This value is never checked when the parcel is read.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PinCredentials> {
        override fun createFromParcel(parcel: Parcel): PinCredentials {
            // Reads the int and discards it, which moves the parcel position past it.
            parcel.readInt()
            return PinCredentials()
        }

        override fun newArray(size: Int): Array<PinCredentials?> {
            return arrayOfNulls(size)
        }
    }
}

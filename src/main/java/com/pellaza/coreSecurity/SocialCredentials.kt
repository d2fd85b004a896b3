/*
 * Wraps a single token as a Parcelable credential that is written to and read from the parcel as
 * one string.
 */
package com.pellaza.coreSecurity

import android.os.Parcel
import android.os.Parcelable

class SocialCredentials(
    val token: String
) : ValidCredentials {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<SocialCredentials> {
        override fun createFromParcel(parcel: Parcel): SocialCredentials {
            // The !! throws NullPointerException if the parcel holds a null string here.
            return SocialCredentials(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SocialCredentials?> {
            return arrayOfNulls(size)
        }
    }
}

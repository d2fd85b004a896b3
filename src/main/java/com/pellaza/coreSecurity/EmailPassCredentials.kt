/*
 * Holds an email and a password as a Parcelable credential. Both are written and read back as two
 * strings in the same order.
 */
package com.pellaza.coreSecurity

import android.os.Parcel
import android.os.Parcelable

class EmailPassCredentials(val email: String, val password: String) : ValidCredentials {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // createFromParcel reads email first and then password, so it must match this write
            // order.
            writeString(email)
            writeString(password)
        }
    }

    companion object CREATOR : Parcelable.Creator<EmailPassCredentials> {
        override fun createFromParcel(parcel: Parcel): EmailPassCredentials {
            // The !! throws NullPointerException if the parcel holds a null string at either
            // position.
            return EmailPassCredentials(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EmailPassCredentials?> {
            return arrayOfNulls(size)
        }
    }
}

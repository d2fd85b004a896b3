/*
 * Pairs a leverage value with its display text and parcels them as a long, then a string. The
 * private constructor reads them back in that order and throws if the string is null.
 */
package com.dorledor.utils.leveragePicker

import android.os.Parcel
import android.os.Parcelable

data class Leverage(
    val value: Long,
    val text: String
): Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<Leverage> {

        override fun createFromParcel(parcel: Parcel) = Leverage(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Leverage?>(size = size)
    }
}

/*
 * Groups leverages under a title. It parcels the title, a count, then each Leverage written inline
 * by that Leverage's own writeToParcel.
 */
package com.dorledor.utils.leveragePicker

import android.os.Parcel
import android.os.Parcelable

data class LeverageGroup(
    val title: String,
    val leverages: List<Leverage>
) : Parcelable {

    /**
     * Reads the count, then calls Leverage.createFromParcel that many times. A group of 3 consumes
     * three long/string pairs in sequence, and a count of zero yields an empty list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<Leverage>().also { list: MutableList<Leverage> ->
            parcel.readInt().also { size: Int ->
                repeat(times = size) {
                    list += Leverage.createFromParcel(parcel = parcel)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(leverages.size)
        leverages.forEach {
            it.writeToParcel(
                parcel = parcel,
                flags = flags
            )
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LeverageGroup> {

        override fun createFromParcel(parcel: Parcel) = LeverageGroup(parcel)

        override fun newArray(size: Int) = arrayOfNulls<LeverageGroup?>(size = size)
    }
}

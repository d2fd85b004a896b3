/*
 * Carries the VIP analytics source, screen and optional tab and account id through a Parcel.
 * writeToParcel and ArgsCreator must handle the fields in the same order, and each nullable value
 * must be preceded by an int flag.
 */
package com.dorledor.feature.vipAnalytics

import android.os.Parcel
import android.os.Parcelable

class VipAnalyticsArgs(
    val source: String,
    val screen: String,
    val tab: Int?,
    val accountId: Long?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipAnalyticsArgs> = ArgsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(screen)
        // Nullable values are prefixed with a presence flag
        if (tab == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tab)
        }
        if (accountId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(accountId)
        }
    }

    class ArgsCreator : Parcelable.Creator<VipAnalyticsArgs> {

        override fun createFromParcel(parcel: Parcel): VipAnalyticsArgs {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. For
            // tab 3 and no account, the parcel holds the two strings, then 1, 3, then 0.
            return VipAnalyticsArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<VipAnalyticsArgs?> {
            return arrayOfNulls(size)
        }
    }
}

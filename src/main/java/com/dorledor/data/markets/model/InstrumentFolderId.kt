/*
 * Wraps a folder id string as a serializable, parcelable value class; the parcel carries only the
 * string, written by writeToParcel and read back by CREATOR.
 */
package com.dorledor.data.markets.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class InstrumentFolderId(val value: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstrumentFolderId> = object : Parcelable.Creator<InstrumentFolderId> {
            // A parcel holding a null string makes the !! throw NullPointerException rather than
            // build an id.
            override fun createFromParcel(parcel: Parcel): InstrumentFolderId = InstrumentFolderId(parcel.readString()!!)

            override fun newArray(size: Int): Array<InstrumentFolderId?> = arrayOfNulls(size)
        }

        /**
         * Named ids for the built-in folders; the constructor accepts any other string as well.
         */
        val STOCKS = InstrumentFolderId("stocks")
        val CRYPTO = InstrumentFolderId("crypto")
        val FAVORITES = InstrumentFolderId("favorites")
        val POPULAR = InstrumentFolderId("popular")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(value)
    }
}

/*
 * Wraps an HTML string so it can travel in a Parcel, writing and reading only that one string.
 */
package com.pellaza.uikit.utils

import android.os.Parcel
import android.os.Parcelable

data class HtmlString(val html: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HtmlString> {
            override fun createFromParcel(parcel: Parcel) =
                HtmlString(parcel.readString()!!)

            override fun newArray(size: Int): Array<HtmlString?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(html)
    }
}

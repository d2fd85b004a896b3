/*
 * Holds an analytics event name and a parameter map. It is flattened into a Parcel as the name, an
 * entry count, then key/value pairs, and the private constructor reads them back in that order.
 */
package com.dorledor.utils.analytics

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any?>
) : Parcelable {

    /**
     * Builds an event named "test" with no parameters.
     */
    constructor() : this(name = "test", params = emptyMap())

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableMapOf<String, Any?>().apply {
            val size: Int = parcel.readInt()
            // Each value goes through readValue/writeValue, so it must be a type Parcel can
            // encode. AnalyticsEvent's class loader resolves any Parcelable values.
            for (i in 0 until size) put(key = parcel.readString()!!, value = parcel.readValue(AnalyticsEvent::class.java.classLoader))
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(params.size)
        params.map {
            parcel.writeString(it.key)
            parcel.writeValue(it.value)
        }
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsEvent> {

        override fun createFromParcel(parcel: Parcel) = AnalyticsEvent(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AnalyticsEvent?>(size = size)
    }
}

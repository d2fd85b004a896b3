/*
 * Holds a country code and a display name as a value that can be written to and rebuilt from a
 * Parcel. Equality and hashing both use the two fields together. The nested creator reads the two
 * strings back in the same order that writeToParcel writes them.
 */
package com.ixrevan.sns.internal.features.presentation.country

import android.os.Parcel
import android.os.Parcelable

class CountryItem(val code: String, val name: String) :
    Parcelable {

    override fun toString(): String {
        return "CountryItem(code=$code, name=$name)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryItem) return false

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order, code then name, must match the read order in createFromParcel, or the
        // two fields come back swapped.
        parcel.writeString(code)
        parcel.writeString(name)
    }

    companion object CountryItemCompanion {

        @JvmField
        val CREATOR: Parcelable.Creator<CountryItem> = CountryItemCreator()

        /**
         * Each map key becomes a code and each value becomes a name, in the map's iteration order;
         * an empty map gives an empty list.
         */
        fun fromMap(countriesMap: Map<String, String>): List<CountryItem> {
            return countriesMap.map { CountryItem(it.key, it.value) }
        }
    }

    class CountryItemCreator : Parcelable.Creator<CountryItem> {

        override fun newArray(size: Int): Array<out CountryItem?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): CountryItem {
            // The non-null assertions throw if the parcel holds a null string where a code or name
            // is expected.
            return CountryItem(parcel.readString()!!, parcel.readString()!!)
        }
    }

}

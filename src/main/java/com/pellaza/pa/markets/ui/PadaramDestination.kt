/*
 * A regular destination that shows each comma-separated part of items in its own padded row. It
 * parcels itself as that single string.
 */
package com.pellaza.pa.markets.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.DestinationConfig
import com.pellaza.core.navigation2.RegularDestination

class PadaramDestination(val items: String) : RegularDestination {
    override val config: DestinationConfig? = null

    @Composable
    override fun Content() {
        Surface(Modifier.fillMaxSize()) {
            // remember keeps the split list across recompositions. For example, "a,b,,c" gives
            // four rows, and the third one is empty.
            val dataArray = remember { items.split(",") }
            dataArray.forEach {
                Box(Modifier.padding(18.dp).fillMaxWidth()) {
                    Text(it)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The createFromParcel method below reads this one string back in the same order.
        parcel.writeString(items)
    }

    override fun describeContents() = 0

    class PadaramDestinationCreator : Parcelable.Creator<PadaramDestination> {
        /**
         * readString is non-null here because writeToParcel always writes the non-null items.
         */
        override fun createFromParcel(parcel: Parcel) =
            PadaramDestination(parcel.readString()!!)

        override fun newArray(size: Int): Array<PadaramDestination?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PadaramDestination> = PadaramDestinationCreator()
    }
}

/*
 * Holds the card verification screen state in three parcelable variants so it can be saved and
 * restored. Data holds the entered card number, the picked document URIs and the button status,
 * while Loading and Error carry no fields. Each variant writes itself in writeToParcel and is
 * rebuilt by its own CREATOR, which must read values back in the order they were written.
 */
package com.dorledor.cardVerification.main.mvu

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.ButtonStatus
import com.pellaza.mvucore.ParcelableState

sealed class CardVerificationState : ParcelableState() {
    data class Data(
        val cardToVerify: String = "",
        val uris: List<Uri> = emptyList(),
        val buttonStatus: ButtonStatus = ButtonStatus.Disabled,
    ) : CardVerificationState(), Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The parcel gets the card number, then the URI count, then each URI, then the status
         * name. createFromParcel reads them in this same order, so changing only one side misreads
         * the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardToVerify)
            parcel.writeInt(uris.size)
            uris.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeString(buttonStatus.name)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Data {
                val cardToVerify = parcel.readString()!!
                val size = parcel.readInt()
                // The list is sized to the count that writeToParcel wrote. An empty list was
                // written as 0, so the loop adds nothing.
                val uris = ArrayList<Uri?>(size)
                for (i in 0 until size) {
                    uris.add(parcel.readParcelable<Uri>(Data::class.java.classLoader))
                }
                // The button status is read last and turned back into its constant by the name
                // that writeToParcel stored.
                return Data(
                    cardToVerify = cardToVerify,
                    uris = uris as List<Uri>,
                    buttonStatus = ButtonStatus.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }

    data object Loading : CardVerificationState(), Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes a placeholder int that the CREATOR reads and discards, then the CREATOR returns
         * the singleton.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun toString(): String {
            return "Loading"
        }

        /**
         * JvmField makes CREATOR a static field on the object, where Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Error : CardVerificationState(), Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Uses the same placeholder int scheme as Loading.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun toString(): String {
            return "Error"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                parcel.readInt()
                return Error
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }
}

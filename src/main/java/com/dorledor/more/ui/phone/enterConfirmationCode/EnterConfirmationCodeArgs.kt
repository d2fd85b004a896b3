/*
 * Carries the confirmation purpose and phone number into the confirmation-code screen and copies
 * them through a Parcel by hand, with CREATOR rebuilding what writeToParcel wrote.
 */
package com.dorledor.more.ui.phone.enterConfirmationCode

import android.os.Parcel
import android.os.Parcelable
import com.ConfirmationPurpose

data class EnterConfirmationCodeArgs(
    val type: ConfirmationPurpose,
    val phoneNumber: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterConfirmationCodeArgs> = ArgsCreator()
    }

    class ArgsCreator : Parcelable.Creator<EnterConfirmationCodeArgs> {
        override fun createFromParcel(parcel: Parcel): EnterConfirmationCodeArgs {
            // Fields are read in the same order writeToParcel writes them; a null or unknown
            // purpose name throws, while a null phone number becomes an empty string.
            return EnterConfirmationCodeArgs(
                type = ConfirmationPurpose.valueOf(parcel.readString()!!),
                phoneNumber = parcel.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<EnterConfirmationCodeArgs?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(phoneNumber)
    }
}

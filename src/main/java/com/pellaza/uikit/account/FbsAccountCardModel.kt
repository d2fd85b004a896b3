/*
 * Holds the data AccountCard shows for one account and lets it pass through Android Parcels, with
 * Badges as a nested Parcelable of five chip labels. Each class writes its fields in a fixed
 * order, and its private Parcel constructor reads them back in that same order, so the two must
 * change together. Empty strings, not nulls, stand for absent text throughout.
 */
package com.pellaza.uikit.account

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class FbsAccountCardModel(
    val accountId: Long,
    val title: String,
    val login: String,
    @DrawableRes val iconRes: Int,
    val isDemo: Boolean,
    val balance: String = "",
    val credit: String = "",
    val showCredit: Boolean = false,
    val badges: Badges = Badges()
) : Parcelable {
    data class Badges(
        val platform: String = "",
        val leverage: String = "",
        val fixRate: String = "",
        val swapFree: String = "",
        val partner: String = ""
    ) : Parcelable {
        /**
         * A null read turns into "", matching the defaults, so a missing badge stays hidden on the
         * card.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(platform)
                writeString(leverage)
                writeString(fixRate)
                writeString(swapFree)
                writeString(partner)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Badges> {
            /** [badges] with the partner badge [partner] (the account list's cards). */
            @JvmStatic
            fun copy(badges: Badges, partner: String): Badges = badges.copy(partner = partner)

            override fun createFromParcel(parcel: Parcel): Badges = Badges(parcel)
            override fun newArray(size: Int): Array<Badges?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in writeToParcel's order: a Long, two Strings, the icon Int, the demo flag as an Int,
     * two Strings and the credit flag. Then Badges' five Strings are read straight from the same
     * parcel, with no marker before them.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        Badges.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(accountId)
            writeString(title)
            writeString(login)
            writeInt(iconRes)
            // Booleans are written as 1 or 0, and any non-zero value reads back as true.
            writeInt(if (isDemo) 1 else 0)
            writeString(balance)
            writeString(credit)
            writeInt(if (showCredit) 1 else 0)
            // Badges writes inline into the same parcel, with no class name ahead of it, which is
            // why the reader calls Badges.createFromParcel directly.
            badges.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FbsAccountCardModel> {
        override fun createFromParcel(parcel: Parcel): FbsAccountCardModel = FbsAccountCardModel(parcel)
        override fun newArray(size: Int): Array<FbsAccountCardModel?> = arrayOfNulls(size)
    }
}

/*
 * Bottom-sheet destination that shows AccountSelection with the given accounts, the selected id,
 * and creditIconRes passed as its requestCode, and that parcels itself by hand. writeToParcel
 * writes the list size, then each element, then the id, then the int. CREATOR reads them back in
 * that same order, so both sides must change together.
 */
package com.pellaza.transfers.selectAccount.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.AccountSelection as AccountSelectionScreen
import com.DestinationTrackInfo
import com.pellaza.core.navigation2.BottomSheetDestination

data class SelectTransferAccountDestination(
    val toAccounts: ArrayList<Parcelable>,
    val selectedAccountId: Long,
    val creditIconRes: Int,
): BottomSheetDestination {
    override val config: DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        AccountSelectionScreen(
            accounts = toAccounts,
            selectedAccountId = selectedAccountId,
            requestCode = creditIconRes,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The size goes first so that createFromParcel knows how many elements to read back.
            writeInt(toAccounts.size)
            toAccounts.forEach { writeParcelable(it, flags) }

            writeLong(selectedAccountId)
            writeInt(creditIconRes)
        }
    }

    companion object CREATOR : Parcelable.Creator<SelectTransferAccountDestination> {
        override fun createFromParcel(parcel: Parcel): SelectTransferAccountDestination {
            with(parcel) {
                val size = readInt()
                val list = ArrayList<Parcelable>(size).apply {
                    // The non-null assertion throws if any stored element reads back as null.
                    repeat(size) { add(readParcelable(SelectTransferAccountDestination::class.java.classLoader)!!) }
                }

                // Arguments are evaluated as written, so readLong then readInt matches the write
                // order, and swapping them would mix up the values.
                return SelectTransferAccountDestination(
                    toAccounts = list,
                    selectedAccountId = readLong(),
                    creditIconRes = readInt()
                )
            }
        }

        override fun newArray(parcelables: Int): Array<SelectTransferAccountDestination?> {
            return arrayOfNulls(size = parcelables)
        }
    }
}

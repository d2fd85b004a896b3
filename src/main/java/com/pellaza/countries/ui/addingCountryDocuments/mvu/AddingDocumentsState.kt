/*
 * Holds the adding-documents screen state (button status, analytics context, chosen document URIs)
 * and writes it to and reads it back from a Parcel. writeToParcel and AddingDocumentsStateCreator
 * must stay in step: the URI count, each URI, the status name, then the analytics context. The
 * CREATOR field exposes the creator to Android's Parcelable lookup.
 */
package com.pellaza.countries.ui.addingCountryDocuments.mvu

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.ButtonStatus
import com.pellaza.mvucore.ParcelableState

data class AddingDocumentsState(
    val buttonsStatus: ButtonStatus,
    @JvmField val analyticsContext: String,
    val uris: List<Uri>,
) : ParcelableState() {

    override fun toString(): String {
        return "AddingDocumentsState(uris=$uris, buttonsStatus=$buttonsStatus, analyticsContext=$analyticsContext)"
    }

    override fun hashCode(): Int {
        var result = uris.hashCode()
        result = result * 31 + buttonsStatus.hashCode()
        return result * 31 + analyticsContext.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many URI entries to read before the
        // two strings.
        dest.writeInt(uris.size)
        for (uri in uris) {
            dest.writeParcelable(uri, flags)
        }
        with(dest) {
            // The status is stored by its name and restored with valueOf, so renaming a constant
            // breaks restoring previously saved state.
            writeString(buttonsStatus.name)
            writeString(analyticsContext)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class AddingDocumentsStateCreator : Parcelable.Creator<AddingDocumentsState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): AddingDocumentsState {
            val size = source.readInt()
            val uris = ArrayList<Uri?>(size)
            for (index in 0 until size) {
                uris.add(source.readParcelable(AddingDocumentsState::class.java.classLoader))
            }
            // This throws if the saved name no longer matches a constant, and `!!` throws if a
            // null string was written.
            val buttonsStatus = ButtonStatus.valueOf(source.readString()!!)
            val analyticsContext = source.readString()!!
            return AddingDocumentsState(buttonsStatus, analyticsContext, uris as List<Uri>)
        }

        override fun newArray(size: Int): Array<AddingDocumentsState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddingDocumentsState> = AddingDocumentsStateCreator()
    }
}

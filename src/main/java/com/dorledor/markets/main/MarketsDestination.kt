/*
 * Defines a parcelable navigation destination that shows the markets screen, optionally scoped to
 * one instrument folder. Content builds a view model from the current ViewModelStoreOwner with the
 * folder passed as a bundle argument. It routes store effects to the folder router, renders
 * MarketsBlock from the store state and dispatches a shown event. The folder id string travels
 * through a parcel wrapped as InstrumentFolderId and is unwrapped on read.
 */
package com.dorledor.markets.main

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DestinationOptions
import com.MarketsContentShown
import com.MarketsBlock
import com.MarketsHeader
import com.InstrumentFoldersViewModel as MarketsViewModel
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import com.dorledor.data.markets.model.InstrumentFolderId

class MarketsDestination(
    val folderId: String? = null,
) : RegularDestination {

    override fun options(): DestinationOptions? = null

    @Composable
    override fun Content() {
        // A null folderId stays null, so the bundle then holds a null value under the key.
        val folderId = folderId?.let { InstrumentFolderId(it) }
        val arguments = bundleOf("key_markets_folder" to folderId)
        // Throws IllegalStateException when no owner is in scope; the same owner both scopes the
        // view model and feeds its factory.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val viewModel: MarketsViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = createViewModelFactory(viewModelStoreOwner, arguments),
        )

        // Each store effect goes to the router's handleEffect, with collection bound to the
        // lifecycle.
        viewModel.store.effects.observeWithLifecycle(action = viewModel.folderRouter::handleEffect)

        val state by viewModel.store.state.collectAsState()
        val folderNavigator = viewModel.folderNavigator

        MarketsBlock(
            state,
            viewModel.effectHandler,
            this@MarketsDestination.folderId,
            viewModel.store::dispatch,
            "trade",
            "trade",
            false,
            "trade_content_block",
            viewModel.analyticsTracker,
        ) {
            MarketsHeader("trade", "trade")
        }

        // Keyed on Unit, so the shown event is dispatched once when this enters composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(MarketsContentShown.INSTANCE)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must mirror createFromParcel: one nullable InstrumentFolderId, so a null folder is read
        // back as null.
        parcel.writeParcelable(folderId?.let { InstrumentFolderId(it) }, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MarketsDestination> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MarketsDestination> {
        override fun createFromParcel(parcel: Parcel): MarketsDestination {
            // Uses this class's class loader to resolve InstrumentFolderId while reading.
            val folderId = parcel.readParcelable<InstrumentFolderId>(MarketsDestination::class.java.classLoader)
            return MarketsDestination(folderId?.value)
        }

        override fun newArray(size: Int): Array<MarketsDestination?> {
            return arrayOfNulls(size)
        }
    }
}
